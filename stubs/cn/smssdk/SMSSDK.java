// Stand-in for Mob SMSSDK's SMSSDK. No SMS is sent: asking for a code for a phone number succeeds,
// and the code then accepted for that number is the setting -Dsms.code (default 1234). Every
// registered EventHandler (until unregistered) gets afterEvent on the main thread, with RESULT_COMPLETE or, on failure,
// result 0 and a Throwable as data.
package cn.smssdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class SMSSDK {
    public static final int EVENT_GET_SUPPORTED_COUNTRIES = 1;
    public static final int EVENT_GET_VERIFICATION_CODE = 2;
    public static final int EVENT_SUBMIT_VERIFICATION_CODE = 3;
    public static final int RESULT_COMPLETE = -1;
    private static final int RESULT_ERROR = 0;
    private static final List<EventHandler> handlers = new CopyOnWriteArrayList<EventHandler>();
    private static final Set<String> codesSent = new HashSet<String>();

    public static void initSDK(Context context, String appKey, String appSecret) {
    }

    public static void registerEventHandler(EventHandler handler) {
        handlers.add(handler);
    }

    public static void unregisterEventHandler(EventHandler handler) {
        handlers.remove(handler);
    }

    public static synchronized void getVerificationCode(String country, String phone) {
        if (phone == null || phone.trim().length() == 0) {
            answer(EVENT_GET_VERIFICATION_CODE, RESULT_ERROR, new IllegalArgumentException("no phone number"));
        } else {
            // Sends no SMS and only records that a code was asked for.
            codesSent.add(country + " " + phone);
            answer(EVENT_GET_VERIFICATION_CODE, RESULT_COMPLETE, null);
        }
    }

    public static synchronized void submitVerificationCode(String country, String phone, String code) {
        if (!codesSent.contains(country + " " + phone)) {
            answer(EVENT_SUBMIT_VERIFICATION_CODE, RESULT_ERROR, new IllegalStateException("no code was sent to " + phone));
        } else if (!System.getProperty("sms.code", "1234").equals(code)) {
            answer(EVENT_SUBMIT_VERIFICATION_CODE, RESULT_ERROR, new IllegalArgumentException("wrong verification code"));
        } else {
            HashMap<String, Object> data = new HashMap<String, Object>();
            data.put("country", country);
            data.put("phone", phone);
            answer(EVENT_SUBMIT_VERIFICATION_CODE, RESULT_COMPLETE, data);
        }
    }

    private static void answer(final int event, final int result, final Object data) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                for (EventHandler handler : handlers) handler.afterEvent(event, result, data);
            }
        });
    }
}
