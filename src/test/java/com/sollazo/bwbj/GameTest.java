/*
 * Robolectric tests of Game and GameUtil with the native bridge shadowed. Each test starts Game
 * resumed and clears the recorded native calls. It then makes one GameUtil call or calls the SDK
 * listener directly. Finally it checks the stub SDK's "U8SDK" log, toasts, dialogs and the native
 * callbacks in the order they were recorded. Most tests idle the main looper before checking, so
 * tasks posted to it have run.
 */
package com.sollazo.bwbj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Looper;
import android.view.WindowManager;

import com.sollazo.bwbj.helper.ShadowBridgeHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GameTest {

	private ActivityController<Game> controller;
	private Game game;

	@Before
	public void launch() {
		controller = Robolectric.buildActivity(Game.class).setup();
		game = controller.get();
		// calls is static and shared by every test, so clearing it here keeps earlier tests'
		// callbacks out of this one.
		ShadowBridgeHelper.calls.clear();
	}

	/** Initialises the SDK, as every job but the launch needs, and forgets its callback. */
	private static void initSDK() {
		GameUtil.initSDK();
		ShadowLooper.idleMainLooper();
		// Dropping the init callback leaves calls and lastCall holding only the job under test.
		ShadowBridgeHelper.calls.clear();
	}

	private static String lastCall() {
		List<String> calls = ShadowBridgeHelper.calls;
		return calls.isEmpty() ? null : calls.get(calls.size() - 1);
	}

	private static List<String> sdkLog() {
		List<String> messages = new ArrayList<>();
		// The stub SDK and the stub platform both log under "U8SDK", so this list mixes lifecycle
		// events with login, pay and role lines.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("U8SDK")) {
			messages.add(item.msg);
		}
		return messages;
	}

	@Test
	public void launchKeepsScreenOnAndForwardsLifecycle() {
		assertTrue((game.getWindow().getAttributes().flags
				& WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
		// setup produced attach, create, start and resume. The extra steps here add pause, stop
		// and destroy, in that order.
		controller.pause().stop().destroy();
		assertEquals(List.of("onAppAttachBaseContext com.sollazo.xunqin", "onCreate", "onStart", "onResume", "onPause", "onStop",
				"onDestroy"), sdkLog());
	}

	@Test
	public void initSDKReportsSuccessToTheGame() {
		GameUtil.initSDK();
		ShadowLooper.idleMainLooper();
		assertEquals("初始化成功", ShadowToast.getTextOfLatestToast());
		assertEquals(List.of("nativeInitCallback[true, 初始化成功]"), ShadowBridgeHelper.calls);
	}

	@Test
	public void loginHandsUserAndTokenToTheGame() {
		initSDK();
		GameUtil.login();
		ShadowLooper.idleMainLooper();
		// The stub signs in with status 4, and the game is expected to receive code 1. The id is
		// "guest-" plus word characters, and the token is a UUID of word characters and hyphens.
		assertTrue(lastCall(), lastCall().matches("nativeLoginCallback\\[1, guest-\\w+, [\\w-]+\\]"));
	}

	@Test
	public void payPassesTheOrderAndReportsTheResult() {
		initSDK();
		HashMap<String, String> order = new HashMap<>();
		order.put("orderId", "ORD-7");
		order.put("amount", "600");
		order.put("productId", "gem60");
		order.put("name", "60 gems");
		order.put("zoneId", "3");
		order.put("serverId", "s9");
		order.put("grade", "12");
		// The logged order shows which keys feed which fields. amount 600 becomes the price,
		// zoneId 3 becomes the serverId, and orderId becomes the extension. serverId "s9" does not
		// appear in the expected line.
		GameUtil.pay(order);
		ShadowLooper.idleMainLooper();
		assertTrue(sdkLog().toString(), sdkLog().contains(
				"pay productId=gem60, productName=60 gems, price=600, serverId=3, extension=ORD-7"));
		// The stub answers every payment with 11, which is expected to reach the game as code 3.
		assertEquals("nativePayCallback[3, 支付失败]", lastCall());
	}

	@Test
	public void submitExtendDataHandsTheRoleToTheSDK() {
		initSDK();
		HashMap<String, String> role = new HashMap<>();
		role.put("count", "250");
		role.put("roleId", "r1");
		role.put("roleName", "Meng");
		role.put("grade", "12");
		role.put("zoneId", "3");
		role.put("serverName", "S3");
		GameUtil.submitExtendData(role);
		// No looper idle runs first, so the submission must be logged synchronously. It is the
		// last "U8SDK" line.
		String data = sdkLog().get(sdkLog().size() - 1);
		// count feeds moneyNum, grade feeds roleLevel, and zoneId 3 feeds serverID.
		assertTrue(data, data.contains(
				"roleID=r1, roleName=Meng, roleLevel=12, serverID=3, serverName=S3, moneyNum=250"));
	}

	@Test
	public void quitAsksForConfirmationAndStayKeepsTheGame() {
		initSDK();
		GameUtil.quit();
		ShadowLooper.idleMainLooper();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("退出确认", shadowOf(dialog).getTitle().toString());
		// The positive button must only close the dialog and leave the activity running.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertFalse(dialog.isShowing());
		assertFalse(game.isFinishing());
	}

	@Test
	public void deviceInfoAndVersionName() {
		WifiInfo info = ShadowWifiInfo.newInstance();
		shadowOf(info).setMacAddress("0a:1b:2c:3d:4e:5f");
		shadowOf((WifiManager) game.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
		// Expected form is MAC, model and release joined by semicolons, for example
		// "0a:1b:2c:3d:4e:5f;<model>;<release>".
		assertEquals("0a:1b:2c:3d:4e:5f;" + Build.MODEL + ";" + Build.VERSION.RELEASE, GameUtil.getDeviceInfo());
		assertEquals("1.0", GameUtil.getVersionName());
	}

	@Test
	public void clipboardGetsTheText() {
		GameUtil.setClipboarText("邀请码 XQ42");
		ShadowLooper.idleMainLooper();
		ClipboardManager clipboard = (ClipboardManager) game.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals("邀请码 XQ42", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
	}

	@Test
	public void payResultCodesMapToGameCallbacks() {
		initSDK();
		// Pay codes are expected to map as 10 to 1 and 33 to 2. Code 34 gives only a toast and no
		// native callback.
		GameUtil.u8InitListener.onPayResult(10, "");
		GameUtil.u8InitListener.onPayResult(33, "");
		ShadowLooper.idleMainLooper();
		assertEquals(List.of("nativePayCallback[1, 支付成功]", "nativePayCallback[2, 支付取消]"),
				ShadowBridgeHelper.calls);
		ShadowBridgeHelper.calls.clear();
		GameUtil.u8InitListener.onPayResult(34, "");
		ShadowLooper.idleMainLooper();
		assertEquals("未知错误", ShadowToast.getTextOfLatestToast());
		assertTrue(ShadowBridgeHelper.calls.isEmpty());
	}

	@Test
	public void failedInitAndLoginAreReported() {
		// Calls the listener without initSDK. Init status 2 is expected to give false, and login
		// status 5 with a null token gives code 3 with an empty id and token.
		GameUtil.u8InitListener.onInitResult(2, "");
		GameUtil.u8InitListener.onLoginResult(5, null);
		ShadowLooper.idleMainLooper();
		assertEquals(List.of("nativeInitCallback[false, 初始化失败]", "nativeLoginCallback[3, , ]"),
				ShadowBridgeHelper.calls);
	}

	@Test
	public void logoutIsReportedAndLogsInAgainOnce() {
		initSDK();
		GameUtil.logout();
		ShadowLooper looper = shadowOf(Looper.getMainLooper());
		// Runs at most 10 tasks, so a logout that keeps re-posting itself fails the idle check
		// instead of hanging the test.
		for (int i = 0; i < 10 && !looper.isIdle(); i++) {
			looper.runOneTask();
		}
		assertTrue("logout keeps repeating", looper.isIdle());
		assertEquals("nativeLogout[]", ShadowBridgeHelper.calls.get(0));
		// After nativeLogout, a fresh guest login must be the last call.
		assertTrue(lastCall(), lastCall().startsWith("nativeLoginCallback[1, guest-"));
	}
}
