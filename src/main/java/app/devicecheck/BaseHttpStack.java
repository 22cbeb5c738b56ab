package app.devicecheck;

import com.android.volley.Request;
import com.android.volley.toolbox.HttpResponse;

import java.io.IOException;
import java.util.Map;

/**
 * An HTTP stack abstraction.
 */
public abstract class BaseHttpStack implements HttpStack {
	/**
	 * Performs an HTTP request with the given parameters.
	 *
	 * @param request
	 *            the request to perform
	 * @param additionalHeaders
	 *            additional headers to be sent with the request
	 * @return the HTTP response
	 */
	public abstract HttpResponse executeRequest(Request<?> request,
			Map<String, String> additionalHeaders) throws IOException;
}
