/*
 * Holder for one keyword string, which stays null until setKeyWords is called.
 */
package com.velnerex.zesthome.entities;

/**
 * 搜索历史中的一个关键词.
 */
public class SearchKeyEntity {
    private String keyWords;

    public String getKeyWords() {
        return keyWords;
    }

    public void setKeyWords(String keyWords) {
        this.keyWords = keyWords;
    }
}
