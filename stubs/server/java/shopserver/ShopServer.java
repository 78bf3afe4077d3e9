/*
 * Stand-in for the app's shop server (which can't be had): a small working server on the JDK's
 * com.sun.net.httpserver, HTTP on 127.0.0.1:80 and HTTPS on 127.0.0.1:443, answering
 * .../index.php/zapi/<module>/<action> whatever the host, from in-memory state seeded from
 * stubs/server/data.json. It does not check `sign`.
 *
 * The app reaches it through -Djdk.net.hosts.file=stubs/hosts (every host name of the code mapped
 * to 127.0.0.1) and trusts its certificate through
 * -Djavax.net.ssl.trustStore=stubs/server.jks -Djavax.net.ssl.trustStorePassword=changeit.
 * The same stubs/server.jks is the server's key store. It was made with (run in the project root):
 *
 * keytool -genkeypair -alias server -keyalg RSA -keysize 2048 -validity 36500 -keystore stubs/server.jks -storepass changeit -keypass changeit -dname CN=api.shop.example -ext SAN=dns:ali-waihui.showapi.com,dns:android.myapp.com,dns:api.app.example,dns:api.appserver.example,dns:api.example,dns:api.example-shop.example,dns:api.mall.example,dns:api.members.example,dns:api.orders.example,dns:api.service.example,dns:api.shop-backend.example,dns:api.shop-host.example,dns:api.shop-portal.example,dns:api.shop-service.example,dns:api.shop.example,dns:api.shopapp.example,dns:api.shopcart.example,dns:api.shopdemo.example,dns:api.vipcenter.example,dns:backend.example,dns:portal.example,dns:staging.example,dns:test.shop.example,dns:www.shop-portal.example,dns:www.shop.example
 *
 * (the SAN list is the host names of stubs/hosts:
 *  grep -rhoE 'https?://[A-Za-z0-9.-]+' src/main/java | sed -E 's#https?://##' | sort -u).
 *
 * Tests start it in their JVM with ShopServer.start() (once per JVM; binding 80 and 443 needs
 * root). Alone: java -cp <classes>:gson-2.10.1.jar:core-3.3.3.jar shopserver.ShopServer (gson and
 * zxing core; from the project root).
 * Files are found relative to the working directory; -Dshopserver.data and -Dshopserver.keystore
 * name others.
 */
package shopserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class ShopServer {

    private static final String PASSWORD = "changeit";
    /** The loopback address it listens on; -Dshopserver.address names another (with a hosts file to match). */
    /** Web pages the app opens (agreements), by file name: stubs/server/pages/<name>.html. */
    private static final File PAGES = new File(System.getProperty("shopserver.pages", "stubs/server/pages"));
    private static final String ADDRESS = System.getProperty("shopserver.address", "127.0.0.1");
    private static ShopServer instance;

    private final State state;
    /** Each module's action classes; several classes may serve one module (each job area adds its own). */
    private final Map<String, List<Api>> modules = new HashMap<>();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();

    private ShopServer(State state) {
        this.state = state;
        register(new PassportApi(state));
        register(new ThemeApi(state));
        register(new ContentApi(state));
        register(new MemberApi(state));
        register(new UserCenterApi(state));
        register(new CouponsApi(state));
        register(new ArticleListApi(state));
        register(new WalletApi(state));
        register(new PayPwdApi(state));
        register(new OtherMemberApi(state));
        register(new OldUserApi(state));
        register(new OldCartApi(state));
        register(new ShopListApi(state));
        register(new ShopInfoApi(state));
        register(new AgentApi(state));
        register(new ShopPayApi(state));
        register(new ProfileApi(state));
        register(new ShopApplyApi(state));
        register(new MerchantShopApi(state));
        register(new StatApi(state));
        register(new GoodsApi(state));
        register(new GoodsCatApi(state));
        register(new GoodsTraderateApi(state));
        register(new HomeThemeApi(state));
        register(new PopContentApi(state));
        register(new ClientApi(state));
        register(new FavApi(state));
        register(new ShareMemberApi(state));
        register(new CartApi(state));
        register(new CartCheckoutApi(state));
        register(new AddressApi(state));
        register(new OrderApi(state));
        register(new AllinpayApi(state));
        register(new OrderTraderateApi(state));
    }

    private void register(Api api) {
        modules.computeIfAbsent(api.module(), k -> new ArrayList<>()).add(api);
    }

    /** Starts the server once per JVM (HTTP :80 and HTTPS :443 on 127.0.0.1) and returns it. */
    public static synchronized ShopServer start() {
        if (instance != null) {
            return instance;
        }
        try {
            File data = new File(System.getProperty("shopserver.data", "stubs/server/data.json"));
            File keystore = new File(System.getProperty("shopserver.keystore", "stubs/server.jks"));
            ShopServer server = new ShopServer(State.load(data));
            ExecutorService executor = Executors.newCachedThreadPool(daemonThreads());

            HttpServer http = HttpServer.create(new InetSocketAddress(ADDRESS, 80), 0);
            http.createContext("/", server::handle);
            http.setExecutor(executor);

            HttpsServer https = HttpsServer.create(new InetSocketAddress(ADDRESS, 443), 0);
            https.setHttpsConfigurator(new HttpsConfigurator(sslContext(keystore)));
            https.createContext("/", server::handle);
            https.setExecutor(executor);

            // Started from a daemon thread, so that the servers' dispatcher threads (which take
            // their daemon flag from it) don't keep a test or app JVM alive when it is done.
            Thread starter = new Thread(() -> {
                http.start();
                https.start();
            }, "shopserver-start");
            starter.setDaemon(true);
            starter.start();
            starter.join();
            System.out.println("[server] shop server on http://127.0.0.1:80 and https://127.0.0.1:443 ("
                    + data.getPath() + ")");
            instance = server;
            return server;
        } catch (Exception e) {
            throw new IllegalStateException("shop server could not start: " + e, e);
        }
    }

    public static void main(String[] args) throws InterruptedException {
        start();
        Thread.currentThread().join();
    }

    /** The live state (tests read SMS codes from it: state().smsCode(mobile, type)). */
    public State state() {
        return state;
    }

    private static SSLContext sslContext(File keystore) throws Exception {
        KeyStore ks = KeyStore.getInstance(KeyStore.getDefaultType());
        try (InputStream in = Files.newInputStream(keystore.toPath())) {
            ks.load(in, PASSWORD.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, PASSWORD.toCharArray());
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(kmf.getKeyManagers(), null, null);
        return context;
    }

    private static java.util.concurrent.ThreadFactory daemonThreads() {
        final AtomicInteger count = new AtomicInteger();
        return runnable -> {
            Thread t = new Thread(runnable, "shopserver-" + count.incrementAndGet());
            t.setDaemon(true);
            return t;
        };
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith("/img/") && path.endsWith(".png")) {
                String name = path.substring("/img/".length(), path.length() - ".png".length());
                byte[] upload;
                String invitation = null;
                synchronized (state) {
                    upload = state.uploads.get(name);
                    // recom_<member_id>: the member's invitation picture (member/sharerecompic), a QR code of
                    // its rcom_url
                    State.Account member = name.startsWith("recom_") ? state.account(name.substring("recom_".length())) : null;
                    if (member != null) {
                        invitation = MemberApi.rcomUrl(member);
                    }
                }
                if (upload != null) {
                    send(exchange, 200, "image/jpeg", upload);
                    return;
                }
                send(exchange, 200, "image/png", invitation != null ? Png.qr(invitation) : Png.placeholder(name));
                return;
            }
            byte[] wap;
            synchronized (state) {
                wap = WapPages.page(state, path);
            }
            if (wap != null) {
                send(exchange, 200, "text/html; charset=utf-8", wap);
                return;
            }
            File page = new File(PAGES, new File(path).getName());
            if (path.endsWith(".html") && page.isFile()) {
                send(exchange, 200, "text/html; charset=utf-8", Files.readAllBytes(page.toPath()));
                return;
            }
            Request request = Request.read(exchange);
            Reply reply = dispatch(request);
            System.out.println("[server] " + request.method + " " + request.host + request.path
                    + " -> " + reply.result() + (reply.msg().isEmpty() ? "" : " (" + reply.msg() + ")"));
            send(exchange, reply.status, "application/json; charset=utf-8",
                    gson.toJson(reply.json).getBytes(StandardCharsets.UTF_8));
        } catch (Throwable t) {
            System.out.println("[server] error on " + exchange.getRequestURI() + ": " + t);
            t.printStackTrace(System.out);
            if (exchange.getResponseCode() == -1) {
                Reply reply = Reply.fail(500, "server_error", "服务器错误: " + t);
                send(exchange, reply.status, "application/json; charset=utf-8",
                        gson.toJson(reply.json).getBytes(StandardCharsets.UTF_8));
            }
        } finally {
            exchange.close();
        }
    }

    private Reply dispatch(Request request) {
        Api.Action action = null;
        for (Api api : modules.getOrDefault(request.module == null ? "" : request.module, new ArrayList<Api>())) {
            if (action == null) {
                action = api.action(request.action);
            }
        }
        if (action == null) {
            System.out.println("[server] unknown path: " + request.method + " " + request.host + request.path
                    + " params=" + request.params().keySet());
            return Reply.fail(404, "unknown_path", "未知接口: " + request.path);
        }
        synchronized (state) {
            try {
                return action.run(request);
            } catch (Fail fail) {
                return fail.reply;
            }
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
