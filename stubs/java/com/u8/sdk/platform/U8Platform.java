package com.u8.sdk.platform;

import android.app.Activity;
import android.util.Log;

import com.u8.sdk.PayParams;
import com.u8.sdk.UserExtraData;
import com.u8.sdk.verify.UToken;

import java.util.UUID;

/**
 * Stand-in for the U8 SDK's sign-in and billing platform (no real service behind it). Init
 * succeeds, login signs in a guest with a fresh token, and every payment answers unpaid (11);
 * the notify URL is never called.
 */
public class U8Platform {

	private static final String TAG = "U8SDK";
	private static final U8Platform instance = new U8Platform();

	private final String guestId = "guest-" + UUID.randomUUID().toString().substring(0, 8);
	private U8InitListener listener;
	private UToken user;

	public static U8Platform getInstance() {
		return instance;
	}

	public void init(Activity activity, U8InitListener listener) {
		this.listener = listener;
		listener.onInitResult(1, "init success");
	}

	public void login(Activity activity) {
		user = new UToken(guestId, UUID.randomUUID().toString());
		Log.d(TAG, "login " + user.getUserID());
		listener.onLoginResult(4, user);
	}

	/** Signs out and tells the game through onLogout. */
	public void logout() {
		Log.d(TAG, "logout " + (user == null ? "" : user.getUserID()));
		user = null;
		listener.onLogout();
	}

	public void pay(Activity activity, PayParams params) {
		Log.d(TAG, "pay " + params);
		listener.onPayResult(11, "unpaid");
	}

	/** No exit screen of its own: hands the exit straight to the game. */
	public void exitSDK(U8ExitListener exitListener) {
		exitListener.onGameExit();
	}

	public void submitExtraData(UserExtraData data) {
		Log.d(TAG, "submitExtraData " + data);
	}
}
