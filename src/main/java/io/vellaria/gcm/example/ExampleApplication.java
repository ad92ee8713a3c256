/*
 * Starts the example by loading application.properties, building an injector with one module per
 * data source, and logging what the user and contributors services return. createInjector takes
 * the configuration as an argument, so a caller can change keys before the modules are built, as
 * the tests do.
 */
package io.vellaria.gcm.example;

import com.google.inject.Guice;
import com.google.inject.Injector;

import io.vellaria.gcm.clickhouse.ClickHouseProvider;
import io.vellaria.gcm.clickhouse.annotation.ClickHouseSource;
import io.vellaria.gcm.common.DataSourceModule;
import io.vellaria.gcm.common.utils.PropertiesUtils;
import io.vellaria.gcm.configuration.annotation.ConfigurationProperties;
import io.vellaria.gcm.example.bigdata.client.mapper.ContributorsMapper;
import io.vellaria.gcm.example.bigdata.client.service.ContributorsService;
import io.vellaria.gcm.example.databases.sql.mapper.UserMapper;
import io.vellaria.gcm.example.databases.sql.service.UserService;
import io.vellaria.gcm.sqllite.SQLLiteProvider;

import java.io.IOException;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The example's start: SQLite is the default source, ClickHouse serves the mappers marked for it.
 */
@ConfigurationProperties("application.properties")
public class ExampleApplication
{
    private static final Logger LOGGER = LoggerFactory.getLogger(ExampleApplication.class);

    public static Injector createInjector(Properties configuration)
    {
        // Both modules get the same array and each keeps its own share: the SQLite module takes
        // the mappers with no annotation, the ClickHouse module those marked @ClickHouseSource.
        Class<?>[] mappers = {UserMapper.class, ContributorsMapper.class};
        return Guice.createInjector(
                new DataSourceModule(null, new SQLLiteProvider(configuration), mappers),
                new DataSourceModule(ClickHouseSource.class, new ClickHouseProvider(configuration), mappers));
    }

    public static void main(String[] args)
            throws IOException
    {
        // Throws FileNotFoundException when application.properties is not on the classpath.
        Injector injector = createInjector(PropertiesUtils.loadConfiguration(ExampleApplication.class));
        LOGGER.info("users: {}", injector.getInstance(UserService.class).getAll());
        LOGGER.info("contributors: {}", injector.getInstance(ContributorsService.class).getAll());
    }
}
