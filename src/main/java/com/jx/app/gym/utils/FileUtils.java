/*
 * Static file helpers: serializing one object to a path and back, recursively deleting files and
 * directories, emptying the app's cache, database, preference and files directories plus extra
 * paths, and measuring and formatting folder sizes. Deletion runs through deleteFile, which
 * removes children depth-first before the directory itself, and every size query runs through
 * getFolderSize2. The media and audio helpers take their directories from StoragePaths. I/O
 * failures are mostly swallowed or only printed, so callers see nothing beyond a null object, a
 * zero size or files left in place.
 */
package com.jx.app.gym.utils;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.math.BigDecimal;

public class FileUtils {

    /**
     * Removes whatever exists at the path and creates an empty file before writing, so the file
     * ends up holding only this object. The object must be Serializable. That failure, a missing
     * parent directory or any other IOException is swallowed with no signal to the caller.
     */
    public static void saveObject(Object object, String filePath) {
        try {
            File file = new File(filePath);
            if (file != null) {
                deleteFile(filePath, true);
                file.createNewFile();
            }
            FileOutputStream fout = new FileOutputStream(file);
            ObjectOutputStream oout = new ObjectOutputStream(fout);
            oout.writeObject(object);
            oout.flush();
            oout.close();
        } catch (IOException e) {
        }
    }

    /**
     * Returns null when the file is missing, reading fails or the class is unknown; callers cannot
     * tell these cases from a stored null. The result needs a cast.
     */
    public static Object loadObject(String filePath) {
        Object object = null;
        File file = new File(filePath);
        try {
            if (file.exists()) {
                FileInputStream fin = new FileInputStream(file);

                ObjectInputStream oin = new ObjectInputStream(fin);

                try {
                    object = oin.readObject();
                } catch (ClassNotFoundException e) {
                }
                oin.close();
            }

        } catch (IOException e) {
        }

        return object;
    }

    /**
     * 清理cache文件夹下的文件
     *
     * @param context
     */

    public static void clearCache(Context context) {
        File cacheDir = context.getCacheDir();
        clearDirectoryContents(cacheDir);
    }

    /**
     * 清理databases文件夹下的文件
     *
     * @param context
     */

    public static void clearDatabases(Context context) {
        String packageName = context.getPackageName();
        // The path is built from the package name under /data/data. Only the children are deleted;
        // the databases directory remains.
        File databases = new File("/data/data/" + packageName + "/databases");
        clearDirectoryContents(databases);
    }

    /**
     * 清理shared_prefs文件夹下的文件
     *
     * @param context
     */

    public static void clearSharedPrefs(Context context) {
        String packageName = context.getPackageName();
        // Removing the XML files does not change values that a SharedPreferences instance in this
        // process has already loaded into memory.
        File databases = new File("/data/data/" + packageName + "/shared_prefs");
        clearDirectoryContents(databases);
    }

    /**
     * 删除单个数据库
     *
     * @param context
     * @param dbName  数据库名称
     */
    public static void deleteDatabase(Context context, String dbName) {
        context.deleteDatabase(dbName);
    }

    /**
     * 清理files文件夹下的文件
     *
     * @param context
     */

    public static void clearFilesDir(Context context) {
        File filesDir = context.getFilesDir();
        clearDirectoryContents(filesDir);
    }

