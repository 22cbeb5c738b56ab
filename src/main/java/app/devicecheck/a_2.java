package app.devicecheck;

import c0.n_2;

import java.io.IOException;
import java.util.Map;

/**
 * An HTTP stack abstraction.
 */
public abstract class a_2 implements g_2 {
	/**
	 * Performs an HTTP request with the given parameters.
	 *
	 * @param request
	 *            the request to perform
	 * @param additionalHeaders
	 *            additional headers to be sent with the request
	 * @return the HTTP response
	 */
	public abstract f_2 a(n_2<?> request,
			Map<String, String> additionalHeaders) throws IOException;
}
