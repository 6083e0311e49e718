/*
 * Declares an empty interface; a class implementing it has no methods to supply.
 */
package com.velnerex.zesthome.view.home;

public interface HomeCallback {
}
