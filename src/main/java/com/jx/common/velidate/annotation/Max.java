/*
 * Marks an int field whose value must stay strictly below with; error is reported at or above it.
 */
package com.jx.common.velidate.annotation;

import com.jx.common.exception.ErrorContans;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Max {
  int with();
  ErrorContans error();
}
