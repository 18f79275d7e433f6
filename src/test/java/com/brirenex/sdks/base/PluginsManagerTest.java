/*
 * Checks PluginsManager against the example game that RunningGame starts. It covers which plugins
 * each type mask selects and how invokePlugin and invokeWithType route a call. It also covers
 * where a banner view is placed, how a callback reaches both script engines, and that pay events
 * reach the collection plugin. Results are read back from the TalkingData log records and the
 * printed script.
 */
package com.brirenex.sdks.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.opengl.GLSurfaceView;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.brirenex.sdks.RunningGame;
import com.tendcloud.tenddata.TalkingDataGA;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PluginsManagerTest {
    @Rule
    public RunningGame running = new RunningGame();

    private final PluginsManager manager = PluginsManager.getInstance();

    @Test
    public void pluginsAreListedByTypeBits() {
        // Names are joined with '#'; ALL also lists the local plugin, COLLECTION|AD_VIDEO picks
        // talkingdata and ttadsdk, and a mask that no plugin matches gives an empty string.
        assertEquals("local#talkingdata#ttadsdk", manager.getPluginNames(Constants.PLUGINS_ENUM_ALL));
        assertEquals("talkingdata#ttadsdk", manager.getPluginNames(Constants.PLUGINS_ENUM_COLLECTION | Constants.PLUGINS_ENUM_AD_VIDEO));
        assertEquals("ttadsdk", manager.getPluginName(Constants.PLUGINS_ENUM_AD_BANNER));
        assertEquals("", manager.getPluginNames(Constants.PLUGINS_ENUM_PAY));
        assertEquals("", manager.getPluginName(Constants.PLUGINS_ENUM_LOGIN));
    }

    @Test
    public void invokePluginRoutesToTheNamedPluginOnly() {
        // A plugin that handles the func answers {"success":true}.
        assertEquals("{\"success\":true}", manager.invokePlugin("talkingdata", "onCollectionMission", "{\"name\":\"m1\"}"));
        assertTrue(running.log("TalkingData").contains("onBegin missionId=m1"));
        // ttadsdk does not handle onCollectionMission, so it answers false and m2 never reaches
        // TalkingData.
        assertEquals("{\"success\":false}", manager.invokePlugin("ttadsdk", "onCollectionMission", "{\"name\":\"m2\"}"));
        assertEquals("{\"success\":false}", manager.invokePlugin("talkingdata", "showVideo", "{}"));
        assertFalse(running.log("TalkingData").contains("m2"));
        // A plugin name that is not registered gives an empty string, not a JSON answer.
        assertEquals("", manager.invokePlugin("bugly", "testBugly", "{}"));
    }

    @Test
    public void invokeWithTypeReachesTheCollectionPlugins() {
        manager.invokeWithType(Constants.PLUGINS_ENUM_COLLECTION, "onCollectionComplete", "{\"name\":\"m3\"}");
        assertTrue(running.log("TalkingData").contains("onCompleted missionId=m3"));
    }

    @Test
    public void initAndTheGameViewReachEveryPlugin() {
        // Launch has already run each plugin's init with the meta-data that ExampleGame.launch put
        // in the manifest.
        assertTrue(running.log("TalkingData").contains("init appId=EXAMPLE-TALKINGDATA-APPID channelId=example"));
        RelativeLayout gameView = running.game.gameView;
        // Two children: the game view and the splash laid over it, which LocalPluginTest reads at
        // index 1.
        assertEquals(2, ((ViewGroup) gameView.getParent()).getChildCount());
        manager.invokePlugin("ttadsdk", "showBanner", "{\"adId\":\"b1\",\"width\":320,\"height\":50}");
        // With a game view set, the banner goes inside the game view itself.
        assertEquals(1, gameView.getChildCount());
        manager.invokePlugin("ttadsdk", "hideBanner", "{}");
    }

    @Test
    public void withoutAGameViewTheBannerGoesBesideTheGlSurfaceView() {
        RelativeLayout surfaceParent = new RelativeLayout(running.game);
        GLSurfaceView surfaceView = new GLSurfaceView(running.game);
        surfaceParent.addView(surfaceView);
        // With the game view cleared, showBanner falls back to the GL surface view's parent, where
        // the banner becomes a second child.
        manager.setGameView(null);
        manager.setGLSurfaceView(surfaceView);
        manager.invokePlugin("ttadsdk", "showBanner", "{\"adId\":\"b2\",\"width\":320,\"height\":50}");
        assertEquals(2, surfaceParent.getChildCount());
        manager.invokePlugin("ttadsdk", "hideBanner", "{}");
        // After hideBanner the surface view still sits at index 0.
        assertSame(surfaceView, surfaceParent.getChildAt(0));
    }

    @Test
    public void aCallbackReachesTheCocosAndTheLayaScript() {
        manager.invokePlugin("talkingdata", "getDeviceID", "{\"handler\":7}");
        // The callback is androidcallback00({handler, code, params}), where params is itself a
        // JSON string, so its quotes are escaped once more.
        String expected = "androidcallback00({\"handler\":7,\"code\":0,\"params\":\"{\\\"handler\\\":7,\\\"code\\\":\\\""
                + TalkingDataGA.getDeviceId(running.game) + "\\\"}\"})";
        assertTrue(running.script(), running.script().contains("cocos2dx evalString: " + expected));
        assertTrue(running.script(), running.script().contains("layaair RunJS: " + expected));

        // With handler 0, no callback is sent to either engine.
        manager.invokePlugin("talkingdata", "getDeviceID", "{\"handler\":0}");
        assertFalse(running.script().contains("\"handler\":0"));
    }

    @Test
    public void aPayingPluginsRequestAndSuccessReachTheCollectionPlugins() throws Exception {
        // A base Plugins of type PAY, given the manager, acts as the paying plugin. Its request
        // and success reach TalkingData as a charge, with the channel as priceType and price 6 and
        // amount 60 logged as 6.0 and 60.0.
        Plugins paying = new Plugins("pay", Constants.PLUGINS_ENUM_PAY);
        paying.setPluginsManager(manager);
        paying.onPayRequest("o1", "alipay", new JSONObject("{\"price\":6,\"amount\":60}"));
        paying.onPaySuccess("o1");
        assertTrue(running.log("TalkingData"), running.log("TalkingData").contains(
                "onChargeRequest orderId=o1 name=pay price=6.0 priceType=alipay amount=60.0"));
        assertTrue(running.log("TalkingData").contains("onChargeSuccess orderId=o1"));
    }
}
