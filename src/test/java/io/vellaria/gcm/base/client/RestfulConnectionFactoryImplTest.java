/*
 * Runs the factory against a local MockWebServer, checking that GET query parameters and a JSON
 * POST arrive as sent, and that a form POST to a stopped server fails with an unchecked exception.
 */
package io.vellaria.gcm.base.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.Response;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.jupiter.api.Test;

class RestfulConnectionFactoryImplTest
{
    @Test
    void getAndJsonPostReachTheServerAsSent()
            throws Exception
    {
        try (MockWebServer server = new MockWebServer())
        {
            // Port 0 lets the system pick a free port, which server.url then carries.
            server.start(InetAddress.getByName("127.0.0.1"), 0);
            // Queued responses are served in order: the first to the GET, the second to the POST.
            server.enqueue(new MockResponse().setBody("got"));
            server.enqueue(new MockResponse().setResponseCode(201).setBody("posted"));
            RestfulConnectionFactory factory = new RestfulConnectionFactoryImpl(new BaseRestfulConfig(server.url("/api").toString(), 5000));

            // The TreeMap sorts the keys, so the query reads page=2&q=a%20b whatever order Map.of
            // would iterate in.
            try (Response response = factory.getExecute(new TreeMap<>(Map.of("q", "a b", "page", 2))))
            {
                assertEquals("got", response.body().string());
            }
            RecordedRequest get = server.takeRequest();
            assertEquals("GET /api?page=2&q=a%20b HTTP/1.1", get.getRequestLine());

            try (Response response = factory.postExecute("{\"name\":\"x\"}"))
            {
                assertEquals(201, response.code());
                assertEquals("posted", response.body().string());
            }
            RecordedRequest post = server.takeRequest();
            assertEquals("POST", post.getMethod());
            assertEquals("application/json; charset=utf-8", post.getHeader("Content-Type"));
            assertEquals("{\"name\":\"x\"}", post.getBody().readUtf8());
        }
    }

    @Test
    void formPostToAStoppedServerThrowsUnchecked()
            throws Exception
    {
        MockWebServer server = new MockWebServer();
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        String url = server.url("/api").toString();
        // Once shut down, nothing listens on the recorded port, so the connection fails and
        // postExecute wraps the IOException.
        server.shutdown();

        RestfulConnectionFactory factory = new RestfulConnectionFactoryImpl(new BaseRestfulConfig(url, 5000));
        // Only this Map overload wraps failures; the other request methods let IOException
        // through.
        assertThrows(UncheckedIOException.class, () -> factory.postExecute(Map.of("name", "x")));
    }
}
