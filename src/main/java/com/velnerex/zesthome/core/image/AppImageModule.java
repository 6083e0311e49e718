package com.velnerex.zesthome.core.image;

import android.content.Context;
import android.support.annotation.NonNull;

import com.a.a.c.a.c;
import com.a.a.d.c.g;
import com.a.a.e_2;
import com.a.a.f_2;
import com.a.a.j_2;
import com.velnerex.zesthome.core.image.network.OkHttpClientFactory;

import java.io.InputStream;

import okhttp3.OkHttpClient;

/**
 * 类说明：图片加载模块配置
 */
public class AppImageModule extends com.a.a.f.a_2 {

    @Override
    public boolean c() {
        return false;
    }

    @Override
    public void a(@NonNull Context context, @NonNull e_2 glide, @NonNull j_2 registry) {
        // Images are fetched through a newly built OkHttpClient configured by OkHttpClientFactory,
        // so changes to that factory also affect image loading.
        registry.b(g.class, InputStream.class, new c.a_2(OkHttpClientFactory.getInstance()
                .configure(new OkHttpClient.Builder())
                .build()));
    }

    @Override
    public void a(@NonNull Context context, @NonNull f_2 builder) {
        // The superclass hook runs before the extra builder setting below.
        super.a(context, builder);

        builder.a(new com.a.a.d.b.b.f(context));
    }

}
