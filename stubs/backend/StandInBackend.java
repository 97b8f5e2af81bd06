/* Stand-in for the app's backend (its address is a hidden string and it cannot be reached here): a small
 * HTTP server on this machine that answers the config and user-info requests from the data it keeps.
 * It listens on the port of the system property backend.url, through which RetrofitClient reaches it (see README). */
package backend;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class StandInBackend {
    private final HttpServer server;
    private final Map<String, Map<String, Object>> configByChannel = new HashMap<>();
    private final Map<String, Map<String, Object>> userByDevice = new HashMap<>();

    public StandInBackend() throws IOException {
        int port = URI.create(System.getProperty("backend.url")).getPort();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/config", this::config);
        server.createContext("/user", this::user);
        server.start();
    }

    /** Keeps the phone-clean config that a channel is served. */
    public synchronized void putConfig(String channel, int showNum, int showIntervalSeconds) {
        Map<String, Object> config = new LinkedHashMap<>();
        config.put("clean_show_num", showNum);
        config.put("clean_show_interval", showIntervalSeconds);
        configByChannel.put(channel, config);
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized void config(HttpExchange exchange) throws IOException {
        String channel = query(exchange).get("channel");
        Map<String, Object> config = configByChannel.get(channel);
        reply(exchange, config == null ? 1 : 0, config == null ? "no config for channel" : "ok", config);
    }

    /** A device, known by the API header it sends, gets its own user the first time and keeps it. */
    private synchronized void user(HttpExchange exchange) throws IOException {
        String device = String.valueOf(exchange.getRequestURI().getRawQuery());
        Map<String, Object> user = userByDevice.get(device);
        if (user == null) {
            user = new LinkedHashMap<>();
            user.put("userId", String.valueOf(userByDevice.size() + 1));
            user.put("token", UUID.randomUUID().toString());
            userByDevice.put(device, user);
        }
        reply(exchange, 0, "ok", user);
    }

    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> params = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String name = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                params.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
        return params;
    }

    private static void reply(HttpExchange exchange, int code, String msg, Object data) throws IOException {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("code", code);
        body.put("msg", msg);
        body.put("data", data);
        byte[] bytes = new Gson().toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
