/*
 * Checks that a field's string form contains the text from its Contains annotation. It returns the
 * annotation's error on failure and null on success.
 */
package com.jx.common.velidate.ve;

import com.jx.common.exception.ErrorContans;
import com.jx.common.velidate.Validater;
import com.jx.common.velidate.annotation.Contains;

import java.lang.reflect.Field;

public class ContainsVE extends Validater {

  private Contains contains;
  public ContainsVE(Field f, Contains contains) {
    super(f);
    this.contains = contains;
  }

  @Override
  public ErrorContans validate(Object obj) {
    ErrorContans ec = null;
    String val = getStringValue(obj);
    // A field that is null or could not be read counts as failing.
    if(val == null) {
      ec = contains.error();
    } else {
      // This is a case-sensitive substring test: with "ab", the value "cab" passes and "cAB"
      // fails.
      if(!val.contains(contains.with())) {
        ec = contains.error();
      }
    }
    return ec;
  }
  
  /**
   * Returns null when the field has no Contains annotation; addList then drops it.
   */
  public static ContainsVE ane(Field field) {
    Contains contains = field.getAnnotation(Contains.class);
    ContainsVE cve = null;
    if(contains != null) {
      cve = new ContainsVE(field, contains);
    }
    return cve;
  }

}
