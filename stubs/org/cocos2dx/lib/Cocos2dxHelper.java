/*
 * Stand-in for cocos2d-x's Cocos2dxHelper, the engine's Java side that base.Adpter finds by name.
 * There is no GL thread here: runOnGLThread runs the task at once.
 */
package org.cocos2dx.lib;

public class Cocos2dxHelper {
    public static void runOnGLThread(Runnable runnable) {
        runnable.run();
    }
}
