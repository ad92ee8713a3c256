package io.vellaria.gcm.clickhouse;

import com.google.inject.Provider;
import com.zaxxer.hikari.HikariDataSource;

import java.util.Properties;

import javax.sql.DataSource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import static io.vellaria.gcm.common.utils.PropertiesUtils.getIntValue;
import static io.vellaria.gcm.common.utils.PropertiesUtils.getStringValue;

/**
 * Supplies one pooled DataSource built from "jdbc.clickhouse.*" keys, falling back to ClickHouse's
 * own defaults. Unlike the other sources it passes no data source properties: the ClickHouse
 * driver refuses any property whose value is not a string.
 */
public class ClickHouseProvider
        implements Provider<DataSource>
{
    private static final Logger LOGGER = LoggerFactory.getLogger(ClickHouseProvider.class);
    private final HikariDataSource dataSource = new HikariDataSource();

    public ClickHouseProvider(Properties configuration)
    {
        LOGGER.info("generate configuration");
        this.dataSource.setDriverClassName(getStringValue(configuration, "jdbc.clickhouse.driverClassName", "com.clickhouse.jdbc.ClickHouseDriver"));
        this.dataSource.setJdbcUrl(getStringValue(configuration, "jdbc.clickhouse.url", "jdbc:clickhouse://localhost:8123/default"));
        this.dataSource.setUsername(getStringValue(configuration, "jdbc.clickhouse.username", "default"));
        this.dataSource.setPassword(getStringValue(configuration, "jdbc.clickhouse.password", ""));
        this.dataSource.setMinimumIdle(getIntValue(configuration, "jdbc.clickhouse.minimumIdle", 10));
        this.dataSource.setMaximumPoolSize(getIntValue(configuration, "jdbc.clickhouse.maximumPoolSize", 100));
        this.dataSource.setConnectionTestQuery(getStringValue(configuration, "jdbc.clickhouse.connectionTestQuery", "select 1"));
    }

    @Override
    public DataSource get()
    {
        return this.dataSource;
    }
}
