/*
 * Runs BasicNetwork against an in-memory stack that answers with a fixed status and body, counts
 * attempts through the headers each call receives, and traces ByteArrayPool lending and eviction.
 */
package app.devicecheck;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.android.volley.Cache;
import com.android.volley.ClientError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpResponse;
import com.android.volley.toolbox.StringRequest;

import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** BasicNetwork over a stack that the test hands in, with the ByteArrayPool. */
@RunWith(RobolectricTestRunner.class)
public class NetworkTest {
    /**
     * One entry per executeRequest call, so its size is the attempt count; JUnit makes a new test
     * instance per method, so each test starts at zero.
     */
    private final List<Map<String, String>> sentHeaders = new ArrayList<>();

    /** A stack answering every request with the status and body, or timing out for status 0. */
    private BaseHttpStack stack(int status, String body) {
        // Status 0 throws before the body is touched, which is why the timeout test can pass a
        // null body.
        return new BaseHttpStack() {
            @Override
            public HttpResponse executeRequest(Request<?> request, Map<String, String> additionalHeaders) throws SocketTimeoutException {
                sentHeaders.add(additionalHeaders);
                if (status == 0) {
                    throw new SocketTimeoutException();
                }
                byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
                return new HttpResponse(status, Collections.emptyList(), bytes);
            }
        };
    }

    private static Request<String> request(int retries) {
        Request<String> request = new StringRequest("http://localhost/", response -> { }, error -> { });
        // Timeout of 1000 ms, retries as the maximum retry count, and a backoff multiplier of 1 so
        // the timeout stays the same.
        request.setRetryPolicy(new DefaultRetryPolicy(1000, retries, 1f));
        return request;
    }

    @Test
    public void successAndNotModifiedAnswers() throws VolleyError {
        NetworkResponse response = new BasicNetwork(stack(200, "fresh")).performRequest(request(0));
        assertArrayEquals("fresh".getBytes(StandardCharsets.UTF_8), response.data);

        Request<String> cached = request(0);
        Cache.Entry entry = new Cache.Entry();
        entry.data = "cached".getBytes(StandardCharsets.UTF_8);
        entry.etag = "v1";
        cached.setCacheEntry(entry);
        response = new BasicNetwork(stack(304, "")).performRequest(cached);
        assertTrue(response.notModified);
        // A 304 returns the cached entry's array itself, not a copy.
        assertSame(entry.data, response.data);
        // The entry has an etag but a lastModified of 0, so only If-None-Match is sent; index 1
        // because the first request in this test recorded index 0.
        assertEquals(Collections.singletonMap("If-None-Match", "v1"), sentHeaders.get(1));
    }

    @Test
    public void timeoutIsRetriedAsThePolicyAllowsThenThrown() {
        try {
            // Each SocketTimeoutException becomes a TimeoutError; the policy allows two retries
            // and throws on the third failure, so three attempts are made.
            new BasicNetwork(stack(0, null)).performRequest(request(2));
            fail();
        } catch (VolleyError e) {
            assertTrue(e instanceof TimeoutError);
        }
        assertEquals(3, sentHeaders.size());
    }

    @Test
    public void clientErrorIsThrownWithoutRetry() {
        try {
            // A 4xx other than 401 or 403 is thrown by shouldRetryException itself, before the
            // retry policy is asked, so there is one attempt.
            new BasicNetwork(stack(404, "missing")).performRequest(request(2));
            fail();
        } catch (VolleyError e) {
            assertTrue(e instanceof ClientError);
            assertEquals(404, e.networkResponse.statusCode);
        }
        assertEquals(1, sentHeaders.size());
    }

    @Test
    public void poolLendsTheSmallestFittingBufferAndDropsTheOldest() {
        ByteArrayPool pool = new ByteArrayPool(100);
        byte[] b60 = new byte[60];
        byte[] b30 = new byte[30];
        byte[] b50 = new byte[50];
        pool.returnBuf(b60);
        pool.returnBuf(b30);
        // Sorted by size the pool holds 30 and 60; the first that fits 40 is b60, leaving 30 bytes
        // pooled.
        assertSame(b60, pool.getBuf(40));
        pool.returnBuf(b60);
        pool.returnBuf(b50); // 140 bytes: b30, then b60, the oldest, are dropped
        assertSame(b50, pool.getBuf(10));
        // The pool is now empty, so a new array is allocated.
        assertNotSame(b60, pool.getBuf(60));
    }
}
