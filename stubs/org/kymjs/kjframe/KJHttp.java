// Stand-in for KJFrame (org.kymjs.kjframe, not served by any registry): file download over java.net.
package org.kymjs.kjframe;

import android.os.Handler;
import android.os.Looper;

import org.kymjs.kjframe.http.HttpCallBack;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class KJHttp {

	/** Fetches url into storeFilePath on a worker thread; the callback runs on the UI thread. */
	public void download(final String storeFilePath, final String url, final HttpCallBack callback) {
		final Handler ui = new Handler(Looper.getMainLooper());
		new Thread(() -> {
			try {
				HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
				int code = conn.getResponseCode();
				if (code / 100 != 2) {
					String msg = conn.getResponseMessage();
					ui.post(() -> callback.onFailure(code, msg));
					return;
				}
				ByteArrayOutputStream buf = new ByteArrayOutputStream();
				try (InputStream in = conn.getInputStream()) {
					byte[] b = new byte[8192];
					for (int n; (n = in.read(b)) != -1;) buf.write(b, 0, n);
				}
				File file = new File(storeFilePath);
				if (file.getParentFile() != null) file.getParentFile().mkdirs();
				try (OutputStream out = new FileOutputStream(file)) {
					buf.writeTo(out);
				}
				byte[] data = buf.toByteArray();
				ui.post(() -> callback.onSuccess(data));
			} catch (Exception e) {
				ui.post(() -> callback.onFailure(-1, String.valueOf(e.getMessage())));
			}
		}).start();
	}
}
