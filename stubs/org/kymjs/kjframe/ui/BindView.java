// Stand-in for KJFrame (org.kymjs.kjframe, not served by any registry): field injection by view id.
package org.kymjs.kjframe.ui;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface BindView {
	int id();

	/** true: the target becomes the view's OnClickListener */
	boolean click() default false;
}
