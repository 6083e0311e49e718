/*
 * Opens the product list for one search keyword: newIntent stores the keyword as the "keyword"
 * extra, and handleIntent reads it back into the inherited title and currentUri fields.
 */
package com.velnerex.zesthome.view.product.list.activity;

import android.content.Context;
import android.content.Intent;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * The product list of a search: the same screen as ProductListActivity, loaded with the keyword
 * query and titled with the keyword.
 */
public class ProductListKeywordsActivity extends ProductListActivity {

    private static final String SEARCH_URI = "/search_api/search/product/?keyword=";

    public static Intent newIntent(Context context, String searchCont) {
        Intent intent = new Intent(context, ProductListKeywordsActivity.class);
        intent.putExtra("keyword", searchCont);
        return intent;
    }

    @Override
    protected void handleIntent(Intent intent) {
        String keyword = intent.getStringExtra("keyword");
        // A missing extra becomes an empty title, so the encode call below never receives null.
        title = keyword == null ? "" : keyword;
        try {
            // URLEncoder turns spaces into '+' and non-ASCII characters into %XX bytes, e.g. "oak
            // table" gives ...?keyword=oak+table.
            currentUri = SEARCH_URI + URLEncoder.encode(title, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so this branch, which sends the raw keyword,
            // is not expected to run.
            currentUri = SEARCH_URI + title;
        }
    }
}
