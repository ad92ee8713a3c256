/*
 * MyBatis mapper that queries the system.contributors table, returning every row as an untyped
 * Object.
 */
package io.vellaria.gcm.example.bigdata.client.mapper;

import io.vellaria.gcm.clickhouse.annotation.ClickHouseSource;

import java.util.List;

import org.apache.ibatis.annotations.Select;

@ClickHouseSource
public interface ContributorsMapper
{
    @Select("SELECT * FROM system.contributors")
    List<Object> findAll();
}
