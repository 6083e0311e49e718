package com.taobao.sophix;

/**
 * Stand-in for the Sophix hot-fix SDK's SophixManager (com.taobao.sophix; not served). Only the
 * members the app calls. There is no patch server here: the query finds no patch and changes
 * nothing.
 */
public final class SophixManager {

    private static final SophixManager INSTANCE = new SophixManager();

    private SophixManager() {
    }

    public static SophixManager getInstance() {
        return INSTANCE;
    }

    public void queryAndLoadNewPatch() {
    }
}
