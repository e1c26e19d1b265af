/*
 * Checks an object against the annotations on the fields its class declares. It builds one checker
 * for each annotation it finds and caches the list of checkers per class. velidate gets that list
 * through getVL, which builds it with ane the first time a class is seen. It then runs every
 * checker and collects the errors that are not null. The cache is shared across threads, so each
 * class's list is built once and then reused.
 */
package com.jx.common.velidate;

import com.jx.common.exception.ErrorContans;
import com.jx.common.velidate.ve.ContainsVE;
import com.jx.common.velidate.ve.EndWithVE;
import com.jx.common.velidate.ve.MatchVE;
import com.jx.common.velidate.ve.MaxVE;
import com.jx.common.velidate.ve.MinVE;
import com.jx.common.velidate.ve.NotNullVE;
import com.jx.common.velidate.ve.StartWithVE;
import com.jx.common.velidate.ve.ValueInVE;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ValidateContext {
  
  /**
   * Keyed by the exact runtime class; a stored list is never replaced or removed.
   */
  private static Map<Class, List<Validater>> validatorCache = new ConcurrentHashMap<>();

  public static List<ErrorContans> velidate(Object param) {
    List<ErrorContans> errors = new ArrayList<>();
    // param must not be null; its runtime class, not its declared type, picks the checkers.
    List<Validater> list = getVL(param.getClass());
    for(Validater v : list) {
      addList(v.validate(param), errors);
    }
    return errors;
  }
  
  public static List<Validater> ane(Class clazz) {
    List<Validater> list = new ArrayList<>();
    // getDeclaredFields leaves out inherited fields, so annotations on a superclass's fields are
    // never checked.
    Field[] fields = clazz.getDeclaredFields();
    for(Field field : fields) {
      // Checkers are added per field in this fixed order, so a field with several annotations can
      // produce several errors.
      addList(ContainsVE.ane(field), list);
      addList(EndWithVE.ane(field), list);
      addList(MatchVE.ane(field), list);
      addList(MaxVE.ane(field), list);
      addList(MinVE.ane(field), list);
      addList(NotNullVE.ane(field), list);
      addList(StartWithVE.ane(field), list);
      addList(ValueInVE.ane(field), list);
    }
    return list;
  }
  
  public static <T> void addList(T e, List<T> l) {
    if(e != null) {
      l.add(e);
    }
  }
  
  public static List<Validater> getVL(Class clazz) {
    List<Validater> list = validatorCache.get(clazz);
    if(list == null) {
      synchronized (clazz) {
        // The second read inside the lock stops two threads that both missed the cache from each
        // building and storing a list.
        list = validatorCache.get(clazz);
        if(list == null) {
          list = ane(clazz);
          validatorCache.put(clazz, list);
        }
      }
    }
    return list;
  }
  
}
