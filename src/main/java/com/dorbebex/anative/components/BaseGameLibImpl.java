/*
 * Gives the game-library component its dispatch and reply path. onRequest() maps a message code to
 * one of two abstract handlers, and send() stamps the component id onto a reply before handing it
 * to ANative. Every lifecycle hook is empty, so a subclass overrides only the ones it needs.
 */
package com.dorbebex.anative.components;

import android.content.Intent;

import com.dorbebex.anative.ANative;
import com.dorbebex.anative.NativeConfig;

/**
 * Base of the game-library component. A request carries the code of its reply: 23 asks whether the
 * game library is available, 28 whether storage is. Other codes are ignored.
 */
public abstract class BaseGameLibImpl {

    public static final int MSG_IS_AVAILABLE = 23;
    public static final int MSG_IS_STORAGE_AVAILABLE = 28;

    protected final int compId;
    protected final ANative native_;
    protected final NativeConfig config;

    public BaseGameLibImpl(int compId, ANative native_, NativeConfig config) {
        this.compId = compId;
        this.native_ = native_;
        this.config = config;
    }

    protected abstract void onIsAvailable(int reqId);

    protected abstract void onIsStorageAvailable(int reqId);

    /**
     * With compId 1, send(23, 5, 2) reaches the game as "1,23,5,2", so the reply carries whatever
     * reqId the handler passes back.
     */
    protected void send(int msgId, int reqId, int value) {
        native_.send(compId, msgId, reqId, value);
    }

    public void onRequest(int msgId, int reqId) {
        switch (msgId) {
            case MSG_IS_AVAILABLE:
                onIsAvailable(reqId);
                break;
            case MSG_IS_STORAGE_AVAILABLE:
                onIsStorageAvailable(reqId);
                break;
        }
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * True when the component consumed the back press.
     */
    public boolean onBackPressed() {
        // The default never consumes the key, so the caller has to handle the back press itself.
        return false;
    }
}
