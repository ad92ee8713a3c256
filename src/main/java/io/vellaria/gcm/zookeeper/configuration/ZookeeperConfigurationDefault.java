package io.vellaria.gcm.zookeeper.configuration;

/**
 * Values the provider uses when a ZookeeperConfiguration key is unset; times are in milliseconds.
 */
public class ZookeeperConfigurationDefault {
    public static final int SESSION_TIMEOUT = 60000;
    public static final int CONNECTION_TIMEOUT = 15000;
    public static final int RETRY = 3;

    private ZookeeperConfigurationDefault() {
    }
}
