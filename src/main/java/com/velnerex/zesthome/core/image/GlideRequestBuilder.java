package com.velnerex.zesthome.core.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RawRes;

import com.a.a.e_2;
import com.a.a.k;
import com.a.a.l;
import com.a.a.m;

import java.io.File;
import java.net.URL;

/**
 * 类说明：图片请求构建器
 */
public class GlideRequestBuilder<TranscodeType> extends k<TranscodeType> implements Cloneable {

    /**
     * Package-private, so only classes in this package can create builders.
     */
    GlideRequestBuilder(@NonNull e_2 glide, @NonNull l requestManager,
                               @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * These overrides return the raw type k but forward to the typed methods, so both entry points
     * apply the same change.
     */
    @Override
    @CheckResult
    @NonNull
    public k a(@Nullable com.a.a.h.d requestListener) {
        return withListener(requestListener);
    }

    @Override
    @CheckResult
    @NonNull
    public k a(@NonNull com.a.a.h.e requestOptions) {
        return withApply(requestOptions);
    }

    @Override
    @CheckResult
    @NonNull
    public k a(@NonNull m transitionOptions) {
        return withTransitionOptions(transitionOptions);
    }

    @Override
    @CheckResult
    @NonNull
    public k a(@Nullable File model) {
        return loadFile(model);
    }

    @Override
    @CheckResult
    @NonNull
    public k a(@DrawableRes @Nullable @RawRes Integer resourceId) {
        return loadResource(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public k a(@Nullable Object model) {
        return loadObject(model);
    }

    @Override
    @CheckResult
    @NonNull
    public k a(@Nullable String model) {
        return loadString(model);
    }

    @Override
    @Deprecated
    @CheckResult
    public k a(@Nullable URL model) {
        return loadUrl(model);
    }

    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> withListener(@Nullable com.a.a.h.d<TranscodeType> requestListener) {
        // The cast assumes super returns this builder; any other type throws ClassCastException.
        return (GlideRequestBuilder<TranscodeType>) super.a(requestListener);
    }

    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> withApply(@NonNull com.a.a.h.e requestOptions) {
        return (GlideRequestBuilder<TranscodeType>) super.a(requestOptions);
    }

    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> withTransitionOptions(@NonNull m<?, ? super TranscodeType> transitionOptions) {
        return (GlideRequestBuilder<TranscodeType>) super.a(transitionOptions);
    }

    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> loadFile(@Nullable File model) {
        return (GlideRequestBuilder<TranscodeType>) super.a(model);
    }

    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> loadResource(@DrawableRes @RawRes @Nullable Integer resourceId) {
        return (GlideRequestBuilder<TranscodeType>) super.a(resourceId);
    }

    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> loadObject(@Nullable Object model) {
        return (GlideRequestBuilder<TranscodeType>) super.a(model);
    }

    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> loadString(@Nullable String model) {
        return (GlideRequestBuilder<TranscodeType>) super.a(model);
    }

    @Deprecated
    @CheckResult
    public GlideRequestBuilder<TranscodeType> loadUrl(@Nullable URL model) {
        return (GlideRequestBuilder<TranscodeType>) super.a(model);
    }

    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> centerCrop() {
        if (a() instanceof GlideRequestOptions) {
            b = ((GlideRequestOptions) a()).withCircleCrop();
        } else {
            b = new GlideRequestOptions().withApply(b).withCircleCrop();
        }
        return this;
    }

    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> fitCenter() {
        if (a() instanceof GlideRequestOptions) {
            b = ((GlideRequestOptions) a()).withCenterInside();
        } else {
            b = new GlideRequestOptions().withApply(b).withCenterInside();
        }
        return this;
    }

    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> centerInside() {
        if (a() instanceof GlideRequestOptions) {
            b = ((GlideRequestOptions) a()).withOptionalCenterInside();
        } else {
            b = new GlideRequestOptions().withApply(b).withOptionalCenterInside();
        }
        return this;
    }

    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> dontTransition() {
        if (a() instanceof GlideRequestOptions) {
            b = ((GlideRequestOptions) a()).withOptionalFitCenter();
        } else {
            b = new GlideRequestOptions().withApply(b).withOptionalFitCenter();
        }
        return this;
    }

    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> withOverrideSize(int width, int height) {
        // If the current options are not GlideRequestOptions, b is first copied into a new
        // GlideRequestOptions, so settings already in b are kept. b is then reassigned and this is
        // returned, which changes the builder in place for every reference to it.
        if (a() instanceof GlideRequestOptions) {
            b = ((GlideRequestOptions) a()).withOverrideSize(width, height);
        } else {
            b = new GlideRequestOptions().withApply(b).withOverrideSize(width, height);
        }
        return this;
    }

    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> withErrorRes(@DrawableRes int errorId) {
        if (a() instanceof GlideRequestOptions) {
            b = ((GlideRequestOptions) a()).withErrorRes(errorId);
        } else {
            b = new GlideRequestOptions().withApply(b).withErrorRes(errorId);
        }
        return this;
    }

    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> withPlaceholderRes(@DrawableRes int placeholderId) {
        if (a() instanceof GlideRequestOptions) {
            b = ((GlideRequestOptions) a()).withPlaceholderRes(placeholderId);
        } else {
            b = new GlideRequestOptions().withApply(b).withPlaceholderRes(placeholderId);
        }
        return this;
    }

    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> withTransformation(@NonNull com.a.a.d.m<Bitmap> transformation) {
        if (a() instanceof GlideRequestOptions) {
            b = ((GlideRequestOptions) a()).withTransformation(transformation);
        } else {
            b = new GlideRequestOptions().withApply(b).withTransformation(transformation);
        }
        return this;
    }

    /**
     * b() and clone() both go through copyBuilder, which calls super.b(). Calling b() there
     * instead would recurse without end.
     */
    @Override
    @CheckResult
    public k b() {
        return copyBuilder();
    }

    @Override
    @CheckResult
    public Object clone() throws CloneNotSupportedException {
        return copyBuilder();
    }

    @CheckResult
    @SuppressWarnings("unchecked")
    public GlideRequestBuilder<TranscodeType> copyBuilder() {
        return (GlideRequestBuilder<TranscodeType>) super.b();
    }

}
