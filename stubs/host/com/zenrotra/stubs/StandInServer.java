/*
 * Stand-in (stubs/) for the SDK's server and for the CDN of the gif ad: it prints each request's
 * path and form fields, answers /commonsdk/give with {"need": N} (status 500 while N is null), the
 * other posts with a small JSON body, and serves the files of a folder for GET.
 */
package com.zenrotra.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class StandInServer implements HttpHandler {
    /**
     * The port of CJMCOMMON_HOST in the manifest.
     */
    public static final int PORT = 18765;
    private static StandInServer running;

    /**
     * What /commonsdk/give answers; null makes it fail.
     */
    public volatile String need;
    public final List<Request> requests = Collections.synchronizedList(new ArrayList<Request>());
    private final File folder;

    public static class Request {
        public final String path;
        public final Map<String, String> fields;

        Request(String path, Map<String, String> fields) {
            this.path = path;
            this.fields = fields;
        }
    }

    private StandInServer(String need, File folder) {
        this.need = need;
        this.folder = folder;
    }

    /**
     * Starts the server once per class loader; later calls set its need.
     */
    public static synchronized StandInServer start(String need, File folder) throws IOException {
        if (running == null) {
            running = new StandInServer(need, folder);
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
            server.createContext("/", running);
            server.start();
        }
        running.need = need;
        return running;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if ("GET".equals(exchange.getRequestMethod())) {
            File file = new File(folder, new File(path).getName());
            System.out.println("server: GET " + path + (file.isFile() ? "" : " (not found)"));
            respond(exchange, file.isFile() ? 200 : 404, file.isFile() ? Files.readAllBytes(file.toPath()) : new byte[0]);
            return;
        }
        Map<String, String> fields = new LinkedHashMap<String, String>();
        for (String pair : new String(exchange.getRequestBody().readAllBytes(), "UTF-8").split("&")) {
            if (!pair.isEmpty()) {
                String[] keyValue = pair.split("=", 2);
                fields.put(URLDecoder.decode(keyValue[0], "UTF-8"), keyValue.length > 1 ? URLDecoder.decode(keyValue[1], "UTF-8") : "");
            }
        }
        System.out.println("server: POST " + path + " " + fields);
        requests.add(new Request(path, fields));
        String needNow = need;
        if ("/commonsdk/give".equals(path)) {
            respond(exchange, needNow == null ? 500 : 200, (needNow == null ? "{\"msg\":\"no ad type\"}" : "{\"need\":" + needNow + "}").getBytes("UTF-8"));
        } else {
            respond(exchange, 200, "{\"code\":0,\"msg\":\"ok\"}".getBytes("UTF-8"));
        }
    }

    private static void respond(HttpExchange exchange, int code, byte[] body) throws IOException {
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }
}
