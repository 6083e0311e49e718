/*
 * Typed wrapper around Glide's RequestBuilder that overrides its load, option and transition
 * methods so a chain keeps returning GlideRequestBuilder instead of the base type. Each override
 * forwards to a named public method, and that method does the work by calling the superclass and
 * casting the result back. The named methods call super rather than the overridable method, so a
 * call never loops back into its own override. Each cast holds as long as the superclass returns
 * this builder or a clone of it, since both keep the runtime class.
 */
package com.velnerex.zesthome.core.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RawRes;

import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import java.io.File;
import java.net.URL;

/**
 * 类说明：图片请求构建器
 */
public class GlideRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {

    /**
     * Package-private, so only classes in this package can create a builder; the four arguments go
     * to RequestBuilder unchanged.
     */
    GlideRequestBuilder(@NonNull Glide glide, @NonNull RequestManager requestManager,
                               @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * These overrides return this builder's type and forward to the typed methods, so both entry
     * points apply the same change.
     */
    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> listener(@Nullable RequestListener<TranscodeType> requestListener) {
        return withListener(requestListener);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> apply(@NonNull BaseRequestOptions<?> requestOptions) {
        return withApply(requestOptions);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> transition(@NonNull TransitionOptions<?, ? super TranscodeType> transitionOptions) {
        return withTransitionOptions(transitionOptions);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> load(@Nullable File model) {
        return loadFile(model);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> load(@DrawableRes @Nullable @RawRes Integer resourceId) {
        return loadResource(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> load(@Nullable Object model) {
        return loadObject(model);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> load(@Nullable String model) {
        return loadString(model);
    }

    @Override
    @Deprecated
    @CheckResult
    public GlideRequestBuilder<TranscodeType> load(@Nullable URL model) {
        return loadUrl(model);
    }

    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> withListener(@Nullable RequestListener<TranscodeType> requestListener) {
        // Calls super.listener, not listener, because listener is overridden to come here and the
        // unqualified call would recurse.
        return (GlideRequestBuilder<TranscodeType>) super.listener(requestListener);
    }

    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> withApply(@NonNull BaseRequestOptions<?> requestOptions) {
        // super.apply merges the given options into this builder's options, and the result is cast
        // back to keep the chain typed.
        return (GlideRequestBuilder<TranscodeType>) super.apply(requestOptions);
    }

    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> withTransitionOptions(@NonNull TransitionOptions<?, ? super TranscodeType> transitionOptions) {
        return (GlideRequestBuilder<TranscodeType>) super.transition(transitionOptions);
    }

    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> loadFile(@Nullable File model) {
        // Each load variant picks a superclass overload by its declared parameter type, so the
        // forms are not interchangeable: a String passed to loadObject reaches load(Object), not
        // load(String).
        return (GlideRequestBuilder<TranscodeType>) super.load(model);
    }

    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> loadResource(@DrawableRes @RawRes @Nullable Integer resourceId) {
        // The Integer is a resource id marked as drawable or raw; because it is boxed, the
        // signature also accepts a null id.
        return (GlideRequestBuilder<TranscodeType>) super.load(resourceId);
    }

    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> loadObject(@Nullable Object model) {
        return (GlideRequestBuilder<TranscodeType>) super.load(model);
    }

    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> loadString(@Nullable String model) {
        return (GlideRequestBuilder<TranscodeType>) super.load(model);
    }

    @Deprecated
    @CheckResult
    public GlideRequestBuilder<TranscodeType> loadUrl(@Nullable URL model) {
        // Marked deprecated to match the URL load overload it forwards to.
        return (GlideRequestBuilder<TranscodeType>) super.load(model);
    }

    /**
     * The options overrides below keep the builder's own type, so calls can be chained.
     */
    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> centerCrop() {
        // centerCrop, circleCrop, fitCenter and centerInside call super directly instead of going
        // through a named method, so the cast is the only step they add to Glide's behaviour.
        return (GlideRequestBuilder<TranscodeType>) super.centerCrop();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> circleCrop() {
        return (GlideRequestBuilder<TranscodeType>) super.circleCrop();
    }

    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> circle() {
        // Short alias that goes through the circleCrop override, so a change to circleCrop also
        // applies here.
        return circleCrop();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> fitCenter() {
        return (GlideRequestBuilder<TranscodeType>) super.fitCenter();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> centerInside() {
        return (GlideRequestBuilder<TranscodeType>) super.centerInside();
    }

    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> dontTransition() {
        // Sets a transition that does nothing, so the loaded resource appears without animation;
        // it goes through withTransitionOptions, the same path that transition() takes.
        return withTransitionOptions(GenericTransitionOptions.withNoTransition());
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> placeholder(@DrawableRes int placeholderId) {
        // placeholder, error and transform forward to the with methods below, which make the super
        // call.
        return withPlaceholderRes(placeholderId);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> error(@DrawableRes int errorId) {
        return withErrorRes(errorId);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> transform(@NonNull Transformation<Bitmap> transformation) {
        return withTransformation(transformation);
    }

    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> withOverrideSize(int width, int height) {
        // Passes width and height straight to super.override, and the returned type lets the chain
        // continue with this class's methods.
        return (GlideRequestBuilder<TranscodeType>) super.override(width, height);
    }

    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> withErrorRes(@DrawableRes int errorId) {
        return (GlideRequestBuilder<TranscodeType>) super.error(errorId);
    }

    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> withPlaceholderRes(@DrawableRes int placeholderId) {
        return (GlideRequestBuilder<TranscodeType>) super.placeholder(placeholderId);
    }

    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> withTransformation(@NonNull Transformation<Bitmap> transformation) {
        // Accepts only Bitmap transformations, which matches the transform override above.
        return (GlideRequestBuilder<TranscodeType>) super.transform(transformation);
    }

    /**
     * clone() goes through copyBuilder, which calls super.clone(). Calling clone() there instead
     * would recurse without end.
     */
    @Override
    @CheckResult
    public GlideRequestBuilder<TranscodeType> clone() {
        return copyBuilder();
    }

    @CheckResult
    @SuppressWarnings("unchecked")
    public GlideRequestBuilder<TranscodeType> copyBuilder() {
        // Object-level cloning keeps the runtime class, which is what lets this cast hold.
        return (GlideRequestBuilder<TranscodeType>) super.clone();
    }

}
