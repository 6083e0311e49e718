/*
 * Receives the query or clear URI of a filter option that was tapped.
 */
package com.velnerex.zesthome.view.product.list.adapter;

public interface UriListener {
    void onUriSelected(String uri);
}
