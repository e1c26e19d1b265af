/*
 * Checks that an int field is strictly below the bound from its Max annotation. It returns the
 * annotation's error on failure and null otherwise.
 */
package com.jx.common.velidate.ve;

import com.jx.common.exception.ErrorContans;
import com.jx.common.velidate.Validater;
import com.jx.common.velidate.annotation.Max;

import java.lang.reflect.Field;

public class MaxVE extends Validater {

  private Max max;
  public MaxVE(Field f, Max max) {
    super(f);
    this.max = max;
  }

  @Override
  public ErrorContans validate(Object obj) {
    ErrorContans ec = null;
    Integer val = getIntValue(obj);
    // val is null only when getInt failed, and then no error is reported.
    if(val != null) {
      // Equal counts as failing: with 10, the value 10 fails and 9 passes.
      if(max.with() <= val.intValue()) {
        ec = max.error();
      }
    }
    return ec;
  }
  
  /**
   * Returns null when the field is not annotated.
   */
  public static MaxVE ane(Field field) {
    Max max = field.getAnnotation(Max.class);
    MaxVE mvo = null;
    if(max != null) {
      mvo = new MaxVE(field, max);
    }
    return mvo;
  }
}
