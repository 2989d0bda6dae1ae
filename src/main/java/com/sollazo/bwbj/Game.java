/*
 * Hosts the game as a cocos2d-x activity and forwards its lifecycle, intent, permission and
 * activity-result events to the U8 SDK singleton. The static block loads the analytics native
 * library and the game library when the class is initialized. onCreate registers this activity
 * with the helpers before starting the SDK and analytics, so the static helper state is ready when
 * native code first calls into GameUtil.
 */
package com.sollazo.bwbj;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.WindowManager;

import com.u8.sdk.U8SDK;
import com.umeng.mobclickcpp.MobClickCppHelper;

import org.cocos2dx.lib.Cocos2dxActivity;

public class Game extends Cocos2dxActivity {
	static {
		MobClickCppHelper.loadLibrary();
		System.loadLibrary("game");
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The flag is set on the window before super.onCreate builds the engine's view, keeping
		// the screen on while this activity is shown.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		super.onCreate(savedInstanceState);
		
		// This resolves to the inherited BaseGameUtil method, so GameUtil's own static
		// initializer, which reads context to build its handler, has not run yet and will find the
		// activity already set.
		GameUtil.setCurrentActivity(this);
		U8SDK.getInstance().onCreate();
		MobClickCppHelper.init(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		U8SDK.getInstance().onStart();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		U8SDK.getInstance().onRestart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		U8SDK.getInstance().onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		U8SDK.getInstance().onPause();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);

		U8SDK.getInstance().onNewIntent(intent);
	}

	@Override
	protected void onStop() {
		super.onStop();
		U8SDK.getInstance().onStop();
	}

	protected void onDestroy() {
		super.onDestroy();
		U8SDK.getInstance().onDestroy();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode,
			String[] permissions, int[] grantResults) {
		U8SDK.getInstance().onRequestPermissionResult(requestCode, permissions,
				grantResults);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		// The SDK sees the result before the engine's own handling in super.
		U8SDK.getInstance().onActivityResult(requestCode, resultCode, data);

		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void attachBaseContext(Context context) {
		super.attachBaseContext(context);
		// Forwarded after super, so the base context is already attached. getApplication is still
		// null here, so the application is taken from the base context.
		U8SDK.getInstance().onAppAttachBaseContext(
				(Application) getApplicationContext(), context);
	}

	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

}
