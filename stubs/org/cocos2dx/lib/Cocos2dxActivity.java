package org.cocos2dx.lib;

import android.app.Activity;

/**
 * Stand-in for the Cocos2d-x engine's activity: a plain Activity. The engine and the game's native
 * code and scenes are not part of this project.
 */
public class Cocos2dxActivity extends Activity {
}
