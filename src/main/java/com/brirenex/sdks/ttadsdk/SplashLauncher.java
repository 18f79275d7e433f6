/*
 * Posted to the UI thread by Plugins.init after SDK setup; run starts SplashActivity through an
 * explicit intent built from the owner's activity.
 */
package com.brirenex.sdks.ttadsdk;

import android.content.Intent;
import android.util.Log;

// Opens the splash screen from the plugin's activity.
class SplashLauncher implements Runnable {
    final Plugins owner;

    SplashLauncher(Plugins owner) {this.owner = owner;}

    @Override
    public void run() {
        Log.d("ttadsdk", "prepare start splash activity ===========================");

        Intent intent = new Intent(owner.mActivity, SplashActivity.class);
        owner.mActivity.startActivity(intent);
    }
}
