/*
 * Checks typed reads with present, padded and absent keys, and that loading fails when a named
 * resource is not on the classpath.
 */
package io.vellaria.gcm.common.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;

import io.vellaria.gcm.configuration.annotation.ConfigurationProperties;

import java.io.FileNotFoundException;
import java.util.Properties;

import org.junit.jupiter.api.Test;

class PropertiesUtilsTest
{
    @ConfigurationProperties("missing.properties")
    static class Missing
    {
    }

    @Test
    void presentKeysAreParsedAndAbsentOnesGiveTheDefault()
    {
        Properties configuration = new Properties();
        configuration.setProperty("size", " 7 ");
        configuration.setProperty("cache", "false");

        // The padding around 7 is trimmed before parsing, while the absent "other" falls back to
        // 1.
        assertEquals(7, PropertiesUtils.getIntValue(configuration, "size", 1));
        assertEquals(1, PropertiesUtils.getIntValue(configuration, "other", 1));
        assertFalse(PropertiesUtils.getBoolValue(configuration, "cache", true));
    }

    @Test
    void aNamedResourceMissingFromTheClasspathFails()
    {
        // Missing names a resource that the test classpath lacks, so no input stream is found.
        assertThrows(FileNotFoundException.class, () -> PropertiesUtils.loadConfiguration(Missing.class));
    }
}
