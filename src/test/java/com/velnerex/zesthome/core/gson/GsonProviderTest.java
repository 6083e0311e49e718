/*
 * Tests the lenient Gson built by GsonProvider.create against Sample. JSON of the wrong kind reads
 * as empty defaults, quoted or bare numbers and strings convert, and SerializedName alternates are
 * read while only the main name is written.
 */
package com.velnerex.zesthome.core.gson;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class GsonProviderTest {

    static class Child {
        String title;
    }

    static class Sample {
        String name;
        int count;
        long total;
        double price;
        List<String> tags;
        List<Child> children;
        Child child;
        @SerializedName(value = "user_name", alternate = {"nick"})
        String userName;
    }

    private final Gson gson = GsonProvider.create();

    @Test
    public void wrongKindsReadAsDefaultsInsteadOfFailing() {
        // Each field gets the wrong kind of value: null for a string, an object for an int, an
        // array for a long, a boolean for a double, a string for a list, null for a list, and an
        // array for an object.
        Sample s = gson.fromJson("{\"name\":null,\"count\":{\"a\":1},\"total\":[1],\"price\":true,"
                + "\"tags\":\"x\",\"children\":null,\"child\":[1,2]}", Sample.class);
        // A null string becomes empty, not null.
        assertEquals("", s.name);
        assertEquals(0, s.count);
        assertEquals(0L, s.total);
        assertEquals(0.0, s.price, 0);
        assertTrue(s.tags.isEmpty());
        // A null list reads as an empty list, so callers can iterate it without a check.
        assertTrue(s.children.isEmpty());
        // An array where an object is expected still yields a Child instead of null.
        assertNotNull(s.child);
    }

    @Test
    public void quotedAndPlainNumbersAndStringsParse() {
        Sample s = gson.fromJson("{\"name\":12,\"count\":\"12.7\",\"total\":\"9000000000\",\"price\":\"3.5\","
                + "\"tags\":[\"a\",null],\"children\":[{\"title\":\"t\"},\"bad\"],\"unknown\":{\"x\":1}}", Sample.class);
        assertEquals("12", s.name);
        // The string "12.7" read into an int gives 12, dropping the fraction.
        assertEquals(12, s.count);
        // This value is beyond int range, so long parsing must not pass through an int.
        assertEquals(9000000000L, s.total);
        assertEquals(3.5, s.price, 0);
        assertEquals(2, s.tags.size());
        // A null inside a string list becomes an empty string.
        assertEquals("", s.tags.get(1));
        assertEquals("t", s.children.get(0).title);
        // A string in place of a Child object still gives a Child, and the unknown key is skipped
        // without failing.
        assertNotNull(s.children.get(1));
        // Text that cannot be parsed as a number falls back to 0.
        assertEquals(0, gson.fromJson("{\"count\":\"abc\"}", Sample.class).count);
    }

    @Test
    public void alternateNamesAreReadButOnlyTheMainNameIsWritten() {
        assertEquals("a", gson.fromJson("{\"user_name\":\"a\"}", Sample.class).userName);
        assertEquals("b", gson.fromJson("{\"nick\":\"b\"}", Sample.class).userName);
        Sample s = new Sample();
        s.userName = "c";
        String json = gson.toJson(s);
        assertTrue(json.contains("\"user_name\":\"c\""));
        // nick is only an alternate for reading, so it never appears in the output.
        assertTrue(!json.contains("nick"));
    }
}
