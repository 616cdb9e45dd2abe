/*
 * Drives RevolverActivity through Robolectric and checks how it is wired to ANative: the game's
 * requests and their replies, the lifecycle up to destroy, the back key, lazy building of
 * NativeConfig, and the calls the game makes on the activity. Replies are read back from the
 * "Unity" log that UnitySendMessage writes to. Each assertion on them therefore sees the exact
 * string ANative.send builds, prefixed with the object and method names.
 */
package com.dorbebex.revolvernative;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.Window;

import com.dorbebex.anative.ANative;
import com.dorbebex.anative.NativeConfig;
import com.dorbebex.anative.aNativeActivity;
import com.lanrano.helper.ScreenInfo;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/**
 * The app as Android starts it: RevolverActivity, with the game's requests read back from the log
 * that the UnityPlayer stand-in writes.
 */
@RunWith(RobolectricTestRunner.class)
public class RevolverActivityTest {

    /**
     * Returns the messages of the "Unity" log entries in the order they were logged; the tests
     * compare this list or its size.
     */
    private static List<String> replies() {
        List<String> out = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity"))
            out.add(item.msg);
        return out;
    }

    /**
     * At xhdpi the density is 2, so a 360 by 640 dp screen is 720 by 1280 pixels. ScreenInfo must
     * hold exactly that after setup, which means init ran while the activity was created.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void launchesWithLabelThemeAndScreenInfo() throws Exception {
        RevolverActivity activity = Robolectric.buildActivity(RevolverActivity.class).setup().get();

        ActivityInfo info = activity.getPackageManager().getActivityInfo(activity.getComponentName(), 0);
        assertEquals("Revolver", info.loadLabel(activity.getPackageManager()).toString());
        assertEquals(com.dorbebex.revolver.R.style.UnityThemeSelector, info.getThemeResource());
        assertFalse(activity.getWindow().hasFeature(Window.FEATURE_ACTION_BAR));
        assertEquals(720, ScreenInfo.width);
        assertEquals(1280, ScreenInfo.height);
        assertEquals(2f, ScreenInfo.density, 0f);
    }

    @Test
    public void answersTheGamesRequestsForGameLib() {
        Robolectric.buildActivity(RevolverActivity.class).setup();

        // Codes 23 and 28 for component 1 get replies. Code 99 and component 42 get none, so
        // exactly two strings are expected.
        ANative.request(ANative.COMP_GAMELIB, 23, 5);
        ANative.request(ANative.COMP_GAMELIB, 28, 6);
        ANative.request(ANative.COMP_GAMELIB, 99, 7);
        ANative.request(42, 23, 8);

        // Each reply is "compId,msgId,reqId,value" after the "ANative.OnNativeMessage: " prefix.
        // The reqIds 5 and 6 come back unchanged, and the expected value is 2 for both.
        assertEquals(List.of("ANative.OnNativeMessage: 1,23,5,2", "ANative.OnNativeMessage: 1,28,6,2"), replies());
    }

    @Test
    public void lifecycleReachesANativeUntilDestroyed() {
        ActivityController<RevolverActivity> controller = Robolectric.buildActivity(RevolverActivity.class).setup();
        RevolverActivity activity = controller.get();
        int width = ScreenInfo.width;

        // Switching to landscape swaps width and height, so the old width must come back as the
        // new height. That holds only if the configuration callback ran ScreenInfo.init again.
        RuntimeEnvironment.setQualifiers("+land");
        controller.configurationChange(RuntimeEnvironment.getApplication().getResources().getConfiguration());
        // The activity must be the same object, so the change went through the configuration
        // callback rather than a recreation.
        assertSame(activity, controller.get());
        assertEquals(width, ScreenInfo.height);

        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        activity.startActivityForResult(pick, 1);
        // After an activity result has passed through to GameLib, requests must still get their
        // replies: one request, one reply.
        Shadows.shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, null);
        ANative.request(ANative.COMP_GAMELIB, 23, 1);
        assertEquals(1, replies().size());

        controller.pause().stop().destroy();
        // Once the activity is destroyed the static instance is cleared, so this request is
        // dropped and the count stays at 1.
        ANative.request(ANative.COMP_GAMELIB, 23, 2);
        assertEquals(1, replies().size());
    }

    @Test
    public void backKeyFinishesWhenANativeDoesNotConsumeIt() {
        RevolverActivity activity = Robolectric.buildActivity(RevolverActivity.class).setup().get();

        // With nothing consuming the key, the activity is expected to finish itself.
        activity.onBackPressed();

        assertTrue(activity.isFinishing());
    }

    @Test
    public void nativeConfigIsBuiltOnceAndAskedForAgainWhenNull() {
        NativeConfig config = new NativeConfig(null, null, null, "");
        int[] calls = { 0 };
        // The override counts its calls and returns null the first time. Three gets with two
        // builds show that a null result is asked for again while a non-null one is kept.
        aNativeActivity activity = new aNativeActivity() {
            @Override
            protected NativeConfig initNativeConfig() {
                return ++calls[0] == 1 ? null : config;
            }
        };

        assertNull(activity.getNativeConfig());
        assertSame(config, activity.getNativeConfig());
        assertSame(config, activity.getNativeConfig());
        assertEquals(2, calls[0]);
    }

    @Test
    public void gameCallsOnTheActivity() {
        RevolverActivity activity = Robolectric.buildActivity(RevolverActivity.class).setup().get();

        // The test expects share and invite to return false, the notification icon to be 0, and
        // the root view to be the content frame.
        assertFalse(activity.share("title", "https://example.org"));
        assertFalse(activity.invite(true, "https://example.org", null));
        assertEquals(0, activity.getNotificationIcon());
        assertEquals(Window.ID_ANDROID_CONTENT, activity.getRootContentView().getId());
    }
}
