/*
 * Checks the ttadsdk plugin. At launch it starts SplashActivity with the splash code from the
 * manifest. Banners are placed in the game view and call back when hidden. Reward videos and
 * inserts play out on the main looper. The SDK classes post their ad events to that looper, so
 * several tests idle it before checking.
 */
package com.brirenex.sdks.ttadsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.brirenex.sdks.RunningGame;
import com.brirenex.sdks.base.PluginsManager;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class TtAdSdkPluginTest {
    @Rule
    public RunningGame running = new RunningGame();

    private final PluginsManager manager = PluginsManager.getInstance();

    @Test
    public void initOpensTheSplashAdOfTheSplashCodeUntilItEnds() {
        // Both are static fields, set during launch, with the splash code taken from
        // TTADSDK_SPLASHID.
        assertTrue(SplashActivity.SDK_INITED);
        assertEquals("887000001", SplashActivity.SPLASH_ID);
        // Robolectric only records the start, so the test builds SplashActivity from the recorded
        // Intent.
        Intent intent = shadowOf(running.game).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), intent.getComponent().getClassName());

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        ViewGroup content = splash.findViewById(android.R.id.content);
        // The splash ad's view is added inside a FrameLayout in the content.
        assertEquals(1, ((FrameLayout) content.getChildAt(0)).getChildCount());
        assertFalse(splash.isFinishing());
        // The splash ad calls onAdTimeOver 3000 ms after its listener is set, which finishes the
        // activity; idling for 5 s passes that point.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void theSplashClosesWhenItsAdFailsToLoad() {
        SplashActivity.SPLASH_ID = "";
        assertTrue(Robolectric.buildActivity(SplashActivity.class).setup().get().isFinishing());
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void aBannerShowsAtTheBottomOfTheGameViewAndItsHideCallsBack() {
        ViewGroup gameView = running.game.gameView;
        manager.invokePlugin("ttadsdk", "showBanner", "{\"handler\":9,\"adId\":\"b1\",\"width\":320,\"height\":50}");
        assertEquals(1, gameView.getChildCount());
        RelativeLayout.LayoutParams banner = (RelativeLayout.LayoutParams) gameView.getChildAt(0).getLayoutParams();
        assertEquals(640, banner.width);
        assertEquals((gameView.getWidth() - 640) / 2, banner.leftMargin);
        manager.invokePlugin("ttadsdk", "hideBanner", "{}");
        assertEquals(0, gameView.getChildCount());
        // Hiding the banner calls back with code 3006 to the handler given with showBanner.
        assertTrue(running.script(), running.script().contains("androidcallback00({\"handler\":9,\"code\":3006,"));

        // loadBanner only prepares the banner. The next showBanner adds it without any parameters,
        // and a second showBanner does not add it again.
        manager.invokePlugin("ttadsdk", "loadBanner", "{\"handler\":10,\"adId\":\"b1\",\"width\":320,\"height\":50}");
        assertEquals(0, gameView.getChildCount());
        manager.invokePlugin("ttadsdk", "showBanner", "{}");
        manager.invokePlugin("ttadsdk", "showBanner", "{}");
        assertEquals(1, gameView.getChildCount());
        manager.invokePlugin("ttadsdk", "hideBanner", "{}");
        assertTrue(running.script().contains("androidcallback00({\"handler\":10,\"code\":3006,"));

        // An empty adId shows no banner.
        manager.invokePlugin("ttadsdk", "showBanner", "{\"handler\":11,\"adId\":\"\"}");
        assertEquals(0, gameView.getChildCount());
    }

    @Test
    public void aRewardVideoCallsBackWhenLoadedAndAfterItCloses() {
        // With no video loaded, showVideo calls back at once with code 3000 and a message in
        // params.
        manager.invokePlugin("ttadsdk", "showVideo", "{\"handler\":20}");
        assertTrue(running.script(), running.script().contains(
                "androidcallback00({\"handler\":20,\"code\":3000,\"params\":\"{\\\"handler\\\":20,\\\"msg\\\":\\\"当前没有可播放的视频\\\"}\"})"));

        manager.invokePlugin("ttadsdk", "loadVideo", "{\"handler\":21,\"adId\":\"\"}");
        assertTrue(running.script().contains("androidcallback00({\"handler\":21,\"code\":3000,"));

        // A video that loads calls back with code 0.
        manager.invokePlugin("ttadsdk", "loadVideo", "{\"handler\":22,\"adId\":\"v1\"}");
        assertTrue(running.script().contains("androidcallback00({\"handler\":22,\"code\":0,"));

        // The reward video plays out on the main looper after showVideo returns, so its callback
        // appears only after the looper is idled.
        manager.invokePlugin("ttadsdk", "showVideo", "{\"handler\":23}");
        assertFalse(running.script().contains("\"handler\":23"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(running.script().contains("androidcallback00({\"handler\":23,\"code\":0,"));
    }

    @Test
    public void anInsertLoadsAndShowsAFullScreenVideo() {
        // showInsert answers success at once, before the video has played.
        assertEquals("{\"success\":true}", manager.invokePlugin("ttadsdk", "showInsert", "{\"adId\":\"i1\"}"));
        shadowOf(Looper.getMainLooper()).idle();
        // The full-screen video's events are logged under ttadsdk in the order show, complete,
        // close.
        assertTrue(running.log("ttadsdk").contains("FullVideoAd onAdShow\nFullVideoAd complete\nFullVideoAd close\n"));
    }
}
