package io.vellaria.gcm.zookeeper.client;

import org.apache.curator.framework.CuratorFramework;

/**
 * Starts the Curator client that it is given and hands it on, connected, to callers.
 */
public class ZookeeperClient {

    private final CuratorFramework client;

    public ZookeeperClient(CuratorFramework client) {
        this.client = client;
        this.client.start();
    }

    public CuratorFramework getClient() {
        return this.client;
    }
}
