// Stand-in for Unity's UnityPlayerActivity: Unity is the game engine and is not rebuilt here.
// A plain Activity, so the project's activities build and run without the engine.
package com.unity3d.player;

import android.app.Activity;

/**
 * Empty, unlike Unity's, which creates and shows the player's view.
 */
public class UnityPlayerActivity extends Activity {
}
