/*
 * Keeps one process-wide instance holding the latest Context passed to sharedInstance. It hands
 * out a mainPushKit that is created lazily once, and every PushKit call runs its Init again with
 * that Context.
 */
package com.dalvovia.switchplus.hcm;

import android.content.Context;

import com.dalvovia.switchplus.hcm.pushkit.PushKitListener;
import com.dalvovia.switchplus.hcm.pushkit.mainPushKit;

public class hcmManager {

    private static final String TAG = "PushDemoLog";

    public static hcmManager _init = null;
    private mainPushKit pushKit;

    private Context _context = null;

    private hcmManager(){

    }

    private void setContext(Context context){
        _context = context;
    }

    public static hcmManager sharedInstance(Context context) {
        if (_init == null) {
            _init = new hcmManager();
        }

        // Each call replaces the stored Context, so PushKit always uses the one passed last.
        _init.setContext(context);
        return _init;
    }

    public PushKitListener PushKit() {
        if (pushKit == null) {
            pushKit = new mainPushKit();
        }

        pushKit.Init(_context);
        return pushKit;
    }
}
