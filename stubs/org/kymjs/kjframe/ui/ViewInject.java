// Stand-in for KJFrame (org.kymjs.kjframe, not served by any registry): toasts.
package org.kymjs.kjframe.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class ViewInject {

	/** Shown over the screen registered last in KJActivityStack; nothing when none is open. */
	public static void toast(String msg) {
		Context cxt = KJActivityStack.create().topActivity();
		if (cxt != null) show(cxt, msg, Toast.LENGTH_SHORT);
	}

	public static void longToast(Context cxt, String msg) {
		show(cxt, msg, Toast.LENGTH_LONG);
	}

	private static void show(final Context cxt, final String msg, final int duration) {
		Runnable r = () -> Toast.makeText(cxt, msg, duration).show();
		if (Looper.myLooper() == Looper.getMainLooper()) r.run();
		else new Handler(Looper.getMainLooper()).post(r);
	}
}
