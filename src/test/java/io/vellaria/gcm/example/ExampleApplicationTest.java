/*
 * Builds the example's injector from the real application.properties and checks each service's
 * result: users from a SQLite file the test prepares, contributors from the ClickHouse source as
 * configured.
 */
package io.vellaria.gcm.example;

import static org.junit.jupiter.api.Assertions.assertEquals;

import io.vellaria.gcm.common.utils.PropertiesUtils;
import io.vellaria.gcm.example.bigdata.client.service.ContributorsService;
import io.vellaria.gcm.example.databases.sql.service.UserService;

import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.List;
import java.util.Properties;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ExampleApplicationTest
{
    @Test
    void userServiceListsTheIdsOfTheUsersInSqlite(@TempDir Path folder)
            throws Exception
    {
        String url = "jdbc:sqlite:" + folder.resolve("users.db");
        try (Connection connection = DriverManager.getConnection(url); Statement statement = connection.createStatement())
        {
            // schema.sql is read from the test classpath and run first, because the inserts need
            // its user table.
            statement.execute(new String(getClass().getResourceAsStream("/schema.sql").readAllBytes(), StandardCharsets.UTF_8));
            statement.execute("INSERT INTO user (id, name) VALUES (1, 'Ann'), (2, 'Bob')");
        }
        Properties configuration = PropertiesUtils.loadConfiguration(ExampleApplication.class);
        // The loaded URL is replaced with the temporary file's URL before the injector is built;
        // the other keys stay as loaded.
        configuration.setProperty("jdbc.sqllite.url", url);

        // The two inserted rows give the expected ids 1 and 2.
        assertEquals(List.of(1, 2), ExampleApplication.createInjector(configuration).getInstance(UserService.class).getAll());
    }

    @Test
    void contributorsServiceListsSystemContributorsFromTheClickHouseSource()
            throws Exception
    {
        // No key is overridden here, so the ClickHouse settings come from application.properties
        // or the provider's defaults.
        Properties configuration = PropertiesUtils.loadConfiguration(ExampleApplication.class);

        assertEquals(List.of("Ada Lovelace", "Alan Turing", "Grace Hopper"),
                ExampleApplication.createInjector(configuration).getInstance(ContributorsService.class).getAll());
    }
}
