/*
 * Connects the game to the game-library component. The constructor builds one GameLib from the
 * activity's NativeConfig and then publishes itself as the static instance. request() routes the
 * game's calls into that component, and send() joins a reply into one string for the game.
 * Lifecycle and activity-result callbacks pass straight through to the component, while a
 * configuration change only refreshes ScreenInfo. onDestroy() clears the static instance, and
 * after that every request is dropped.
 */
package com.dorbebex.anative;

import android.content.Intent;
import android.content.res.Configuration;

import com.dorbebex.anative.components.GameLib;
import com.lanrano.helper.ScreenInfo;
import com.unity3d.player.UnityPlayer;

/**
 * The native side of the game. The game reaches the live instance through request(); replies go
 * back to the game object GAME_OBJECT as "compId,msgId,reqId,value".
 */
public class ANative {

	public static final int COMP_GAMELIB = 1;

	public static final String GAME_OBJECT = "ANative";
	public static final String GAME_METHOD = "OnNativeMessage";

	private static volatile ANative instance;

	private final aNativeActivity activity;
	private final GameLib gameLib;

	public ANative(aNativeActivity activity) {
		this.activity = activity;
		this.gameLib = new GameLib(COMP_GAMELIB, this, activity.getNativeConfig());
		ANative.instance = this;
	}

	// Called by the game. Nothing happens without a live instance or for an unknown component.
	public static void request(int compId, int msgId, int reqId) {
		// The volatile field is read once into a local, so the null check and the dispatch use the
		// same object even if onDestroy clears the field meanwhile.
		ANative an = ANative.instance;
		if (an != null && compId == COMP_GAMELIB)
			an.gameLib.onRequest(msgId, reqId);
	}

	public void send(int compId, int msgId, int reqId, int value) {
		UnityPlayer.UnitySendMessage(GAME_OBJECT, GAME_METHOD, compId + "," + msgId + "," + reqId + "," + value);
	}

	public void onStart() {
		gameLib.onStart();
	}

	public void onResume() {
		gameLib.onResume();
	}

	public void onPause() {
		gameLib.onPause();
	}

	public void onStop() {
		gameLib.onStop();
	}

	public boolean onBackPressed() {
		return gameLib.onBackPressed();
	}

	public void onDestroy() {
		gameLib.onDestroy();
		// The field is cleared only while it still points here, so destroying an older activity
		// after a newer one registered leaves the newer one reachable.
		if (ANative.instance == this)
			ANative.instance = null;
	}

	public void onConfigChanged(Configuration newConfig) {
		ScreenInfo.init(activity);
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		gameLib.onActivityResult(requestCode, resultCode, data);
	}
}
