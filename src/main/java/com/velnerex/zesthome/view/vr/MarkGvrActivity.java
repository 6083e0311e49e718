/*
 * Shows a binary STL model from the app's assets in a GLSurfaceView using fixed-function OpenGL ES
 * 1.x. getLayout makes the surface view the content, and initData attaches a ModelRenderer, which
 * loads the model in its constructor. When the surface is created, the renderer derives scale and
 * center from the model's bounding box. Each frame then draws the vertex and normal buffers as
 * plain triangles. Pause and resume are passed on to the surface view.
 */
package com.velnerex.zesthome.view.vr;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.opengl.GLU;
import android.view.MotionEvent;

import com.velnerex.zesthome.base.BaseActivity;

import java.io.IOException;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

@Deprecated
public class MarkGvrActivity extends BaseActivity {
	private GLSurfaceView surfaceView;

	public class ModelRenderer implements GLSurfaceView.Renderer {
		/**
		 * The camera sits 3 units down negative Z and looks at the origin with Y up, which is
		 * inside the 1 to 100 depth range set in onSurfaceChanged.
		 */
		private Vector3 eye = new Vector3(0,0,-3);
		private Vector3 up = new Vector3(0,1,0);
		private Vector3 center;
		private Vector3 lookAt = new Vector3(0,0,0);
		private float scale = 1f;
		/**
		 * A fixed 30 degree turn about Y; nothing in this class changes it.
		 */
		private float rotation = 30f;
		private StlModel model;

		public ModelRenderer(Context context) {
			try {
				model = new StlLoader().loadAsset(context, "3dViewer.stl");
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		@Override
		public void onDrawFrame(GL10 gl) {
			gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
			gl.glLoadIdentity();
			GLU.gluLookAt(gl, eye.x, eye.y, eye.z, lookAt.x, lookAt.y, lookAt.z, up.x, up.y, up.z);
			gl.glRotatef(rotation, 0, 1, 0);
			gl.glScalef(scale, scale, scale);
			// These calls act on vertices in reverse order: the box center moves to the origin
			// first, then the model is scaled, then turned, then viewed from the eye.
			gl.glTranslatef(-center.x, -center.y, -center.z);
			gl.glEnableClientState(GL10.GL_NORMAL_ARRAY);
			gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
			gl.glNormalPointer(GL10.GL_FLOAT, 0, model.getNormalBuffer());
			gl.glVertexPointer(3, GL10.GL_FLOAT, 0, model.getVertexBuffer());
			// Three vertices per triangle match the nine floats per triangle in both buffers.
			gl.glDrawArrays(GL10.GL_TRIANGLES, 0, model.getTriangleCount() * 3);
			gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
			gl.glDisableClientState(GL10.GL_NORMAL_ARRAY);
		}

		@Override
		public void onSurfaceChanged(GL10 gl, int width, int height) {
			gl.glViewport(0, 0, width, height);
			gl.glMatrixMode(GL10.GL_PROJECTION);
			gl.glLoadIdentity();
			GLU.gluPerspective(gl, 45.0f, (float) width / (float) height, 1f, 100f);
			gl.glMatrixMode(GL10.GL_MODELVIEW);
			gl.glLoadIdentity();
		}

		@Override
		public void onSurfaceCreated(GL10 gl, EGLConfig config) {
			gl.glEnable(GL10.GL_DEPTH_TEST);
			gl.glClearDepthf(1f);
			gl.glDepthFunc(GL10.GL_LEQUAL);
			gl.glShadeModel(GL10.GL_SMOOTH);
			// Scales the longest box side to 0.5 units, so a model 10 units across gets scale
			// 0.05. center must be set here, before the first onDrawFrame reads it.
			scale = (0.5f / model.getMaxExtent());
			center = model.getCenter();
		}
	}

	@Override
	protected void initViews() {

	}

	@Override
	protected void initListeners() {

	}

	@Override
	protected Object getLayout() {
		surfaceView = new GLSurfaceView(this);
		return surfaceView;
	}

	private ModelRenderer renderer;

	@Override
	protected void initData() {
		renderer = new ModelRenderer(this);
		surfaceView.setRenderer(renderer);
	}


	@Override
	protected void onPause() {
		super.onPause();
		if(surfaceView != null){
			surfaceView.onPause();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if(surfaceView != null){
			surfaceView.onResume();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return super.onTouchEvent(event);
	}
}
