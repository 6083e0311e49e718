/*
 * Builds reflective Gson adapters that map a plain class's fields to JSON object members, and
 * declines (returns null for) built-in value types, arrays, collections, maps, enums and classes
 * annotated with @JsonAdapter so that Gson asks other factories. create() collects one BoundField
 * per JSON name by walking the class and its superclasses, then wraps them in an
 * ObjectTypeAdapter. Each BoundField reads through the field's own adapter and writes through
 * RuntimeTypeAdapter, which may pick an adapter for the value's runtime class. Reading is lenient:
 * any non-object token is consumed and a fresh, unpopulated instance is returned instead of null
 * or an error.
 */
package com.velnerex.zesthome.core.gson;

import com.google.gson.FieldNamingStrategy;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.internal.$Gson$Types;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.Excluder;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.internal.Primitives;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Field;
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
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicIntegerArray;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicLongArray;

/** 反射类型转换工厂*/
class ReflectiveTypeAdapterFactory implements TypeAdapterFactory {
  private final ConstructorConstructor constructor;
  private final FieldNamingStrategy fieldNamingStrategy;
  /**
   * Decides separately, for serialization and for deserialization, whether a field takes part.
   */
  private final Excluder excluder;
  public ReflectiveTypeAdapterFactory(ConstructorConstructor constructor,
                                      FieldNamingStrategy fieldNamingPolicy, Excluder excluder) {
    this.constructor = constructor;
    this.fieldNamingStrategy = fieldNamingPolicy;
    this.excluder = excluder;
  }

  /**
   * Instantiates the annotation's class through the ConstructorConstructor and uses it directly if
   * it is a TypeAdapter; if it is a factory, asks it for an adapter for this type, which may yield
   * null. Any other class is rejected with IllegalArgumentException.
   */
  static TypeAdapter<?> newJsonAdapter(ConstructorConstructor jsonAdapterFactory, Gson gson, TypeToken<?> type, JsonAdapter annotation) {
    Class<?> contextClass = annotation.value();
    TypeAdapter<?> typeAdapter = null;
    if (TypeAdapter.class.isAssignableFrom(contextClass)) {
      typeAdapter = ((TypeAdapter<?>) jsonAdapterFactory.get(TypeToken.get(contextClass)).construct());
    } else if (TypeAdapterFactory.class.isAssignableFrom(contextClass)) {
      TypeAdapterFactory factory = (TypeAdapterFactory) jsonAdapterFactory.get(TypeToken.get(contextClass)).construct();
      typeAdapter = factory.create(gson, type);
    } else {
      throw new IllegalArgumentException("@JsonAdapter value must be TypeAdapter or TypeAdapterFactory reference.");
    }
    // nullSafe() makes JSON null read as null and a null value write as null without reaching the
    // wrapped adapter; a null from the factory is passed on so the caller can fall back.
    return typeAdapter != null ? typeAdapter.nullSafe() : null;
  }

