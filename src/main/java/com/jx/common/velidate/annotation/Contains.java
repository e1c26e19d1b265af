/*
 * Marks a field whose string form must include the with text; runtime retention lets ContainsVE
 * read it reflectively.
 */
package com.jx.common.velidate.annotation;

import com.jx.common.exception.ErrorContans;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Contains {
  //检查是否包含with字段
  String with();
  ErrorContans error();
}
