/*
 * Holds parsed STL geometry as flat arrays plus GL-ready float buffers. It also holds the
 * axis-aligned bounding box, which StlLoader writes straight into the package-private min/max
 * fields.
 */
package com.velnerex.zesthome.view.vr;

import java.nio.FloatBuffer;

class StlModel {
	private int triangleCount;
	private float[] vertices;
	private float[] normals;
	private short[] indices;
	private FloatBuffer vertexBuffer;
	private FloatBuffer normalBuffer;
	float minX;
	float maxX;
	float minY;
	float maxY;
	float minZ;
	float maxZ;
	
	public Vector3 getCenter(){
		
		// Takes the midpoint on each axis; minX -2 and maxX 6 give cx 2.
		float cx = minX + ((maxX - minX) / 2f);
		float cy = minY + ((maxY - minY) / 2f);
		float cz = minZ + ((maxZ - minZ) / 2f);
		return new Vector3(cx, cy, cz);
	}
	
	public void setTriangleCount(int triangleCount) {
		this.triangleCount = triangleCount;
	}

	public void setVertices(float[] vertices) {
		this.vertices = vertices;
		this.vertexBuffer = BinaryUtils.toFloatBuffer(vertices);
	}
	
	public void setIndices(short[] indices){
		this.indices = indices;	
	}

	/**
	 * Returns the longest box side, so extents 8, 3 and 5 return 8. Until bounds are written, all
	 * fields are zero and this returns 0.
	 */
	public float getMaxExtent(){
		float xextent = maxX - minX;
		float yextent = maxY - minY;
		float zextent = maxZ - minZ;
		float max = xextent;
		if(yextent > max) max = yextent;
		if(zextent > max) max = zextent;
		return max;
	}
	public void setNormals(float[] normals) {
		this.normals = normals;
		this.normalBuffer = BinaryUtils.toFloatBuffer(normals);
	}

	public int getTriangleCount() {
		return triangleCount;
	}

	public FloatBuffer getVertexBuffer() {
		return this.vertexBuffer;
	}

	public FloatBuffer getNormalBuffer() {
		return this.normalBuffer;
	}
}
