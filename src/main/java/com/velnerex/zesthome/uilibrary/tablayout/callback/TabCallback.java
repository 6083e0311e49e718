package com.velnerex.zesthome.uilibrary.tablayout.callback;

/**
 * table选择回调
 */
public interface TabCallback
{
    /**
     * table 被选中
     */
    void onTabSelected(int index);

    /**
     * table 未被选中
     */
    void onTabUnselected(int index);
}
