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
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Performs requests over an {@link a_2}.
 */
public class b_2 implements Network {
	@Deprecated
	protected final g_2 a;
	private final a_2 b;

	protected final c_2 c;

    /**
     * The default pool keeps at most 4096 bytes of buffers in total.
     */
    public b_2(a_2 httpStack)
    {
        this(httpStack, new c_2(4096));
    }

    public b_2(a_2 httpStack, c_2 pool)
	{
		this.b = httpStack;
		// Both fields refer to the same stack. a is the deprecated view of it.
		this.a = httpStack;
        this.c = pool;
    }

	@Override
	public NetworkResponse performRequest(Request<?> request)
	throws VolleyError {
		long requestStart = SystemClock.elapsedRealtime();
		// The loop ends only by a return or by an exception from the catch block. When k_2.a
		// returns normally, the request is sent again.
		while (true) {
			HttpResponse httpResponse = null;
			byte[] responseContents = null;
			List<Header> responseHeaders = Collections.emptyList();
			try {
				// Gather headers.
				Map<String, String> headers = e_2.c(request.getCacheEntry());

				httpResponse = b.a(request, headers);
				int statusCode = httpResponse.getStatusCode();

				// Headers are read before the status check so the 304 path can return them.
				responseHeaders = httpResponse.getHeaders();
				// Handle cache validation.
				if (statusCode == 304)
				{
					return k_2.b(request, SystemClock.elapsedRealtime() - requestStart,
										  responseHeaders);
				}

				// Some responses such as 204s do not have content. We must
				// check.
				InputStream inputStream = httpResponse.getContent();
				if (inputStream != null) {
					responseContents = k_2.c(inputStream,
					                                       httpResponse.getContentLength(), c);
				} else {
					// Add 0 byte response as a way of honestly representing a
					// no-content request.
					responseContents = new byte[0];
				}

				k_2.d(SystemClock.elapsedRealtime() - requestStart, request,
										   responseContents, statusCode);

				// A non-2xx status is thrown only after the body was read, so the catch block gets
				// both the response and its contents.
				if (statusCode < 200 || statusCode > 299) {
					throw new IOException();
				}
				return new NetworkResponse(statusCode, responseContents, false,
						SystemClock.elapsedRealtime() - requestStart, responseHeaders);
			} catch (IOException e) {
				k_2.a(request, k_2
						.e(request, e, requestStart, httpResponse, responseContents));
			}
		}
	}
}
