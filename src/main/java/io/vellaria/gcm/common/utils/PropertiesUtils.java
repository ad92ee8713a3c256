/*
 * Reads configuration values as strings, ints or booleans with a default for absent keys, and
 * loads the classpath properties resources named on a type's annotation into one Properties.
 */
package io.vellaria.gcm.common.utils;

import io.vellaria.gcm.configuration.annotation.ConfigurationProperties;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Typed reads of configuration keys; an absent key gives the default.
 */
public final class PropertiesUtils
{
    private PropertiesUtils()
    {
    }

    public static String getStringValue(Properties configuration, String key, String defaultValue)
    {
        // A key that is present with an empty value returns the empty string, not the default.
        return configuration.getProperty(key, defaultValue);
    }

    public static int getIntValue(Properties configuration, String key, int defaultValue)
    {
        String value = configuration.getProperty(key);
        // Surrounding blanks are trimmed, so " 7 " gives 7; any other non-integer text throws
        // NumberFormatException.
        return value == null ? defaultValue : Integer.parseInt(value.trim());
    }

    public static boolean getBoolValue(Properties configuration, String key, boolean defaultValue)
    {
        String value = configuration.getProperty(key);
        // Only "true" in any letter case gives true; any other present text, such as "yes", gives
        // false.
        return value == null ? defaultValue : Boolean.parseBoolean(value.trim());
    }

    /**
     * Loads every classpath resource that the type's @ConfigurationProperties names into one
     * Properties; a later resource overrides the keys of an earlier one.
     */
    public static Properties loadConfiguration(Class<?> type)
            throws IOException
    {
        Properties configuration = new Properties();
        // The type must carry @ConfigurationProperties, since getAnnotation returns null without
        // it.
        for (String resource : type.getAnnotation(ConfigurationProperties.class).value())
        {
            try (InputStream input = type.getClassLoader().getResourceAsStream(resource))
            {
                // Names resolve against the class loader, so they take no leading slash.
                if (input == null)
                {
                    throw new FileNotFoundException("configuration not on the classpath: " + resource);
                }
                configuration.load(input);
            }
        }
        return configuration;
    }
}
