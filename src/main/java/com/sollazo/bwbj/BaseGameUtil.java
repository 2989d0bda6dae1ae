/*
 * Keeps process-wide static state for the game's Java helpers. That state is the current activity
 * (also used as the context), a user id and a channel id, each starting null or empty.
 * setCurrentActivity has to run before any helper that reads the activity, since the Wi-Fi,
 * version and clipboard methods dereference it directly. The remaining methods read device details
 * from Wi-Fi, the build constants and the package manager, copy text to the clipboard on the UI
 * thread, and end the process.
 */
package com.sollazo.bwbj;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.format.Formatter;
import android.util.Log;

public class BaseGameUtil {

	/**
	 * Both fields hold the same object; setCurrentActivity is their only writer, and each call
	 * replaces the previous activity.
	 */
	protected static Activity activity;
	protected static Context context;
	protected static final String TAG = "BaseGameUtil";
	
	static String BDUserID = "";	// UID
	public static String getBDUserID() {  
		  return BDUserID;  
	}
	public static void setBDUserID(String bDUserID) {  
		  BDUserID = bDUserID;  
	}
	
	static String ChannelId = "";
	public static String getChannelId() {  
		  return ChannelId;  
	}
	public static void setChannelId(String channelId) {  
		  ChannelId = channelId;  
	}
	
	public static void setCurrentActivity(Activity activity) {
		BaseGameUtil.activity = activity;
		BaseGameUtil.context = activity;
	}

	public static String getPlatformSuffix() {
		return "";
	}

	public static boolean canPay() {
		return true;
	}

	public static void exit() {
		System.exit(0);
		android.os.Process.killProcess(android.os.Process.myPid());
	}
	
	/**
	 * 获取客户端的IP地址，获取不到时返回 "__unknown__"
	 */
	protected static String getIPAddress() {

		WifiManager manager = (WifiManager) activity.getSystemService(Context.WIFI_SERVICE);
		WifiInfo wifiInfo = manager == null ? null : manager.getConnectionInfo();
		if (wifiInfo != null) {
			return Formatter.formatIpAddress(wifiInfo.getIpAddress());
		} else {
			return "__unknown__";
		}
	}
	
	/**
	 * 获取MAC地址，获取不到时返回 "__unknown__"
	 */
	protected static String getMacAddress() {

		WifiManager manager = (WifiManager) activity.getSystemService(Context.WIFI_SERVICE);
		WifiInfo wifiInfo = manager == null ? null : manager.getConnectionInfo();
		if (wifiInfo != null) {
			return wifiInfo.getMacAddress();
		} else {
			return "__unknown__";
		}
	}
	
	/**
	 * 在主Mainifest中获取VersionName
	 * 
	 * @return
	 */
	protected static String getVersionName() {
		
		PackageManager pm = activity.getPackageManager();
		String versionName = "__unknown__";
		try {
			PackageInfo info = pm.getPackageInfo(activity.getPackageName(), 0);
			versionName = info.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionName;
	}
	
	public static String getDeviceInfo() {
	        StringBuilder builder = new StringBuilder(); 
        	// Produces mac;model;release, for example __unknown__;M1;10 when the Wi-Fi manager or
        	// its connection info is unavailable.
        	builder.append(getMacAddress() + ";"); 
        	builder.append(Build.MODEL + ";"); 
        	builder.append(Build.VERSION.RELEASE); 
        	String resultString = builder.toString();
        	Log.d("GameUtil", "getDeviceInfo:" + resultString);
        	return resultString;
        }
	
	@TargetApi(11)
	public static void setClipboarText(final String text) {  
		// The copy is posted to the UI thread, so it happens after this method has already
		// returned.
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// The comparison is strictly greater, so API 11 itself still takes the older
				// text.ClipboardManager branch.
				if(android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.HONEYCOMB)
				{
					android.content.ClipboardManager clipboard = (android.content.ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);  
                    ClipData clip = ClipData.newPlainText("暂无信息", text);  
                    clipboard.setPrimaryClip(clip);  
				}
				else
				{
					android.text.ClipboardManager clipboard = (android.text.ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);  
					clipboard.setText(text);  
				}
			}
		});
	}
}
