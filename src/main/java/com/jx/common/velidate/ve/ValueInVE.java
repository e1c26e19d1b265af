/*
 * Checks that a field's string form equals one of the allowed strings in its ValueIn annotation.
 * It returns null on the first match and the annotation's error otherwise.
 */
package com.jx.common.velidate.ve;

import com.jx.common.exception.ErrorContans;
import com.jx.common.velidate.Validater;
import com.jx.common.velidate.annotation.ValueIn;

import java.lang.reflect.Field;

public class ValueInVE extends Validater {

  private ValueIn valueIn;
  public ValueInVE(Field f, ValueIn in) {
    super(f);
    this.valueIn = in;
  }

  @Override
  public ErrorContans validate(Object obj) {
    String val = getStringValue(obj);
    if(val != null) {
      String[] in = valueIn.in();
      for(String lva: in) {
        // Compares against the toString output, so an int field holding 3 matches "3"; an empty in
        // array always fails.
        if(lva.equals(val)) {
          return null;
        }
      }
    }
    // Reached when the value is null or matches no entry.
    return valueIn.error();
  }
  
  public static ValueInVE ane(Field field) {
    ValueIn valueIn = field.getAnnotation(ValueIn.class);
    ValueInVE viv = null;
    if(valueIn != null) {
      viv = new ValueInVE(field, valueIn);
    }
    return viv;
  }

}
