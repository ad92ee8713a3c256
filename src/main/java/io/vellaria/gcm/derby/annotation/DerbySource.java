/*
 * Marker annotation with no members, kept at runtime so reflection can see it.
 */
package io.vellaria.gcm.derby.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented
@Retention(value = RetentionPolicy.RUNTIME)
public @interface DerbySource
{
}
