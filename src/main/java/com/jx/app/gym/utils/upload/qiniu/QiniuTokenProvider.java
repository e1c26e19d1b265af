package com.jx.app.gym.utils.upload.qiniu;

import android.util.Log;

import com.e.a.codec.Base64Utils;
import com.jx.app.gym.app.QiniuConfigurations;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

public class QiniuTokenProvider {

	/**
	 * Token is accessKey:sign:policy. Policy is Base64 of JSON {deadline, scope}, and sign is
	 * Base64 of HMAC-SHA1 over the encoded policy using the secret key. Any exception returns
	 * null.
	 */
	public static String generateToken() {
		// Set up local variables for the access token
		String token = null;
		try {
			// Set up a JSONObject to inject the policy arguments into
			JSONObject jsonpolicy = new JSONObject();

			// Put in the targeted deadline
			long deadlineEpoch = System.currentTimeMillis() / 1000 + 3600;
			jsonpolicy.put("deadline", deadlineEpoch);

			// Put in the space name into the scope argument
			Log.d("progress", "######### QiNiuConfigurations.getInstance().getSpaceName()###########"+QiniuConfigurations.getInstance().getSpaceName());
			jsonpolicy.put("scope", QiniuConfigurations.getInstance().getSpaceName());

			// Encode the JSON policy into a string
			String policy = Base64Utils.encodeBase64(jsonpolicy.toString().getBytes());
			// Set up a string for the signature
			String sign = null;
			// Sign the encoded policy
			String hmaced = Base64Utils.encodeBase64(hmacSha1(policy, QiniuConfigurations.getInstance().getSecretKey()));

			sign = hmaced;
			token = QiniuConfigurations.getInstance().getAccessKey() + ":" + sign + ":" + policy;
		}
		catch(Exception e) {
			e.printStackTrace();
		}
		return token;
	}


	private static final String HMAC_ALGORITHM = "HmacSHA1";
	private static final String CHARSET_NAME = "UTF-8";

	/**
	 * Key and value are encoded as UTF-8; the result is the raw 20-byte HMAC-SHA1.
	 */
	public static byte[] hmacSha1(String value, String key)
			throws Exception {
		byte[] keyBytes = key.getBytes(CHARSET_NAME);
		SecretKeySpec signingKey = new SecretKeySpec(keyBytes, HMAC_ALGORITHM);
		Mac mac = Mac.getInstance(HMAC_ALGORITHM);
		mac.init(signingKey);
		byte[] rawHmac = mac.doFinal(value.getBytes(CHARSET_NAME));
		return rawHmac;
	}
}
