package com.umeng.socialize.shareboard;

/**
 * Stand-in for Umeng share's share-board settings (com.umeng.socialize; Umeng share is not served).
 * Only the members the app calls; no board is shown here (see ShareAction.open).
 */
public class ShareBoardConfig {

    public static final int SHAREBOARD_POSITION_CENTER = 2;
    public static final int BG_SHAPE_CIRCULAR = 1;

    private int position;
    private int menuItemBackgroundShape;
    private boolean cancelButtonVisible;
    private boolean indicatorVisible;
    private int backgroundColor;

    public ShareBoardConfig setShareboardPostion(int position) {
        this.position = position;
        return this;
    }

    public ShareBoardConfig setMenuItemBackgroundShape(int shape) {
        this.menuItemBackgroundShape = shape;
        return this;
    }

    public ShareBoardConfig setCancelButtonVisibility(boolean visible) {
        this.cancelButtonVisible = visible;
        return this;
    }

    public ShareBoardConfig setIndicatorVisibility(boolean visible) {
        this.indicatorVisible = visible;
        return this;
    }

    public ShareBoardConfig setShareboardBackgroundColor(int color) {
        this.backgroundColor = color;
        return this;
    }
}
