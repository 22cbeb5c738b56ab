package app.devicecheck;

import android.os.SystemClock;

import com.android.volley.Header;
import com.android.volley.Network;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpResponse;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Performs requests over a {@link BaseHttpStack}.
 */
public class BasicNetwork implements Network {
	@Deprecated
	protected final HttpStack httpStack;
	private final BaseHttpStack baseHttpStack;

	protected final ByteArrayPool pool;

    /**
     * The default pool keeps at most 4096 bytes of buffers in total.
     */
    public BasicNetwork(BaseHttpStack httpStack)
    {
        this(httpStack, new ByteArrayPool(4096));
    }

    public BasicNetwork(BaseHttpStack httpStack, ByteArrayPool pool)
	{
		this.baseHttpStack = httpStack;
		// Both fields refer to the same stack. httpStack is the deprecated view of it.
		this.httpStack = httpStack;
        this.pool = pool;
    }

	@Override
	public NetworkResponse performRequest(Request<?> request)
	throws VolleyError {
		long requestStart = SystemClock.elapsedRealtime();
		// The loop ends only by a return or by an exception from the catch block. When
		// NetworkUtility.attemptRetryOnException returns normally, the request is sent again.
		while (true) {
			HttpResponse httpResponse = null;
			byte[] responseContents = null;
			List<Header> responseHeaders = Collections.emptyList();
			try {
				// Gather headers.
				Map<String, String> headers = CacheHeaders.getCacheHeaders(request.getCacheEntry());

				httpResponse = baseHttpStack.executeRequest(request, headers);
				int statusCode = httpResponse.getStatusCode();

				// Headers are read before the status check so the 304 path can return them.
				responseHeaders = httpResponse.getHeaders();
				// Handle cache validation.
				if (statusCode == HttpURLConnection.HTTP_NOT_MODIFIED)
				{
					return NetworkUtility.getNotModifiedNetworkResponse(request, SystemClock.elapsedRealtime() - requestStart,
										  responseHeaders);
				}

				// Some responses such as 204s do not have content. We must
				// check.
				InputStream inputStream = httpResponse.getContent();
				if (inputStream != null) {
					responseContents = NetworkUtility.inputStreamToBytes(inputStream,
					                                       httpResponse.getContentLength(), pool);
				} else {
					// Add 0 byte response as a way of honestly representing a
					// no-content request.
					responseContents = new byte[0];
				}

				NetworkUtility.logSlowRequests(SystemClock.elapsedRealtime() - requestStart, request,
										   responseContents, statusCode);

				// A non-2xx status is thrown only after the body was read, so the catch block gets
				// both the response and its contents.
				if (statusCode < 200 || statusCode > 299) {
					throw new IOException();
				}
				return new NetworkResponse(statusCode, responseContents, false,
						SystemClock.elapsedRealtime() - requestStart, responseHeaders);
			} catch (IOException e) {
				NetworkUtility.attemptRetryOnException(request, NetworkUtility
						.shouldRetryException(request, e, requestStart, httpResponse, responseContents));
			}
		}
	}
}
