package com.u8.sdk.platform;

/**
 * Stand-in for the U8 SDK's exit listener.
 */
public interface U8ExitListener {

	void onGameExit();
}
