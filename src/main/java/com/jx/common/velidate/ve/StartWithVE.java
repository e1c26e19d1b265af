/*
 * Checks that a field's string form starts with the text from its StartWith annotation. It returns
 * the annotation's error on failure and null on success.
 */
package com.jx.common.velidate.ve;

import com.jx.common.exception.ErrorContans;
import com.jx.common.velidate.Validater;
import com.jx.common.velidate.annotation.StartWith;

import java.lang.reflect.Field;

public class StartWithVE extends Validater {

  private StartWith startWith;
  public StartWithVE(Field f, StartWith startWidth) {
    super(f);
    this.startWith = startWidth;
  }

  @Override
  public ErrorContans validate(Object obj) {
    ErrorContans ec = null;
    String val = getStringValue(obj);
    // A field that is null or could not be read counts as failing.
    if(val == null) {
      ec = startWith.error();
    } else {
      // Case-sensitive prefix test: with "ab", "abc" passes and "Abc" fails.
      if(!val.startsWith(startWith.with())) {
        ec = startWith.error();
      }
    }
    return ec;
  }
  
  /**
   * Returns null when the field is not annotated.
   */
  public static StartWithVE ane(Field field) {
    StartWith sw = field.getAnnotation(StartWith.class);
    StartWithVE swve = null;
    if(sw != null) {
      swve = new StartWithVE(field, sw);
    }
    return swve;
  }

}
