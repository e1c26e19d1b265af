/*
 * Copies a folder tree from the app's bundled assets to a path on the filesystem, recursing into
 * subfolders and overwriting files with the same name. Each error is logged and that entry
 * skipped, so the caller is not told when the copy is only partial.
 */
package com.jx.app.gym.user.ui.release.record;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileHelper {

	/** Copies the contents of assets/assetDir (recursively) into destDir, replacing existing files. */
	public static void copyFolderFromAssets(Context context, String assetDir, String destDir) {
		String[] names;
		try {
			names = context.getAssets().list(assetDir);
		} catch (IOException e) {
			Log.e("FileHelper", "cannot list " + assetDir, e);
			return;
		}
		new File(destDir).mkdirs();
		for (String name : names) {
			String src = assetDir + "/" + name;
			File dest = new File(destDir, name);
			try {
				// A non-empty listing means src is a folder to recurse into. A file lists as
				// empty, so it falls through to the byte copy.
				if (context.getAssets().list(src).length > 0) {
					copyFolderFromAssets(context, src, dest.getPath());
					continue;
				}
				dest.getParentFile().mkdirs();
				InputStream in = context.getAssets().open(src);
				OutputStream out = new FileOutputStream(dest);
				byte[] buffer = new byte[8192];
				for (int n; (n = in.read(buffer)) > 0;) {
					out.write(buffer, 0, n);
				}
				out.close();
				in.close();
			} catch (IOException e) {
				Log.e("FileHelper", "cannot copy " + src, e);
			}
		}
	}
}
