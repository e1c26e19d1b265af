/*
 * Turns Android content and file Uris into filesystem paths, and copies one file path to another.
 * getPath picks a MediaStore query below SDK 19 and getDocumentPath from 19 on. getDocumentPath
 * sorts document Uris by provider authority, rebuilds a MediaStore or downloads Uri from the
 * document id, and passes it to queryDataColumn, which reads the "_data" column of the first row.
 * Plain content Uris go straight to queryDataColumn, and file Uris return their own path.
 * Resolving methods return null when no path is found.
 */
package com.jx.app.gym.utils.picturecut;

import android.annotation.SuppressLint;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class UriPathResolver {
    /**
     * Copies the file at r to w, returning whether the copy succeeded.
     */
    public static boolean copyFile(String r, String w){
        // Streams start null so the finally block closes only those that were opened; res stays
        // false unless the copy loop finishes.
        BufferedInputStream inStream = null;
        BufferedOutputStream outStream = null;
        boolean res = false;

        File source = new File(r);
        File target = new File(w);

        try {

            // A missing target is created empty; an existing one is truncated when the
            // FileOutputStream below opens it.
            if(!target.exists()){
                target.createNewFile();
            }
            inStream = new BufferedInputStream(new
                    FileInputStream(source));
            outStream = new BufferedOutputStream(new
                    FileOutputStream(target));
            // Copies in 1024-byte chunks until read returns -1; each write uses len, so a short
            // last chunk of 300 bytes writes only those 300.
            byte[] buffer = new byte[1024];
            int len = inStream.read(buffer);
            while(len != -1){
                outStream.write(buffer,0,len);
                len = inStream.read(buffer);
            }
            // Reached only when every read and write succeeded; any exception skips it and the
            // method returns false.
            res = true;
        } catch (Exception e){

        }  finally {
            if(inStream != null){
                try{
                    inStream.close();
                } catch (IOException e){

                }
            }
            // Closing the buffered output stream flushes its remaining bytes to the target.
            if(outStream != null){
                try{
                    outStream.close();
                } catch (IOException e){

                }
            }

        }
        return res;
    }

    /**
     * Asks the content resolver for the MediaStore DATA column of the Uri and reads the first row;
     * with no cursor it falls back to the Uri's own path, and a null Uri gives null.
     */
    private static String getLegacyPath(Context context, Uri uri) {
        String path = null;
        Cursor cursor;
        if(uri != null){
            String[] projection = { MediaStore.Images.Media.DATA };
            cursor = context.getContentResolver().query(uri, projection, null, null, null);
            if(cursor!=null) {
                int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                cursor.moveToFirst();
                path = cursor.getString(column_index);
            } else {
                path=uri.getPath();
            }
        }
        return path;
    }

    /**
     * Below SDK 19 the plain MediaStore query is used; otherwise the document-aware resolver,
     * which also handles plain content and file Uris.
     */
    public static String getPath(Context context, Uri uri){
        return Build.VERSION.SDK_INT<19 ? getLegacyPath(context,uri) : getDocumentPath(context,uri);
    }

    @SuppressLint("NewApi")
    public static String getDocumentPath(Context context, Uri uri) {
        String path=null;
        final boolean isKitKat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
        if(isKitKat && DocumentsContract.isDocumentUri(context, uri)) {
            if(isExternalStorageDocument(uri)) {
                final String docId=DocumentsContract.getDocumentId(uri);
                // An id such as "primary:DCIM/a.jpg" splits into a volume name and a relative
                // path, giving the external storage directory plus "/DCIM/a.jpg"; other volumes
                // leave null.
                final String[] split=docId.split(":");
                final String type=split[0];
                if("primary".equalsIgnoreCase(type)) {
                    path=Environment.getExternalStorageDirectory()+"/"+split[1];
                }
            } else if(isDownloadsDocument(uri)) {
                final String id=DocumentsContract.getDocumentId(uri);
                // "raw:" ids carry the path after the 4-character prefix, so "raw:/storage/x.pdf"
                // gives "/storage/x.pdf".
                if(id.startsWith("raw:")) {
                    path=id.substring(4);
                } else {
                    try {
                        final Uri url = Uri.parse("content://downloads/public_downloads");
                        final Uri contentUri= ContentUris.withAppendedId(url,Long.valueOf(id));
                        path=queryDataColumn(context,contentUri,null,null);
                    } catch (NumberFormatException e) {
                        path=queryDataColumn(context,uri,null,null);
                    }
                }
            } else if(isMediaDocument(uri)) {
                final String docId=DocumentsContract.getDocumentId(uri);
                // An id such as "image:42" picks the MediaStore table from its type and matches
                // the number against _id through a selection argument.
                final String[] split=docId.split(":");
                final String type=split[0];
                Uri contentUri=null;
                if("image".equals(type)) {
                    contentUri= MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if("video".equals(type)) {
                    contentUri= MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if("audio".equals(type)) {
                    contentUri= MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                final String selection="_id=?";
                final String[] selectionArgs=new String[]{split[1]};
                path=queryDataColumn(context,contentUri,selection,selectionArgs);
            }
        } else if("content".equalsIgnoreCase(uri.getScheme())) {
            path=queryDataColumn(context,uri, null, null);
        } else if("file".equalsIgnoreCase(uri.getScheme())) {
            path=uri.getPath();
        }
        return path;
    }

    /**
     * Returns null when the resolver gives no cursor or no rows; the finally block closes the
     * cursor on every return path.
     */
    public static String queryDataColumn(Context context,Uri uri,String selection,String[] selectionArgs) {
        Cursor cursor=null;
        final String columnName="_data";
        final String[] projection=new String[]{columnName};
        try {
            cursor=context.getContentResolver().query(uri,projection, selection, selectionArgs,null);
            if(cursor==null)
                return null;
            if(!cursor.moveToFirst())
                return null;
            int index=cursor.getColumnIndexOrThrow(columnName);
            return cursor.getString(index);
        } finally {
            if(cursor!=null)
                cursor.close();
        }
    }

    /**
     * These checks compare only the Uri authority.
     */
    public static boolean isExternalStorageDocument(Uri uri) {
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

    public static boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    public static boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }
}
