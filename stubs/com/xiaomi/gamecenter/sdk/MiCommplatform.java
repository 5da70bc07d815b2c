package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;

import java.util.ArrayList;
import java.util.UUID;

/**
 * Stand-in for the game-center sign-in SDK (a sign-in service is not rebuilt here). One player:
 * the uid stays for this app start, each login gives a new session id. Logins work only after the
 * player agreed to the user protocol. Answers come later, on the main looper.
 */
public class MiCommplatform {
    private static final int CODE_LOGIN_FAILED = -102;
    private static final int CODE_LOGIN_IN_PROGRESS = -18006;
    private static MiCommplatform sInstance;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final MiAppInfo mAppInfo;
    private final String mUid = UUID.randomUUID().toString();
    private boolean mUserAgreed;
    private boolean mLoggingIn;

    private MiCommplatform(MiAppInfo appInfo) {
        mAppInfo = appInfo;
    }

    public static void Init(Context context, MiAppInfo appInfo, final OnInitProcessListener listener) {
        sInstance = new MiCommplatform(appInfo);
        sInstance.mHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.finishInitProcess(new ArrayList<String>(), 0);
                // There is no splash ad here: it ends at once.
                listener.onMiSplashEnd();
            }
        });
    }

    public static MiCommplatform getInstance() {
        return sInstance;
    }

    public void onUserAgreed(Activity activity) {
        mUserAgreed = true;
    }

    public void miLogin(Activity activity, final OnLoginProcessListener listener) {
        final int code = mLoggingIn ? CODE_LOGIN_IN_PROGRESS : mUserAgreed ? 0 : CODE_LOGIN_FAILED;
        final MiAccountInfo account = code == 0 ? new MiAccountInfo(mUid, UUID.randomUUID().toString()) : null;
        if (code == 0) {
            mLoggingIn = true;
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (code == 0) {
                    mLoggingIn = false;
                }
                listener.finishLoginProcess(code, account);
            }
        });
    }
}