  //创建一个绑定字段
  private BoundField createBoundField(
          final Gson context, final Field field, final String name,
          final TypeToken<?> fieldType, boolean serialize, boolean deserialize) {
    // A JSON null must not be assigned to a primitive field (Field.set would throw), so for
    // primitives the field keeps its current value.
    final boolean isPrimitive = Primitives.isPrimitive(fieldType.getRawType());
    return new BoundField(name, serialize, deserialize) {
      // The adapter is resolved once, when the bound field is created, not on every read or write.
      final TypeAdapter<?> typeAdapter = getFieldAdapter(context, field, fieldType);
      @Override void readField(JsonReader reader, Object value)
              throws IOException, IllegalAccessException {
        Object fieldValue = typeAdapter.read(reader);
        if (fieldValue != null || !isPrimitive) {
          field.set(value, fieldValue);
        }
      }
      @Override void writeField(JsonWriter writer, Object value)
              throws IOException, IllegalAccessException {
        Object fieldValue = field.get(value);
        // Wrapping in RuntimeTypeAdapter lets a subclass value be written with an adapter for its
        // actual class instead of the declared type's.
        new RuntimeTypeAdapter(context, this.typeAdapter, fieldType.getType()).write(writer, fieldValue);
      }
      @Override
      public boolean shouldSerialize(Object value) throws IllegalAccessException {
        // serialized is false for alternate names, so only the primary name is written; a field
        // whose value is the owning object itself is also skipped.
        return serialized && field.get(value) != value;//判断字段值
      }
    };
  }
  //获取转换多个名字
  static List<String> getSerializedNames(FieldNamingStrategy fieldNamingStrategy,Field field){
    // Without the annotation there is one translated name; with it, value comes first, then
    // alternates in order, e.g. value "id" with alternates "uid" and "userId" gives [id, uid,
    // userId].
    SerializedName annotation = field.getAnnotation(SerializedName.class);
    List<String> serializedNames = new LinkedList<>();
    if(annotation == null){
      String name = fieldNamingStrategy.translateName(field);
      serializedNames.add(name);
    }else{
      String name = annotation.value();
      serializedNames.add(name);
      String[] alternate = annotation.alternate();
      for(String s : alternate){
        serializedNames.add(s);
      }
    }
    return serializedNames;
  }
  private List<String> getSerializedNames(Field field) {
    return getSerializedNames(fieldNamingStrategy,field);
  }
  // gson 处理字段 ObjectTypeAdapter获取字段
  private Map<String, BoundField> getBoundFields(Gson context, TypeToken<?> type, Class<?> raw) {
    // Insertion order is kept, and write uses it as output order: a subclass's fields come before
    // its superclass's, each level in getDeclaredFields order.
    Map<String, BoundField> result = new LinkedHashMap<String, BoundField>();
    //过滤接口
    if (raw.isInterface()) {
      return result;
    }
    Type declaredType = type.getType();
    while (raw != Object.class) {
      //获取所有字段
      Field[] fields = raw.getDeclaredFields();
      for (Field field : fields) {
        boolean serialize = includeField(field, true);//序列化
        boolean deserialize = includeField(field, false);//反序列化
        if (!serialize && !deserialize) {
          continue;
        }
        // Needed so private fields can be read and written; it also keeps IllegalAccessException
        // from arising later.
        field.setAccessible(true);
        // 获取泛型类型
        Type fieldType = $Gson$Types.resolve(type.getType(), raw, field.getGenericType());
        List<String> fieldNames = getSerializedNames(field);
        BoundField previous = null;
        //遍历每个字段获取的多个名字
        for(int i=0;i<fieldNames.size();i++){
          String name = fieldNames.get(i);
          // Alternate names only accept input; clearing serialize here carries over to the later
          // names of the same field.
          if(i != 0)
            serialize = false;//只有第一个才执行序列化
          BoundField boundFidle = createBoundField(context, field, name, TypeToken.get(fieldType), serialize, deserialize);//创建字段绑定,获取字段序列类型和反序类型方法
          // put returns any earlier binding under the same name, whether from this field's own
          // names or from a field handled earlier.
          BoundField oldBoundFidle = result.put(name,boundFidle);
          if(previous == null)
            previous = oldBoundFidle;//记录第一个被同名覆盖的字段
        }
        //如果出现相同名字就抛异常
        if (previous != null) {
          throw new IllegalArgumentException(declaredType
                  + " declares multiple JSON fields named " + previous.name);
        }
      }
      // Moves up one level, resolving the generic superclass with the current type arguments so
      // that inherited fields resolve correctly.
      type = TypeToken.get($Gson$Types.resolve(type.getType(), raw, raw.getGenericSuperclass()));
      raw = type.getRawType();
    }
    return result;
  }

  /**
   * A field takes part in a direction only if neither its declared class nor the field itself is
   * excluded for that direction.
   */
  static boolean includeField(Field field,boolean serialize,Excluder excluder){
      //是否被Excluder过滤
      return !excluder.excludeClass(field.getType(), serialize) && !excluder.excludeField(field, serialize);
  }
  //获取字段适配器:TypeAdapter
  TypeAdapter<?> getFieldAdapter(Gson gson, Field field, TypeToken<?> type) {
    // 获取字段类型适配，可以在字段的注解通过JsonAdapter来指定类型适配
    JsonAdapter annotation = field.getAnnotation(JsonAdapter.class);
    TypeAdapter<?> adapter = null;
    if (annotation != null) {
      // The field-level @JsonAdapter wins; if its factory produces null, the code falls back to
      // Gson's lookup below.
      adapter = newJsonAdapter(constructor, gson, type, annotation);
      if(adapter != null){
        return adapter;
      }
    }
    // For a nested plain class, this lookup can come back to this factory and build another
    // ObjectTypeAdapter.
    adapter = gson.getAdapter(type);
    return adapter;
  }
  public boolean includeField(Field f, boolean serialize) {
    return includeField(f,serialize,excluder);
  }
  // 以下类型不由本工厂处理，返回null
  @Override
  public <T> TypeAdapter<T> create(Gson gson, final TypeToken<T> type) {
    Class<? super T> raw = type.getRawType();
    // The list is rebuilt on every call, and contains() matches exact classes only, so an unlisted
    // subclass goes on to the checks below.
    List<Class<?>> nativeTypes = new ArrayList<Class<?>>();
    nativeTypes.add(String.class);
    nativeTypes.add(Integer.class);
    nativeTypes.add(Boolean.class);
    nativeTypes.add(Byte.class);
    nativeTypes.add(Short.class);
    nativeTypes.add(Long.class);
    nativeTypes.add(Double.class);
    nativeTypes.add(Float.class);
    nativeTypes.add(Number.class);
    nativeTypes.add(AtomicInteger.class);
    nativeTypes.add(AtomicBoolean.class);
    nativeTypes.add(AtomicLong.class);
    nativeTypes.add(AtomicLongArray.class);
    nativeTypes.add(AtomicIntegerArray.class);
    nativeTypes.add(Character.class);
    nativeTypes.add(StringBuilder.class);
    nativeTypes.add(StringBuffer.class);
    nativeTypes.add(BigDecimal.class);
    nativeTypes.add(BigInteger.class);
    nativeTypes.add(URL.class);
    nativeTypes.add(URI.class);
    nativeTypes.add(UUID.class);
    nativeTypes.add(Currency.class);
    nativeTypes.add(Locale.class);
    nativeTypes.add(InetAddress.class);
    nativeTypes.add(BitSet.class);
    nativeTypes.add(Date.class);
    nativeTypes.add(GregorianCalendar.class);
    nativeTypes.add(Calendar.class);
    nativeTypes.add(Time.class);
    nativeTypes.add(java.sql.Date.class);
    nativeTypes.add(Timestamp.class);
    nativeTypes.add(Class.class);

    if (nativeTypes.contains(raw)) {// 原生类型
      return null;
    }else if(type.getType() instanceof GenericArrayType || (type.getType() instanceof Class && ((Class) type.getType()).isArray())) {//数组
      return null;
    }else if(!Object.class.isAssignableFrom(raw)){//排除raw类型的不是Object子类
      return null;
    }else if(Collection.class.isAssignableFrom(raw)){//集合判断
      return null;
    }else if(Map.class.isAssignableFrom(raw)){// map键值对判断
      return null;
    }else if(raw.getAnnotation(JsonAdapter.class) != null){//有注解值
        return null;
    }else if(Enum.class.isAssignableFrom(raw) && raw != Enum.class){//枚举
      return null;
    }
    ObjectConstructor<T> constructor = this.constructor.get(type);
    // The bound fields are computed once here and shared by every read and write through this
    // adapter.
    return new ObjectTypeAdapter<T>(constructor, getBoundFields(gson, type, raw));
  }

