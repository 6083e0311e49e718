/*
 * Plugs the app's image module into Glide. The constructor creates one AppImageModule, and Glide's
 * setup calls applyOptions, registerComponents and isManifestParsingEnabled, each of which is
 * handed to that instance unchanged. Glide's RequestManagerRetriever calls the factory from
 * getRequestManagerFactory whenever it needs a new request manager. As a result every manager is a
 * GlideRequests, and callers of Glide.with get its typed builders.
 */
package com.bumptech.glide;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.velnerex.zesthome.core.image.AppImageModule;
import com.velnerex.zesthome.core.image.GlideRequests;

import java.util.Collections;
import java.util.Set;

/**
 * What Glide's annotation processor generates for the app's AppGlideModule (the build runs no
 * annotation processing): Glide finds this class by name, applies AppImageModule through it, and
 * builds every request manager as a GlideRequests.
 */
@SuppressWarnings("unused")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    /**
     * One instance answers every forwarded call, so the options and the registrations come from
     * the same object.
     */
    private final AppImageModule appGlideModule;

    GeneratedAppGlideModuleImpl() {
        appGlideModule = new AppImageModule();
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return appGlideModule.isManifestParsingEnabled();
    }

    @NonNull
    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        // An empty set means no module class is excluded.
        return Collections.emptySet();
    }

    @NonNull
    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        return new RequestManagerRetriever.RequestManagerFactory() {
            @NonNull
            @Override
            public RequestManager build(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
                                        @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
                // Glide passes in the lifecycle and tree node of the activity or fragment the
                // request was made for, and GlideRequests hands them to RequestManager unchanged.
                return new GlideRequests(glide, lifecycle, treeNode, context);
            }
        };
    }
}
