/*
 * An abstract Unity player activity that hands each lifecycle callback, back press, configuration
 * change and activity result on to an ANative helper it builds in onCreate. Start and resume reach
 * the helper after the Unity player's own handling, while pause, stop and destroy reach it before.
 * Subclasses must supply initNativeConfig, which is built on first request and then cached.
 */
package com.dorbebex.anative;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Window;
import android.widget.FrameLayout;

import com.lanrano.helper.ScreenInfo;
import com.unity3d.player.UnityPlayerActivity;

public abstract class aNativeActivity extends UnityPlayerActivity {
	/**
	 * Created in onCreate and used by every later lifecycle override, so those callbacks depend on
	 * onCreate having run first.
	 */
	private ANative an;
	private NativeConfig nConfig;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		ScreenInfo.init(this);
		this.an = new ANative(this);
	}
	
	/**
	 * Default answer is false; subclasses override this to offer sharing.
	 */
	public boolean share(String title, String url) {
		return false;
	}

	/**
	 * Default answer is false whatever checkOnly is; subclasses override this to support invites.
	 */
	public boolean invite(boolean checkOnly, String url, String imgUrl) {
		return false;
	}

	protected abstract NativeConfig initNativeConfig();

	public int getNotificationIcon() {
		return 0;
	}

	public FrameLayout getRootContentView() {
		return findViewById(Window.ID_ANDROID_CONTENT);
	}

	/**
	 * If initNativeConfig returns null, the field stays null and the next call runs it again.
	 */
	public NativeConfig getNativeConfig() {
		if (this.nConfig == null)
			this.nConfig = initNativeConfig();

		return this.nConfig;
	}

	@Override
	protected void onStart() {
		super.onStart();

		this.an.onStart();
	}

	@Override
	protected void onResume() {
		super.onResume();

		an.onResume();
	}

	@Override
	protected void onPause() {
		// The helper pauses before the Unity player does, the reverse of onResume, where it
		// resumes after.
		an.onPause();

		super.onPause();
	}

	@Override
	protected void onStop() {
		an.onStop();

		super.onStop();
	}

	@Override
	public void onBackPressed() {
		// A true result means the helper handled the press.
		if (an.onBackPressed() == false)
			super.onBackPressed();
		// NOT calling super.onBackPressed() in case of success,
		// else the activity will finish.
	}

	@Override
	protected void onDestroy() {
		an.onDestroy();

		super.onDestroy();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

		an.onConfigChanged(newConfig);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		an.onActivityResult(requestCode, resultCode, data);
	}
	
}
