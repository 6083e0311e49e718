/*
 * Both methods are defaults, so a caller implements only what it needs. getImage delegates to the
 * static imageOf, and ImageZoomer passes the result straight to Glide's load.
 */
package com.velnerex.zesthome.uilibrary.zoomview.zoomer;

import java.io.File;
import java.lang.reflect.Method;

/**
 * What an ImageZoomer asks of its caller, all with defaults: the image of an item (by default
 * the item itself when it is a url, path, File or resource id, else the first of its
 * getPhotoPath / getUrl / getContent / getPath that gives something), and when zooming ends.
 */
public interface ZoomCallback<T> {

    default Object getImage(T data) {
        return imageOf(data);
    }

    default void onZoomOut(T data) {
    }

    /**
     * Getters are tried in the fixed order shown. A missing method or a throwing call is skipped,
     * and a null result moves on to the next name. Example: an item whose getPhotoPath returns
     * null and getUrl returns a string yields that string; an item with none of the four getters
     * comes back unchanged.
     */
    static Object imageOf(Object data) {
        if (data == null || data instanceof CharSequence || data instanceof File || data instanceof Number) {
            return data;
        }
        for (String name : new String[]{"getPhotoPath", "getUrl", "getContent", "getPath"}) {
            try {
                Method method = data.getClass().getMethod(name);
                method.setAccessible(true);
                Object value = method.invoke(data);
                if (value != null) {
                    return value;
                }
            } catch (Exception ignored) {
                // not this getter
            }
        }
        return data;
    }
}
