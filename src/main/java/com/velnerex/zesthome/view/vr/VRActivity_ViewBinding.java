/*
 * Binds VRActivity's panorama field from a source view by id, failing if that view is missing or
 * of the wrong type, and clears the field on unbind.
 */
package com.velnerex.zesthome.view.vr;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.vr.sdk.widgets.pano.VrPanoramaView;
import com.velnerex.zesthome.R;

public class VRActivity_ViewBinding implements Unbinder {
	private VRActivity target;

	@UiThread
	public VRActivity_ViewBinding(VRActivity target, View source) {
		this.target = target;

		target.mVrPanoramaView = Utils.findRequiredViewAsType(source, R.id.mVrPanoramaView, "field 'mVrPanoramaView'", VrPanoramaView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		VRActivity target = this.target;
		// A second unbind throws, because the first one sets target to null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mVrPanoramaView = null;
	}
}
