/*
 * Sends one API call per excuteHttpRequest. Each call validates the request, attaches the shared
 * JXSession when needed, POSTs the request data to baseUrl plus the method name, and parses the
 * reply into the request's response class. setToken fills the session after login and clearSession
 * replaces it, so later calls use whichever session is current. Connection failures, a non-200
 * status, unparsable or empty replies, and a token error code are thrown, while a failed check()
 * comes back as a response.
 */
package com.jx.common;

import com.jx.common.co.ClientRequest;
import com.jx.common.co.ClientResponse;
import com.jx.common.exception.ApiException;
import com.jx.common.exception.ErrorContans;
import com.jx.common.util.JsonUtil;
import com.jx.gym.enums.ApiMethod;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 向服务端 POST 请求的JSON（地址 = baseUrl + 方法名），把返回的JSON读成请求对应的响应。
 * 业务错误和请求自身校验（check）的错误在响应的 errorCode 里返回；凭证错误和网络错误抛出 ApiException。
 */
public class JXHttpClient {

	private final String baseUrl;

	private JXSession session = new JXSession();

	public JXHttpClient(String baseUrl) {
		this.baseUrl = baseUrl;
	}

	public <T extends ClientResponse> T excuteHttpRequest(ClientRequest<T> request) throws ApiException {
		ApiMethod method = request.getApiMethod();
		if (method == null || request.getResponseClass() == null) {
			throw new ApiException(ErrorContans.METHOD_INVOKE_ERROR);
		}
		try {
			request.check();
		} catch (ApiException e) {
			// 校验不通过：不发送，返回带该错误的失败响应，由界面提示，会话保留
			T failed = JsonUtil.fromJson("{}", request.getResponseClass());
			failed.setException(e);
			return failed;
		}
		// 需要签名的接口必须带上会话；已登录时其他接口也带上，服务端据此识别当前用户
		request.setSession(method.needCheckSign() || session.getToken() != null ? session : null);
		String body;
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(baseUrl + method.getMetodName()).openConnection();
			// Timeouts are in milliseconds: 15 s to connect and 30 s for each read.
			conn.setConnectTimeout(15000);
			conn.setReadTimeout(30000);
			conn.setDoOutput(true);
			conn.setRequestMethod("POST");
			conn.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
			OutputStream out = conn.getOutputStream();
			out.write(request.getData().getBytes("UTF-8"));
			out.close();
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				// This ApiException is not an IOException, so it passes the catch below unchanged.
				throw new ApiException(ErrorContans.SERVER_ERROR);
			}
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream buf = new ByteArrayOutputStream();
			byte[] b = new byte[4096];
			// The loop stops when read returns -1 or 0, collecting chunks of up to 4096 bytes.
			for (int n; (n = in.read(b)) > 0;) {
				buf.write(b, 0, n);
			}
			in.close();
			body = buf.toString("UTF-8");
		} catch (IOException e) {
			throw new ApiException(ErrorContans.NETWORK_ERROR, e);
		}
		T response;
		try {
			response = JsonUtil.fromJson(body, request.getResponseClass());
		} catch (RuntimeException e) {
			throw new ApiException(ErrorContans.SERVER_ERROR, e);
		}
		// Gson returns null for an empty body, and that case ends here as SERVER_ERROR.
		if (response == null) {
			throw new ApiException(ErrorContans.SERVER_ERROR);
		}
		// A token error is thrown instead of returned, so it never reaches the caller as an
		// ordinary response.
		if (response.getErrorCode() == ErrorContans.TOKEN_ERROR) {
			throw new ApiException(ErrorContans.TOKEN_ERROR);
		}
		response.setBody(body);
		return response;
	}

	/**
	 * token 格式：前缀-用户ID-随机串
	 */
	public void setToken(String token) throws ApiException {
		// Example: "p-42-x" sets account "42". A null token, "abc", or "a-" (split drops the
		// trailing empty part) all fail before the session is touched.
		String[] parts = token == null ? new String[0] : token.split("-");
		if (parts.length < 2) {
			throw new ApiException(ErrorContans.TOKEN_ERROR);
		}
		session.setAccount(parts[1]);
		session.setToken(token);
	}

	public void clearSession() {
		// This swaps in a new object rather than resetting the old one, so code still holding the
		// old session from getSession keeps its values.
		session = new JXSession();
	}

	public JXSession getSession() {
		return session;
	}

}
