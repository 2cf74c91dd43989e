// Plain stand-in for JPush (cn.jpush.android): the push SDK's service, which the app subclasses; it
// binds to nothing and receives no pushes.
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
