// Stand-in for linj camera's FolderUtils (com.linj, not served by any registry): the folder kept for one type of
// media, numbered by type, under the app's external files folder rootPath.
package com.linj;

import android.content.Context;

import java.io.File;

public class FolderUtils {

    public static String getFolderPath(Context context, int type, String rootPath) {
        return new File(context.getExternalFilesDir(rootPath), String.valueOf(type)).getAbsolutePath();
    }
}
