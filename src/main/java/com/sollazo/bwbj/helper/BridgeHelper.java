/*
 * Declares integer result and request codes, plus static native methods through which Java reports
 * init, login, pay, logout and quit outcomes.
 */
package com.sollazo.bwbj.helper;

public class BridgeHelper {

    public static final int SUCCESS = 0;
    public static final int FAIL = 1;

    public static final int LOGIN_SUCCESS = 2;
    public static final int LOGIN_CANCEL = 3;
    public static final int LOGIN_FAIL = 4;

    public static final int PAY_SUCCESS = 5;
    public static final int PAY_CANCEL = 6;
    public static final int PAY_FAIL = 7;

    /**
     * Codes 8 to 12 name requests rather than results; all thirteen values are distinct.
     */
    public static final int CALL_LOGIN = 8;
    public static final int CALL_PAY = 9;
    public static final int CALL_LOGOUT = 10;
    public static final int CALL_INIT = 11;
    public static final int CALL_EXIT = 12;

    /**
     * These methods have bodies in a native library bound through JNI; calling one before that
     * library loads throws UnsatisfiedLinkError.
     */
    public static native void nativeInitCallback(boolean isSuccess, String result);
    public static native void nativeQuit(boolean isMobile);

    public static native void nativeLoginCallback(int resultCode, String userId, String userToken);

    public static native void nativePayCallback(int resultCode, String resultInfo);
    public static native void nativeLogout();

}
