/*
 * Builds one HikariCP connection pool for an SQLite JDBC URL and exposes it to Guice as a
 * DataSource provider. The constructor reads every pool and driver setting from the given
 * Properties under keys prefixed "jdbc.sqllite.", passing a default alongside each key. get() then
 * returns that single pool.
 */
package io.vellaria.gcm.sqllite;

import com.google.inject.Provider;
import com.zaxxer.hikari.HikariDataSource;

import java.util.Properties;

import javax.sql.DataSource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import static io.vellaria.gcm.common.utils.PropertiesUtils.getBoolValue;
import static io.vellaria.gcm.common.utils.PropertiesUtils.getIntValue;
import static io.vellaria.gcm.common.utils.PropertiesUtils.getStringValue;

public class SQLLiteProvider
        implements Provider<DataSource>
{
    private static final Logger LOGGER = LoggerFactory.getLogger(SQLLiteProvider.class);
    /**
     * Created together with the provider and configured only in the constructor, so the pool
     * settings are fixed before get() can be called.
     */
    private final HikariDataSource dataSource = new HikariDataSource();

    public SQLLiteProvider(Properties configuration)
    {
        LOGGER.info("generate configuration");
        this.dataSource.setDriverClassName(getStringValue(configuration, "jdbc.sqllite.driverClassName", "org.sqlite.JDBC"));
        this.dataSource.setJdbcUrl(getStringValue(configuration, "jdbc.sqllite.url", "jdbc:sqlite:test"));
        this.dataSource.setUsername(getStringValue(configuration, "jdbc.sqllite.username", ""));
        this.dataSource.setPassword(getStringValue(configuration, "jdbc.sqllite.password", ""));
        this.dataSource.setMinimumIdle(getIntValue(configuration, "jdbc.sqllite.minimumIdle", 10));
        this.dataSource.setMaximumPoolSize(getIntValue(configuration, "jdbc.sqllite.maximumPoolSize", 100));
        this.dataSource.setConnectionTestQuery(getStringValue(configuration, "jdbc.sqllite.connectionTestQuery", "select 1"));
        // Unlike the setters above, the four addDataSourceProperty entries are not read by Hikari
        // itself; Hikari forwards them to the underlying JDBC driver or DataSource.
        this.dataSource.addDataSourceProperty("cachePrepStmts", getBoolValue(configuration, "jdbc.sqllite.cachePrepStmts", true));
        this.dataSource.addDataSourceProperty("prepStmtCacheSize", getIntValue(configuration, "jdbc.sqllite.prepStmtCacheSize", 300));
        this.dataSource.addDataSourceProperty("prepStmtCacheSqlLimit", getIntValue(configuration, "jdbc.sqllite.prepStmtCacheSqlLimit", 2048));
        this.dataSource.addDataSourceProperty("useServerPrepStmts", getBoolValue(configuration, "jdbc.sqllite.useServerPrepStmts", true));
    }

    @Override
    public DataSource get()
    {
        // Returns the same instance on every call, so all injection points share one pool.
        return this.dataSource;
    }
}
