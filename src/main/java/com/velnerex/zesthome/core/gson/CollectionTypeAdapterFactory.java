/*
 * Gives Gson a collection adapter that accepts JSON which is not an array. create() returns null
 * for the listed scalar and date types, for arrays and for non-Collection types, so Gson asks
 * other factories for those. For a Collection it resolves the element type, fetches that type's
 * adapter and a constructor, and builds a CollectionTypeAdapter. When reading, that adapter parses
 * an array element by element. For a null, an object, a number, a string, a name or a boolean, it
 * consumes the value and returns an empty collection instead of failing. When writing, it emits a
 * JSON array, or null for a null collection.
 */
package com.velnerex.zesthome.core.gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.$Gson$Types;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.URI;
import java.net.URL;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Calendar;
import java.util.Collection;
import java.util.Currency;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicIntegerArray;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicLongArray;

class CollectionTypeAdapterFactory implements TypeAdapterFactory {
    /**
     * Supplies the empty collection that each read fills, for example a default implementation
     * when the declared type is an interface.
     */
    private final ConstructorConstructor constructorConstructor;

    public CollectionTypeAdapterFactory(
            ConstructorConstructor constructorConstructor) {
        this.constructorConstructor = constructorConstructor;
    }

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        Type type = typeToken.getType();
        Class<? super T> rawType = typeToken.getRawType();

        //这些类型交给默认的适配器处理
        List<Class<?>> list = new ArrayList<>();
        list.add(String.class);
        list.add(Integer.class);
        list.add(Boolean.class);
        list.add(Byte.class);
        list.add(Short.class);
        list.add(Long.class);
        list.add(Double.class);
        list.add(Float.class);
        list.add(Number.class);
        list.add(AtomicInteger.class);
        list.add(AtomicBoolean.class);
        list.add(AtomicLong.class);
        list.add(AtomicLongArray.class);
        list.add(AtomicIntegerArray.class);
        list.add(Character.class);
        list.add(StringBuilder.class);
        list.add(StringBuffer.class);
        list.add(BigDecimal.class);
        list.add(BigInteger.class);
        list.add(URL.class);
        list.add(URI.class);
        list.add(UUID.class);
        list.add(Currency.class);
        list.add(Locale.class);
        list.add(InetAddress.class);
        list.add(BitSet.class);
        list.add(Date.class);
        list.add(GregorianCalendar.class);
        list.add(Calendar.class);
        list.add(Time.class);
        list.add(java.sql.Date.class);
        list.add(Timestamp.class);
        list.add(Class.class);
        if (list.contains(rawType)) {
            return null;
        }
        // Both Object[] and generic arrays such as T[] are declined here.
        if (typeToken.getType() instanceof GenericArrayType
                || (typeToken.getType() instanceof Class
                && ((Class) typeToken.getType()).isArray())) {
            // [] or <T>[]
            return null;
        }

        // Anything else that is not a Collection, such as a Map or a plain object, is declined as
        // well.
        if (!Collection.class.isAssignableFrom(rawType)) {
            return null;
        }

        // For List<User> the element type is User, and a raw List gives Object.
        Type elementType = $Gson$Types.getCollectionElementType(type, rawType);
        TypeAdapter<?> elementTypeAdapter = gson.getAdapter(TypeToken.get(elementType));

        ObjectConstructor<T> constructor = constructorConstructor.get(typeToken);

        @SuppressWarnings({"unchecked", "rawtypes"})
        TypeAdapter<T> result = new CollectionTypeAdapter(gson, elementType,
                elementTypeAdapter, constructor);
        return result;
    }

    private static final class CollectionTypeAdapter<E> extends TypeAdapter<Collection<E>> {
        private final TypeAdapter<E> elementAdapter;
        private final ObjectConstructor<? extends Collection<E>> constructor;

        public CollectionTypeAdapter(Gson context, Type elementType,
                                     TypeAdapter<E> elementAdapter,
                                     ObjectConstructor<? extends Collection<E>> constructor) {
            this.elementAdapter = new RuntimeTypeAdapter<>(context, elementAdapter, elementType);
            this.constructor = constructor;
        }

        /**
         * Every branch consumes exactly the current value before returning, so the reader stays in
         * place for the next field. For example, {"items": "none"} gives an empty collection for
         * items.
         */
        public Collection<E> readCollection(JsonReader in) throws IOException {
            Collection<E> collection;
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                collection = constructor.construct();
            } else if (in.peek() == JsonToken.BEGIN_OBJECT) {
                // An object in place of an array is skipped as a whole rather than read.
                GsonTypeAdapters.skipObject(in);
                collection = constructor.construct();
            } else if (in.peek() == JsonToken.NUMBER) {
                // A number is read as a double and then dropped; reading it only moves the reader
                // past it.
                in.nextDouble();
                collection = constructor.construct();
            } else if (in.peek() == JsonToken.STRING) {
                in.nextString();
                collection = constructor.construct();
            } else if (in.peek() == JsonToken.NAME) {
                in.nextName();
                collection = constructor.construct();
            } else if (in.peek() == JsonToken.BOOLEAN) {
                in.nextBoolean();
                collection = constructor.construct();
            } else {
                // The remaining case is expected to be an array; any other token reaching this
                // point makes beginArray throw.
                collection = constructor.construct();
                in.beginArray();
                while (in.hasNext()) {
                    E instance = elementAdapter.read(in);
                    // Elements are added in the order they appear in the document.
                    collection.add(instance);
                }
                in.endArray();
            }
            return collection;
        }

        public void writeCollection(JsonWriter out, Collection<E> collection) throws IOException {
            // A null collection is written as JSON null rather than an empty array, even though
            // reading null produces an empty collection.
            if (collection == null) {
                out.nullValue();
            } else {
                out.beginArray();
                for (E element : collection) {
                    elementAdapter.write(out, element);
                }
                out.endArray();
            }
        }

        @Override
        public Collection<E> read(JsonReader in) throws IOException {
            return readCollection(in);
        }

        @Override
        public void write(JsonWriter out, Collection<E> value) throws IOException {
            writeCollection(out, value);
        }
    }
}
