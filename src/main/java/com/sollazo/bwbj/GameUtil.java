/*
 * Bridges the game's native calls to the U8 platform through one main-looper Handler. The public
 * static methods only post CALL_* messages, and handleMessage then calls U8Platform on the main
 * thread. Platform results arrive in u8InitListener, which posts result messages to the same
 * handler, and handleMessage turns them into BridgeHelper native callbacks. The listener reaches
 * the platform only through CALL_INIT, so login and pay results depend on initSDK having run. The
 * handler is built during class initialization from BaseGameUtil.context, which setCurrentActivity
 * must already have set, or initialization throws a NullPointerException.
 */
package com.sollazo.bwbj;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.sollazo.bwbj.helper.BridgeHelper;
import com.u8.sdk.PayParams;
import com.u8.sdk.UserExtraData;
import com.u8.sdk.platform.U8ExitListener;
import com.u8.sdk.platform.U8InitListener;
import com.u8.sdk.platform.U8Platform;
import com.u8.sdk.verify.UToken;

import java.util.HashMap;
import java.util.Map;

public class GameUtil extends BaseGameUtil {
	static Handler handler = new Handler(GameUtil.context.getMainLooper()) {
		@Override
		public void handleMessage(Message message) {
			Log.d(TAG, "on handle message: " + message.what);
			switch (message.what) {
			case BridgeHelper.SUCCESS:
				BridgeHelper.nativeInitCallback(true, "初始化成功");
				break;
			case BridgeHelper.FAIL:
				BridgeHelper.nativeInitCallback(false, "初始化失败");
				break;
			case BridgeHelper.LOGIN_SUCCESS:
				// message.obj is the map built in onLoginResult; 1, 2 and 3 tell the native side
				// success, cancel and failure, and the pay callbacks below use the same codes.
				BridgeHelper.nativeLoginCallback(1, (String) ((Map) message.obj).get("username"), (String) ((Map) message.obj).get("token"));
				break;
			case BridgeHelper.LOGIN_CANCEL:
				BridgeHelper.nativeLoginCallback(2, "", "");
				break;
			case BridgeHelper.LOGIN_FAIL:
				BridgeHelper.nativeLoginCallback(3, "", "");
				break;
			case BridgeHelper.PAY_SUCCESS:
				BridgeHelper.nativePayCallback(1, "支付成功");
				break;
			case BridgeHelper.PAY_CANCEL:
				BridgeHelper.nativePayCallback(2, "支付取消");
				break;
			case BridgeHelper.PAY_FAIL:
				BridgeHelper.nativePayCallback(3, "支付失败");
				break;
			case BridgeHelper.CALL_LOGIN:
				U8Platform.getInstance().login((Activity) context);
				break;
			case BridgeHelper.CALL_PAY: {
				// payInfo is the map passed to pay. amount, zoneId and grade are parsed as
				// integers, so a missing or non-numeric value throws NumberFormatException out of
				// handleMessage on the main thread before the platform is called.
				Map payInfo = (Map) message.obj;
				String orderId = (String)payInfo.get("orderId");
				int amount = Integer.parseInt((String)payInfo.get("amount"));

				final PayParams params = new PayParams();
				params.setProductId((String)payInfo.get("productId"));
				params.setRoleId((String)payInfo.get("roleId"));
				params.setRoleName((String)payInfo.get("roleName"));
				params.setProductName((String)payInfo.get("name"));
				params.setProductDesc("1");
				params.setServerName((String)payInfo.get("serverName"));
				params.setVip("1");
				params.setExtension((String)payInfo.get("orderId"));
				
				String name = (String)payInfo.get("name");
				int zoneId = Integer.parseInt((String)payInfo.get("zoneId"));
				
				params.setServerId((String)payInfo.get("zoneId"));
				
				// amount is parsed again for the price, so the string 600 gives a price of 600
				// with no unit conversion.
				params.setPrice(Integer.parseInt((String)payInfo.get("amount")));
				Log.d(TAG, "call pay in handler, orderId = " + orderId + "; amount = " + amount + "; name = " + name + "; zoneId = " + zoneId);
				params.setRoleLevel(Integer.parseInt((String)payInfo.get("grade")));
				params.setPayNotifyUrl("http://203.0.113.12:3000/app/sy185_pay_auth");
				U8Platform.getInstance().pay((Activity) context, params);
				break;
			}
			case BridgeHelper.CALL_LOGOUT:
				U8Platform.getInstance().logout();
				break;
			case BridgeHelper.CALL_INIT:
				U8Platform.getInstance().init((Activity) context, u8InitListener);
				break;
			case BridgeHelper.CALL_EXIT:
				// The game's confirmation dialog is shown from the platform's onGameExit callback.
				U8Platform.getInstance().exitSDK(new U8ExitListener() {
					@Override
					public void onGameExit() {
						AlertDialog.Builder builder = new AlertDialog.Builder(
								context);
						builder.setTitle("退出确认");
						builder.setMessage("主公，现在还早，要不要再玩一会？");
						builder.setCancelable(true);
						// The positive button has an empty handler, so choosing it, or cancelling
						// with back since the dialog is cancelable, just closes the dialog and
						// play continues.
						builder.setPositiveButton("好吧",
								new DialogInterface.OnClickListener() {

									@Override
									public void onClick(DialogInterface dialog,
											int which) {

									}
								});
						// The neutral button ends the session: it finishes the activity and exits
						// the process.
						builder.setNeutralButton("一会再玩",
								new DialogInterface.OnClickListener() {

									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										handler.obtainMessage(BridgeHelper.CALL_EXIT)
												.sendToTarget();

										((Activity) BaseGameUtil.context)
												.finish();
										System.exit(0);
									}
								});
						builder.show();
					}
				});

				break;
			default:
				break;
			}
		}
	};
	static String username = null;

	/**
	 * Hides BaseGameUtil.TAG; being a compile-time constant, it already reads GameUtil when the
	 * handler, initialized above it, logs.
	 */
	static final String TAG = "GameUtil";

	/**
	 * Each entry point only posts a message and returns, so the platform call happens later on the
	 * main thread; logout and quit return true without waiting for any result.
	 */
	public static void initSDK() {
		Log.d(TAG, "call initSDK");
		handler.obtainMessage(BridgeHelper.CALL_INIT).sendToTarget();
	}

	public static void login() {
		Log.d(TAG, "call login");
		handler.obtainMessage(BridgeHelper.CALL_LOGIN).sendToTarget();
	}

	public static boolean logout() {
		Log.d(TAG, "call logout");
		handler.obtainMessage(BridgeHelper.CALL_LOGOUT).sendToTarget();
		return true;
	}

	public static void pay(Map<String, String> payInfo) {
		Log.d(TAG, "call pay");
		handler.obtainMessage(BridgeHelper.CALL_PAY, payInfo).sendToTarget();
	}

	public static boolean quit() {
		Log.d(TAG, "call quit");
		handler.obtainMessage(BridgeHelper.CALL_EXIT).sendToTarget();
		return true;
	}

	public static void submitExtendData(HashMap<String, String> payInfo) {

		// Unlike the other entry points, this calls the platform directly on the caller's thread.
		// count and zoneId go through Integer.parseInt and throw NumberFormatException when
		// missing or non-numeric.
		UserExtraData data = new UserExtraData();
		data.setMoneyNum(Integer.parseInt(payInfo.get("count")));
		// The role creation time is recomputed on each call as the current time in whole seconds,
		// so 12345678 ms gives 12345.
		data.setRoleCreateTime(System.currentTimeMillis() / 1000);
		data.setRoleID(payInfo.get("roleId"));
		data.setRoleName(payInfo.get("roleName"));
        data.setRoleLevel(payInfo.get("grade"));
        data.setServerID(Integer.parseInt(payInfo.get("zoneId")));
        data.setServerName(payInfo.get("serverName"));
		U8Platform.getInstance().submitExtraData(data);
    }
	
	
	

	/**
	 * For the status codes it recognises, each callback shows a toast and posts a result message
	 * to the handler, which calls native code on the main thread; other codes are ignored.
	 */
	public static U8InitListener u8InitListener = new U8InitListener() {
		@Override
		public void onInitResult(int status, String msg) {
			Log.d("U8SDK", "init result.code:" + status + ";msg:" + msg);
			// Status 1 posts message 0. Status 2 posts message 1.
			switch (status) {
			case 1: // 初始化成功
				Toast.makeText(context, "初始化成功", Toast.LENGTH_LONG)
						.show();
				handler.obtainMessage(BridgeHelper.SUCCESS).sendToTarget();
				break;
			case 2: // 初始化失败
				Toast.makeText(context, "初始化失败", Toast.LENGTH_LONG)
						.show();
				handler.obtainMessage(BridgeHelper.FAIL).sendToTarget();
				break;
			}
		}

		@Override
		public void onLoginResult(int status, UToken uToken) {
			// Only 4 and 5 are handled; the map carries the user id and token, which the handler
			// passes on as username and token.
			switch (status) {
			case 5: // 登录失败
				Toast.makeText(context, "登录失败", Toast.LENGTH_LONG)
						.show();
				handler.obtainMessage(BridgeHelper.LOGIN_FAIL).sendToTarget();
				break;
			case 4: // 登录成功
				Toast.makeText(context, "登录成功", Toast.LENGTH_LONG)
						.show();
				Map loginInfo = new HashMap();
				loginInfo.put("username", uToken.getUserID());
				loginInfo.put("token", uToken.getToken());
				handler.obtainMessage(BridgeHelper.LOGIN_SUCCESS, loginInfo).sendToTarget();

				break;
			}
		}

		@Override
		public void onPayResult(int code, String msg) {
			Log.d("U8SDK", "pay result. code:" + code + ";msg:"
					+ msg);
			switch (code) {
			case 10: // 支付成功
				Toast.makeText(context, "支付成功", Toast.LENGTH_LONG)
						.show();
				handler.obtainMessage(BridgeHelper.PAY_SUCCESS).sendToTarget();
				break;

			case 33: // 支付取消
				Toast.makeText(context, "支付取消", Toast.LENGTH_LONG)
						.show();
				handler.obtainMessage(BridgeHelper.PAY_CANCEL).sendToTarget();
				break;

			case 11: // 支付失败
				Toast.makeText(context, "支付失败", Toast.LENGTH_LONG)
						.show();
				handler.obtainMessage(BridgeHelper.PAY_FAIL).sendToTarget();
				break;

			// Code 34 only shows a toast, so the native side gets no pay callback for it.
			case 34: // 未知错误
				Toast.makeText(context, "未知错误", Toast.LENGTH_LONG)
						.show();
				break;

			default:
				break;
			}
		}

		@Override
		public void onSwitchAccount(UToken uToken) {
		}

		@Override
		public void onLogout() {
			// The logout is reported before the login result that follows it.
			BridgeHelper.nativeLogout();
			// After notifying the native side, a new login is started at once on the stored
			// activity.
			U8Platform.getInstance().login((Activity) context);
		}
	};
}
