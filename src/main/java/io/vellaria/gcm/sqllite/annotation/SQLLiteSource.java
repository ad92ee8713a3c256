/*
 * Marker annotation with no members, retained at runtime so reflection can see it.
 */
package io.vellaria.gcm.sqllite.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;

import static java.lang.annotation.RetentionPolicy.RUNTIME;

@Documented
@Retention(RUNTIME)
public @interface SQLLiteSource
{
}
