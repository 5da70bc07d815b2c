package com.xiaomi.ad.mediation.internal.config;

/**
 * Stand-in for the ad mediation SDK (an ad service is not rebuilt here): the answer to MiMoNewSdk.init.
 */
public interface IMediationConfigInitListener {
    void onSuccess();

    void onFailed(int errCode);
}
