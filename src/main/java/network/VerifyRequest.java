package network;

import android.app.Activity;

import java.util.concurrent.TimeUnit;

import app.config.ConfigResources;
import okhttp3.Callback;
import okhttp3.CertificatePinner;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * POSTs a JSON body to the server with its host pinned to the certificate_public_keys setting and
 * the connection_timeout setting (seconds) on every phase. The result goes to the callback.
 */
public class VerifyRequest {
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    private final Activity activity;
    private final Callback callback;
    private final OkHttpClient client;

    public VerifyRequest(Activity activity, Callback callback, OkHttpClient client) {
        this.activity = activity;
        this.callback = callback;
        this.client = client;
    }

    public void sendRequest(String serverUrl, String path, String body) {
        send(serverUrl + path, body, serverUrl);
    }

    /**
     * An OAM-fronted server may send the client to the OAM url, so its host is pinned as well.
     */
    public void sendOamRequest(String serverUrl, String path, String body, String oamUrl) {
        send(serverUrl + path, body, serverUrl, oamUrl);
    }

    private void send(String url, String body, String... pinnedUrls) {
        CertificatePinner.Builder pinner = new CertificatePinner.Builder();
        for (String pinnedUrl : pinnedUrls) {
            pinner.add(HttpUrl.get(pinnedUrl).host(), ConfigResources.getCertificatePublicKeys(activity));
        }
        long timeout = Long.parseLong(ConfigResources.getConnectionTimeout(activity).trim());
        OkHttpClient pinnedClient = client.newBuilder()
                .certificatePinner(pinner.build())
                .connectTimeout(timeout, TimeUnit.SECONDS)
                .readTimeout(timeout, TimeUnit.SECONDS)
                .writeTimeout(timeout, TimeUnit.SECONDS)
                .build();
        Request request = new Request.Builder().url(url).post(RequestBody.create(body, JSON)).build();
        pinnedClient.newCall(request).enqueue(callback);
    }
}
