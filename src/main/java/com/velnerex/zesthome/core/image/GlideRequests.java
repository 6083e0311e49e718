/*
 * A Glide request manager whose builders are all GlideRequestBuilder. The builder itself is only
 * created in as. asBitmap, asDrawable and the load overloads call the RequestManager versions,
 * which build through as, and that is why their casts hold. setRequestOptions keeps the manager's
 * default options in the GlideRequestOptions type, so later requests start from that subclass.
 */
package com.velnerex.zesthome.core.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

/**
 * 类说明：请求管理器，Glide.with(...) 经 GeneratedAppGlideModuleImpl 的工厂返回本类，
 * 每个请求都是 GlideRequestBuilder，默认选项都是 GlideRequestOptions。
 */
public class GlideRequests extends RequestManager {

    public GlideRequests(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
                         @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    @NonNull
    @CheckResult
    public <ResourceType> GlideRequestBuilder<ResourceType> as(@NonNull Class<ResourceType> resourceClass) {
        // glide and context are RequestManager's protected fields, filled in by the super
        // constructor.
        return new GlideRequestBuilder<>(glide, this, resourceClass, context);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequestBuilder<Bitmap> asBitmap() {
        // The cast holds because RequestManager.asBitmap builds its request through the overridden
        // as above.
        return (GlideRequestBuilder<Bitmap>) super.asBitmap();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequestBuilder<Drawable> asDrawable() {
        return (GlideRequestBuilder<Drawable>) super.asDrawable();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequestBuilder<Drawable> load(@Nullable String string) {
        // RequestManager's load overloads start from asDrawable and so from as, which is why each
        // one returns a GlideRequestBuilder.
        return (GlideRequestBuilder<Drawable>) super.load(string);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequestBuilder<Drawable> load(@Nullable File file) {
        return (GlideRequestBuilder<Drawable>) super.load(file);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequestBuilder<Drawable> load(@RawRes @DrawableRes @Nullable Integer resourceId) {
        return (GlideRequestBuilder<Drawable>) super.load(resourceId);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequestBuilder<Drawable> load(@Nullable Object model) {
        return (GlideRequestBuilder<Drawable>) super.load(model);
    }

    /**
     * Default options are kept as GlideRequestOptions, copying plain RequestOptions into one.
     */
    @Override
    protected void setRequestOptions(@NonNull RequestOptions toSet) {
        // Options already of the subclass type are stored as they are. Any other RequestOptions is
        // applied onto a fresh GlideRequestOptions, so plain options handed in as defaults still
        // end up as the subclass.
        if (toSet instanceof GlideRequestOptions) {
            super.setRequestOptions(toSet);
        } else {
            super.setRequestOptions(new GlideRequestOptions().withApply(toSet));
        }
    }
}
