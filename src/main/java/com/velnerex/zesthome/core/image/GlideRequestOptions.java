/*
 * Typed RequestOptions subclass that pairs final with-prefixed methods returning
 * GlideRequestOptions with overrides of the base option methods. Each override forwards to its
 * with method, and each with method calls the superclass and casts the result, so both names apply
 * the same option. The overrides still declare RequestOptions as their return type, so a chain
 * that starts from one of them loses the with methods unless it casts. A chain that starts from a
 * with method keeps the subclass type throughout. The casts hold as long as the superclass returns
 * this object or a clone of it.
 */
package com.velnerex.zesthome.core.image;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.FloatRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * 类说明：图片请求选项
 */
public final class GlideRequestOptions extends RequestOptions implements Cloneable {

    /**
     * Calls super.clone() directly. Calling the overridden clone() would loop back here without end.
     */
    @CheckResult
    public final GlideRequestOptions copy() {
        return (GlideRequestOptions) super.clone();
    }

    @CheckResult
    @NonNull
    public final GlideRequestOptions withCenterCrop() {
        // Calls super.centerCrop, because the plain centerCrop() is overridden to come back here
        // and calling it would loop without end. The same holds for every with method in this
        // class.
        return (GlideRequestOptions) super.centerCrop();
    }

    @CheckResult
    @NonNull
    public final GlideRequestOptions withCircleCrop() {
        return (GlideRequestOptions) super.circleCrop();
    }

    @CheckResult
    @NonNull
    public final GlideRequestOptions withFitCenter() {
        return (GlideRequestOptions) super.fitCenter();
    }

    @CheckResult
    @NonNull
    public final GlideRequestOptions withCenterInside() {
        return (GlideRequestOptions) super.centerInside();
    }

    @CheckResult
    @NonNull
    public final GlideRequestOptions withOptionalCenterCrop() {
        // The optional variants apply the transformation only to types that have one registered
        // and skip other types instead of failing.
        return (GlideRequestOptions) super.optionalCenterCrop();
    }

    @CheckResult
    @NonNull
    public final GlideRequestOptions withOptionalCenterInside() {
        return (GlideRequestOptions) super.optionalCenterInside();
    }

    @CheckResult
    @NonNull
    public final GlideRequestOptions withOptionalFitCenter() {
        return (GlideRequestOptions) super.optionalFitCenter();
    }

    @NonNull
    public final GlideRequestOptions withDontAnimate() {
        // Unlike its neighbours this has no CheckResult mark, so ignoring the returned options
        // draws no lint warning.
        return (GlideRequestOptions) super.dontAnimate();
    }

