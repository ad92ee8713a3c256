/*
 * Marks classes with an annotation kept at runtime, so reflection can read its string values.
 */
package io.vellaria.gcm.configuration.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface ConfigurationProperties
{
    /**
     * Leaving this out gives a one-element array, not an empty one.
     */
    String[] value() default "";
}
