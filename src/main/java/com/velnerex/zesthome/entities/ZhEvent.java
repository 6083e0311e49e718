/*
 * Serializable event made of a string name and an optional value, both public and mutable. The
 * constants hold the names for refreshing the personal center or cart, returning the center to its
 * first screen, and switching to the home, category or personal tab. A receiver compares name with
 * these constants and casts value itself.
 */
package com.velnerex.zesthome.entities;

import java.io.Serializable;

/**
 * Java serialization of an event also serializes value, so if value is not Serializable, writing
 * the event fails with NotSerializableException.
 */
public class ZhEvent implements Serializable{

    /**
     * 刷新该界面
     */
    public static final String REFRESH_MY_CENTER = "REFRESH_MY_CENTER";

    /**
     * refresh my cart
     */
    public static final String REFRESH_MY_CART = "REFRESH_MY_CART";

    /**
     * 返回该界面的内容首界面
     */
    public static final String CLEAR_MY_CENTER = "CLEAR_MY_CENTER";

    /**
     * to home tab
     */
    public static final String TO_HOME_TAB = "TO_HOME_TAB";

    /**
     * to category tab
     */
    public static final String TO_CATEGORY_TAB = "TO_CATEGORY_TAB";

    /**
     * to my tab
     */
    public static final String TO_MY_TAB = "TO_MY_TAB";

    /**
     * 事件名称
     */
    public String name;

    /**
     * 传递的值
     */
    public Object value;

    /**
     * 构造一个值为null的事件
     */
    public ZhEvent(String name) {
        // The name is not checked against the constants above, so any string, or null, is
        // accepted.
        this.name = name;
    }

    /**
     * 构造一个指定名称和值的事件
     */
    public ZhEvent(String name, Object value) {
        this.name = name;
        this.value = value;
    }
}
