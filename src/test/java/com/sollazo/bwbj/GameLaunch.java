package com.sollazo.bwbj;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start: does the host's part. Launches Game to resumed, then calls initSDK and login as the
 * native game does when it starts. Run with: mvn -q test -Dtest=GameLaunch
 */
@RunWith(RobolectricTestRunner.class)
public class GameLaunch {

	@Test
	public void start() {
		ShadowLog.stream = System.out;
		Robolectric.buildActivity(Game.class).setup();
		GameUtil.initSDK();
		ShadowLooper.idleMainLooper();
		GameUtil.login();
		ShadowLooper.idleMainLooper();
	}
}
