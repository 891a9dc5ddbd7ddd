// Stand-in for the app's own backend (HTTP API + runtime WebSocket), on loopback, built on OkHttp's MockWebServer.
package com.torteren.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.imsdk.v2.ImServer;

import java.io.IOException;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * 替身后端：每个接口路径一个处理函数（{@link #on} 需登录，{@link #open} 不需登录），
 * 数据在内存表 {@link Store} 里（由 backend/seed.json 起头），回复用 App 的信封 {code, msg, data}。
 * 没有 token 或 token 不对回 1001；付费类接口一律回未支付 1002。
 * 启动：{@code BackendServer.start(port)}（0 = 任选空闲端口）或 main（端口取参数、系统属性 backend.url 或 18080）。
 */
public class BackendServer {
    public static final int OK = 0;
    public static final int NOT_LOGGED_IN = 1001;
    public static final int UNPAID = 1002;
    /** 运行时 WebSocket 的路径 */
    public static final String RUNTIME_PATH = "runtime";
    /** 上传的文件在这个路径下 */
    public static final String FILES_PATH = "files/";

    /** 一个接口的处理：返回 data（包成成功信封）或 {@link Reply} */
    public interface Handler {
        Object handle(Call call) throws Exception;
    }

    /** 一次请求：地址参数、表单、JSON 正文的字段都并进 params */
    public static final class Call {
        public final RecordedRequest request;
        public final byte[] body;
        public final Map<String, String> params;
        public final JsonElement json;
        public final String token;
        public final Integer userId;
        public final BackendServer server;

        Call(BackendServer server, RecordedRequest request, byte[] body, Map<String, String> params,
             JsonElement json, String token, Integer userId) {
            this.server = server;
            this.request = request;
            this.body = body;
            this.params = params;
            this.json = json;
            this.token = token;
            this.userId = userId;
        }

        public String param(String key) {
            return param(key, "");
        }

        public String param(String key, String def) {
            String v = params.get(key);
            return v == null || v.isEmpty() ? def : v;
        }

        /** 登录用户的资料行（{@link #on} 的接口里不为 null） */
        public JsonObject user() {
            return userId == null ? null : server.store.users.get(userId);
        }
    }

    /** 非默认的回复：自定 code / msg，或原样的 HTTP 回复 */
    public static final class Reply {
        final int code;
        final String msg;
        final Object data;
        final MockResponse raw;

        private Reply(int code, String msg, Object data, MockResponse raw) {
            this.code = code;
            this.msg = msg;
            this.data = data;
            this.raw = raw;
        }

        public static Reply ok(Object data) {
            return new Reply(OK, "成功", data, null);
        }

        public static Reply of(int code, String msg, Object data) {
            return new Reply(code, msg, data, null);
        }

        public static Reply fail(int code, String msg) {
            return new Reply(code, msg, null, null);
        }

        /** 付费、充值、VIP、解锁等：没有支付通道，一律未支付 */
        public static Reply unpaid() {
            return fail(UNPAID, "未支付");
        }

        public static Reply raw(MockResponse response) {
            return new Reply(OK, null, null, response);
        }
    }

    private static final class Route {
        final boolean needLogin;
        final Handler handler;

        Route(boolean needLogin, Handler handler) {
            this.needLogin = needLogin;
            this.handler = handler;
        }
    }

    public final Store store;
    private final MockWebServer web = new MockWebServer();
    private final Map<String, Route> routes = new HashMap<>();
    /** 运行时 WebSocket：token -> 连接 */
    private final Map<String, WebSocket> sockets = new ConcurrentHashMap<>();

    public BackendServer() {
        store = Store.fromSeed();
        // 种子用户导入 IM（会话里显示昵称和头像）
        for (JsonObject user : store.users.values()) {
            ImServer.importAccount(user.get("tengxuncode").getAsString(), user.get("nick").getAsString(), user.get("pic").getAsString());
        }
        // 各模块的接口：每个模块一个 XxxApi.register(this)
        StartApi.register(this);
        AdApi.register(this);
        MainApi.register(this);
        TabsApi.register(this);
        HomeApi.register(this);
        ChatApi.register(this);
        CallApi.register(this);
        GroupApi.register(this);
        CircleApi.register(this);
        ContentApi.register(this);
        MineApi.register(this);
        web.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return BackendServer.this.dispatch(request);
            }
        });
    }

    /** 在本机 port 端口启动（0 = 任选空闲端口） */
    public static BackendServer start(int port) throws IOException {
        BackendServer server = new BackendServer();
        server.web.start(InetAddress.getByName("127.0.0.1"), port);
        return server;
    }

    public void shutdown() throws IOException {
        web.shutdown();
    }

    public int port() {
        return web.getPort();
    }

    /** 本服务的地址，以 / 结尾（给 BaseNetWorkAllApi.baseUrlIP） */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** 运行时 WebSocket 的地址（系统配置 runtime_url） */
    public String runtimeUrl() {
        return "ws://127.0.0.1:" + port() + "/" + RUNTIME_PATH;
    }

    /** 收到的请求，按到达顺序；超时返回 null */
    public RecordedRequest takeRequest(long timeout, TimeUnit unit) throws InterruptedException {
        return web.takeRequest(timeout, unit);
    }

    /** 需登录的接口；path 可以是相对路径或完整地址 */
    public void on(String path, Handler handler) {
        routes.put(pathOf(path), new Route(true, handler));
    }

    /** 不需登录的接口 */
    public void open(String path, Handler handler) {
        routes.put(pathOf(path), new Route(false, handler));
    }

    /** 通过运行时 WebSocket 推给持 token 的用户；没连上返回 false */
    public boolean push(String token, String text) {
        WebSocket socket = sockets.get(token);
        return socket != null && socket.send(text);
    }

    static String pathOf(String pathOrUrl) {
        HttpUrl url = HttpUrl.parse(pathOrUrl);
        String path = url != null ? url.encodedPath() : pathOrUrl;
        return path.startsWith("/") ? path.substring(1) : path;
    }

    private MockResponse dispatch(RecordedRequest request) {
        HttpUrl url = request.getRequestUrl();
        String path = url == null ? "" : pathOf(url.encodedPath());
        if (RUNTIME_PATH.equals(path)) {
            return runtimeSocket(url.queryParameter("token"));
        }
        if (path.startsWith(FILES_PATH)) {
            return file(path);
        }
        byte[] body = request.getBody().clone().readByteArray();
        Map<String, String> params = new LinkedHashMap<>();
        JsonElement json = null;
        if (url != null) {
            for (String name : url.queryParameterNames()) {
                params.put(name, url.queryParameter(name));
            }
        }
        String type = request.getHeader("Content-Type");
        MediaType mediaType = type == null ? null : MediaType.parse(type);
        if (mediaType != null && "x-www-form-urlencoded".equals(mediaType.subtype())) {
            HttpUrl form = HttpUrl.parse("http://form/?" + new String(body, StandardCharsets.UTF_8));
            if (form != null) {
                for (String name : form.queryParameterNames()) {
                    params.put(name, form.queryParameter(name));
                }
            }
        } else if (mediaType != null && "json".equals(mediaType.subtype())) {
            try {
                json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                if (json.isJsonObject()) {
                    for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                        if (e.getValue().isJsonPrimitive()) {
                            params.put(e.getKey(), e.getValue().getAsString());
                        }
                    }
                }
            } catch (RuntimeException e) {
                return envelope(Reply.fail(400, "JSON 格式错误"));
            }
        }
        Route route = routes.get(path);
        if (route == null) {
            return envelope(Reply.fail(404, "接口不存在：" + path)).setResponseCode(404);
        }
        String token = request.getHeader("token");
        if (token == null || token.isEmpty()) {
            token = params.get("token");
        }
        synchronized (store) {
            Integer userId = token == null ? null : store.tokens.get(token);
            if (route.needLogin && userId == null) {
                return envelope(Reply.fail(NOT_LOGGED_IN, "登录已过期，请重新登录"));
            }
            try {
                Object result = route.handler.handle(new Call(this, request, body, params, json, token, userId));
                return envelope(result instanceof Reply ? (Reply) result : Reply.ok(result));
            } catch (Exception e) {
                e.printStackTrace();
                return envelope(Reply.fail(500, "服务器错误：" + e)).setResponseCode(500);
            }
        }
    }

    private static MockResponse envelope(Reply reply) {
        if (reply.raw != null) {
            return reply.raw;
        }
        JsonObject out = new JsonObject();
        out.addProperty("code", reply.code);
        out.addProperty("msg", reply.msg);
        if (reply.data != null) {
            out.add("data", Store.GSON.toJsonTree(reply.data));
        }
        return new MockResponse()
                .setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(out.toString());
    }

    /** 保存上传的文件，返回可下载的地址 */
    public String saveFile(String dir, String name, byte[] bytes, String contentType) {
        String clean = dir.replaceAll("[^A-Za-z0-9_/-]", "").replaceAll("^/+", "");
        if (!clean.isEmpty() && !clean.endsWith("/")) {
            clean += "/";
        }
        int dot = name == null ? -1 : name.lastIndexOf('.');
        String ext = dot < 0 ? "" : name.substring(dot).replaceAll("[^A-Za-z0-9.]", "");
        String path = FILES_PATH + clean + java.util.UUID.randomUUID().toString().replace("-", "") + ext;
        synchronized (store) {
            store.files.put(path, new Store.StoredFile(bytes, contentType));
        }
        return baseUrl() + path;
    }

    private MockResponse file(String path) {
        Store.StoredFile f;
        synchronized (store) {
            f = store.files.get(path);
        }
        if (f == null) {
            return new MockResponse().setResponseCode(404);
        }
        return new MockResponse()
                .setHeader("Content-Type", f.contentType == null ? "application/octet-stream" : f.contentType)
                .setBody(new okio.Buffer().write(f.bytes));
    }

    private MockResponse runtimeSocket(String token) {
        return new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                if (token != null) {
                    sockets.put(token, webSocket);
                }
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                webSocket.close(code, null);
            }

            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                sockets.values().remove(webSocket);
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                sockets.values().remove(webSocket);
            }
        });
    }

    /** 单独运行：端口取参数，否则取系统属性 backend.url 的端口，否则 18080 */
    public static void main(String[] args) throws Exception {
        int port = BaseNetWorkAllApi.DEFAULT_PORT;
        HttpUrl configured = HttpUrl.parse(System.getProperty(BaseNetWorkAllApi.BACKEND_URL_PROPERTY, ""));
        if (args.length > 0) {
            port = Integer.parseInt(args[0]);
        } else if (configured != null) {
            port = configured.port();
        }
        BackendServer server = start(port);
        System.out.println("backend stand-in on " + server.baseUrl() + " (runtime socket " + server.runtimeUrl() + ")");
        new CountDownLatch(1).await();
    }
}
