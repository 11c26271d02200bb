// Stand-in for the cocos2d-x engine's activity, which is not served: there is no GL thread here,
// so runOnGLThread runs the task on the UI thread.
package org.cocos2dx.lib;

import android.app.Activity;

/**
 * Unlike the engine's activity, which builds its GL view in onCreate, this stub has no onCreate of
 * its own.
 */
public class Cocos2dxActivity extends Activity {
    public void runOnGLThread(Runnable runnable) {
        runOnUiThread(runnable);
    }
}
