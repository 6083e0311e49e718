package com.velnerex.zesthome.core.image;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.FloatRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.a.a.d.d.a.k;
import com.a.a.d.h;
import com.a.a.d.i;
import com.a.a.d.m;
import com.a.a.i_2;

/**
 * 类说明：图片请求选项
 */
public final class GlideRequestOptions extends com.a.a.h.e implements Cloneable {

    /**
     * Calls super.a() directly. Calling the overridden a() would loop back here without end.
     */
    @CheckResult
    public final GlideRequestOptions copy() {
        return (GlideRequestOptions) super.a();
    }

    /**
     * Every with* method casts the result of super. The cast assumes super returns an instance of
     * this class; any other type throws ClassCastException.
     */
    @CheckResult
    @NonNull
    public final GlideRequestOptions withCenterCrop() {
        return (GlideRequestOptions) super.d();
    }

    @CheckResult
    @NonNull
    public final GlideRequestOptions withCircleCrop() {
        return (GlideRequestOptions) super.e();
    }

    @CheckResult
    @NonNull
    public final GlideRequestOptions withFitCenter() {
        return (GlideRequestOptions) super.f();
    }

    @CheckResult
    @NonNull
    public final GlideRequestOptions withCenterInside() {
        return (GlideRequestOptions) super.g();
    }

    @CheckResult
    @NonNull
    public final GlideRequestOptions withOptionalCenterCrop() {
        return (GlideRequestOptions) super.h();
    }

    @CheckResult
    @NonNull
    public final GlideRequestOptions withOptionalCenterInside() {
        return (GlideRequestOptions) super.i();
    }

    @CheckResult
    @NonNull
    public final GlideRequestOptions withOptionalFitCenter() {
        return (GlideRequestOptions) super.j();
    }

    @NonNull
    public final GlideRequestOptions withDontAnimate() {
        return (GlideRequestOptions) super.k();
    }

    @NonNull
    public final GlideRequestOptions withDontTransform() {
        return (GlideRequestOptions) super.l();
    }

    /**
     * The overrides below forward to the typed with* methods, which call super. If a with* method
     * were routed back through an override, the two would recurse without end.
     */
    @Override
    @CheckResult
    public com.a.a.h.e a() {
        return copy();
    }

    @Override
    @CheckResult
    @NonNull
    public com.a.a.h.e a(@FloatRange(from = 0.0, to = 1.0) float f) {
        // The 0.0 to 1.0 range comes only from the annotation; no check is made at run time.
        return withSizeMultiplier(f);
    }

