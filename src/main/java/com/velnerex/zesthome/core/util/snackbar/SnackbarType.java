/*
 * Three snackbar styles, each holding one background color that is parsed once when the enum
 * loads. TSnackbar.setPromptThemBackground reads that color.
 */
package com.velnerex.zesthome.core.util.snackbar;

import android.graphics.Color;

/**
 * 提示条类型及其背景色。
 */
public enum SnackbarType {
    SUCCESS(Color.parseColor("#58d994")),
    ERROR(Color.parseColor("#f35454")),
    WARNING(Color.parseColor("#ffa726"));

    private final int backgroundColor;

    SnackbarType(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }
}