    /**
     * 清理外部存储cache
     *
     * @param context
     */
    public static void clearExternalCache(Context context) {

        // getExternalCacheDir can return null, and clearDirectoryContents ignores a null
        // directory.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File externalCacheDir = context.getExternalCacheDir();
            clearDirectoryContents(externalCacheDir);
        }
    }

    /**
     * Empties the directory but keeps it. A missing path or a plain file is left alone.
     */
    public static void clearDirectory(String path) {
        File directory = new File(path);
        clearDirectoryContents(directory);
    }

    /**
     * 清理多个路径下的应用信息
     *
     * @param context
     * @param paths
     */

    public static void clearAppData(Context context, String... paths) {
        // Internal directories are cleared first, then each extra path. Every step only empties
        // contents and keeps the directories themselves.
        clearCache(context);
        clearExternalCache(context);
        clearDatabases(context);
        clearSharedPrefs(context);
        clearFilesDir(context);
        // paths is null only if a caller passes an explicit null array. With no extra arguments it
        // is empty and the loop does nothing.
        if (paths != null) {
            for (String path : paths) {
                clearDirectory(path);
            }
        }
    }

    /**
     * Deletes every child of the directory, removing subdirectories together with their contents.
     */
    private static void clearDirectoryContents(File directory) {
        if (directory != null && directory.exists() && directory.isDirectory()) {
            File[] files = directory.listFiles();
            for (File file : files) {
                // deleteThisPath is true, so each child directory is emptied and then removed too.
                deleteFile(file.getAbsolutePath(), true);
            }
        }
    }

    /***
     * 采用递归计算文件夹大小
     *
     * @param file
     * @return
     * @throws Exception
     */
    public static long getFolderSize2(File file) throws Exception {
        // Sums file lengths recursively. For a missing path or a plain file, listFiles returns
        // null, the resulting exception is caught and 0 comes back. A failure partway returns the
        // partial sum.
        long size = 0;
        try {
            File[] fileList = file.listFiles();
            for (int i = 0; i < fileList.length; i++) {
                // 如果下面还有文件
                if (fileList[i].isDirectory()) {
                    size = size + getFolderSize2(fileList[i]);
                } else {
                    size = size + fileList[i].length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * 删除指定目录下文件及目录
     *
     * @param filePath
     * @param deleteThisPath
     */
    public static void deleteFile(String filePath, boolean deleteThisPath) {
        Log.d("temp", "############filePath#######" + filePath);
        Log.d("temp", "############ new File(filePath)#######" + new File(filePath).isDirectory());
        Log.d("temp", "############ file.listFiles()#######" + new File(filePath).listFiles());

        // An empty path skips all deletion.
        if (!TextUtils.isEmpty(filePath)) {
            try {
                File file = new File(filePath);
                // Children are deleted first, depth-first, because File.delete only removes a
                // directory once it is empty.
                if (file.isDirectory()) {//目录时
                    File files[] = file.listFiles();
                    for (int i = 0; i < files.length; i++) {
                        deleteFile(files[i].getAbsolutePath(), true);
                    }
                }
                // With deleteThisPath false, a directory is emptied but kept, and a plain file is
                // left untouched.
                if (deleteThisPath) {
                    if (!file.isDirectory()) {//如果是文件，删除
                        file.delete();
                    } else {//目录
                        // The directory is listed again after the recursive pass; if any child
                        // survived, the directory stays.
                        if (file.listFiles().length == 0) {//目录下没有文件或者目录，删除
                            Log.d("temp", "###################");
                            file.delete();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    //转换文件大小
    public static String formatFileSize(double fileS) {
        // Steps up by 1024 and stops at the first unit whose value is under 1024. Example: 1536
        // gives kb 1.5 and "1.50KB"; 500 is printed raw as "500.0Byte" because fileS is a double.
        String fileSizeString = "";
        double kb = fileS / 1024;
        if (kb < 1) {
            fileSizeString = fileS + "Byte";
            return fileSizeString;
        }

        double mb = kb / 1024;
        if (mb < 1) {

            // Going through Double.toString makes rounding act on the printed decimal, so 1.005
            // rounds to 1.01 instead of following the binary value just below it.
            BigDecimal b = new BigDecimal(Double.toString(kb));
            fileSizeString = b.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
            return fileSizeString;
        }

        double gb = mb / 1024;
        if (gb < 1) {
            BigDecimal b = new BigDecimal(Double.toString(mb));
            fileSizeString = b.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
            return fileSizeString;
        }

        double tb = gb / 1024;
        if (tb < 1) {
            BigDecimal b = new BigDecimal(Double.toString(gb));
            fileSizeString = b.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
            return fileSizeString;
        } else {
            BigDecimal b = new BigDecimal(tb);
            fileSizeString = b.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
            return fileSizeString;
        }

    }

    public static String getFormattedFolderSize(File file) throws Exception {
        long size = getFolderSize2(file);
        return formatFileSize(size);
    }

    /***获取app缓存大小(三个缓存目录+SharedPreferences)***/
    public static long getAppCacheSize(Context context) throws Exception {
        // Four trees are summed; a missing one adds 0 because getFolderSize2 catches its own
        // failure.
        StoragePaths storagePaths = StoragePaths.getInstance();


        File file1 = new File(storagePaths.getImageReleaseDir());
        File file2 = new File(storagePaths.getImageTmpDir());
        File file3 = new File(storagePaths.getMusicDir());
        File file4 = new File("/data/data/" + context.getPackageName() + "/shared_prefs");

        long fileSize = 0;
        fileSize += getFolderSize2(file1);
        fileSize += getFolderSize2(file2);
        fileSize += getFolderSize2(file3);
        fileSize += getFolderSize2(file4);

        return fileSize;
    }

    /***获取录音缓存大小***/
    public static long getAudioCacheSize() throws Exception {
        StoragePaths storagePaths = StoragePaths.getInstance();
        File file = new File(storagePaths.getVideoDir());
        long fileSize = 0;
        fileSize += getFolderSize2(file);

        Log.d("temp", "%%%%%%%%%%%%%%%%%%%%getFolderSize(audio)%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%" + fileSize);
        Log.d("temp", "%%%%%%%%%%%%%%%%%%%%filePathUtil.getCreation_video()(audio)%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%" + storagePaths.getVideoDir());
        return fileSize;
    }

    /*****删除app缓存(三个缓存目录+SharedPreferences)*****/
    public static void clearMediaFiles(Context context) {

        StoragePaths storagePaths = StoragePaths.getInstance();

        // Deletes the three media directories themselves, not only their contents, then empties
        // shared_prefs. These are the same four trees getAppCacheSize measures.
        deleteFile(storagePaths.getImageReleaseDir(), true);
        deleteFile(storagePaths.getImageTmpDir(), true);
        deleteFile(storagePaths.getMusicDir(), true);
        clearSharedPrefs(context);

    }

    /*****删除录音缓存*****/
    public static void clearAudioFiles() {
        StoragePaths storagePaths = StoragePaths.getInstance();
        // Removes the getVideoDir directory entirely, the same tree getAudioCacheSize measures.
        deleteFile(storagePaths.getVideoDir(), true);

    }


}
