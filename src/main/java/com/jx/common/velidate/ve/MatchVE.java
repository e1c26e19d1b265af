/*
 * Checks a field's string form against the regular expression from its Match annotation. It
 * returns the annotation's error on failure and null on success.
 */
package com.jx.common.velidate.ve;

import com.jx.common.exception.ErrorContans;
import com.jx.common.velidate.Validater;
import com.jx.common.velidate.annotation.Match;

import java.lang.reflect.Field;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MatchVE extends Validater{

  private Match match;
  private Pattern pattern;
  public MatchVE(Field f, Match match) {
    super(f);
    this.match = match;
    // Compiled once, when the checker is built inside getVL; an invalid pattern throws at that
    // point.
    this.pattern = Pattern.compile(match.with());
  }
  
  @Override
  public ErrorContans validate(Object obj) {
    ErrorContans ec = null;
    String val = getStringValue(obj);
    if(val == null) {
      ec = match.error();
    } else {
      Matcher m = pattern.matcher(val);
      // find accepts a match anywhere in the value, so "\\d" accepts "ab1"; the pattern needs ^
      // and $ to require the whole value.
      if(!m.find()) {
        ec = match.error();
      }
    }
    return ec;
  }
  
  /**
   * Returns null when the field is not annotated.
   */
  public static MatchVE ane(Field field) {
    Match match = field.getAnnotation(Match.class);
    MatchVE mve = null;
    if(match != null) {
      mve = new MatchVE(field, match);
    }
    return mve;
  }

}
