/*
 * Configures Glide for the app: network image fetches go through an OkHttp client, and the disk
 * cache lives in the app's internal cache directory. Glide calls applyOptions and
 * registerComponents itself while it initialises.
 */
package com.velnerex.zesthome.core.image;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;
import com.velnerex.zesthome.core.image.network.OkHttpClientFactory;

import java.io.InputStream;

import okhttp3.OkHttpClient;

/**
 * 类说明：图片加载模块配置
 */
public class AppImageModule extends AppGlideModule {

    @Override
    public boolean isManifestParsingEnabled() {
        // Returning false stops Glide from also loading modules declared in the manifest.
        return false;
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        // This replaces the loader for GlideUrl models rather than adding one, so URL loads use
        // the OkHttp client that OkHttpClientFactory configures on a fresh builder.
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(OkHttpClientFactory.getInstance()
                .configure(new OkHttpClient.Builder())
                .build()));
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        super.applyOptions(context, builder);

        builder.setDiskCache(new InternalCacheDiskCacheFactory(context));
    }

}
