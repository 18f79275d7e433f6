/*
 * Hosts the game as an Android activity: it makes an empty RelativeLayout its content view and
 * forwards each lifecycle and system callback to the PluginsManager singleton. In onCreate the
 * activity goes to init before the view goes to setGameView. Every override calls the superclass
 * before the manager except onBackPressed, which reverses that order.
 */
package com.brirenex.sdks.example;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.RelativeLayout;

import com.brirenex.sdks.base.PluginsManager;

// The game's part: hands itself, its game view and its lifecycle to PluginsManager.
public class GameActivity extends Activity {
    /**
     * Public and null until onCreate runs; a recreated activity builds a new layout here.
     */
    public RelativeLayout gameView = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gameView = new RelativeLayout(this);
        // The layout becomes the content view first, so views added later with addContentView sit
        // above it.
        setContentView(gameView);
        PluginsManager.getInstance().init(this);
        PluginsManager.getInstance().setGameView(gameView);
    }

    @Override
    protected void onStart() {
        super.onStart();
        PluginsManager.getInstance().onStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        PluginsManager.getInstance().onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        PluginsManager.getInstance().onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        PluginsManager.getInstance().onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        PluginsManager.getInstance().onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        PluginsManager.getInstance().onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PluginsManager.getInstance().onNewIntent(intent);
    }

    @Override
    public void onBackPressed() {
        // The plugins see the back press first, because the default super.onBackPressed finishes
        // the activity.
        PluginsManager.getInstance().onBackPressed();
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        PluginsManager.getInstance().onConfigurationChanged(newConfig);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // outState already holds the framework's saved view state when the plugins add theirs.
        PluginsManager.getInstance().onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        PluginsManager.getInstance().onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The manager receives every result, whatever request code it carries; nothing is filtered
        // here.
        PluginsManager.getInstance().onActivityResult(requestCode, resultCode, data);
    }
}
