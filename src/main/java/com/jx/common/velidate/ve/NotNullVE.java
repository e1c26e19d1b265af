/*
 * Checks that a field holds a value, returning the NotNull annotation's error when it does not.
 */
package com.jx.common.velidate.ve;

import com.jx.common.exception.ErrorContans;
import com.jx.common.velidate.Validater;
import com.jx.common.velidate.annotation.NotNull;

import java.lang.reflect.Field;

public class NotNullVE extends Validater {

  private NotNull notNull;
  public NotNullVE(Field f, NotNull n) {
    super(f);
    this.notNull = n;
  }
  @Override
  public ErrorContans validate(Object obj) {
    ErrorContans ec = null;
    // Reads the raw object rather than its string form, so an empty string passes; a read failure
    // also gives null and so fails.
    Object val = getObj(obj);
    if(val == null) {
      ec = notNull.error();
    } 
    return ec;
  }
  
  /**
   * Returns null when the field is not annotated.
   */
  public static NotNullVE ane(Field field) {
    NotNull nn = field.getAnnotation(NotNull.class);
    NotNullVE nve = null;
    if(nn != null) {
      nve = new NotNullVE(field, nn);
    }
    return nve;
  }

}
