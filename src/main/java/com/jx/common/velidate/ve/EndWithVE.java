/*
 * Checks that a field's string form ends with the text from its EndWith annotation. It returns the
 * annotation's error on failure and null on success.
 */
package com.jx.common.velidate.ve;

import com.jx.common.exception.ErrorContans;
import com.jx.common.velidate.Validater;
import com.jx.common.velidate.annotation.EndWith;

import java.lang.reflect.Field;

public class EndWithVE extends Validater{

  private EndWith endWidth;
  public EndWithVE(Field f, EndWith ew) {
    super(f);
    this.endWidth = ew;
  }
  
  
  @Override
  public ErrorContans validate(Object obj) {
    ErrorContans ec = null;
    String val = getStringValue(obj);
    // A field that is null or could not be read counts as failing.
    if(val == null) {
      ec = endWidth.error();
    } else {
      // Case-sensitive suffix test: with ".com", "a.com" passes and "a.cn" fails.
      if(!val.endsWith(endWidth.with())) {
        ec = endWidth.error();
      }
    }
    return ec;
  }
  
  /**
   * Returns null when the field is not annotated.
   */
  public static EndWithVE ane(Field field) {
    EndWith ew = field.getAnnotation(EndWith.class);
    EndWithVE ewve = null;
    if(ew != null) {
      ewve = new EndWithVE(field, ew);
    }
    return ewve;
  }

}
