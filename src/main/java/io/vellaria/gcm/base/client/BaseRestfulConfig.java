package io.vellaria.gcm.base.client;

/**
 * The REST service that a RestfulConnectionFactory calls: its URL, and the timeout in milliseconds.
 */
public class BaseRestfulConfig
{
    private final String url;
    private final long timeout;

    public BaseRestfulConfig(String url, long timeout)
    {
        this.url = url;
        this.timeout = timeout;
    }

    public String getUrl()
    {
        return url;
    }

    public long getTimeout()
    {
        return timeout;
    }
}
