/*
 * Gets a push token in two ways and keeps the latest one in a single static field that every
 * instance shares. Init registers a receiver for the token broadcast action, whose handler stores
 * the token extra. requestToken starts a background thread that reads the app id from the services
 * config and asks HmsInstanceId for a token. run reads the Context that Init stores, so Init has
 * to be called before requestToken.
 */
package com.dalvovia.switchplus.hcm.pushkit;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;

import com.huawei.agconnect.config.AGConnectServicesConfig;
import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.common.ApiException;

public class mainPushKit implements Runnable, hcmListener, PushKitListener{

    private final static String TAG = "PushKitLog";

    private Context _context;

    /**
     * Static, so getToken on any instance returns the token last stored by any of them; it is null
     * until the first token arrives.
     */
    public static String _token;

    /**
     * Each call creates and registers a new receiver. From Android 13 (TIRAMISU) the receiver is
     * not exported, so only broadcasts from inside the app reach it.
     */
    public void Init(Context context){
        _context = context;
        MyReceiver receiver = new MyReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.huawei.push.codelab.ON_NEW_TOKEN_3");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            _context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            _context.registerReceiver(receiver, filter);
        }
    }

    @Override
    public String getToken() {
        return _token;
    }

    public class MyReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String newToken;
            // Only the token action stores the extra, and getStringExtra gives null when the extra
            // is absent.
            if (intent.getAction().equals("com.huawei.push.codelab.ON_NEW_TOKEN_3")) {
                newToken = intent.getStringExtra("token");
                receiveToken(newToken);
            }
        }
    }

    @Override
    public void receiveToken(String pushToken){
        _token = pushToken;
    }

    private void storeToken(String token) {
        receiveToken(token);
    }

    @Override
    public void requestToken(){
        // Each call starts a new thread running run(), which keeps the synchronous token lookup
        // off the caller's thread. The caller gets no result back, only the later update of
        // _token.
        Thread thread = new Thread(this);
        thread.start();
    }

    @Override
    public void run(){
        try {
            String appId = AGConnectServicesConfig.fromContext(_context).getString("client/app_id");
            String token = HmsInstanceId.getInstance(_context).getToken(appId, "HCM");

            // A null or empty token is ignored and the previous one is kept. An ApiException
            // caught below also leaves it unchanged.
            if(!TextUtils.isEmpty(token)) {
                storeToken(token);
            }
        } catch (ApiException e) {
            String errorMessage = "get token failed, " + e;
        }
    }
}
