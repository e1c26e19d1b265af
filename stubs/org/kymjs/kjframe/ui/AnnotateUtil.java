// Stand-in for KJFrame (org.kymjs.kjframe, not served by any registry): fills @BindView fields.
package org.kymjs.kjframe.ui;

import android.app.Activity;
import android.view.View;

import java.lang.reflect.Field;

public class AnnotateUtil {

	public static void initBindView(Activity aty) {
		initBindView(aty, aty.getWindow().getDecorView());
	}

	/** Binds the fields of target and of its own superclasses (up to the framework classes). */
	public static void initBindView(Object target, View root) {
		for (Class<?> c = target.getClass(); c != null && !c.getName().startsWith("android."); c = c.getSuperclass()) {
			for (Field f : c.getDeclaredFields()) {
				BindView bind = f.getAnnotation(BindView.class);
				if (bind == null) continue;
				View v = root.findViewById(bind.id());
				f.setAccessible(true);
				try {
					f.set(target, v);
				} catch (IllegalAccessException e) {
					throw new IllegalStateException(e);
				}
				if (bind.click() && v != null) v.setOnClickListener((View.OnClickListener) target);
			}
		}
	}
}
