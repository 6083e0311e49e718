/*
 * Tests the VR screens and the STL loader behind the model viewer. The panorama test compares the
 * image shown with the bundled asset. The viewer test takes the activity's private renderer by
 * reflection and drives its surface and draw callbacks with a GL10 proxy that records each call as
 * text. The loader tests build binary STL bytes in memory with stl and facet, and read the
 * resulting float buffers and bounding box.
 */
package com.velnerex.zesthome.view.vr;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.velnerex.zesthome.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import apphost.AppHost;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VrTest {
    private final AppHost host = new AppHost();

    @Test
    public void panoramaShowsTheTimgAssetAsAnOverUnderImage() throws Exception {
        Activity vr = host.launch(VRActivity.class);
        ViewGroup pano = vr.findViewById(R.id.mVrPanoramaView);
        // The panorama view's first child is the ImageView holding the bitmap that is shown.
        Bitmap shown = ((BitmapDrawable) ((ImageView) pano.getChildAt(0)).getDrawable()).getBitmap();
        Bitmap asset = BitmapFactory.decodeStream(vr.getAssets().open("timg.png"));
        // options.a = 2 (stereo over-under): the left eye, the top half, is what shows
        assertEquals(asset.getWidth(), shown.getWidth());
        assertEquals(asset.getHeight() / 2, shown.getHeight());
        // A pixel near the top-left corner lies in the top half, so it must match the asset
        // exactly.
        assertEquals(asset.getPixel(10, 10), shown.getPixel(10, 10));
        AppHost.report(vr, "vr_panorama");
    }

    @Test
    public void stlViewerParsesTheAssetAndDrawsItCentredAndScaled() throws Exception {
        Activity gvr = host.launch(MarkGvrActivity.class);
        // renderer is private, so it is read by reflection after the activity has created it.
        Field f = MarkGvrActivity.class.getDeclaredField("renderer");
        f.setAccessible(true);
        RecordingGl gl = new RecordingGl();
        MarkGvrActivity.ModelRenderer renderer = (MarkGvrActivity.ModelRenderer) f.get(gvr);
        assertNotNull("the activity's renderer", renderer);
        // Calls the renderer the way a GL thread would: created, then sized to 320x480, then one
        // frame, all against the recording GL.
        renderer.onSurfaceCreated(gl.gl, null);
        renderer.onSurfaceChanged(gl.gl, 320, 480);
        renderer.onDrawFrame(gl.gl);
        // the asset is a cube from -1 to 1: 12 triangles, centre 0, longest side 2 -> scale 0.25
        assertTrue(gl.calls.contains("glScalef[0.25, 0.25, 0.25]"));
        // Translating by minus the centre turns 0.0 into -0.0, which is how the recorded call
        // prints.
        assertTrue(gl.calls.contains("glTranslatef[-0.0, -0.0, -0.0]"));
        assertTrue(gl.calls.contains("glRotatef[30.0, 0.0, 1.0, 0.0]"));
        // 36 vertices are 12 triangles of 3 vertices each.
        assertTrue(gl.calls.contains("glDrawArrays[" + GL10.GL_TRIANGLES + ", 0, 36]"));
        assertTrue(gl.calls.contains("glViewport[0, 0, 320, 480]"));
    }

    @Test
    public void loaderCopiesEachFacetNormalToItsVerticesAndSeedsTheBoxFromTheFirstVertex() throws Exception {
        // the file comes in pieces of at most 7 bytes, as asset and network streams may hand it out
        StlModel model = new StlLoader().parse(trickle(stl(2, facet(0, 0, 1, 5, 6, 7, 8, 6, 7, 5, 9, 7), facet(1, 0, 0, 6, 7, 8, 6, 7, 9, 6, 8, 8))));
        assertEquals(2, model.getTriangleCount());
        // Each facet's normal is repeated for its three vertices; 12 floats cover the first
        // facet's three copies of (0, 0, 1) and the first copy of (1, 0, 0) from the second.
        assertArrayEquals(new float[]{0, 0, 1, 0, 0, 1, 0, 0, 1, 1, 0, 0}, floats(model.getNormalBuffer(), 12), 0f);
        assertArrayEquals(new float[]{5, 6, 7, 8, 6, 7, 5, 9, 7, 6, 7, 8}, floats(model.getVertexBuffer(), 12), 0f);
        // the box holds only the model's own points, not the origin
        assertEquals(5f, model.minX, 0f);
        assertEquals(8f, model.maxX, 0f);
        assertEquals(7f, model.minZ, 0f);
        assertEquals(9f, model.maxZ, 0f);
        assertEquals(3f, model.getMaxExtent(), 0f);
        assertEquals(7.5f, model.getCenter().y, 0f);
    }

    @Test
    public void malformedFilesAreMetAsTheLoaderMeetsThem() throws Exception {
        // a count larger than the records present: the missing triangles read as zeros
        StlModel truncated = new StlLoader().parse(stl(2, facet(0, 0, 1, 5, 6, 7, 8, 6, 7, 5, 9, 7)));
        // The count is trusted, so 2 triangles give 18 vertex floats even though only one record
        // is present; the last one reads as 0.
        assertEquals(2, truncated.getTriangleCount());
        assertEquals(0f, floats(truncated.getVertexBuffer(), 18)[17], 0f);
        // The zero vertices of the missing record pull minX down to 0.
        assertEquals(0f, truncated.minX, 0f);
        // a zero count: no buffers at all
        StlModel empty = new StlLoader().parse(stl(0));
        assertEquals(0, empty.getTriangleCount());
        assertNull(empty.getVertexBuffer());
        assertNull(empty.getNormalBuffer());
    }

    // ---- helpers ----

    /** Binary STL: 80-byte header, little-endian count, then the given 50-byte records. */
    private static ByteArrayInputStream stl(int count, byte[]... records) {
        ByteBuffer b = ByteBuffer.allocate(84 + records.length * 50).order(ByteOrder.LITTLE_ENDIAN);
        b.position(80);
        b.putInt(count);
        for (byte[] r : records) b.put(r);
        return new ByteArrayInputStream(b.array());
    }

    /**
     * Caps each bulk read at 7 bytes, so a reader that assumes one read fills its buffer would get
     * partial records.
     */
    private static InputStream trickle(InputStream in) {
        return new FilterInputStream(in) {
            @Override
            public int read(byte[] b, int off, int len) throws IOException {
                return super.read(b, off, Math.min(len, 7));
            }
        };
    }

    /**
     * Twelve floats (normal, then three vertices) are 48 bytes, and the two-byte attribute count
     * makes the 50-byte record.
     */
    private static byte[] facet(float... normalThenVertices) {
        ByteBuffer b = ByteBuffer.allocate(50).order(ByteOrder.LITTLE_ENDIAN);
        for (float v : normalThenVertices) b.putFloat(v);
        b.putShort((short) 0);
        return b.array();
    }

    /**
     * Reads from a duplicate so the model's buffer keeps its position; the first n floats are
     * copied out.
     */
    private static float[] floats(FloatBuffer buffer, int n) {
        float[] out = new float[n];
        buffer.duplicate().get(out);
        return out;
    }

    /** A GL10 that records each call with its arguments. */
    private static final class RecordingGl {
        final List<String> calls = new ArrayList<>();
        /**
         * A dynamic proxy for GL10 records every call and returns null.
         */
        final GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[]{GL10.class},
                (proxy, method, args) -> {
                    // A call is stored as its name plus its arguments, for example "glViewport[0,
                    // 0, 320, 480]", and "[]" when there are no arguments.
                    calls.add(method.getName() + (args == null ? "[]" : Arrays.deepToString(args)));
                    return null;
                });
    }
}
