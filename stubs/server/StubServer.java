/*
 * Stand-in for the app's REST server, which can't be had here: a small HTTPS server of the JDK
 * on 127.0.0.1:8443 (the app's res string base_url) with the certificate in stubs/server.p12,
 * which the tests' and the start's JVM trust through javax.net.ssl.trustStore. Each area's
 * calls are registered by its own *Api class; state lives in memory, loaded from data/*.json
 * at each start.
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StubServer {
    public static final int PORT = 8443;
    static final File ROOT = new File(System.getProperty("stubs.dir", "stubs"));
    private static StubServer running;

    public final Gson gson = new GsonBuilder().serializeNulls().create();
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, JsonObject> data = new HashMap<>();
    /** The storage bucket's objects (storage/<bucket>/<path>), served under /storage/. */
    public final Map<String, byte[]> files = new HashMap<>();
    private HttpsServer server;

    /** A call's answer: a String is sent as raw text, anything else as JSON. */
    public interface Handler {
        Object handle(Exchange ex) throws Exception;
    }

    /** A non-2xx answer with the error body Response {Status: false, Message}. */
    public static final class ApiError extends RuntimeException {
        final int status;

        public ApiError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** Starts the server once, with fresh data; a later call only reloads the data. */
    public static synchronized StubServer start() throws Exception {
        if (running == null) {
            StubServer server = new StubServer();
            server.listen();
            running = server;
        }
        running.data.clear();
        running.loadFiles(new File(ROOT, "server/storage"), "");
        return running;
    }

    private void registerAll() {
        LoginApi.register(this);
        SignApi.register(this);
        AdmApi.register(this);
        OrderApi.register(this);
        QlueApi.register(this);
        OpsApi.register(this);
        MainApi.register(this);
    }

    public void route(String method, String path, Handler handler) {
        routes.put(method + " /" + path.replaceFirst("^/", "").toLowerCase(Locale.ROOT), handler);
    }

    /** The area's state, parsed from data/<area>.json on first use after a start. */
    public synchronized JsonObject data(String area) {
        return data.computeIfAbsent(area, name -> {
            try (Reader reader = Files.newBufferedReader(new File(ROOT, "server/data/" + name + ".json").toPath())) {
                return new JsonParser().parse(reader).getAsJsonObject();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    /** The driver's rows of that kind in the area's data; none for an unknown driver. */
    public JsonArray rows(String area, String kind, String nip) {
        JsonElement rows = nip == null ? null : data(area).getAsJsonObject(kind).get(nip);
        return rows == null ? new JsonArray() : rows.getAsJsonArray();
    }

    private synchronized void loadFiles(File dir, String path) throws IOException {
        if (path.isEmpty()) files.clear();
        for (File file : dir.listFiles()) {
            if (file.isDirectory()) loadFiles(file, path + file.getName() + "/");
            else files.put(path + file.getName(), Files.readAllBytes(file.toPath()));
        }
    }

    private void listen() throws Exception {
        char[] password = "stubpass".toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(new File(ROOT, "server.p12"))) {
            keyStore.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keys.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/", this::serve);
        registerAll();
        server.start();
    }

    private void serve(HttpExchange http) throws IOException {
        Exchange ex = new Exchange(http);
        int status = 200;
        Object answer;
        String path = http.getRequestURI().getPath();
        Handler handler = routes.get(http.getRequestMethod() + " " + path.toLowerCase(Locale.ROOT));
        if (handler == null && path.startsWith("/storage/")) {
            handler = storage -> {
                byte[] file = files.get(path.substring("/storage/".length()));
                if (file == null) throw new ApiError(404, "Object does not exist: " + path);
                return file;
            };
        }
        try {
            if (handler == null) throw new ApiError(404, "Not found: " + path);
            synchronized (this) {
                answer = handler.handle(ex);
            }
        } catch (ApiError e) {
            status = e.status;
            JsonObject error = new JsonObject();
            error.addProperty("Status", false);
            error.addProperty("Message", e.getMessage());
            answer = error;
        } catch (Exception e) {
            status = 500;
            answer = e.toString();
        }
        byte[] bytes;
        if (answer instanceof byte[]) {
            bytes = (byte[]) answer;
        } else {
            bytes = (answer instanceof String ? (String) answer : gson.toJson(answer)).getBytes(StandardCharsets.UTF_8);
            http.getResponseHeaders().set("Content-Type", answer instanceof String ? "text/plain; charset=utf-8" : "application/json; charset=utf-8");
        }
        http.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = http.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** One request: its query, its body. */
    public static final class Exchange {
        public final HttpExchange http;
        private final Map<String, String> query = new HashMap<>();
        private byte[] body;

        Exchange(HttpExchange http) {
            this.http = http;
            String raw = http.getRequestURI().getRawQuery();
            if (raw != null) {
                for (String pair : raw.split("&")) {
                    int eq = pair.indexOf('=');
                    String key = eq < 0 ? pair : pair.substring(0, eq);
                    String value = eq < 0 ? "" : pair.substring(eq + 1);
                    query.put(URLDecoder.decode(key, StandardCharsets.UTF_8).toLowerCase(Locale.ROOT), URLDecoder.decode(value, StandardCharsets.UTF_8));
                }
            }
        }

        /** The query parameter, matched without regard to case; null when absent. */
        public String query(String name) {
            return query.get(name.toLowerCase(Locale.ROOT));
        }

        public byte[] bytes() throws IOException {
            if (body == null) body = http.getRequestBody().readAllBytes();
            return body;
        }

        public String body() throws IOException {
            return new String(bytes(), StandardCharsets.UTF_8);
        }

        /** The body parsed as JSON; a JSON string holding JSON is parsed once more. */
        public JsonElement json() throws IOException {
            JsonElement element = new JsonParser().parse(body());
            if (element.isJsonPrimitive() && element.getAsJsonPrimitive().isString()) {
                element = new JsonParser().parse(element.getAsString());
            }
            return element;
        }
    }
}
