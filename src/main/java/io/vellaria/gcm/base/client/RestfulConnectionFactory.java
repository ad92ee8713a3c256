package io.vellaria.gcm.base.client;

import java.io.IOException;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Response;

/**
 * Extends AutoCloseable with a no-op close that throws no checked exception, so try-with-resources
 * needs no catch. postExecute(Map) alone declares no IOException.
 */
public interface RestfulConnectionFactory
        extends AutoCloseable
{
    /**
     * Open connection
     *
     * @param config connection param
     * @return connection
     */
    OkHttpClient openConnection(BaseRestfulConfig config);

    /**
     * post execute
     *
     * @param params input params
     * @return response
     */
    Response postExecute(Map<String, Object> params);

    /**
     * get execute
     *
     * @param parameters parameters
     * @return response
     */
    Response getExecute(Map<String, Object> parameters)
            throws IOException;

    /**
     * get execute
     *
     * @return response
     */
    Response getExecute()
            throws IOException;

    /**
     * post execute
     *
     * @param json json body
     * @return response
     */
    Response postExecute(String json)
            throws IOException;

    /**
     * close connection factory
     */
    @Override
    default void close()
    {
    }
}
