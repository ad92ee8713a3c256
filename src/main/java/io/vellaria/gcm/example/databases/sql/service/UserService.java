/*
 * User-listing contract that Guice binds to UserServiceImpl unless configured otherwise.
 */
package io.vellaria.gcm.example.databases.sql.service;

import com.google.inject.ImplementedBy;

import java.util.List;

@ImplementedBy(UserServiceImpl.class)
public interface UserService
{
    List<Object> getAll();
}
