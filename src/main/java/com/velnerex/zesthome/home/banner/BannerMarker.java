/*
 * Declares BannerMarker, an empty interface with no methods.
 */
package com.velnerex.zesthome.home.banner;

public interface BannerMarker {
}
