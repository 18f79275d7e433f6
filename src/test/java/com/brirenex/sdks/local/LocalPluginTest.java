/*
 * Checks the splash that the local plugin lays over the game view at launch. The manager's splash
 * setters change its background, its text colours, the tips and the loading percent.
 * showSplashTextInfo toggles both texts, and hideSplash removes the splash.
 */
package com.brirenex.sdks.local;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brirenex.sdks.RunningGame;
import com.brirenex.sdks.base.PluginsManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LocalPluginTest {
    @Rule
    public RunningGame running = new RunningGame();

    private final PluginsManager manager = PluginsManager.getInstance();

    @Test
    public void theSplashCoversTheGameAndFollowsEachSplashCall() {
        // The splash is the content's second child; its first child holds the tips and the loading
        // TextViews, in that order.
        ViewGroup content = (ViewGroup) running.game.gameView.getParent();
        ViewGroup splash = (ViewGroup) content.getChildAt(1);
        ViewGroup textInfo = (ViewGroup) splash.getChildAt(0);
        TextView tips = (TextView) textInfo.getChildAt(0);
        TextView loading = (TextView) textInfo.getChildAt(1);

        manager.setSplashBgColor(Color.BLUE);
        manager.setSplashFontColor(Color.RED);
        manager.setSplashTips(new String[] {"Tip one", "Tip two"});
        // 40 is shown as "40%", and the tips are joined by newlines.
        manager.setSplashLoading(40);
        assertEquals(Color.BLUE, ((ColorDrawable) splash.getBackground()).getColor());
        assertEquals(Color.RED, tips.getCurrentTextColor());
        assertEquals(Color.RED, loading.getCurrentTextColor());
        assertEquals("Tip one\nTip two", tips.getText().toString());
        assertEquals("40%", loading.getText().toString());

        // With false the texts become INVISIBLE rather than GONE, so they keep their space in the
        // layout.
        manager.showSplashTextInfo(false);
        assertEquals(View.INVISIBLE, tips.getVisibility());
        assertEquals(View.INVISIBLE, loading.getVisibility());
        manager.showSplashTextInfo(true);
        assertEquals(View.VISIBLE, tips.getVisibility());

        manager.hideSplash();
        // hideSplash detaches the splash entirely, leaving only the game view in the content.
        assertNull(splash.getParent());
        assertEquals(1, content.getChildCount());
    }

    @Test
    public void aFuncTheSplashDoesNotKnowAnswersFalse() {
        // A registered plugin still answers an unknown func with JSON, unlike an unknown plugin
        // name, which gives an empty string.
        assertEquals("{\"success\":false}", manager.invokePlugin("local", "keepSplash", "{}"));
    }
}
