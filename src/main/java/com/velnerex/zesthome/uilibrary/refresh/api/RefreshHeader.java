package com.velnerex.zesthome.uilibrary.refresh.api;

/**
 * The view above the content that a pull down reveals.
 */
public interface RefreshHeader extends RefreshInternal {
}
