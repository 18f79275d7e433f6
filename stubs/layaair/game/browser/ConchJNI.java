/*
 * Stand-in for LayaAir's ConchJNI, which base.Adpter finds by name:
 * prints the script it is given, as the game's JavaScript engine would receive it.
 */
package layaair.game.browser;

public class ConchJNI {
    public static void RunJS(String script) {
        System.out.println("layaair RunJS: " + script);
    }
}
