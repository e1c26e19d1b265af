/*
 * Shows short toasts through one shared Toast that is created on the first call and reused
 * afterward, so a new message replaces the shown text instead of stacking toasts. Static fields
 * carry the last message and times across calls.
 */
package com.jx.app.gym.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * 
 * Class Desc: Toast utils 
 */
public class ToastUtils {

    protected static Toast toast = null;   
    private static long lastShowTime = 0;
    private static long currentTime = 0;
    private static String lastMessage;

    public static void show(Context context, String msg) {

        if (toast == null) {
        	toast = Toast.makeText(context,msg,Toast.LENGTH_SHORT);
            toast.show();
            lastShowTime = System.currentTimeMillis();

        } else {
            currentTime = System.currentTimeMillis();
            // A repeated message is shown again with its text unchanged, while a different one is
            // stored and swapped in first.
            if (msg.equals(lastMessage)) {
                if (currentTime - lastShowTime > 0) {
                    toast.show();
                }
            } else {
                lastMessage = msg;
                toast.setText(msg);
                toast.show();
            }
        }

        lastShowTime = currentTime;
    }

    public static void show(Context context, int strId) {
        show(context, context.getString(strId));
    }

}
