// Stand-in for Unity's UnityPlayer: Unity is the game engine and is not rebuilt here.
// Only the call that carries a message from Java to the game; it writes the message to the
// Android log (tag "Unity"), so a run can read what the game would receive.
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {

	/**
	 * Unlike Unity, no game object receives the message.
	 */
	public static void UnitySendMessage(String gameObject, String methodName, String message) {
		Log.i("Unity", gameObject + "." + methodName + ": " + message);
	}
}
