/*
 * Starts an in-process ZooKeeper test server, points the provider at it, and checks that a created
 * node lands under the default namespace.
 */
package io.vellaria.gcm.zookeeper;

import static org.junit.jupiter.api.Assertions.assertNotNull;

import io.vellaria.gcm.zookeeper.client.ZookeeperClient;
import io.vellaria.gcm.zookeeper.configuration.ZookeeperConfiguration;

import java.util.Properties;

import org.apache.curator.framework.CuratorFramework;
import org.apache.curator.test.TestingServer;
import org.junit.jupiter.api.Test;

class ZookeeperProviderTest {

    @Test
    void clientIsConnectedAndWritesUnderTheDefaultNamespace() throws Exception {
        try (TestingServer server = new TestingServer()) {
            Properties configuration = new Properties();
            configuration.setProperty(ZookeeperConfiguration.SERVICE, "127.0.0.1:" + server.getPort());
            // ZookeeperClient has already started the Curator client, so it is used here without
            // calling start.
            ZookeeperClient client = new ZookeeperProvider(configuration).get();
            try (CuratorFramework curator = client.getClient()) {
                curator.create().forPath("/node", "data".getBytes());

                // usingNamespace(null) drops the namespace, so the full path must include
                // /default.
                assertNotNull(curator.usingNamespace(null).checkExists().forPath("/default/node"));
            }
        }
    }
}
