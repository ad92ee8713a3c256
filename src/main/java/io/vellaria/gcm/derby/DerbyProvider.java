/*
 * Builds one HikariCP connection pool for an embedded Derby database from a Properties object and
 * hands it out as a Guice provider of DataSource. The constructor does all the configuration,
 * reading each pool and driver setting by a jdbc.derby key with a default passed in the call. get
 * then returns that same pool on every call, so every injection shares one pool.
 */
package io.vellaria.gcm.derby;

import com.google.inject.Provider;
import com.zaxxer.hikari.HikariDataSource;

import io.vellaria.gcm.common.utils.PropertiesUtils;

import java.util.Properties;

import javax.sql.DataSource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DerbyProvider
        implements Provider<DataSource>
{
    private static final Logger LOGGER = LoggerFactory.getLogger(DerbyProvider.class);
    /**
     * The pool is created with the object, and settings are applied to it afterwards. HikariCP
     * opens its connections lazily, on the first getConnection.
     */
    private final HikariDataSource dataSource = new HikariDataSource();

    public DerbyProvider(Properties configuration)
    {
        LOGGER.info("generate configuration");
        dataSource.setDriverClassName(PropertiesUtils.getStringValue(configuration, "jdbc.derby.driverClassName", "org.apache.derby.jdbc.EmbeddedDriver"));
        // create=true in the default URL makes Derby create the derbyDB database if it does not
        // exist yet.
        dataSource.setJdbcUrl(PropertiesUtils.getStringValue(configuration, "jdbc.derby.url", "jdbc:derby:derbyDB;create=true"));
        dataSource.setUsername(PropertiesUtils.getStringValue(configuration, "jdbc.derby.username", ""));
        dataSource.setPassword(PropertiesUtils.getStringValue(configuration, "jdbc.derby.password", ""));
        dataSource.setMinimumIdle(PropertiesUtils.getIntValue(configuration, "jdbc.derby.minimumIdle", 10));
        dataSource.setMaximumPoolSize(PropertiesUtils.getIntValue(configuration, "jdbc.derby.maximumPoolSize", 100));
        // In Derby, VALUES 1 returns one row without needing a table, so it serves as a connection
        // check.
        dataSource.setConnectionTestQuery(PropertiesUtils.getStringValue(configuration, "jdbc.derby.connectionTestQuery", "values 1"));
        // These four are passed to the driver as data source properties, not as pool settings, and as
        // strings: Derby fails on a property value of any other type.
        dataSource.addDataSourceProperty("cachePrepStmts", String.valueOf(PropertiesUtils.getBoolValue(configuration, "jdbc.derby.cachePrepStmts", true)));
        dataSource.addDataSourceProperty("prepStmtCacheSize", String.valueOf(PropertiesUtils.getIntValue(configuration, "jdbc.derby.prepStmtCacheSize", 300)));
        dataSource.addDataSourceProperty("prepStmtCacheSqlLimit", String.valueOf(PropertiesUtils.getIntValue(configuration, "jdbc.derby.prepStmtCacheSqlLimit", 2048)));
        dataSource.addDataSourceProperty("useServerPrepStmts", String.valueOf(PropertiesUtils.getBoolValue(configuration, "jdbc.derby.useServerPrepStmts", true)));
    }

    @Override
    public DataSource get()
    {
        return dataSource;
    }
}
