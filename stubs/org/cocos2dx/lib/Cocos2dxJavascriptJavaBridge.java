// Stand-in for the cocos2d-x engine's script bridge: there is no script engine here, so
// evalString logs the script that it was given.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    public static void evalString(String script) {
        Log.i("Cocos2dxJavascriptJavaBridge", script);
    }
}
