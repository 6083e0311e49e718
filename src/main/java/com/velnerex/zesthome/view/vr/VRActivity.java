/*
 * Shows a panorama image from the app's assets in a VrPanoramaView. The view is bound from the
 * layout, and initData reads the whole image into memory and hands it to the view with fixed
 * options. onPause, onResume and onDestroy each call the panorama view after the superclass, so
 * the view must be bound by then. Touch-down positions on the activity are logged.
 */
package com.velnerex.zesthome.view.vr;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.google.common.io.ByteStreams;
import com.google.vr.sdk.widgets.pano.VrPanoramaView;
import com.velnerex.zesthome.R;
import com.velnerex.zesthome.base.BaseActivity;
import com.velnerex.zesthome.core.util.LogUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class VRActivity extends BaseActivity {

	@Override
	protected void initViews() {

	}

	@Override
	protected void initListeners() {

	}

	@BindView(R.id.mVrPanoramaView)
	VrPanoramaView mVrPanoramaView;
	private VrPanoramaView.Options panoramaOptions;

	@Override
	protected Object getLayout() {
		return R.layout.activity_google_vr;
	}

	@Override
	protected void initData() {
		loadPanorama();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mVrPanoramaView.c();
	}

	@Override
	protected void onPause() {
		super.onPause();
		mVrPanoramaView.a();
	}

	@Override
	protected void onResume() {
		super.onResume();
		mVrPanoramaView.b();
	}

	private void loadPanorama() {
		// Looks the view up again by id, replacing the reference the binding already set.
		mVrPanoramaView = (VrPanoramaView) this.findViewById(R.id.mVrPanoramaView);
		panoramaOptions = new VrPanoramaView.Options();
		panoramaOptions.a = 2;
		mVrPanoramaView.setInfoButtonEnabled(false);
		TextView textView = new TextView(context);
		textView.setBackgroundResource(R.color.colorAccent);
		textView.setLayoutParams(new ViewGroup.LayoutParams(100, 100));
		textView.setText("12122");
		ArrayList<View> list = new ArrayList<>();
		list.add(textView);
		mVrPanoramaView.addTouchables(list);
		try {
			// This reads the whole asset into one array. That depends on available() reporting the
			// full remaining length; the read goes on until the array is full.
			InputStream is = getAssets().open("timg.png");
			byte[] image = new byte[is.available()];
			ByteStreams.read(is, image, 0, image.length);
			mVrPanoramaView.a(image, panoramaOptions);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// Logs the raw coordinates of touch-down events only; every event still goes to the
			// superclass.
			LogUtils.error(String.format("x:%s,y:%s", event.getX(), event.getY()));
		}
		return super.onTouchEvent(event);
	}
}
