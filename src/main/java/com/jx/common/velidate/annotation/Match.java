/*
 * Marks a field whose string form must contain a match for the regular expression in with,
 * reporting error otherwise.
 */
package com.jx.common.velidate.annotation;

import com.jx.common.exception.ErrorContans;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface Match {
  String with();
  ErrorContans error();
}
