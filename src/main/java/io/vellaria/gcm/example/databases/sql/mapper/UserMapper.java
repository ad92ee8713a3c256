/*
 * MyBatis mapper returning only the id and name of each user row.
 */
package io.vellaria.gcm.example.databases.sql.mapper;

import java.util.List;

import org.apache.ibatis.annotations.Select;

public interface UserMapper
{
    @Select("SELECT id, name FROM user")
    List<Object> findAll();
}
