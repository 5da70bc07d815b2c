package com.xiaomi.gamecenter.sdk.entry;

/**
 * Stand-in for the game-center sign-in SDK (not rebuilt here): the account that a login gives.
 */
public class MiAccountInfo {
    private final String mUid;
    private final String mSessionId;

    public MiAccountInfo(String uid, String sessionId) {
        mUid = uid;
        mSessionId = sessionId;
    }

    public String getUid() {
        return mUid;
    }

    public String getSessionId() {
        return mSessionId;
    }
}
