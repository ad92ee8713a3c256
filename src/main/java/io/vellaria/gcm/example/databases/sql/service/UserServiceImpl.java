/*
 * Passes getAll through to the injected UserMapper, adding no filtering or mapping.
 */
package io.vellaria.gcm.example.databases.sql.service;

import com.google.inject.Inject;

import io.vellaria.gcm.example.databases.sql.mapper.UserMapper;

import java.util.List;

public class UserServiceImpl
        implements UserService
{
    /**
     * Set by Guice field injection, so only injector-created instances have a mapper.
     */
    @Inject
    private UserMapper mapper;

    @Override
    public List<Object> getAll()
    {
        return mapper.findAll();
    }
}
