package com.umeng.mobclickcpp;

import android.content.Context;

/**
 * Stand-in for the analytics helper: no native library and no analytics behind it.
 */
public class MobClickCppHelper {

	public static void loadLibrary() {
	}

	public static void init(Context context) {
	}
}
