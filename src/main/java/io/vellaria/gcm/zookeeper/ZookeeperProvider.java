/*
 * Supplies Guice with ZookeeperClient instances, each wrapping a freshly built Curator client. The
 * connect string, session and connection timeouts, retry policy and namespace all come from the
 * Properties passed to the constructor, each with a fallback default. get() delegates to
 * getZookeeperClient(), which reads every setting at call time.
 */
package io.vellaria.gcm.zookeeper;

import com.google.inject.Provider;

import io.vellaria.gcm.common.utils.PropertiesUtils;
import io.vellaria.gcm.zookeeper.client.ZookeeperClient;
import io.vellaria.gcm.zookeeper.configuration.ZookeeperConfiguration;
import io.vellaria.gcm.zookeeper.configuration.ZookeeperConfigurationDefault;

import java.util.Properties;

import org.apache.curator.RetryPolicy;
import org.apache.curator.framework.CuratorFramework;
import org.apache.curator.framework.CuratorFrameworkFactory;
import org.apache.curator.retry.ExponentialBackoffRetry;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ZookeeperProvider
        implements Provider<ZookeeperClient> {

    private static final Logger LOGGER = LoggerFactory.getLogger(ZookeeperProvider.class);

    /**
     * Held by reference and read on every get(), so edits to these Properties after construction
     * apply to clients built later.
     */
    private Properties configuration;

    public ZookeeperProvider(Properties configuration) {
        this.configuration = configuration;
    }

    private CuratorFramework getZookeeperClient() {
        LOGGER.info("Building zookeeper connection client");

        // The connection-timeout setting is reused as the base sleep in milliseconds between
        // retries, and the retry setting caps the number of retries.
        RetryPolicy retryPolicy = new ExponentialBackoffRetry(
                PropertiesUtils.getIntValue(this.configuration, ZookeeperConfiguration.CONNECTION_TIMEOUT, ZookeeperConfigurationDefault.CONNECTION_TIMEOUT),
                PropertiesUtils.getIntValue(this.configuration, ZookeeperConfiguration.RETRY, ZookeeperConfigurationDefault.RETRY)
        );
        // Curator prefixes every path with the namespace, so with no setting, "/a" is stored as
        // "/default/a". build() does not connect; the client only connects once start() is called.
        return CuratorFrameworkFactory.builder()
                .connectString(PropertiesUtils.getStringValue(this.configuration, ZookeeperConfiguration.SERVICE, "localhost:2181"))
                .sessionTimeoutMs(PropertiesUtils.getIntValue(this.configuration, ZookeeperConfiguration.SESSION_TIMEOUT, ZookeeperConfigurationDefault.SESSION_TIMEOUT))
                .connectionTimeoutMs(PropertiesUtils.getIntValue(this.configuration, ZookeeperConfiguration.CONNECTION_TIMEOUT, ZookeeperConfigurationDefault.CONNECTION_TIMEOUT))
                .retryPolicy(retryPolicy)
                .namespace(PropertiesUtils.getStringValue(this.configuration, ZookeeperConfiguration.NAMESPACE, "default"))
                .build();
    }

    @Override
    public ZookeeperClient get() {
        // Each call builds a separate Curator instance; nothing here caches or closes it.
        return new ZookeeperClient(this.getZookeeperClient());
    }
}
