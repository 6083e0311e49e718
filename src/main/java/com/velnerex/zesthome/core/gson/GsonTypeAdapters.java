package com.velnerex.zesthome.core.gson;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.velnerex.zesthome.core.util.NumberUtils;

import java.io.IOException;

/**
 * Lenient adapters: a value of the wrong JSON kind is skipped and replaced by a default instead of
 * failing.
 */
class GsonTypeAdapters {

    /**
     * Null, objects, arrays and names read as ""; booleans read as "true" or "false". Writing
     * passes the value through unchanged.
     */
    public static TypeAdapter<String> stringAdapter() {
        return new TypeAdapter<String>() {

            public String readString(JsonReader in) throws IOException {
                JsonToken token = in.peek();
                String result;
                if (token == JsonToken.NULL) {
                    in.nextNull();
                    result = "";
                } else if (token == JsonToken.BOOLEAN) {
                    result = Boolean.toString(in.nextBoolean());
                } else if (in.peek() == JsonToken.BEGIN_OBJECT) {
                    skipObject(in);
                    result = "";
                } else if (in.peek() == JsonToken.NAME) {
                    in.nextName();
                    result = "";
                } else if (in.peek() == JsonToken.BEGIN_ARRAY) {
                    skipArray(in);
                    result = "";
                } else {
                    // Strings and numbers; a number comes back as its text, so 12 gives "12".
                    result = in.nextString();
                }
                return result;
            }

            @Override
            public String read(JsonReader in) throws IOException {
                return readString(in);
            }

            public void writeString(JsonWriter out, String value) throws IOException {
                out.value(value);
            }

            @Override
            public void write(JsonWriter out, String value) throws IOException {
                writeString(out, value);
            }
        };
    }

    // 0 int 1 short 2 long 3 double 4 float
    public static TypeAdapter<Number> numberAdapter(final int type) {
        // type picks how a present value is parsed: 0 int, 1 short, 2 long, 3 double, 4 float. Any
        // other value reads a long.
        return new TypeAdapter<Number>() {
            public Number readNumber(JsonReader in) throws IOException {
                Number result;
                boolean isSkip = true;
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                } else if (in.peek() == JsonToken.BEGIN_OBJECT) {
                    skipObject(in);
                } else if (in.peek() == JsonToken.NAME) {
                    in.nextName();
                } else if (in.peek() == JsonToken.BOOLEAN) {
                    in.nextBoolean();
                } else if (in.peek() == JsonToken.BEGIN_ARRAY) {
                    skipArray(in);
                } else {
                    isSkip = false;
                }
                // Null, objects, arrays, names and booleans are consumed and give a zero instead.
                if (!isSkip) {
                    try {
                        switch (type) {
                            case 0:
                                // A quoted number is parsed by NumberUtils. A
                                // NumberFormatException from any branch surfaces as
                                // JsonSyntaxException.
                                result = in.peek() == JsonToken.STRING ? NumberUtils.toInteger(in.nextString()) : Integer.valueOf(in.nextInt());
                                break;
                            case 1:
                                // The int is narrowed to short, so 70000 becomes 4464.
                                result = in.peek() == JsonToken.STRING ? NumberUtils.toInteger(in.nextString()).shortValue() : (short) in.nextInt();
                                break;
                            case 2:
                                result = in.peek() == JsonToken.STRING ? NumberUtils.toLong(in.nextString()) : in.nextLong();
                                break;
                            case 3:
                                result = in.peek() == JsonToken.STRING ? NumberUtils.toDouble(in.nextString()) : in.nextDouble();
                                break;
                            case 4:
                                result = in.peek() == JsonToken.STRING ? NumberUtils.toFloat(in.nextString()) : (float) in.nextDouble();
                                break;
                            default:
                                result = in.nextLong();
                                break;
                        }
                    } catch (NumberFormatException e) {
                        throw new JsonSyntaxException(e);
                    }
                } else {
                    switch (type) {
                        case 0:
                            result = 0;
                            break;
                        case 1:
                            result = (short) 0;
                            break;
                        case 2:
                            result = 0;
                            break;
                        case 3:
                            result = 0.0d;
                            break;
                        case 4:
                            result = 0.0f;
                            break;
                        default:
                            result = 0;
                            break;
                    }
                }
                return result;
            }

            @Override
            public Number read(JsonReader in) throws IOException {
                return readNumber(in);
            }

            public void writeNumber(JsonWriter out, Number value) throws IOException {
                if (value == null) {
                    out.nullValue();
                } else {
                    // Numbers are written as JSON strings, so 5 becomes "5". readNumber accepts
                    // that form back.
                    out.value(value.toString());
                }
            }

            @Override
            public void write(JsonWriter out, Number value) throws IOException {
                writeNumber(out, value);
            }
        };
    }


    /**
     * Both skip methods expect the reader at the opening token. They consume through the matching
     * close, nested values included.
     */
    static void skipArray(JsonReader in) throws IOException {
        in.beginArray();
        skipValue(in);
        in.endArray();
    }

    static void skipObject(JsonReader in) throws IOException {
        in.beginObject();
        skipValue(in);
        in.endObject();
    }

    /**
     * Consumes tokens until the current array or object has no more, recursing into nested arrays
     * and objects.
     */
    private static void skipValue(JsonReader in) throws IOException {
        while (in.hasNext()) {
            if (in.peek() == JsonToken.BEGIN_ARRAY) {
                skipArray(in);
            } else if (in.peek() == JsonToken.NUMBER) {
                in.nextDouble();
            } else if (in.peek() == JsonToken.STRING) {
                in.nextString();
            } else if (in.peek() == JsonToken.NULL) {
                in.nextNull();
            } else if (in.peek() == JsonToken.NAME) {
                in.nextName();
            } else if (in.peek() == JsonToken.BOOLEAN) {
                in.nextBoolean();
            } else if (in.peek() == JsonToken.BEGIN_OBJECT) {
                skipObject(in);
            }
        }
    }
}
