// Stand-in for KJFrame (org.kymjs.kjframe, not served by any registry): the stack of open screens.
package org.kymjs.kjframe.ui;

import android.app.Activity;
import android.content.Context;

import java.util.Stack;

public final class KJActivityStack {
	private static final KJActivityStack instance = new KJActivityStack();
	private final Stack<I_KJActivity> stack = new Stack<I_KJActivity>();

	public static KJActivityStack create() {
		return instance;
	}

	public void addActivity(I_KJActivity aty) {
		stack.add(aty);
	}

	/** The screen registered last, or null. */
	Activity topActivity() {
		synchronized (stack) {
			return stack.isEmpty() ? null : (Activity) stack.lastElement();
		}
	}

	public void finishActivity(Activity aty) {
		stack.remove(aty);
		if (!aty.isFinishing()) aty.finish();
	}

	public void finishAllActivity() {
		for (Object aty : stack.toArray()) ((Activity) aty).finish();
		stack.clear();
	}

	/** Leaves the app: every registered screen is finished. */
	public void AppExit(Context cxt) {
		// Unlike KJFrame, the process is not ended here; cxt goes unused.
		finishAllActivity();
	}
}
