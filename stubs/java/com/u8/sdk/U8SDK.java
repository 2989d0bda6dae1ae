package com.u8.sdk;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * Stand-in for the U8 SDK's lifecycle entry point (the real sign-in and billing SDK is not
 * served). It only logs each event it is handed, under the tag "U8SDK".
 */
public class U8SDK {

	private static final U8SDK instance = new U8SDK();

	public static U8SDK getInstance() {
		return instance;
	}

	private void log(String event) {
		Log.d("U8SDK", event);
	}

	public void onAppAttachBaseContext(Application application, Context context) {
		// Reads the application, as the SDK does when it sets up.
		log("onAppAttachBaseContext " + application.getPackageName());
	}

	public void onCreate() {
		log("onCreate");
	}

	public void onStart() {
		log("onStart");
	}

	public void onRestart() {
		log("onRestart");
	}

	public void onResume() {
		log("onResume");
	}

	public void onPause() {
		log("onPause");
	}

	public void onNewIntent(Intent intent) {
		log("onNewIntent");
	}

	public void onStop() {
		log("onStop");
	}

	public void onDestroy() {
		log("onDestroy");
	}

	public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
		log("onRequestPermissionResult " + requestCode);
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		log("onActivityResult " + requestCode + " " + resultCode);
	}
}