    @NonNull
    public final GlideRequestOptions withDontTransform() {
        return (GlideRequestOptions) super.dontTransform();
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions sizeMultiplier(@FloatRange(from = 0.0, to = 1.0) float f) {
        // Forwards the multiplier unchanged: for example, 0.5 on a 200 by 100 target requests a
        // 100 by 50 load. The annotation marks 0.0 to 1.0 as the range.
        return withSizeMultiplier(f);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions error(@DrawableRes int resourceId) {
        return withErrorRes(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions override(int width, int height) {
        // Width and height go unchanged to withOverrideSize and from there to super.override.
        return withOverrideSize(width, height);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions placeholder(@Nullable Drawable drawable) {
        // The Drawable form may be null; the resource-id form further down is a separate override
        // that goes to withPlaceholderRes.
        return withPlaceholder(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions downsample(@NonNull DownsampleStrategy strategy) {
        return withDownsample(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions set(@NonNull Option option, @NonNull Object o) {
        // A raw Option and an Object reach the generic withOption, so nothing ties the value's
        // type to the option's type at compile time.
        return withOption(option, o);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions transform(@NonNull Transformation transformation) {
        // A raw Transformation is passed to withTransformation, which expects
        // Transformation<Bitmap>; this is an unchecked conversion.
        return withTransformation(transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions apply(@NonNull BaseRequestOptions<?> other) {
        // Merges the other options into these through withApply; options the other object does not
        // set stay as they are.
        return withApply(other);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions priority(@NonNull Priority priority) {
        return withPriority(priority);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions useAnimationPool(boolean useAnimationPool) {
        return withUseAnimationPool(useAnimationPool);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions fallback(@DrawableRes int resourceId) {
        return withFallbackRes(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        // Disk cache strategy, decode format, decode class and memory-cache skipping each forward
        // the same value to a with method.
        return withDiskCacheStrategy(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions format(@NonNull DecodeFormat format) {
        return withDecodeFormat(format);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions decode(@NonNull Class resourceClass) {
        // The raw Class parameter is passed where withDecodeClass takes Class<?>, so any class is
        // accepted.
        return withDecodeClass(resourceClass);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions skipMemoryCache(boolean skipMemoryCache) {
        return withSkipMemoryCache(skipMemoryCache);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions placeholder(@DrawableRes int resourceId) {
        return withPlaceholderRes(resourceId);
    }

    @Override
    @CheckResult
    public GlideRequestOptions clone() {
        // Routes clone through copy so the overridden clone returns the subclass type.
        return copy();
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions centerCrop() {
        // From here the transformation overrides mirror the with methods above one for one.
        return withCenterCrop();
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions circleCrop() {
        return withCircleCrop();
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions fitCenter() {
        return withFitCenter();
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions centerInside() {
        return withCenterInside();
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions optionalCenterCrop() {
        return withOptionalCenterCrop();
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions optionalCenterInside() {
        return withOptionalCenterInside();
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions optionalFitCenter() {
        return withOptionalFitCenter();
    }

    @Override
    @NonNull
    public RequestOptions dontAnimate() {
        return withDontAnimate();
    }

    @Override
    @NonNull
    public RequestOptions dontTransform() {
        return withDontTransform();
    }

    @CheckResult
    @NonNull
    public final GlideRequestOptions withDiskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        return (GlideRequestOptions) super.diskCacheStrategy(strategy);
    }

    @CheckResult
    @NonNull
    public final GlideRequestOptions withDecodeFormat(@NonNull DecodeFormat format) {
        return (GlideRequestOptions) super.format(format);
    }

    @CheckResult
    @NonNull
    public final GlideRequestOptions withDecodeClass(@NonNull Class<?> resourceClass) {
        return (GlideRequestOptions) super.decode(resourceClass);
    }

    @CheckResult
    @NonNull
    public final GlideRequestOptions withSizeMultiplier(@FloatRange(from = 0.0, to = 1.0) float val) {
        return (GlideRequestOptions) super.sizeMultiplier(val);
    }

    @CheckResult
    @NonNull
    public final GlideRequestOptions withOverrideSize(int width, int height) {
        return (GlideRequestOptions) super.override(width, height);
    }

    @CheckResult
    @NonNull
    public final GlideRequestOptions withPlaceholder(@Nullable Drawable drawable) {
        return (GlideRequestOptions) super.placeholder(drawable);
    }

    @CheckResult
    @NonNull
    public final GlideRequestOptions withErrorRes(@DrawableRes int errorId) {
        // Sets the error drawable by resource id; the error override reaches this method by
        // forwarding.
        return (GlideRequestOptions) super.error(errorId);
    }

    @CheckResult
    @NonNull
    public final GlideRequestOptions withSkipMemoryCache(boolean skip) {
        // true skips the memory cache for this request, and false restores its use.
        return (GlideRequestOptions) super.skipMemoryCache(skip);
    }

    @CheckResult
    @NonNull
    public final GlideRequestOptions withDownsample(@NonNull DownsampleStrategy strategy) {
        return (GlideRequestOptions) super.downsample(strategy);
    }

    @CheckResult
    @NonNull
    public final <T> GlideRequestOptions withOption(@NonNull Option<T> option, @NonNull T value) {
        // The generic T ties the value to the option for direct callers; the raw set override
        // bypasses that link.
        return (GlideRequestOptions) super.set(option, value);
    }

    @CheckResult
    @NonNull
    public final GlideRequestOptions withFallbackRes(@DrawableRes int fallbackId) {
        // Sets, by resource id, the drawable shown when the model is null.
        return (GlideRequestOptions) super.fallback(fallbackId);
    }

    @CheckResult
    @NonNull
    public final GlideRequestOptions withPlaceholderRes(@DrawableRes int placeholderId) {
        return (GlideRequestOptions) super.placeholder(placeholderId);
    }

    @CheckResult
    @NonNull
    public final GlideRequestOptions withTransformation(@NonNull Transformation<Bitmap> transformation) {
        return (GlideRequestOptions) super.transform(transformation);
    }

    @CheckResult
    @NonNull
    public final GlideRequestOptions withApply(@NonNull BaseRequestOptions<?> other) {
        // super.apply copies the options that other sets explicitly onto this object and returns
        // it typed as the base class.
        return (GlideRequestOptions) super.apply(other);
    }

    @CheckResult
    @NonNull
    public final GlideRequestOptions withUseAnimationPool(boolean useAnimationPool) {
        return (GlideRequestOptions) super.useAnimationPool(useAnimationPool);
    }

    @CheckResult
    @NonNull
    public final GlideRequestOptions withPriority(@NonNull Priority priority) {
        // The priority is passed on unchanged, and the cast restores the subclass type for
        // chaining.
        return (GlideRequestOptions) super.priority(priority);
    }

}
