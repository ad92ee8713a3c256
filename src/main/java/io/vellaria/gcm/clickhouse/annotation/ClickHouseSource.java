package io.vellaria.gcm.clickhouse.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a mapper served by the ClickHouse data source; kept at runtime to be read by reflection.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface ClickHouseSource
{
}
