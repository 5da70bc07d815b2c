/*
 * Sets up the Mi game center SDK and the Mi ad mediation SDK once, when the application is
 * created. It exposes two static fields for other classes: the app info passed to init, and a flag
 * that the game center raises when its launch splash ad ends.
 */
package org.cocos2dx.mmzg;

import android.app.Application;
import android.util.Log;

import com.qimo.mmzg.mi.R;
import com.xiaomi.ad.common.util.MLog;
import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;
import com.xiaomi.ad.mediation.mimonew.MIMOAdSdkConfig;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnInitProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;

import java.util.List;

public class AppApplication extends Application {

    /**
     * Starts false and only ever turns true, from onMiSplashEnd; nothing in this class resets it.
     */
    public static boolean miSplashEnd;
    /**
     * Null until onCreate fills it, before either SDK is initialized.
     */
    public static MiAppInfo appInfo;
    @Override
    public void onCreate() {
        super.onCreate();
        appInfo = new MiAppInfo();
        appInfo.setAppId("YOUR_MI_APP_ID");
        appInfo.setAppKey("YOUR_MI_APP_KEY");
        // Results arrive through the listener: success is only logged, and the list and code given
        // to finishInitProcess are not used.
        MiCommplatform.Init(this, appInfo, new OnInitProcessListener() {
            @Override
            public void finishInitProcess(List<String> list, int i) {
                Log.i("Demo", "Init success");
            }

            @Override
            public void onMiSplashEnd() {
                // 获取启动广告结束回调
                miSplashEnd = true;
            }
        });
        
        // Runs with the debug and staging flags off; a failed config init is only logged, and
        // errCode is dropped.
        MiMoNewSdk.init(this, "YOUR_MI_APP_ID", getString(R.string.app_name), new MIMOAdSdkConfig.Builder()
                .setDebug(false)
                .setStaging(false)
                .build(), new IMediationConfigInitListener(){
            @Override
            public void onSuccess() {
                MLog.d("TAG", "mediation config init success");
            }

            @Override
            public void onFailed(int errCode) {
                MLog.d("TAG", "mediation config init failed");
            }
        });
    }
}
