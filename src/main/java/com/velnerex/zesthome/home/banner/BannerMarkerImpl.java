/*
 * Provides BannerMarkerImpl, an empty class implementing BannerMarker with no fields or methods.
 */
package com.velnerex.zesthome.home.banner;

public class BannerMarkerImpl implements BannerMarker {
}
