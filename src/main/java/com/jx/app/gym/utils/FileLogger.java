/*
 * Singleton logger that sends messages to logcat and appends them, with a timestamp, to a per-day
 * text file on external storage. isLogOpen turns file logging on only when the log directory
 * exists; it then creates today's file and stores its path. logDebug runs that check on every
 * message, while logError, logActivityJump and logThrowable reuse whatever path was stored last.
 * writeLog opens, appends to and closes the file for each line.
 */
package com.jx.app.gym.utils;

import android.app.Activity;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class FileLogger {

    private static FileLogger INSTANCE = new FileLogger();

    /**
     * Base tag. appendTag keeps extending it, so appendTag("a") then appendTag("b") leaves
     * "GYM_a_b" for every later caller.
     */
    private String tag = "GYM";
    private String subTag = "";

    private String logFilePath;

    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss E ");

    private FileLogger(){}

    public static FileLogger getInstance(){
        return INSTANCE;
    }


    private String createLogFile() {
        //获取现在的时间
        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);//年 YEAR
        int month = cal.get(Calendar.MONTH) + 1;//月 MONTH 0-11
        int day = cal.get(Calendar.DAY_OF_MONTH);//日 DAY_OF_MONTH
        // Month and day are not zero-padded, so the 5th of March gives a file name ending in
        // "-3-5.txt".
        String temp = year + "-" + month + "-" + day;

        //路径
        logFilePath = Environment.getExternalStorageDirectory()+"/builday/log" + File.separator
                + temp + ".txt";

        // 创建文件
        File file = new File(logFilePath);
        if(!file.exists()) {
            try {
                File dir = file.getParentFile();
                // Parent directories are created first because createNewFile fails when they are
                // missing. An IOException is only printed, and the path is still stored and
                // returned.
                dir.mkdirs();
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return logFilePath;
    }


    public FileLogger appendTag(String subTag){
        this.subTag = subTag;
        tag += "_"+subTag;

        return INSTANCE;
    }


    /**
     * The file path is set only by isLogOpen(); until then writeLog gets a null name and skips the
     * file.
     */
    public void logError(String msg){
        Log.e(tag, msg);
        writeLog(tag, msg);
    }

    public void logDebug(String msg){
        if(isLogOpen()) {
            Log.d(tag, msg);
            writeLog(tag, msg);
        }
    }


    public void logActivityJump(Activity from, Activity to){
        String msg = "Activity jump from "+from.getLocalClassName()+" to "+to.getLocalClassName();
        Log.d(tag, msg);
        writeLog(tag, msg);
    }


    public void logThrowable(Throwable t){

        // Writes to the file only, not to logcat: first the throwable's own toString, then the
        // frames of its direct cause if it has one. Deeper causes are not followed.
        writeLog(tag, t.toString());
        // 有cause时记录cause的堆栈，否则记录自身的堆栈
        Throwable source = t.getCause() != null ? t.getCause() : t;
        StackTraceElement[] temp = source.getStackTrace();

        for(StackTraceElement s : temp) {
            writeLog(tag, s.toString());
        }

    }

    /**
     * 写入记录或错误信息到本地文件
     * @param tag
     * @param msg
     */
    private void writeLog(String tag, String msg){
        String name = logFilePath;
        if (name == null) {
            return;
        }
        try {
            Date now = new Date();
            String dateStr = dateFormat.format(now);
            // 打开一个写文件器，构造函数中的第二个参数true表示以追加形式写文件
            FileWriter writer = new FileWriter(name, true);

            // log格式
            msg = dateStr + "   " + tag + "   " + msg + '\n'; // 新起一行

            writer.write(msg); // 写入一个字符串
            writer.close(); // 关闭文件写入器
        }catch (IOException e) {
            e.printStackTrace();
        }
    }

    public boolean isEnabled(){
        return true;
    }

    /**
     * 判断日志开关是否开启
     * @return
     */
    public boolean isLogOpen(){
        // Has a side effect: whenever the directory exists, it recomputes today's path and creates
        // the file. logDebug therefore moves to a new day's file after midnight, while the other
        // log methods keep the old path until this runs again.
        boolean isLogOpen = false;
        //日志文件的路径
        String filePath = Environment.getExternalStorageDirectory()+"/builday/log";
        File file = new File(filePath);
        Log.d("temp", "######isLogOpen filePath######"+filePath);
        if(file.exists()){
            Log.d("temp", "######isLogOpen filePath# file.exists()#####");
            isLogOpen = true;
            createLogFile();
        }
        return isLogOpen;
    }

}
