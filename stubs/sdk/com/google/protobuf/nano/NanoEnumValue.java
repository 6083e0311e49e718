package com.google.protobuf.nano;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stand-in for the protobuf-nano annotation that the Google VR SDK's generated messages carry
 * (the app's com/google/vr/sdk/a/a/a_2.java). The VR SDK bundles it; the served
 * protobuf-javanano (3.1.0, 3.2.0rc2) does not have it. It marks an int field, parameter or method
 * as holding a value of the given enum; it has no effect at run time.
 */
@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.FIELD, ElementType.PARAMETER, ElementType.METHOD, ElementType.LOCAL_VARIABLE})
public @interface NanoEnumValue {

    /** The enum class the value belongs to. */
    Class<?> value();

    /** Whether unknown values are kept as they are (legacy) rather than mapped to a default. */
    boolean legacy() default true;
}
