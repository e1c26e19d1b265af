/*
 * Base for field checkers. Each checker holds one reflected field and reads that field's value
 * from the object being checked; any read failure becomes null, and the subclass decides what null
 * means.
 */
package com.jx.common.velidate;

import com.jx.common.exception.ErrorContans;

import java.lang.reflect.Field;

public abstract class Validater {
  
  
  protected Field field;
  
  public Validater(Field f) {
    this.field = f;
    // Makes private fields readable by the getters below.
    this.field.setAccessible(true);
  }
  
  public abstract ErrorContans validate(Object obj);
  
 
  
  public String getStringValue(Object obj) {
    String val = null;
    try {
      Object o = field.get(obj);
      if(o != null) {
        val = o.toString();
      }
    } catch (Exception e) {
      ;
    }
    return val;
  }
  
  public Integer getIntValue(Object obj) {
    Integer val = null;
    try {
      // getInt only succeeds for int fields or smaller primitives it can widen; for an Integer
      // field the exception is swallowed and null is returned.
      val = field.getInt(obj);
    } catch (Exception e) {
      ;
    }
    return val;
  }
  
  public Object getObj(Object obj) {
    Object val = null;
    try {
      val = field.get(obj);
    } catch (Exception e) {
      ;
    }
    return val;
  }
  
}
