/*
 * Marks an int field whose value must stay strictly above with; error is reported at or below it.
 */
package com.jx.common.velidate.annotation;

import com.jx.common.exception.ErrorContans;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Min {
  int with();
  ErrorContans error();
}
