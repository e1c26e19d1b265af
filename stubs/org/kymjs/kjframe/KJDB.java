// Stand-in for KJFrame (org.kymjs.kjframe, not served by any registry): a small SQLite store of plain beans,
// one table per class, one column per field, the int/long field "id" as key.
package org.kymjs.kjframe;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public class KJDB {
	private final SQLiteDatabase db;

	private KJDB(SQLiteDatabase db) {
		this.db = db;
	}

	/**
	 * The debug flag is ignored here, so no SQL is ever logged, whereas KJFrame's KJDB logs each
	 * statement it runs when debug is true.
	 */
	public static KJDB create(Context context, boolean debug) {
		return new KJDB(context.openOrCreateDatabase("kjdb.db", Context.MODE_PRIVATE, null));
	}

	public <T> List<T> findAll(Class<T> cls) {
		List<Field> fields = table(cls);
		List<T> list = new ArrayList<T>();
		try (Cursor c = db.query(cls.getSimpleName(), null, null, null, null, null, "id")) {
			Constructor<T> ctor = cls.getDeclaredConstructor();
			ctor.setAccessible(true);
			while (c.moveToNext()) {
				T bean = ctor.newInstance();
				for (Field f : fields) {
					int i = c.getColumnIndex(f.getName());
					if (c.isNull(i)) continue;
					Class<?> t = f.getType();
					f.set(bean, t == String.class ? c.getString(i) : t == int.class || t == Integer.class ? (Object) c.getInt(i)
							: t == long.class || t == Long.class ? (Object) c.getLong(i)
							: t == boolean.class || t == Boolean.class ? (Object) (c.getInt(i) != 0)
							: t == float.class || t == Float.class ? (Object) c.getFloat(i) : (Object) c.getDouble(i));
				}
				list.add(bean);
			}
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
		return list;
	}

	/** Inserts bean and gives its id field the new row id. */
	public void save(Object bean) {
		long rowId = db.insert(bean.getClass().getSimpleName(), null, values(bean, false));
		for (Field f : table(bean.getClass()))
			if (f.getName().equals("id")) set(f, bean, rowId);
	}

	public void update(Object bean) {
		ContentValues cv = values(bean, true);
		db.update(bean.getClass().getSimpleName(), cv, "id=?", new String[] { String.valueOf(cv.get("id")) });
	}

	private ContentValues values(Object bean, boolean withId) {
		ContentValues cv = new ContentValues();
		try {
			for (Field f : table(bean.getClass())) {
				if (!withId && f.getName().equals("id")) continue;
				Object v = f.get(bean);
				if (v == null) cv.putNull(f.getName());
				else if (v instanceof Boolean) cv.put(f.getName(), (Boolean) v ? 1 : 0);
				else if (v instanceof Double || v instanceof Float) cv.put(f.getName(), ((Number) v).doubleValue());
				else if (v instanceof Number) cv.put(f.getName(), ((Number) v).longValue());
				else cv.put(f.getName(), v.toString());
			}
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
		return cv;
	}

	private static void set(Field f, Object bean, long v) {
		try {
			f.set(bean, f.getType() == long.class || f.getType() == Long.class ? (Object) v : (Object) (int) v);
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}

	/** The stored fields of cls (String, numbers, booleans); creates its table on first use. */
	private List<Field> table(Class<?> cls) {
		List<Field> fields = new ArrayList<Field>();
		// Tables are named by the simple class name here, so beans with the same simple name in
		// different packages share one table, whereas KJFrame's KJDB by default uses the full
		// class name with dots turned into underscores.
		StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + cls.getSimpleName() + " (id INTEGER PRIMARY KEY AUTOINCREMENT");
		for (Field f : cls.getDeclaredFields()) {
			Class<?> t = f.getType();
			if (Modifier.isStatic(f.getModifiers()) || Modifier.isTransient(f.getModifiers()) || f.isSynthetic()
					|| !(t == String.class || t.isPrimitive() && t != char.class || Number.class.isAssignableFrom(t) || t == Boolean.class)) continue;
			f.setAccessible(true);
			fields.add(f);
			if (!f.getName().equals("id")) sql.append(", ").append(f.getName());
		}
		db.execSQL(sql.append(")").toString());
		return fields;
	}
}
