/*
 * Service contract for contributor rows; Guice binds it to ContributorsServiceImpl unless
 * configured otherwise.
 */
package io.vellaria.gcm.example.bigdata.client.service;

import com.google.inject.ImplementedBy;

import java.util.List;

@ImplementedBy(ContributorsServiceImpl.class)
public interface ContributorsService
{
    List<Object> getAll();
}
