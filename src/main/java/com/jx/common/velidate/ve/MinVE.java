/*
 * Checks that an int field is strictly above the bound from its Min annotation. It returns the
 * annotation's error on failure and null otherwise.
 */
package com.jx.common.velidate.ve;

import com.jx.common.exception.ErrorContans;
import com.jx.common.velidate.Validater;
import com.jx.common.velidate.annotation.Min;

import java.lang.reflect.Field;

public class MinVE extends Validater{

  private Min min;
  public MinVE(Field f, Min min) {
    super(f);
    this.min = min;
  }
  
  @Override
  public ErrorContans validate(Object obj) {
    ErrorContans ec = null;
    Integer val = getIntValue(obj);
    // val is null only when getInt failed, and then no error is reported.
    if(val != null) {
      // Equal counts as failing: with 0, the value 0 fails and 1 passes.
      if(min.with() >= val.intValue()) {
        ec = min.error();
      }
    }
    return ec;
  }
  
  /**
   * Returns null when the field is not annotated.
   */
  public static MinVE ane(Field field) {
    Min min = field.getAnnotation(Min.class);
    MinVE mvo = null;
    if(min != null) {
      mvo = new MinVE(field, min);
    }
    return mvo;
  }

}
