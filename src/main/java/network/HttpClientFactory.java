package network;

import okhttp3.OkHttpClient;

/**
 * Makes the base OkHttp client; VerifyRequest adds the pinning and timeouts of each request.
 */
public class HttpClientFactory {
    public static OkHttpClient createClient() {
        return new OkHttpClient();
    }
}
