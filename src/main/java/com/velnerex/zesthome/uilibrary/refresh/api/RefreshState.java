/*
 * None is the idle state that both sides return to. The four values after it belong to the header,
 * and the last four to the footer.
 */
package com.velnerex.zesthome.uilibrary.refresh.api;

/**
 * States of the refresh layout. A pull goes None, PullDownToRefresh, ReleaseToRefresh, Refreshing
 * and back to None; the footer side goes through the matching load states.
 */
public enum RefreshState {
    None, PullDownToRefresh, ReleaseToRefresh, Refreshing, RefreshFinish,
    PullUpToLoad, ReleaseToLoad, Loading, LoadFinish
}
