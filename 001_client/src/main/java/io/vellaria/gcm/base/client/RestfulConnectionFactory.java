package io.vellaria.gcm.base.client;

import java.io.IOException;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Response;

public interface RestfulConnectionFactory
        extends AutoCloseable
{
    OkHttpClient openConnection(BaseRestfulConfig option);

    Response postExecute(Map<String, Object> data);

    Response getExecute(Map<String, Object> params)
            throws IOException;

    Response postExecute(String json)
            throws IOException;

    /**
     * Drops AutoCloseable's checked exception, so try-with-resources needs no catch; the default
     * does nothing.
     */
    @Override
    default void close()
    {
    }
}