  /**
   * Converts between one JSON object and an instance of T, using a fixed map from JSON name to
   * BoundField.
   */
  public static final class ObjectTypeAdapter<T> extends TypeAdapter<T> {
    private final ObjectConstructor<T> constructor;
    private final Map<String, BoundField> boundFields;
    ObjectTypeAdapter(ObjectConstructor<T> constructor,Map<String, BoundField> boundFields) {
      this.constructor = constructor;
      this.boundFields = boundFields;
    }

    @Override
    public T read(JsonReader in) throws IOException {
      // 不是JSON对象时跳过该值，返回新建的空实例
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return constructor.construct();
      }else if(in.peek() == JsonToken.BEGIN_ARRAY){
        GsonTypeAdapters.skipArray(in);
        return constructor.construct();
      }else if(in.peek() == JsonToken.NUMBER){
        in.nextDouble();
        return constructor.construct();
      }else if(in.peek() == JsonToken.STRING){
        in.nextString();
        return constructor.construct();
      }else if(in.peek() == JsonToken.NAME){
        in.nextName();
        return constructor.construct();
      }else if(in.peek() == JsonToken.BOOLEAN){
        in.nextBoolean();
        return constructor.construct();
      }

      // Other tokens, such as END_ARRAY, reach beginObject below, and the IllegalStateException it
      // throws becomes a JsonSyntaxException.
      T instance = constructor.construct();
      try {
        in.beginObject();
        while (in.hasNext()) {
          String name = in.nextName();
          BoundField field = boundFields.get(name);
          // Unknown names, and fields excluded from deserialization, have their whole value
          // skipped so that the reader stays aligned.
          if (field == null || !field.deserialized) {
            in.skipValue();
          } else {
            field.readField(in, instance);
          }
        }
      } catch (IllegalStateException e) {
        throw new JsonSyntaxException(e);
      } catch (IllegalAccessException e) {
        // Should not occur, because each field was made accessible when it was bound.
        throw new AssertionError(e);
      }
      in.endObject();
      return instance;
    }

    @Override
    public void write(JsonWriter out, T value) throws IOException {
      if (value == null) {
        out.nullValue();
        return;
      }

      out.beginObject();
      try {
        // Alternate names are in the map too, but shouldSerialize rejects them, so each field
        // appears under its primary name only.
        for (BoundField boundField : boundFields.values()) {
          if (boundField.shouldSerialize(value)) {
            out.name(boundField.name);
            boundField.writeField(out, value);
          }
        }
      } catch (IllegalAccessException e) {
        throw new AssertionError(e);
      }
      out.endObject();
    }
  }

  /**
   * Binds one JSON name to one field; a field with alternate names has several BoundFields sharing
   * the same field.
   */
  abstract static class BoundField {
    final String name;//变量名
    final boolean serialized;//是否序列化
    final boolean deserialized;//是否反序列化

    protected BoundField(String name, boolean serialized, boolean deserialized) {
      this.name = name;
      this.serialized = serialized;
      this.deserialized = deserialized;
    }

    abstract boolean shouldSerialize(Object value) throws IOException, IllegalAccessException;
    abstract void readField(JsonReader reader, Object value) throws IOException, IllegalAccessException;
    abstract void writeField(JsonWriter writer, Object value) throws IOException, IllegalAccessException;
  }
}
