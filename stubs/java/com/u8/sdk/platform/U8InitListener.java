package com.u8.sdk.platform;

import com.u8.sdk.verify.UToken;

/**
 * Stand-in for the U8 SDK's result listener.
 */
public interface U8InitListener {

	void onInitResult(int status, String msg);

	void onLoginResult(int status, UToken token);

	void onPayResult(int code, String msg);

	void onSwitchAccount(UToken token);

	void onLogout();
}
