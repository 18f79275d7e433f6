/*
 * JUnit rule that, before each test, sends System.out into a buffer and launches the example game,
 * then restores the old stream after it. The engine classes print each script they receive to
 * System.out, so script() returns all the script sent during the test. log() joins the ShadowLog
 * messages of one tag, one per line.
 */
package com.brirenex.sdks;

import com.brirenex.sdks.example.ExampleGame;
import com.brirenex.sdks.example.GameActivity;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.junit.rules.ExternalResource;
import org.robolectric.shadows.ShadowLog;

// Starts the example game for each test and shows what reached the game's script and the log.
public class RunningGame extends ExternalResource {
    private final ByteArrayOutputStream mScript = new ByteArrayOutputStream();
    private PrintStream mOut = null;
    public GameActivity game = null;

    @Override
    protected void before() {
        mOut = System.out;
        // The stream is set before launch so that any script sent while the game starts up is
        // captured too; autoflush puts each println in the buffer at once.
        System.setOut(new PrintStream(mScript, true, StandardCharsets.UTF_8));
        game = ExampleGame.launch();
    }

    @Override
    protected void after() {
        System.setOut(mOut);
    }

    public String script() {
        return mScript.toString(StandardCharsets.UTF_8);
    }

    public String log(String tag) {
        StringBuilder records = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            records.append(item.msg).append('\n');
        }
        return records.toString();
    }
}
