package com.xiaomi.gamecenter.sdk;

import java.util.List;

/**
 * Stand-in for the game-center sign-in SDK (not rebuilt here): the answer to MiCommplatform.Init.
 */
public interface OnInitProcessListener {
    void finishInitProcess(List<String> list, int code);

    void onMiSplashEnd();
}
