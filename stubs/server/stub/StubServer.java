/*
 * Stand-in for the app's server (server.example, api.example and ks.example on port 50000), which
 * cannot be had here: a small working replacement with only the endpoints the app calls. Its state
 * lives in memory, seeded from stubs/server/data.json (the setting stub.data names another file).
 * A verification code is "sent" by writing it to this stand-in's log. It makes its own
 * self-signed certificate with keytool at start, into target/stub-server.jks, which the JVMs of
 * the tests and the start trust (see pom.xml). Run alone with: java stub.StubServer
 */
package stub;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class StubServer {

    public static final int PORT = 50000;
    static final File HOME = new File(System.getProperty("stub.home", "stubs/server"));
    static final File KEYSTORE = new File(System.getProperty("javax.net.ssl.trustStore", "target/stub-server.jks"));
    static final String PASSWORD = System.getProperty("javax.net.ssl.trustStorePassword", "stubpass");

    static class User {
        String username;
        String mobile;
        String password;
        String ou1;
        String ou2;
        boolean mustChangePassword;
    }

    static class Data {
        JsonObject version;
        List<User> users;
        List<JsonObject> checks;
    }

    private final Gson gson = new Gson();
    private final Data data;
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, String> urls = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private HttpsServer server;

    public StubServer(File dataFile) throws IOException {
        try (Reader reader = new InputStreamReader(new FileInputStream(dataFile), StandardCharsets.UTF_8)) {
            data = gson.fromJson(reader, Data.class);
        }
    }

    public static void main(String[] args) throws Exception {
        startDefault();
    }

    /** Starts the stand-in on the data file that stub.data names (default stubs/server/data.json). */
    public static StubServer startDefault() throws Exception {
        StubServer stub = new StubServer(new File(System.getProperty("stub.data", new File(HOME, "data.json").getPath())));
        stub.start();
        return stub;
    }

    /** Whether something answers on this machine's port 50000. */
    public static boolean running() {
        try (Socket socket = new Socket("127.0.0.1", PORT)) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public void start() throws Exception {
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
        server.createContext("/", this::handle);
        server.start();
        log("answering on port " + PORT);
    }

    public void stop() {
        server.stop(0);
        log("stopped");
    }

    /** The last code "sent" to a mobile, as the log shows it. */
    public synchronized String codeFor(String mobile) {
        return codes.get(mobile);
    }

    /** The URL of the last request to an endpoint, query string included, as it came in. */
    public synchronized String requestUrl(String endpoint) {
        return urls.get(endpoint);
    }

    private static SSLContext sslContext() throws Exception {
        if (!KEYSTORE.exists()) {
            KEYSTORE.getAbsoluteFile().getParentFile().mkdirs();
            Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                    "-alias", "stub", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                    "-dname", "CN=server.example", "-ext", "SAN=dns:server.example,dns:api.example,dns:ks.example",
                    "-storetype", "JKS", "-keystore", KEYSTORE.getPath(), "-storepass", PASSWORD, "-keypass", PASSWORD)
                    .inheritIO().start();
            if (keytool.waitFor() != 0) {
                throw new IOException("keytool failed");
            }
        }
        KeyStore keyStore = KeyStore.getInstance("JKS");
        try (FileInputStream in = new FileInputStream(KEYSTORE)) {
            keyStore.load(in, PASSWORD.toCharArray());
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, PASSWORD.toCharArray());
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keys.getKeyManagers(), null, null);
        return context;
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith("/files/")) {
                File file = new File(HOME, path.substring(1));
                if (!file.isFile()) {
                    send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(exchange, 200, "application/octet-stream", Files.readAllBytes(file.toPath()));
                }
                return;
            }
            String endpoint = path.substring(path.lastIndexOf('/') + 1);
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            JsonObject body = "notestodayCheckNo".equals(endpoint)
                    ? gson.fromJson(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8), JsonObject.class)
                    : null;
            if (body == null) {
                // a form body's pairs are read beside the URL's, as a servlet's getParameter reads them
                query.putAll(query(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            }
            JsonObject answer;
            synchronized (this) {
                urls.put(endpoint, exchange.getRequestURI().toString());
                answer = answer(endpoint, query, body);
            }
            if (answer == null) {
                send(exchange, 404, "text/plain", "no such endpoint".getBytes(StandardCharsets.UTF_8));
            } else {
                log(endpoint + " " + query + (body == null ? "" : " " + body) + " -> " + answer);
                send(exchange, 200, "application/json; charset=UTF-8", answer.toString().getBytes(StandardCharsets.UTF_8));
            }
        } finally {
            exchange.close();
        }
    }

    private JsonObject answer(String endpoint, Map<String, String> q, JsonObject body) {
        switch (endpoint) {
            case "NotesLogin":
                return login(byName(q.get("mobile")), q.get("password"), false);
            case "MobileLogin":
                return login(byMobile(q.get("mobile")), q.get("password"), true);
            case "verifyRegistCode":
                if (!isMobile(q.get("mobile"))) {
                    return result(0, "手机号格式不正确");
                }
                if (byMobile(q.get("mobile")) != null) {
                    return result(0, "该手机号已被使用");
                }
                return sendCode(q.get("mobile"));
            case "verifyRegistReCode":
                if (byMobile(q.get("mobile")) == null) {
                    return result(0, "没有用户使用该手机号");
                }
                return sendCode(q.get("mobile"));
            case "NotNotesTellNo":
                return register(q);
            case "NotesTellNo":
                return bindMobile(q);
            case "NotesChangePassword":
                return changePassword(q);
            case "QueryVersion":
                JsonObject version = result(1, "查询成功");
                version.add("version", data.version);
                return version;
            case "notestodayCheckNo":
                return todayCheck(body);
            default:
                return null;
        }
    }

    private JsonObject login(User user, String password, boolean byMobile) {
        if (user == null) {
            return result(0, "用户不存在");
        }
        if (!user.password.equals(password)) {
            return result(0, "密码错误");
        }
        if (!byMobile && isEmpty(user.mobile)) {
            return result(2, "该账号尚未绑定手机号，请先绑定手机号");
        }
        if (byMobile && user.mustChangePassword) {
            return result(2, "请先修改初始密码");
        }
        JsonObject userinfo = new JsonObject();
        userinfo.addProperty("username", user.username);
        userinfo.addProperty("mobile", user.mobile);
        userinfo.addProperty("ou1", user.ou1);
        userinfo.addProperty("ou2", user.ou2);
        userinfo.addProperty("token", UUID.randomUUID().toString());
        JsonObject answer = result(1, "登录成功");
        answer.add("userinfo", userinfo);
        return answer;
    }

    private JsonObject sendCode(String mobile) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(mobile, code);
        log("验证码 " + code + " 已发送至 " + mobile);
        return result(1, "验证码已发送");
    }

    /** Checks and uses up the code sent to the mobile; null when it matches. */
    private JsonObject useCode(String mobile, String code) {
        if (isEmpty(code) || !code.equals(codes.get(mobile))) {
            return result(0, "验证码错误");
        }
        codes.remove(mobile);
        return null;
    }

    private JsonObject register(Map<String, String> q) {
        String mobile = q.get("mobile");
        if (byMobile(mobile) != null) {
            return result(0, "该手机号已被使用");
        }
        if (byName(q.get("jobnumber")) != null) {
            return result(0, "该工号已注册");
        }
        JsonObject wrong = useCode(mobile, q.get("code"));
        if (wrong != null) {
            return wrong;
        }
        User user = new User();
        user.username = q.get("jobnumber");
        user.mobile = mobile;
        user.password = q.get("password");
        user.ou1 = "";
        user.ou2 = "";
        data.users.add(user);
        return result(1, "注册成功");
    }

    private JsonObject bindMobile(Map<String, String> q) {
        User user = byName(q.get("username"));
        if (user == null || !user.password.equals(q.get("password"))) {
            return result(0, "账号或密码错误");
        }
        if (byMobile(q.get("mobile")) != null) {
            return result(0, "该手机号已被使用");
        }
        JsonObject wrong = useCode(q.get("mobile"), q.get("code"));
        if (wrong != null) {
            return wrong;
        }
        user.mobile = q.get("mobile");
        return result(1, "绑定成功");
    }

    private JsonObject changePassword(Map<String, String> q) {
        User user = byMobile(q.get("mobile"));
        if (user == null) {
            return result(0, "没有用户使用该手机号");
        }
        JsonObject wrong = useCode(q.get("mobile"), q.get("code"));
        if (wrong != null) {
            return wrong;
        }
        user.password = q.get("repassword");
        user.mustChangePassword = false;
        return result(1, "密码修改成功");
    }

    private JsonObject todayCheck(JsonObject request) {
        for (JsonObject check : data.checks) {
            if (same(check, request, "db") && same(check, request, "frmno") && same(check, request, "server")) {
                JsonObject answer = check.deepCopy();
                StringBuilder image = new StringBuilder();
                for (JsonElement url : check.getAsJsonArray("image")) {
                    image.append(image.length() == 0 ? "" : "----").append(url.getAsString());
                }
                answer.addProperty("image", image.toString());
                answer.addProperty("db_vw", request.get("db_vw").getAsString());
                answer.addProperty("rowcount", check.getAsJsonArray("checkitems").size());
                answer.addProperty("code", 1);
                answer.addProperty("msg", "查询成功");
                return answer;
            }
        }
        return result(0, "没有找到该检查记录");
    }

    private static boolean same(JsonObject check, JsonObject request, String key) {
        return request.has(key) && check.get(key).getAsString().equals(request.get(key).getAsString());
    }

    private User byName(String username) {
        for (User user : data.users) {
            if (user.username.equals(username)) {
                return user;
            }
        }
        return null;
    }

    private User byMobile(String mobile) {
        for (User user : data.users) {
            if (!isEmpty(mobile) && mobile.equals(user.mobile)) {
                return user;
            }
        }
        return null;
    }

    private static boolean isMobile(String mobile) {
        return mobile != null && mobile.matches("\\d{11}");
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    private static JsonObject result(int code, String msg) {
        JsonObject result = new JsonObject();
        result.addProperty("code", code);
        result.addProperty("msg", msg);
        return result;
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> query = new HashMap<>();
        if (raw != null && !raw.isEmpty()) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                query.put(URLDecoder.decode(key, "UTF-8"), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return query;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void log(String line) {
        System.out.println("[stand-in] " + line);
    }
}
