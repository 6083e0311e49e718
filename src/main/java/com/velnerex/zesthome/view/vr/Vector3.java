/*
 * Holds three mutable float coordinates with no arithmetic. Callers read and write the fields
 * directly.
 */
package com.velnerex.zesthome.view.vr;

/**
 * A point or direction in model space, as the STL renderer passes it to gluLookAt and glTranslatef.
 */
class Vector3 {
	public float x;
	public float y;
	public float z;

	public Vector3(float x, float y, float z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}
}
