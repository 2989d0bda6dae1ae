package com.sy.sdk.model;

public class BTSDKConstants {

    /**
     * Whether the platform's lucky coin is offered as a way to pay.
     */
    public static boolean showPlatform = true;

    public static boolean isShowPlatform() {
        return showPlatform;
    }
}
