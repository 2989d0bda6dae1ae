package org.cocos2dx.lib;

import android.app.Activity;

/**
 * Stand-in for the cocos2d-x engine's activity: a plain Activity (the engine and its renderer
 * are not rebuilt).
 */
public abstract class Cocos2dxActivity extends Activity {
}
