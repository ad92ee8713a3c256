/*
 * Holds the property keys that ZookeeperProvider looks up in its Properties, and the private
 * constructor keeps the class from being instantiated.
 */
package io.vellaria.gcm.zookeeper.configuration;

public class ZookeeperConfiguration {
    public static final String SERVICE = "zookeeper.service";
    public static final String SESSION_TIMEOUT = "zookeeper.session-timeout";
    public static final String CONNECTION_TIMEOUT = "zookeeper.connection-timeout";
    public static final String RETRY = "zookeeper.retry";
    public static final String NAMESPACE = "zookeeper.namespace";

    private ZookeeperConfiguration() {
    }
}
