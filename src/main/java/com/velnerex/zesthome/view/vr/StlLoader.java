/*
 * Reads a binary STL stream: an 80-byte header, a little-endian triangle count, then 50 bytes per
 * triangle. parse loads the whole triangle block and closes the stream. parseTriangles then turns
 * that block into flat vertex and normal arrays and fills the model's bounding box. An optional
 * listener hears about the start, per-triangle progress, errors and completion.
 */
package com.velnerex.zesthome.view.vr;

import android.content.Context;

import com.google.common.io.ByteStreams;

import java.io.IOException;
import java.io.InputStream;

class StlLoader {

	interface LoadListener {
		void onLoadStart();

		void onProgress(int index, int total);

		void onError(Exception ex);

		void onLoadComplete();
	}

	private LoadListener listener;

	private void parseTriangles(StlModel model, byte[] triBytes) {
		int offset = 0;

		final int triCount = model.getTriangleCount();
		float[] verts = new float[triCount * 3 * 3];
		float[] norms = new float[triCount * 3 * 3];
		// Holds one entry per triangle, and each entry is that triangle's 2-byte attribute value,
		// not a vertex index.
		short[] indices = new short[triCount];

		for (int i = 0; i < triCount; i++) {
			try {
				if (listener != null) {
					listener.onProgress(i, triCount);
				}

				float x = 0.0f;
				float y = 0.0f;
				float z = 0.0f;

				// normal, then three vertices
				for (int v = 0; v < 4; v++) {
					x = BinaryUtils.readFloat(triBytes, offset);
					y = BinaryUtils.readFloat(triBytes, offset + 4);
					z = BinaryUtils.readFloat(triBytes, offset + 8);
					offset += 12;

					if (v == 0) {
						// The facet normal is copied to all three vertices so normals line up
						// one-to-one with verts; triangle i uses slots i*9 to i*9+8.
						norms[(i * 9)] = x;
						norms[(i * 9) + 1] = y;
						norms[(i * 9) + 2] = z;

						norms[(i * 9) + 3] = x;
						norms[(i * 9) + 4] = y;
						norms[(i * 9) + 5] = z;

						norms[(i * 9) + 6] = x;
						norms[(i * 9) + 7] = y;
						norms[(i * 9) + 8] = z;

					} else {
						// Vertex v of triangle i starts at i*9 + (v-1)*3, so triangle 2, vertex 3
						// fills slots 24 to 26.
						verts[(i * 9) + ((v - 1) * 3)] = x;
						verts[(i * 9) + ((v - 1) * 3) + 1] = y;
						verts[(i * 9) + ((v - 1) * 3) + 2] = z;

						// The first vertex seeds the bounding box, so later min/max comparisons
						// start from real data rather than zero.
						if (i == 0 && v == 1) {
							model.maxX = model.minX = x;
							model.maxY = model.minY = y;
							model.maxZ = model.minZ = z;
						} else {
							model.minX = Math.min(model.minX, x);
							model.minY = Math.min(model.minY, y);
							model.minZ = Math.min(model.minZ, z);
							model.maxX = Math.max(model.maxX, x);
							model.maxY = Math.max(model.maxY, y);
							model.maxZ = Math.max(model.maxZ, z);
						}
					}
				}
				short attr = BinaryUtils.readShort(triBytes, offset);
				offset += 2;
				indices[i] = attr;
			} catch (Exception e) {
				if (listener != null) {
					listener.onError(e);
				} else {
					e.printStackTrace();
				}
				// A bad triangle stops the loop. Slots not yet filled stay zero, and the arrays
				// are still stored in the model.
				break;
			}
		}
		model.setVertices(verts);
		model.setNormals(norms);
		model.setIndices(indices);
	}

	public StlModel loadAsset(Context context, String assetFile) throws IOException {
		InputStream in = context.getAssets().open(assetFile);
		return parse(in);
	}

	public StlModel parse(InputStream in) throws IOException {
		if (listener != null) {
			listener.onLoadStart();
		}
		StlModel model = new StlModel();
		// skip the 80-byte header. Each read goes on until its buffer is full or the stream ends.
		ByteStreams.read(in, new byte[80], 0, 80);
		byte[] intBuffer = new byte[4];
		ByteStreams.read(in, intBuffer, 0, intBuffer.length);
		int tricount = BinaryUtils.readInt(intBuffer, 0);
		model.setTriangleCount(tricount);

		// With no triangles the model keeps only its count: no arrays or buffers are set and
		// onLoadComplete is not called.
		if (tricount == 0) {
			in.close();
		} else {
			byte[] triBytes = new byte[tricount * 50]; // 50 bytes per triangle
			ByteStreams.read(in, triBytes, 0, triBytes.length);
			in.close();
			parseTriangles(model, triBytes);
			if (listener != null) {
				listener.onLoadComplete();
			}
		}
		return model;
	}
}
