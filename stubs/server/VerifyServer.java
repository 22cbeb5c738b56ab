// Stand-in for the bank's server, which can't be had here. Over HTTPS, with its own self-signed key
// for localhost (localhost.p12 beside it; truststore.p12 holds its certificate for the app's JVM),
// it answers POST /digx/v1/mobileClient/verify: the device verification ({}) and the compliance
// plugin's attestation ({"safetyNetResult": ...}). Not built with the app. From the project root:
//   java -cp <gson jar> stubs/server/VerifyServer.java [port]      (port 18443 by default)
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.util.Base64;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class VerifyServer {
    static final String VERIFY_PATH = "/digx/v1/mobileClient/verify";
    static final String APP_PACKAGE = "com.zalrinix.digx.mobile.authenticator";

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18443;
        char[] password = "changeit".toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream("stubs/server/localhost.p12")) {
            keyStore.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, password);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keys.getKeyManagers(), null, null);

        HttpsServer server = HttpsServer.create(new InetSocketAddress("localhost", port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.createContext("/", VerifyServer::handle);
        server.start();
        System.out.println("Verification server stand-in on https://localhost:" + port + VERIFY_PATH);
    }

    static void handle(HttpExchange exchange) throws IOException {
        int status;
        String body;
        try {
            String path = exchange.getRequestURI().getPath();
            JsonElement json = null;
            try {
                json = JsonParser.parseString(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            } catch (JsonParseException e) {
                // not JSON
            }
            if (!"POST".equals(exchange.getRequestMethod()) || !VERIFY_PATH.equals(path)) {
                status = 404;
                body = error("No such service: " + path);
            } else if (json == null || !json.isJsonObject()) {
                status = 400;
                body = error("The request body is not a JSON object.");
            } else if (!json.getAsJsonObject().has("safetyNetResult")) {
                status = 200;
                body = "{}";
            } else if (attested(json.getAsJsonObject().get("safetyNetResult"))) {
                status = 200;
                body = "{}";
            } else {
                status = 403;
                body = error("The device is not compliant.");
            }
        } catch (RuntimeException e) {
            status = 500;
            body = error("Internal error: " + e);
        }
        System.out.println(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " -> " + status);
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    // A header.payload.signature text whose signature is the SHA-256 of header.payload and whose
    // payload holds a nonce and this app's package name.
    static boolean attested(JsonElement result) {
        if (result.isJsonNull()) {
            return false;
        }
        String[] parts = result.getAsString().split("\\.");
        if (parts.length != 3) {
            return false;
        }
        try {
            Base64.Decoder decoder = Base64.getUrlDecoder();
            byte[] digest = MessageDigest.getInstance("SHA-256")
                    .digest((parts[0] + "." + parts[1]).getBytes(StandardCharsets.UTF_8));
            JsonObject payload = JsonParser.parseString(new String(decoder.decode(parts[1]), StandardCharsets.UTF_8)).getAsJsonObject();
            return MessageDigest.isEqual(digest, decoder.decode(parts[2]))
                    && payload.has("nonce") && !payload.get("nonce").getAsString().isEmpty()
                    && payload.has("apkPackageName") && APP_PACKAGE.equals(payload.get("apkPackageName").getAsString());
        } catch (Exception e) {
            return false;
        }
    }

    static String error(String message) {
        JsonObject validationError = new JsonObject();
        validationError.addProperty("errorMessage", message);
        JsonArray errors = new JsonArray();
        errors.add(validationError);
        JsonObject inner = new JsonObject();
        inner.add("validationError", errors);
        JsonObject outer = new JsonObject();
        outer.add("message", inner);
        return outer.toString();
    }
}
