// Stand-in for the app's backend server (the HTTP API under fs-mapi/ and fs-day-mapi/, and the
// multipart file upload). State lives in memory, seeded from the class-path resource stub-data.json.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** In tests: {@code StubServer s = new StubServer(); s.start(0); ... s.port() ... s.stop();} */
public class StubServer {
    static final String[] BASES = {"/fs-mapi/", "/fs-day-mapi/"};
    /** Seed strings may hold this marker; replies carry it as the address the client used. */
    static final String SERVER_MARK = "{server}";
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    public interface Handler { Reply handle(Req req); }

    final Map<String, Handler> routes = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    final Map<String, String> verifyCodes = new HashMap<>();
    private final JsonObject data;
    private HttpServer http;

    public StubServer() {
        try (InputStream in = StubServer.class.getClassLoader().getResourceAsStream("stub-data.json")) {
            if (in == null) throw new IllegalStateException("stub-data.json not on the class path");
            data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        route("upload/uploadFileNew.do", this::upload);
        HomeApi.register(this);
        MemberApi.register(this);
        MemberServiceApi.register(this);
        ChargingApi.register(this);
        ParkingApi.register(this);
        TimeShareApi.register(this);
        ServiceCarApi.register(this);
        DayRentApi.register(this);
    }

    /** The live state (seed copy of this instance); tests may change it. */
    public JsonObject data() { return data; }

    /** Adds an endpoint; path is relative to the base, e.g. "app/member/login.do". */
    public void route(String path, Handler handler) { routes.put(path, handler); }

    public void start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.start();
    }

    public int port() { return http.getAddress().getPort(); }

    public void stop() { http.stop(0); }

    public static void main(String[] args) throws IOException {
        StubServer server = new StubServer();
        server.start(args.length > 0 ? Integer.parseInt(args[0]) : 8781);
        System.out.println("stub server on http://127.0.0.1:" + server.port() + "/fs-mapi/ and /fs-day-mapi/");
    }

    // ---- HTTP ----

    private void serve(HttpExchange ex) throws IOException {
        try {
            String full = ex.getRequestURI().getPath();
            String path = null;
            for (String base : BASES) if (full.startsWith(base)) path = full.substring(base.length());
            String host = ex.getRequestHeaders().getFirst("Host");
            String server = "http://" + (host != null ? host : "127.0.0.1:" + port());
            byte[] file = path != null && "GET".equals(ex.getRequestMethod()) ? file(path) : null;
            if (file != null) {
                byte[] body = file;
                ex.getResponseHeaders().set("Content-Type", String.valueOf(URLConnection.guessContentTypeFromName(path)));
                ex.sendResponseHeaders(200, body.length);
                ex.getResponseBody().write(body);
                System.out.println("[stub] " + full + " -> file");
                return;
            }
            Req req = new Req(this, path, ex.getRequestHeaders().getFirst("token"), server);
            parseParams(ex, req);
            Handler h = path == null ? null : routes.get(path);
            Reply reply;
            if (h == null) {
                reply = Reply.fail(404, "接口不存在：" + full);
            } else {
                try {
                    reply = h.handle(req);
                } catch (Req.TokenLost t) {
                    reply = req.token == null || req.token.isEmpty() ? Reply.fail(0, "请先登录")
                            : Reply.fail(-500, "登录已失效，请重新登录");
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    reply = Reply.fail(500, "服务器错误");
                }
            }
            System.out.println("[stub] " + full + " " + req.params.keySet() + " -> " + reply.code);
            JsonObject env = new JsonObject();
            env.addProperty("code", reply.code);
            env.addProperty("msg", reply.msg);
            env.add("data", reply.data == null ? JsonNull.INSTANCE
                    : reply.data instanceof JsonElement ? (JsonElement) reply.data : GSON.toJsonTree(reply.data));
            byte[] body = GSON.toJson(env).replace(SERVER_MARK, server).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
            ex.sendResponseHeaders(200, body.length);
            try (OutputStream out = ex.getResponseBody()) { out.write(body); }
        } finally {
            ex.close();
        }
    }

    /** An uploaded file, or a picture the seed names under static/ (stubs/server/data/static on the class path). */
    private byte[] file(String path) throws IOException {
        if (files.containsKey(path)) return files.get(path);
        if (!path.startsWith("static/")) return null;
        try (InputStream in = StubServer.class.getClassLoader().getResourceAsStream(path)) {
            return in == null ? null : in.readAllBytes();
        }
    }

    private static final Pattern NAME = Pattern.compile("name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");

    /** Query string and form body (whatever Content-Type the client claims), or multipart parts. */
    private static void parseParams(HttpExchange ex, Req req) throws IOException {
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) parseForm(query, req.params);
        byte[] raw = ex.getRequestBody().readAllBytes();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            String boundary = type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
            String body = new String(raw, StandardCharsets.ISO_8859_1);
            for (String part : body.split(Pattern.quote("--" + boundary))) {
                int headEnd = part.indexOf("\r\n\r\n");
                if (headEnd < 0) continue;
                String head = part.substring(0, headEnd);
                String content = part.substring(headEnd + 4, Math.max(headEnd + 4, part.length() - 2));
                byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
                Matcher name = NAME.matcher(head), file = FILENAME.matcher(head);
                if (!name.find()) continue;
                if (file.find()) req.files.put(name.group(1), bytes);
                else req.params.put(name.group(1), new String(bytes, StandardCharsets.UTF_8));
            }
        } else if (raw.length > 0) {
            parseForm(new String(raw, StandardCharsets.UTF_8), req.params);
        }
    }

    private static void parseForm(String s, Map<String, String> into) {
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    /** upload/uploadFileNew.do: file part "qqfile"; data = URL under which GET returns the bytes. */
    private Reply upload(Req r) {
        byte[] bytes = r.files.get("qqfile");
        if (bytes == null) return Reply.fail(0, "未收到文件");
        String suffix = r.get("suffix", "");
        String ext = suffix.lastIndexOf('.') >= 0 ? suffix.substring(suffix.lastIndexOf('.')) : "";
        String path = "upload/files/" + r.get("storePath", "file") + "/" + (files.size() + 1) + ext;
        files.put(path, bytes);
        return Reply.ok(r.server + BASES[0] + path);
    }

    // ---- shared state helpers ----

    JsonObject memberBy(String key, String value) {
        return Lists.find(data.getAsJsonArray("members"), key, value);
    }
}
