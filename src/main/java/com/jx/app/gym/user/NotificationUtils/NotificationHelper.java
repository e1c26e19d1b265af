/*
 * Posts a local status-bar notification for a pushed message, and cancels notifications by id.
 * showNotification first sends the same refresh broadcasts that JPushReceiver sends on arrival for
 * moment and calendar reference types. It then builds a notification whose tap fires a one-shot
 * broadcast to NotificationProcesssingReceiver2 carrying refId.
 */
package com.jx.app.gym.user.NotificationUtils;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.jx.app.gym.user.R;

import org.kymjs.kjframe.ui.ViewInject;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class NotificationHelper {

    public static void  showNotification( Context context , String notice, String refId, String refType){
        Intent intent2;
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(context);
        ViewInject.toast("构造通知栏");


        // Every refType branch below targets this same receiver class, so the branches differ only
        // in the refresh broadcast they send. The moment and calendar types send one; null or
        // other types send none.
        intent2 = new Intent(context,NotificationProcesssingReceiver2.class);

        if(refType ==null){
            intent2 = new Intent(context,NotificationProcesssingReceiver2.class);
        }else if("REF_MOEMNT".equals(refType)){
            context.sendBroadcast(new Intent("ACTION_REFRESH_NOTIFI_PROGRESS"));

            intent2 = new Intent(context,NotificationProcesssingReceiver2.class);

        }else if("REF_CALDENDAR_TIMEBOOKINGDETAIL".equals(refType)){

            context.sendBroadcast(new Intent("ACTION_CALENDAR_STATUS_CHANGE"));
            intent2 = new Intent(context,NotificationProcesssingReceiver2.class);
        }else if("REF_CALDENDAR_TIMEBOOKINGLIST".equals(refType)){

            context.sendBroadcast(new Intent("ACTION_CALENDAR_STATUS_CHANGE"));
            intent2 = new Intent(context,NotificationProcesssingReceiver2.class);

        }

        intent2.putExtra("refId", refId);
        // Request code 0 with FLAG_CANCEL_CURRENT replaces any pending intent from an earlier
        // call, and FLAG_ONE_SHOT lets a tap fire it only once.
        PendingIntent resultPendingIntent =
                PendingIntent.getBroadcast(context, 0, intent2, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_CANCEL_CURRENT);

        NotificationManager manager=(NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
        mBuilder.setContentIntent(resultPendingIntent)
                .setSmallIcon( R.drawable.logo)
                .setContentTitle("【健身助手】")
                .setContentText(notice)
                .build();

        // The fields set after build directly override the notification's sound, vibration
        // pattern, audio stream, icon and ticker text.
        Notification notification = mBuilder.build();

        notification.sound = Uri.parse("content://settings/system/notification_sound");
        notification.vibrate =new long[]{0, 100,200, 300};
        notification.audioStreamType= Notification.STREAM_DEFAULT;
        notification.icon =R.drawable.logo;
        notification.tickerText = notice;
        // The fixed id 5 means each new notification replaces the previous one instead of
        // stacking, and cancelNotification(5, context) removes it.
        manager.notify(5, notification);

    }
    public static  void cancelNotification(int id,Context context){
        NotificationManager manager=(NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancel(id);
    }
}
