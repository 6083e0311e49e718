/*
 * Marker contract for the message index screen that adds nothing to BaseView.
 */
package com.velnerex.zesthome.view.message.contract;

import com.velnerex.zesthome.base.BaseView;

public interface MessageView extends BaseView {
}
