/*
 * Converts between bytes and URL-safe Base64 text without line breaks; the string encoder turns
 * text into UTF-8 bytes, then reuses encodeBase64.
 */
package com.e.a.codec;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

/**
 * URL-safe Base64 encoding and decoding without line wrapping.
 */
public final class Base64Utils {

    public  static String encodeStringBase64(String src){
        String str = null;
        try {
            str = encodeBase64(src.getBytes("utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Stays null if UTF-8 is unsupported, since the caught exception is only printed.
        return str;
    }

    public static String encodeBase64(byte[] bytes) {
        String encode= Base64.encodeToString(bytes, Base64.NO_WRAP  | Base64.URL_SAFE);
        return encode;
    }

    public static byte[] decodeBase64(String src) {
        return Base64.decode(src, Base64.NO_WRAP  | Base64.URL_SAFE);
    }
}
