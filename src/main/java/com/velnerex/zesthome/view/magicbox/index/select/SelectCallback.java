/*
 * Callback base whose onSelected receives the picked string and does nothing by default.
 */
package com.velnerex.zesthome.view.magicbox.index.select;

public abstract class SelectCallback {

    // 选择器的回调方法
    public void onSelected(String result){};
}
