package com.velnerex.zesthome.entities;

/**
 * 商品分类
 */
public class CategoryListEntity {
}
