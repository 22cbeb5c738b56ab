package app.devicecheck;

import android.os.SystemClock;

import com.android.volley.AuthFailureError;
import com.android.volley.Cache;
import com.android.volley.ClientError;
import com.android.volley.Header;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.HttpResponse;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.util.List;

/**
 * Helpers of BasicNetwork: reading bodies, the not-modified response, slow-request logging and the
 * retry decision for a failed attempt.
 */
public class NetworkUtility {
	/** Requests slower than this are logged. */
	private static final long SLOW_REQUEST_THRESHOLD_MS = 3000;

	/** The response to a 304: the cached entry's data with the response headers. */
	static NetworkResponse getNotModifiedNetworkResponse(Request<?> request, long requestDuration, List<Header> responseHeaders) {
		Cache.Entry entry = request.getCacheEntry();
		byte[] data = entry == null ? null : entry.data;
		return new NetworkResponse(HttpURLConnection.HTTP_NOT_MODIFIED, data, true, requestDuration, responseHeaders);
	}

	/** Reads the whole body through a buffer lent by the pool, and gives the buffer back. */
	static byte[] inputStreamToBytes(InputStream in, int contentLength, ByteArrayPool pool) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream(Math.max(contentLength, 256));
		byte[] buffer = pool.getBuf(1024);
		try {
			int count;
			while ((count = in.read(buffer)) != -1) {
				bytes.write(buffer, 0, count);
			}
			return bytes.toByteArray();
		} finally {
			in.close();
			pool.returnBuf(buffer);
		}
	}

	/** Notes a slow request in the log. */
	static void logSlowRequests(long requestLifetime, Request<?> request, byte[] responseContents, int statusCode) {
		if (VolleyLog.DEBUG || requestLifetime > SLOW_REQUEST_THRESHOLD_MS) {
			VolleyLog.d("HTTP response for request=<%s> [lifetime=%d], [size=%s], [rc=%d], [retryCount=%s]",
					request, requestLifetime, responseContents != null ? responseContents.length : "null",
					statusCode, request.getRetryPolicy().getCurrentRetryCount());
		}
	}

	/**
	 * Decides what a failed attempt is. Returns the error to retry with; throws the error that
	 * must not be retried.
	 */
	static VolleyError shouldRetryException(Request<?> request, IOException exception, long requestStartMs,
			HttpResponse httpResponse, byte[] responseContents) throws VolleyError {
		if (exception instanceof SocketTimeoutException) {
			return new TimeoutError();
		}
		if (exception instanceof MalformedURLException) {
			throw new RuntimeException("Bad URL " + request.getUrl(), exception);
		}
		if (httpResponse == null) {
			if (request.shouldRetryConnectionErrors()) {
				return new NoConnectionError(exception);
			}
			throw new NoConnectionError(exception);
		}
		int statusCode = httpResponse.getStatusCode();
		VolleyLog.e("Unexpected response code %d for %s", statusCode, request.getUrl());
		if (responseContents == null) {
			throw new NetworkError();
		}
		NetworkResponse networkResponse = new NetworkResponse(statusCode, responseContents, false,
				SystemClock.elapsedRealtime() - requestStartMs, httpResponse.getHeaders());
		if (statusCode == 401 || statusCode == 403) {
			return new AuthFailureError(networkResponse);
		}
		if (statusCode >= 400 && statusCode <= 499) {
			throw new ClientError(networkResponse);
		}
		if (statusCode >= 500 && statusCode <= 599 && request.shouldRetryServerErrors()) {
			return new ServerError(networkResponse);
		}
		throw new ServerError(networkResponse);
	}

	/**
	 * Asks the request's retry policy to retry after the error; it throws the error when no retry is
	 * left. A normal return means the request is sent again.
	 */
	static void attemptRetryOnException(Request<?> request, VolleyError error) throws VolleyError {
		int oldTimeout = request.getTimeoutMs();
		try {
			request.getRetryPolicy().retry(error);
		} catch (VolleyError e) {
			request.addMarker(String.format("%s-timeout-giveup [timeout=%s]", error.getClass().getSimpleName(), oldTimeout));
			throw e;
		}
		request.addMarker(String.format("%s-retry [timeout=%s]", error.getClass().getSimpleName(), oldTimeout));
	}
}
