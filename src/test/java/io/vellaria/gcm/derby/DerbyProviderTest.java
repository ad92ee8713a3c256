/*
 * Builds a DerbyProvider with only the database URL set and checks that its data source runs a
 * query.
 */
package io.vellaria.gcm.derby;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.Properties;

import javax.sql.DataSource;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DerbyProviderTest
{
    @Test
    void defaultSettingsGiveAWorkingPool(@TempDir Path folder)
            throws Exception
    {
        Properties configuration = new Properties();
        // The database lives in a JUnit temporary folder; Derby's create=true makes it on first
        // connect.
        configuration.setProperty("jdbc.derby.url", "jdbc:derby:" + folder.resolve("db") + ";create=true");
        DataSource dataSource = new DerbyProvider(configuration).get();

        // "values 42" is Derby's form of a select without a table.
        try (Connection connection = dataSource.getConnection(); ResultSet result = connection.createStatement().executeQuery("values 42"))
        {
            assertTrue(result.next() && result.getInt(1) == 42);
        }
    }
}
