package com.sollazo.bwbj.helper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the native game (the library "game"): a Robolectric shadow of BridgeHelper that
 * keeps each callback, as its name and arguments, in order in {@link #calls}, and prints it.
 */
@Implements(BridgeHelper.class)
public class ShadowBridgeHelper {

	public static final List<String> calls = new ArrayList<>();

	private static void record(String name, Object... args) {
		String call = name + Arrays.toString(args);
		calls.add(call);
		System.out.println("native game <- " + call);
	}

	@Implementation
	protected static void nativeInitCallback(boolean isSuccess, String result) {
		record("nativeInitCallback", isSuccess, result);
	}

	@Implementation
	protected static void nativeQuit(boolean isMobile) {
		record("nativeQuit", isMobile);
	}

	@Implementation
	protected static void nativeLoginCallback(int resultCode, String userId, String userToken) {
		record("nativeLoginCallback", resultCode, userId, userToken);
	}

	@Implementation
	protected static void nativePayCallback(int resultCode, String resultInfo) {
		record("nativePayCallback", resultCode, resultInfo);
	}

	@Implementation
	protected static void nativeLogout() {
		record("nativeLogout");
	}
}
