/*
 * Stand-in for the app's API server (api.shopping.example and api.service.example), which can't be
 * had here: a small HTTP server on the JDK's com.sun.net.httpserver that answers every path the app
 * calls, computed from the request and the data file stubs/api/data.json. Start it with
 *   mvn -q compile exec:java -Dexec.mainClass=api.ApiServer -Dexec.args=8090
 * and point the app at it with -Dapi.host=http://127.0.0.1:8090.
 * Answers are {"code":0,"data":...}, or {"code":N,"msg":...} for an error.
 */
package api;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

public class ApiServer {
    private final HttpServer http;
    /** The data file, as the answers change it. */
    public final JSONObject data;
    /** Every request as "path?params", in order of arrival. */
    public final List<String> requests = new ArrayList<>();
    /** Reports received, counted by path and type. */
    public final Map<String, Integer> reports = new ConcurrentHashMap<>();

    static class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    public ApiServer(int port) throws IOException {
        data = JSON.parseObject(new String(Files.readAllBytes(Paths.get("stubs/api/data.json")), StandardCharsets.UTF_8));
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public static void main(String[] args) throws IOException {
        ApiServer server = new ApiServer(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println("API server on http://127.0.0.1:" + server.port());
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getRawQuery();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> params = new HashMap<>();
        for (String form : new String[]{query, body}) {
            if (form == null || form.isEmpty()) continue;
            for (String pair : form.split("&")) {
                int eq = pair.indexOf('=');
                params.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        requests.add(path + "?" + body);
        if (path.startsWith("/img/")) {
            // a small solid placeholder, its colour taken from the name
            BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            java.awt.Graphics g = image.getGraphics();
            g.setColor(new Color(Color.HSBtoRGB((path.hashCode() & 0xff) / 255f, 0.5f, 0.9f)));
            g.fillRect(0, 0, 64, 64);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            send(exchange, "image/png", png.toByteArray());
            return;
        }
        JSONObject answer = new JSONObject();
        try {
            answer.put("code", 0);
            answer.put("data", answer(path, params));
        } catch (ApiError e) {
            answer.put("code", e.code);
            answer.put("msg", e.getMessage());
        }
        String self = "http://" + exchange.getRequestHeaders().getFirst("Host");
        String text = path.startsWith("/h5/") ? "<html><body><h1>" + path + "</h1></body></html>"
                : answer.toJSONString().replace("\"/img/", "\"" + self + "/img/");
        send(exchange, path.startsWith("/h5/") ? "text/html; charset=utf-8" : "application/json; charset=utf-8",
                text.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Object answer(String path, Map<String, String> p) {
        switch (path) {
            case "/api/v1/shops/searchTag":
                return data.getString("searchTag");
            case "/api/v1/activitys/banners":
                return data.getJSONArray("banners");
            case "/api/v1/activitys/banners2":
                return data.getJSONArray("sections");
            case "/api/v2/helps/like2":
                return page(data.getJSONArray("guess"), p);
            case "/api/v1/shops/list": {
                JSONArray wares = new JSONArray();
                for (JSONObject ware : objects(data.getJSONArray("wares"))) {
                    if (matches(ware, "sltype", p) && matches(ware, "mid", p) && matches(ware, "section", p)) wares.add(ware);
                }
                return page(wares, p);
            }
            case "/api/v1/shops/search": {
                String keyword = p.getOrDefault("keyword", "");
                if (keyword.isEmpty()) throw new ApiError(400, "keyword is empty");
                JSONArray wares = new JSONArray();
                for (JSONObject ware : objects(data.getJSONArray("wares"))) {
                    if (ware.getString("title").contains(keyword)) wares.add(ware);
                }
                return wares;
            }
            case "/api/v1/report/click":
            case "/api/v1/report/task":
                return reports.merge(path + "?type=" + p.get("type"), 1, Integer::sum);
            case "/svc/api/v2/app/user/login":
                return login(p.getOrDefault("phone", ""));
            case "/svc/api/v2/app/user/info":
                return user(p);
            case "/svc/api/v2/app/msg/unread":
            case "/svc/api/v2/app/msg/list": {
                JSONObject user = user(p);
                JSONArray read = user.getJSONArray("read");
                JSONArray list = new JSONArray();
                for (JSONObject message : objects(data.getJSONArray("messages"))) {
                    if ("*".equals(message.getString("pid")) || user.getString("pid").equals(message.getString("pid"))) {
                        if (path.endsWith("unread") && !read.contains(message.getString("id"))) list.add(message);
                        if (path.endsWith("list")) {
                            list.add(message);
                            if (!read.contains(message.getString("id"))) read.add(message.getString("id"));
                        }
                    }
                }
                return path.endsWith("unread") ? (Object) list.size() : list;
            }
            case "/svc/api/v2/app/order/list": {
                int type = Integer.parseInt(p.getOrDefault("type", "0"));
                JSONArray list = new JSONArray();
                for (JSONObject order : objects(user(p).getJSONArray("orders"))) {
                    if (type == 0 || order.getIntValue("status") == type) list.add(order);
                }
                return list;
            }
            case "/svc/api/v2/app/order/commit": {
                String orderNo = p.getOrDefault("orderNo", "");
                if (orderNo.isEmpty()) throw new ApiError(400, "order number is empty");
                JSONObject order = new JSONObject();
                order.put("orderNo", orderNo);
                order.put("status", 1);
                order.put("ctime", now());
                user(p).getJSONArray("orders").add(0, order);
                return order;
            }
            case "/svc/api/v2/app/gift/list":
                return data.getJSONArray("gifts");
            case "/svc/api/v2/app/gift/history":
                return user(p).getJSONArray("exchanges");
            case "/svc/api/v2/app/gift/exchange": {
                JSONObject user = user(p);
                JSONObject gift = null;
                for (JSONObject g : objects(data.getJSONArray("gifts"))) {
                    if (g.getString("rid").equals(p.get("rid"))) gift = g;
                }
                if (gift == null) throw new ApiError(404, "no such gift");
                long cost = Long.parseLong(gift.getString("rcode"));
                if (user.getLongValue("points") < cost) throw new ApiError(402, "积分不足");
                user.put("points", user.getLongValue("points") - cost);
                JSONObject row = new JSONObject();
                row.put("ctime", now());
                row.put("dmoney", (cost / 100) + "元");
                row.put("dstatus", 0);
                row.put("qcode", UUID.randomUUID().toString().substring(0, 8).toUpperCase());
                user.getJSONArray("exchanges").add(0, row);
                return row;
            }
            default:
                if (path.startsWith("/h5/")) return null;
                throw new ApiError(404, "no such path: " + path);
        }
    }

    private static List<JSONObject> objects(JSONArray array) {
        List<JSONObject> list = new ArrayList<>();
        for (int i = 0; i < array.size(); i++) list.add(array.getJSONObject(i));
        return list;
    }

    private static boolean matches(JSONObject ware, String key, Map<String, String> p) {
        int wanted = Integer.parseInt(p.getOrDefault(key, "0"));
        return wanted <= 0 || ware.getIntValue(key) == wanted;
    }

    private static JSONArray page(JSONArray list, Map<String, String> p) {
        int pageNum = Integer.parseInt(p.getOrDefault("pageNum", "1"));
        int pageSize = Integer.parseInt(p.getOrDefault("pageSize", "20"));
        int from = Math.min(list.size(), (pageNum - 1) * pageSize);
        return new JSONArray(list.subList(from, Math.min(list.size(), from + pageSize)));
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    /** The user whose pid and utoken both match; anything else is an expired login. */
    private JSONObject user(Map<String, String> p) {
        for (JSONObject user : objects(data.getJSONArray("users"))) {
            if (user.getString("pid").equals(p.get("pid")) && user.getString("utoken").equals(p.get("utoken"))) return user;
        }
        throw new ApiError(401, "登录已失效");
    }

    private JSONObject login(String phone) {
        if (phone.isEmpty()) throw new ApiError(400, "phone is empty");
        JSONArray users = data.getJSONArray("users");
        for (JSONObject user : objects(users)) {
            if (phone.equals(user.getString("phone"))) return user;
        }
        JSONObject user = new JSONObject();
        user.put("pid", "p" + (1001 + users.size()));
        user.put("utoken", UUID.randomUUID().toString());
        user.put("phone", phone);
        user.put("points", 0);
        user.put("orders", new JSONArray());
        user.put("exchanges", new JSONArray());
        user.put("read", new JSONArray());
        users.add(user);
        return user;
    }
}
