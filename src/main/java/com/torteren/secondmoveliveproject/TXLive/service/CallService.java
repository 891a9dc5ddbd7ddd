/*
 * Started service that does no work and refuses binding. start launches it, and onStartCommand
 * returns START_STICKY.
 */
package com.torteren.secondmoveliveproject.TXLive.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

/**
 * IM 登录后启动的后台服务，保持来电能被接收
 */
public class CallService extends Service {

    public static void start(Context context) {
        context.startService(new Intent(context, CallService.class));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // If the system kills the service, it is recreated and this method may receive a null
        // intent. That intent is not read here.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Null means clients cannot bind.
        return null;
    }
}
