/*
 * Marks a field that must hold a non-null value; error is reported when it is null or cannot be
 * read.
 */
package com.jx.common.velidate.annotation;

import com.jx.common.exception.ErrorContans;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface NotNull {
  ErrorContans error();
}
