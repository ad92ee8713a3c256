/*
 * Pass-through service that returns the mapper's contributor list unchanged, adding no filtering
 * or mapping.
 */
package io.vellaria.gcm.example.bigdata.client.service;

import com.google.inject.Inject;

import io.vellaria.gcm.example.bigdata.client.mapper.ContributorsMapper;

import java.util.List;

public class ContributorsServiceImpl
        implements ContributorsService
{
    /**
     * Guice fills this field after construction, so getAll needs an injector-created instance.
     */
    @Inject
    private ContributorsMapper contributorsMapper;

    @Override
    public List<Object> getAll()
    {
        return contributorsMapper.findAll();
    }
}
