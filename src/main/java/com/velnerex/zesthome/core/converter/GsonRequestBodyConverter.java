/*
 * Turns a value into a JSON request body for Retrofit. A String is sent unchanged, and any other
 * value is serialized through the Gson type adapter into an in-memory UTF-8 buffer. Both paths
 * label the body with the same JSON media type.
 */
package com.velnerex.zesthome.core.converter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;

import retrofit2.Converter;

final class GsonRequestBodyConverter<T> implements Converter<T, RequestBody> {
    private static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private final Gson gson;
    private final TypeAdapter<T> adapter;

    GsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public RequestBody convert(T value) throws IOException {
        RequestBody requestBody;
        // A String skips the adapter, so a value such as {"a":1} goes out as it is rather than
        // being encoded as a quoted JSON string.
        if (value instanceof String) {
            String sValue = (String) value;
            requestBody = RequestBody.create(MEDIA_TYPE, sValue);
        } else {
            Buffer buffer = new Buffer();
            Writer writer = new OutputStreamWriter(buffer.outputStream(), UTF_8);
            // Creating the writer through Gson makes it follow this Gson instance's output
            // settings.
            JsonWriter jsonWriter = gson.newJsonWriter(writer);
            adapter.write(jsonWriter, value);
            // Closing the writer flushes the characters that OutputStreamWriter still holds into
            // the buffer, so the buffer is complete before it is read.
            jsonWriter.close();
            requestBody = RequestBody.create(MEDIA_TYPE, buffer.readByteString());
        }
        return requestBody;
    }
}