    @Override
    @CheckResult
    @NonNull
    public com.a.a.h.e a(@DrawableRes int resourceId) {
        return withErrorRes(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public com.a.a.h.e a(int width, int height) {
        return withOverrideSize(width, height);
    }

    @Override
    @CheckResult
    @NonNull
    public com.a.a.h.e a(@Nullable Drawable drawable) {
        return withPlaceholder(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public com.a.a.h.e a(@NonNull k strategy) {
        return withDownsample(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public com.a.a.h.e a(@NonNull i option, @NonNull Object o) {
        // The raw option and value are passed on without a type check, so a value that does not
        // fit the option is not caught here.
        return withOption(option, o);
    }

    @Override
    @CheckResult
    @NonNull
    public com.a.a.h.e a(@NonNull m transformation) {
        // A raw m is passed to withTransformation, which expects m<Bitmap>; this is an unchecked
        // conversion.
        return withTransformation(transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public com.a.a.h.e a(@NonNull com.a.a.h.e other) {
        return withApply(other);
    }

    @Override
    @CheckResult
    @NonNull
    public com.a.a.h.e a(@NonNull i_2 priority) {
        return withPriority(priority);
    }

    @Override
    @CheckResult
    @NonNull
    public com.a.a.h.e a(boolean useUnlimitedSourceGeneratorsPool) {
        return withUseAnimationPool(useUnlimitedSourceGeneratorsPool);
    }

    @Override
    @CheckResult
    @NonNull
    public com.a.a.h.e b(@DrawableRes int resourceId) {
        return withFallbackRes(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public com.a.a.h.e b(@NonNull com.a.a.d.b.i strategy) {
        return withDiskCacheStrategy(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public com.a.a.h.e b(@NonNull h format) {
        return withDecodeFormat(format);
    }

    @Override
    @CheckResult
    @NonNull
    public com.a.a.h.e b(@NonNull Class resourceClass) {
        // The raw Class is passed on to the Class<?> overload unchanged.
        return withSignatureClass(resourceClass);
    }

    @Override
    @CheckResult
    @NonNull
    public com.a.a.h.e b(boolean skipMemoryCache) {
        return withSkipMemoryCache(skipMemoryCache);
    }

    @Override
    @CheckResult
    @NonNull
    public com.a.a.h.e c(@DrawableRes int resourceId) {
        return withPlaceholderRes(resourceId);
    }

    @Override
    @CheckResult
    public Object clone() throws CloneNotSupportedException {
        // Delegates to copy(), so clone and copy give the same result.
        return copy();
    }

    @Override
    @CheckResult
    @NonNull
    public com.a.a.h.e d() {
        return withCenterCrop();
    }

    @Override
    @CheckResult
    @NonNull
    public com.a.a.h.e e() {
        return withCircleCrop();
    }

    @Override
    @CheckResult
    @NonNull
    public com.a.a.h.e f() {
        return withFitCenter();
    }

    @Override
    @CheckResult
    @NonNull
    public com.a.a.h.e g() {
        return withCenterInside();
    }

    @Override
    @CheckResult
    @NonNull
    public com.a.a.h.e h() {
        return withOptionalCenterCrop();
    }

    @Override
    @CheckResult
    @NonNull
    public com.a.a.h.e i() {
        return withOptionalCenterInside();
    }

    @Override
    @CheckResult
    @NonNull
    public com.a.a.h.e j() {
        return withOptionalFitCenter();
    }

    @Override
    @NonNull
    public com.a.a.h.e k() {
        return withDontAnimate();
    }

    @Override
    @NonNull
    public com.a.a.h.e l() {
        return withDontTransform();
    }

    @CheckResult
    @NonNull
    public final GlideRequestOptions withDiskCacheStrategy(@NonNull com.a.a.d.b.i strategy) {
        return (GlideRequestOptions) super.b(strategy);
    }

    @CheckResult
    @NonNull
    public final GlideRequestOptions withDecodeFormat(@NonNull h format) {
        return (GlideRequestOptions) super.b(format);
    }

    @CheckResult
    @NonNull
    public final GlideRequestOptions withSignatureClass(@NonNull Class<?> resourceClass) {
        return (GlideRequestOptions) super.b(resourceClass);
    }

    @CheckResult
    @NonNull
    public final GlideRequestOptions withSizeMultiplier(@FloatRange(from = 0.0, to = 1.0) float val) {
        return (GlideRequestOptions) super.a(val);
    }

    @CheckResult
    @NonNull
    public final GlideRequestOptions withOverrideSize(int width, int height) {
        return (GlideRequestOptions) super.a(width, height);
    }

    @CheckResult
    @NonNull
    public final GlideRequestOptions withPlaceholder(@Nullable Drawable drawable) {
        return (GlideRequestOptions) super.a(drawable);
    }

    @CheckResult
    @NonNull
    public final GlideRequestOptions withErrorRes(@DrawableRes int errorId) {
        return (GlideRequestOptions) super.a(errorId);
    }

    @CheckResult
    @NonNull
    public final GlideRequestOptions withSkipMemoryCache(boolean skip) {
        return (GlideRequestOptions) super.b(skip);
    }

    @CheckResult
    @NonNull
    public final GlideRequestOptions withDownsample(@NonNull k strategy) {
        return (GlideRequestOptions) super.a(strategy);
    }

    @CheckResult
    @NonNull
    public final <T> GlideRequestOptions withOption(@NonNull i<T> option, @NonNull T value) {
        // The generic signature ties the value's type to the option, which the raw override above
        // cannot do.
        return (GlideRequestOptions) super.a(option, value);
    }

    @CheckResult
    @NonNull
    public final GlideRequestOptions withFallbackRes(@DrawableRes int fallbackId) {
        return (GlideRequestOptions) super.b(fallbackId);
    }

    @CheckResult
    @NonNull
    public final GlideRequestOptions withPlaceholderRes(@DrawableRes int placeholderId) {
        return (GlideRequestOptions) super.c(placeholderId);
    }

    @CheckResult
    @NonNull
    public final GlideRequestOptions withTransformation(@NonNull m<Bitmap> transformation) {
        return (GlideRequestOptions) super.a(transformation);
    }

    @CheckResult
    @NonNull
    public final GlideRequestOptions withApply(@NonNull com.a.a.h.e other) {
        return (GlideRequestOptions) super.a(other);
    }

    @CheckResult
    @NonNull
    public final GlideRequestOptions withUseAnimationPool(boolean useAnimationPool) {
        return (GlideRequestOptions) super.a(useAnimationPool);
    }

    @CheckResult
    @NonNull
    public final GlideRequestOptions withPriority(@NonNull i_2 priority) {
        return (GlideRequestOptions) super.a(priority);
    }

}
