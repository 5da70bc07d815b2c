package com.xiaomi.gamecenter.sdk;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

/**
 * Stand-in for the game-center sign-in SDK (not rebuilt here): the answer to a login. Code 0 is a
 * success with the account, -18006 a login already in progress, any other code a failure.
 */
public interface OnLoginProcessListener {
    void finishLoginProcess(int code, MiAccountInfo account);
}
