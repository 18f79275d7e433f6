/*
 * Stand-in for cocos2d-x's Cocos2dxJavascriptJavaBridge, which base.Adpter finds by name:
 * prints the script it is given, as the game's JavaScript engine would receive it.
 */
package org.cocos2dx.lib;

public class Cocos2dxJavascriptJavaBridge {
    public static void evalString(String script) {
        System.out.println("cocos2dx evalString: " + script);
    }
}
