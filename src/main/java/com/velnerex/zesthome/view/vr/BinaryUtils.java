/*
 * Decodes little-endian ints, shorts and floats from byte arrays for the STL parser, and wraps
 * float arrays in direct native-order buffers that OpenGL can read.
 */
package com.velnerex.zesthome.view.vr;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

class BinaryUtils {

	public static int readInt(byte[] bytes, int offset) {
		// Masking with 0xFF stops sign extension, so bytes 01 02 00 00 at the offset give 0x0201 =
		// 513.
		int b3 = bytes[offset + 3] & 0xFF;
		int b2 = bytes[offset + 2] & 0xFF;
		int b1 = bytes[offset + 1] & 0xFF;
		int b0 = bytes[offset] & 0xFF;
		return (b3 << 24) | (b2 << 16) | (b1 << 8) | b0;

	}

	public static FloatBuffer toFloatBuffer(float[] array) {
		ByteBuffer b = ByteBuffer.allocateDirect(array.length * 4);
		b.order(ByteOrder.nativeOrder());
		FloatBuffer buffer = b.asFloatBuffer();
		buffer.put(array);
		// Rewinds so GL reads from the first float.
		buffer.position(0);
		return buffer;
	}

	public static short readShort(byte[] bytes, int offset) {
		int b1 = bytes[offset + 1] & 0xFF;
		int b0 = bytes[offset] & 0xFF;
		return (short) ((b1 << 8) | b0);
	}
	
	public static float readFloat(byte[] bytes, int offset){
    	int val = readInt(bytes, offset);
    	return Float.intBitsToFloat(val);
    }      
}
