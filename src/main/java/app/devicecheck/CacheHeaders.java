package app.devicecheck;

import com.android.volley.Cache;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * Cache validation headers.
 */
public class CacheHeaders {
	/**
	 * The extra request headers for a cached entry: If-None-Match from its etag and
	 * If-Modified-Since from its last-modified time. None without an entry.
	 */
	public static Map<String, String> getCacheHeaders(Cache.Entry entry) {
		if (entry == null) {
			return Collections.emptyMap();
		}
		Map<String, String> headers = new HashMap<>();
		if (entry.etag != null) {
			headers.put("If-None-Match", entry.etag);
		}
		if (entry.lastModified > 0) {
			SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
			format.setTimeZone(TimeZone.getTimeZone("GMT"));
			headers.put("If-Modified-Since", format.format(new Date(entry.lastModified)));
		}
		return headers;
	}
}
