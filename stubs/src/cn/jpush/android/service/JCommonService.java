/*
 * Stand-in for JiGuang JPush's JCommonService (an outside push service, not reachable here): a
 * service that takes no bindings and does no push work.
 */
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
