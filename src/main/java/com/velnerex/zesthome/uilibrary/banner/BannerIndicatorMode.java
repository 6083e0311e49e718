package com.velnerex.zesthome.uilibrary.banner;

/**
 * How the banner shows its position: dots, a "2/5" count, or nothing.
 */
public enum BannerIndicatorMode {
    DEFAULT, NUMBER, NONE
}
