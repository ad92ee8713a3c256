/*
 * Builds a private MyBatis setup for one data source, keeps only the mappers that match its
 * marker, and exposes those mapper bindings so the outer injector can inject them while the
 * session factory and data source stay private to this module.
 */
package io.vellaria.gcm.common;

import com.google.inject.PrivateModule;
import com.google.inject.Provider;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;

import javax.sql.DataSource;

import org.apache.ibatis.transaction.jdbc.JdbcTransactionFactory;
import org.mybatis.guice.MyBatisModule;

/**
 * Serves the mappers that carry its source marker from one data source, and exposes them; with no
 * marker, the default source serves the mappers that carry no annotation.
 */
public class DataSourceModule
        extends PrivateModule
{
    private final Provider<DataSource> dataSourceProvider;
    private final List<Class<?>> mappers = new ArrayList<>();

    public DataSourceModule(Class<? extends Annotation> marker, Provider<DataSource> dataSourceProvider, Class<?>... mappers)
    {
        this.dataSourceProvider = dataSourceProvider;
        for (Class<?> mapper : mappers)
        {
            // With no marker, a mapper carrying any annotation at all, related or not, is left
            // out, so a mapper marked for another source is never bound here too.
            if (marker == null ? mapper.getAnnotations().length == 0 : mapper.isAnnotationPresent(marker))
            {
                this.mappers.add(mapper);
            }
        }
    }

    @Override
    protected void configure()
    {
        install(new MyBatisModule()
        {
            @Override
            protected void initialize()
            {
                environmentId("default");
                bindDataSourceProvider(dataSourceProvider);
                bindTransactionFactoryType(JdbcTransactionFactory.class);
                mappers.forEach(this::addMapperClass);
            }
        });
        // Exposing the same mapper from two private modules would give the injector a duplicate
        // binding.
        mappers.forEach(this::expose);
    }
}
