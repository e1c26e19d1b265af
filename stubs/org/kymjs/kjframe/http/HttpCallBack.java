// Stand-in for KJFrame (org.kymjs.kjframe, not served by any registry): the answer of a KJHttp call, on the UI thread.
package org.kymjs.kjframe.http;

public abstract class HttpCallBack {

	public void onSuccess(byte[] t) {
	}

	public void onFailure(int errorNo, String strMsg) {
	}
}
