/*
 * Sends GET requests with query parameters and POST requests with form or JSON bodies to the
 * single URL of its BaseRestfulConfig. The constructor builds one OkHttpClient, and all request
 * methods run synchronously on it through execute.
 */
package io.vellaria.gcm.base.client;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.Duration;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Calls the URL of its BaseRestfulConfig over OkHttp; the caller closes each Response.
 */
public class RestfulConnectionFactoryImpl
        implements RestfulConnectionFactory
{
    private static final Logger LOGGER = LoggerFactory.getLogger(RestfulConnectionFactoryImpl.class);
    /**
     * JSON bodies carry this exact type, charset included, as their Content-Type header.
     */
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    private final BaseRestfulConfig config;
    private final OkHttpClient client;

    public RestfulConnectionFactoryImpl(BaseRestfulConfig config)
    {
        this.config = config;
        this.client = openConnection(config);
    }

    @Override
    public OkHttpClient openConnection(BaseRestfulConfig config)
    {
        LOGGER.info("open connection to {}", config.getUrl());
        return new OkHttpClient.Builder()
                .callTimeout(Duration.ofMillis(config.getTimeout()))
                .build();
    }

    @Override
    public Response postExecute(Map<String, Object> params)
    {
        FormBody.Builder form = new FormBody.Builder();
        // Values are sent as their String.valueOf text, so 2 becomes "2" and null becomes "null".
        params.forEach((name, value) -> form.add(name, String.valueOf(value)));
        try
        {
            return execute(new Request.Builder().url(config.getUrl()).post(form.build()));
        }
        catch (IOException e)
        {
            // The interface declares no IOException for this overload, so a network failure
            // surfaces as UncheckedIOException.
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public Response getExecute(Map<String, Object> parameters)
            throws IOException
    {
        HttpUrl.Builder url = HttpUrl.get(config.getUrl()).newBuilder();
        // addQueryParameter percent-encodes names and values, so "a b" goes out as a%20b.
        parameters.forEach((name, value) -> url.addQueryParameter(name, String.valueOf(value)));
        return execute(new Request.Builder().url(url.build()).get());
    }

    @Override
    public Response getExecute()
            throws IOException
    {
        return getExecute(Map.of());
    }

    @Override
    public Response postExecute(String json)
            throws IOException
    {
        return execute(new Request.Builder().url(config.getUrl()).post(RequestBody.create(json, JSON)));
    }

    private Response execute(Request.Builder request)
            throws IOException
    {
        // Runs on the calling thread; an HTTP error status still returns a Response rather than
        // throwing.
        return client.newCall(request.build()).execute();
    }
}
