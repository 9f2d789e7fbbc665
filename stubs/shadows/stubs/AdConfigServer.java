/*
 * Stand-in for the app's ad-config server: a small HTTP server on 127.0.0.1 that answers every
 * GET with a flags file (JSON {"Flags":{"name":{"value":...}}}, the names ApiManage reads).
 * start() points the native-lib stand-in at it through the system property makemeold.config.url.
 */
package stubs;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class AdConfigServer {
    public static final String FLAGS_FILE = "stubs/config/flags.json";
    private final HttpServer server;
    private volatile String body;
    public volatile String lastQuery;

    public AdConfigServer(String body) throws IOException {
        this.body = body;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            lastQuery = exchange.getRequestURI().getQuery();
            byte[] out = this.body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
        System.setProperty("makemeold.config.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    /** Serves the flags file, with each given name set to its value (name, value, name, value…). */
    public static AdConfigServer start(Object... overrides) {
        try {
            org.json.JSONObject root = new org.json.JSONObject(new String(Files.readAllBytes(Paths.get(FLAGS_FILE)), StandardCharsets.UTF_8));
            for (int i = 0; i < overrides.length; i += 2) {
                root.getJSONObject("Flags").put((String) overrides[i], new org.json.JSONObject().put("value", overrides[i + 1]));
            }
            return new AdConfigServer(root.toString());
        } catch (IOException | org.json.JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) {
        AdConfigServer s = start();
        System.out.println("ad-config stand-in at " + System.getProperty("makemeold.config.url"));
    }
}
