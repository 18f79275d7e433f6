package com.brirenex.sdks.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;

import com.brirenex.sdks.base.PluginsManager;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

// Runs the game on Robolectric, then each line `plugin func json` of the file named by -Dcommands
// as the game's script calls invokePlugin, printing each answer. Not part of `mvn test`.
@RunWith(RobolectricTestRunner.class)
public class ExampleGame {
    @Test
    public void run() throws Exception {
        ShadowLog.stream = System.out;
        launch();
        for (String line : Files.readAllLines(Paths.get(System.getProperty("commands")), StandardCharsets.UTF_8)) {
            String[] command = line.trim().split("\\s+", 3);
            if (command.length < 2 || command[0].startsWith("#")) {
                continue;
            }
            System.out.println("> " + line);
            String answer = PluginsManager.getInstance().invokePlugin(command[0], command[1], command.length > 2 ? command[2] : "");
            System.out.println("< " + answer);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    // Supplies the meta-data of the game's manifest, then starts the game.
    public static GameActivity launch() {
        Bundle metaData = new Bundle();
        metaData.putString("TAKINGDATA_APPID", "EXAMPLE-TALKINGDATA-APPID");
        metaData.putString("TAKINGDATA_CHANNEL", "example");
        metaData.putString("TTADSDK_APPID", "5000001");
        metaData.putString("TTADSDK_SPLASHID", "887000001");
        Application application = RuntimeEnvironment.getApplication();
        shadowOf(application.getPackageManager()).getInternalMutablePackageInfo(application.getPackageName()).applicationInfo.metaData = metaData;
        return Robolectric.buildActivity(GameActivity.class).setup().get();
    }
}
