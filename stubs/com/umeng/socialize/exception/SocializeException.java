// Stand-in for UMeng social SDK 4.x SocializeException.
package com.umeng.socialize.exception;

public class SocializeException extends Exception {
    public SocializeException(String message) {
        super(message);
    }
}
