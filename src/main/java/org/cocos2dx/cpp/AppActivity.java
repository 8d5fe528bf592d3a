package org.cocos2dx.cpp;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game's activity; the Cocos2d-x engine runs the game's native code in it.
 */
public class AppActivity extends Cocos2dxActivity {
}
