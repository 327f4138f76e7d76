package sdkserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the SDK's server, which can't be had here: a small HTTP server on 127.0.0.1 with its
 * state in memory. It answers the form POSTs of com.pridevio.HttpClient with
 * {"code":0,"msg":"","data":{...}}; a non-zero code is a failure with its message. The package
 * detail comes from package_detail.json beside this file, "{server}" replaced by its own address;
 * the pages and images it names are served as short pages and placeholder.png. Each report taken
 * is printed as "[report] kind {fields}".
 * Each area adds its routes (accounts, orders) from its own class.
 */
public class SdkServer {

    public interface Route {
        JSONObject handle(Map<String, String> params) throws Exception;
    }

    /** A failure answered with its code and message. */
    public static class Failure extends Exception {
        final int code;

        public Failure(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private static final Map<String, String> PAGES = Map.of("/page/protocol", "用户协议", "/page/privacy", "隐私政策");

    private final HttpServer server;
    private final Map<String, Route> routes = new HashMap<>();
    public final List<JSONObject> reports = Collections.synchronizedList(new ArrayList<>());
    public final String url;
    public String packageDetail;

    public SdkServer(int port) throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        url = "http://127.0.0.1:" + server.getAddress().getPort();
        // The JSON file is read relative to the working directory, so the server must start from
        // the folder holding stubs.
        packageDetail = new String(Files.readAllBytes(Paths.get("stubs/sdkserver/package_detail.json")), StandardCharsets.UTF_8)
                .replace("{server}", url);
        route("/package/detail", p -> new JSONObject(packageDetail));
        route("/report/", p -> {
            reports.add(new JSONObject(p));
            String kind = p.remove("kind");
            System.out.println("[report] " + kind + " " + new JSONObject(p));
            return new JSONObject();
        });
        new AccountRoutes(this);
        new OrderRoutes(this);
        server.createContext("/", this::serve);
    }

    /** Starts a server on a free port and points the app (the pridevio.server setting) at it. */
    public static SdkServer start() throws Exception {
        SdkServer sdkServer = new SdkServer(0);
        sdkServer.startServing();
        System.setProperty("pridevio.server", sdkServer.url);
        return sdkServer;
    }

    public void startServing() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public void route(String path, Route route) {
        routes.put(path, route);
    }

    public List<JSONObject> reports(String kind) {
        List<JSONObject> list = new ArrayList<>();
        synchronized (reports) {
            for (JSONObject report : reports) {
                if (kind.equals(report.optString("kind"))) {
                    list.add(report);
                }
            }
        }
        return list;
    }

    private void serve(HttpExchange exchange) {
        String path = exchange.getRequestURI().getPath();
        int code = 0;
        String msg = "";
        JSONObject data = new JSONObject();
        try {
            String page = PAGES.get(path);
            if (page != null) {
                send(exchange, "text/html; charset=utf-8", ("<html><head><meta charset=\"utf-8\"><title>" + page + "</title></head><body><h1>"
                        + page + "</h1><p>" + page + "（服务端替身）</p></body></html>").getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (path.equals("/static/logo.png") || path.equals("/static/float.png")) {
                send(exchange, "image/png", Files.readAllBytes(Paths.get("stubs/sdkserver/placeholder.png")));
                return;
            }
            Map<String, String> params = parse(exchange.getRequestBody());
            Route route = routes.get(path);
            // Any path under /report/ goes to the single report route with the rest as kind, so
            // /report/login adds kind login.
            if (route == null && path.startsWith("/report/")) {
                params.put("kind", path.substring("/report/".length()));
                route = routes.get("/report/");
            }
            if (route == null) {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            // Only one route runs at a time per server, so the plain HashMaps in the route classes
            // see one served request at once.
            synchronized (this) {
                data = route.handle(params);
            }
        } catch (Failure e) {
            code = e.code;
            msg = e.getMessage();
        } catch (Exception e) {
            // Other errors still answer HTTP 200, with code 500 and the exception text as msg.
            code = 500;
            msg = String.valueOf(e);
        }
        try {
            send(exchange, "application/json; charset=utf-8", new JSONObject().put("code", code).put("msg", msg).put("data", data).toString().getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            exchange.close();
        }
    }

    private static void send(HttpExchange exchange, String type, byte[] body) throws Exception {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> parse(InputStream in) throws Exception {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        in.transferTo(buffer);
        Map<String, String> params = new HashMap<>();
        for (String pair : buffer.toString("UTF-8").split("&")) {
            int eq = pair.indexOf('=');
            // Pairs without = or with an empty name are dropped, and a repeated name keeps its
            // last value.
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return params;
    }
}
