/*
 * Builds the app's Gson with tolerant adapters for strings, the five numeric types, reflectively
 * bound objects and collections. It reads GsonBuilder's private instanceCreators map by
 * reflection, so the custom ConstructorConstructor objects use the same instance creators as the
 * builder. The registrations all sit in the try block after that reflective read. If the field
 * lookup or read throws, the error is logged and the plain builder's Gson is returned.
 */
package com.velnerex.zesthome.core.gson;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.InstanceCreator;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.Excluder;
import com.google.gson.internal.bind.TypeAdapters;
import com.velnerex.zesthome.core.util.LogUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.Map;

public class GsonProvider {

    public static Gson create() {
        GsonBuilder builder = new GsonBuilder();
        Class<?> factoryClass = builder.getClass();
        try {
            Field field = factoryClass.getDeclaredField("instanceCreators");
            field.setAccessible(true);
            @SuppressWarnings("unchecked")
            Map<Type, InstanceCreator<?>> instanceCreators = (Map<Type, InstanceCreator<?>>) field.get(builder);
            builder.registerTypeAdapterFactory(TypeAdapters.newFactory(String.class, GsonTypeAdapters.stringAdapter()));
            // Each factory covers both the primitive type and its boxed class, for example int and
            // Integer.
            builder.registerTypeAdapterFactory(TypeAdapters.newFactory(int.class, Integer.class, GsonTypeAdapters.numberAdapter(0)));
            builder.registerTypeAdapterFactory(TypeAdapters.newFactory(short.class, Short.class, GsonTypeAdapters.numberAdapter(1)));
            builder.registerTypeAdapterFactory(TypeAdapters.newFactory(long.class, Long.class, GsonTypeAdapters.numberAdapter(2)));
            builder.registerTypeAdapterFactory(TypeAdapters.newFactory(double.class, Double.class, GsonTypeAdapters.numberAdapter(3)));
            builder.registerTypeAdapterFactory(TypeAdapters.newFactory(float.class, Float.class, GsonTypeAdapters.numberAdapter(4)));
            // Factories registered on the builder are consulted before Gson's built-in ones, so
            // these replace the default handling. IDENTITY keeps JSON names identical to the Java
            // field names.
            builder.registerTypeAdapterFactory(new ReflectiveTypeAdapterFactory(new ConstructorConstructor(instanceCreators), FieldNamingPolicy.IDENTITY, Excluder.DEFAULT));
            builder.registerTypeAdapterFactory(new CollectionTypeAdapterFactory(new ConstructorConstructor(instanceCreators)));
        } catch (Exception e) {
            LogUtils.error(e.getMessage());
        }
        return builder.create();
    }
}
