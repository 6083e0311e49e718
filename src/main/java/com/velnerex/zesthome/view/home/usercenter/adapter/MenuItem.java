/*
 * Immutable pair of resource ids set once in the constructor; because both are plain ints, nothing
 * checks that icon names a drawable and text a string.
 */
package com.velnerex.zesthome.view.home.usercenter.adapter;

/**
 * One entry of the user-center menu grid: an icon resource and a string resource for its label.
 */
public class MenuItem {
    private final int icon;
    private final int text;

    public MenuItem(int icon, int text) {
        this.icon = icon;
        this.text = text;
    }

    public int getIcon() {
        return icon;
    }

    public int getText() {
        return text;
    }
}
