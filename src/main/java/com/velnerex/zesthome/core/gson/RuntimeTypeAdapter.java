package com.velnerex.zesthome.core.gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

/**
 * Writes with the adapter for the value's actual class when that is more fitting. Reads always use
 * the declared adapter.
 */
final class RuntimeTypeAdapter<T> extends TypeAdapter<T> {
    RuntimeTypeAdapter(Gson context, TypeAdapter<T> typeAdapter, Type type) {
        this.gson = context;
        this.valueAdapter = typeAdapter;
        this.runtimeType = type;
    }

    private final Gson gson;
    private final TypeAdapter<T> valueAdapter;
    private final Type runtimeType;

    /**
     * Finds a compatible runtime type if it is more specific
     */
    private Type getRuntimeType(Type toResolve, Object value) {
        Type runtimeType = null;
        if (value != null) {
            // A non-null value whose declared type is a class or type variable is written by its
            // own class. Parameterized and array types are kept.
            if (toResolve == Object.class || toResolve instanceof TypeVariable || toResolve instanceof Class) {
                toResolve = value.getClass();
            }
        }
        runtimeType = toResolve;
        return runtimeType;
    }

    @Override
    public T read(JsonReader in) throws IOException {
        return valueAdapter.read(in);
    }

    @Override
    public void write(JsonWriter out, T value) throws IOException {
        // Order of precedence: Specified Type -> Reflection Type. Since the inherent adapters are either built in or registered for certain types
        // or the user registers custom adapters to specific types, the order of precedence should be looking at the declared types of values first.
        TypeAdapter chosen = valueAdapter;
        Type runtimeType = getRuntimeType(this.runtimeType, value);
        // Class objects are unique per class, so a value of exactly the declared class keeps
        // valueAdapter.
        if (runtimeType != this.runtimeType) {
            TypeAdapter runtimeTypeAdapter = gson.getAdapter(TypeToken.get(runtimeType));
            if (!(runtimeTypeAdapter instanceof ReflectiveTypeAdapterFactory.ObjectTypeAdapter) || valueAdapter instanceof ReflectiveTypeAdapterFactory.ObjectTypeAdapter) {
                // If the user registered a more custom TypeAdapter for the runtime type, then we will use that
                // or if the type adpater is not the ReflectTypeAdapter (inherent one)
                chosen = runtimeTypeAdapter;
            }
        }
        chosen.write(out, value);
    }
}
