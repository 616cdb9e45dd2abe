/*
 * Runs the app through the base native activity, whose onCreate it calls unchanged, and supplies a
 * NativeConfig built with null for its first three arguments.
 */
package com.dorbebex.revolvernative;

import android.os.Bundle;

import com.dorbebex.anative.NativeConfig;
import com.dorbebex.anative.aNativeActivity;

public class RevolverActivity extends aNativeActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected NativeConfig initNativeConfig() {
        return new NativeConfig(null, null, null, "");
    }

}
