/*
 * Answers availability and storage-availability requests from the base component by sending back
 * the matching message, together with the caller's request id and a fixed value of 2.
 */
package com.dorbebex.anative.components;

import com.dorbebex.anative.ANative;
import com.dorbebex.anative.NativeConfig;

public class GameLib extends BaseGameLibImpl {

    public static final int CURRENT_VARIANT = 1;

    public GameLib(int compId, ANative native_, NativeConfig config) {
        super(compId, native_, config);
    }

    @Override
    protected void onIsAvailable(int reqId) {
        send(MSG_IS_AVAILABLE, reqId, 2);
    }

    @Override
    protected void onIsStorageAvailable(int reqId) {
        send(MSG_IS_STORAGE_AVAILABLE, reqId, 2);
    }
}
