// Stand-in for the app's backend (the AndroidService.asmx / payment.asmx server, the domain page and list, the flag images, the pay-state query) for runs and tests on this machine.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.rentatec.supervpnzn.utils.Des;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

/**
 * Small in-memory backend on 127.0.0.1. Every reply is built from the state below; the server
 * never marks an order paid (tests may set {@link Order#paid}).
 */
public class BackendServer {

    public static final String DES_KEY = "DES_KEY_PLACEHOLDER";
    public static final String TEL_KEY = "CHANGEME";
    public static final long MINUTE = 60_000L;
    public static final long DAY = 24 * 60 * MINUTE;
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final String MARK_START = "\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7#######";
    private static final String MARK_END = "#######.......";
    // "免费试用" (free trial)
    private static final String TRIAL_CN = "\u514d\u8d39\u8bd5\u7528";

    /** A visitor (no Email) or an account (Email = bound phone, Password = MD5 hex). */
    public static class User {
        public final String userName;
        public String email = "";
        public String password = "";
        public long startTime;
        public long stopTime;
        public String packageName = TRIAL_CN;
        public String enPackageName = "Free trial";
        /** End of the paid (VIP) time; the daily bonus extends StopTime only. */
        public long vipUntil;
        public String lastAttendance = "";

        public User(String userName) {
            this.userName = userName;
        }
    }

    /** A line (area) with its proxy server; CnArea holding "VIP" marks a VIP line. */
    public static class Line {
        public final String area, areaEn, cnArea, ip, pass;
        public final int id;
        /** False while the server has no flag image for this line. */
        public volatile boolean flag = true;

        public Line(int id, String area, String areaEn, String cnArea, String ip, String pass) {
            this.id = id;
            this.area = area;
            this.areaEn = areaEn;
            this.cnArea = cnArea;
            this.ip = ip;
            this.pass = pass;
        }

        public boolean vip() {
            return cnArea.contains("VIP");
        }
    }

    public static class Product {
        public final String productId, srvname, enName;
        public final int unitprice;
        public final double usd;
        public final int days;

        public Product(String productId, String srvname, String enName, int unitprice, double usd, int days) {
            this.productId = productId;
            this.srvname = srvname;
            this.enName = enName;
            this.unitprice = unitprice;
            this.usd = usd;
            this.days = days;
        }
    }

    public static class Order {
        public final String id, userName, amount, payMethod;
        public final Product product;
        public final long createdAt;
        /** Set by a test to simulate the payment provider; the server only reads it. */
        public volatile boolean paid;
        /** True once the paid time was added to the user. */
        public boolean applied;

        public Order(String id, String userName, Product product, String amount, String payMethod, long createdAt) {
            this.id = id;
            this.userName = userName;
            this.product = product;
            this.amount = amount;
            this.payMethod = payMethod;
            this.createdAt = createdAt;
        }
    }

    public final Map<String, User> users = new ConcurrentHashMap<>();      // by UserName
    public final Map<String, String> devices = new ConcurrentHashMap<>();  // uuid -> UserName
    public final Map<String, Order> orders = new ConcurrentHashMap<>();    // by order id
    public final List<Line> lines = new CopyOnWriteArrayList<>();
    public final List<Product> products = new CopyOnWriteArrayList<>();
    /** host:port entries served as the domain pool, the domain page and the domain list. */
    public final List<String> pool = new CopyOnWriteArrayList<>();
    /** Accepted config types (GetVersionAdinfo); empty accepts any non-empty type. */
    public final Set<String> channels = ConcurrentHashMap.newKeySet();
    public volatile String linkVersion = "1.1";
    public volatile String adVersion = "1.0";
    public volatile String lineVersion = "1.0";
    public volatile String paymentSwitch = "1";
    public volatile long trialMillis = DAY;

    private final HttpServer server;
    private final SecureRandom random = new SecureRandom();
    private int orderSeq;

    private BackendServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        }));
        server.createContext("/", this::handle);
        pool.add(self());
        String[][] areas = {
                {"HongKong", "Hong Kong", "\u9999\u6e2f"},              // 香港
                {"Japan", "Japan", "\u65e5\u672c"},                     // 日本
                {"Singapore", "Singapore", "\u65b0\u52a0\u5761"},       // 新加坡
                {"USA", "USA VIP", "\u7f8e\u56fdVIP"},                  // 美国VIP
                {"Germany", "Germany VIP", "\u5fb7\u56fdVIP"}};         // 德国VIP
        for (int i = 0; i < areas.length; i++) {
            lines.add(new Line(i + 1, areas[i][0], areas[i][1], areas[i][2], "127.0.0." + (11 + i), token(8)));
        }
        products.add(new Product("1001", "1\u4e2a\u6708VIP", "1 Month VIP", 30, 4.99, 30));    // 1个月VIP
        products.add(new Product("1002", "3\u4e2a\u6708VIP", "3 Months VIP", 80, 12.99, 90));  // 3个月VIP
        products.add(new Product("1003", "12\u4e2a\u6708VIP", "1 Year VIP", 298, 39.99, 365)); // 12个月VIP
    }

    public static BackendServer start(int port) throws IOException {
        BackendServer backend = new BackendServer(port);
        backend.server.start();
        return backend;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public static void main(String[] args) throws Exception {
        BackendServer backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("backend stand-in listening on http://" + backend.self());
        Thread.currentThread().join();
    }

    public String self() {
        return "127.0.0.1:" + port();
    }

    public long now() {
        return System.currentTimeMillis();
    }

    // ---- HTTP plumbing ----

    private static final class Reply {
        final int code;
        final String type;
        final byte[] body;

        Reply(int code, String type, byte[] body) {
            this.code = code;
            this.type = type;
            this.body = body;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            synchronized (this) {
                reply = route(ex.getRequestURI().getPath(), q);
            }
        } catch (IllegalArgumentException e) {
            reply = text(400, "bad request");
        } catch (Exception e) {
            e.printStackTrace();
            reply = text(500, "error");
        }
        if (reply == null) {
            reply = text(404, "not found");
        }
        ex.getResponseHeaders().set("Content-Type", reply.type);
        ex.sendResponseHeaders(reply.code, reply.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> q = new HashMap<>();
        if (raw == null) {
            return q;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            q.put(URLDecoder.decode(key, "UTF-8"), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return q;
    }

    private static Reply text(int code, String s) {
        return new Reply(code, "text/plain; charset=utf-8", s.getBytes(StandardCharsets.UTF_8));
    }

    private static Reply plain(String json) {
        return new Reply(200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    private static Reply des(String json) throws Exception {
        return text(200, encrypt(json));
    }

    public static String encrypt(String json) throws Exception {
        return Des.toHexString(Des.encrypt(URLEncoder.encode(json, "utf-8"), DES_KEY));
    }

    private Reply route(String path, Map<String, String> q) throws Exception {
        if (path.startsWith("/AndroidService.asmx/")) {
            return service(path.substring("/AndroidService.asmx/".length()), q);
        }
        switch (path) {
            case "/payment.asmx/PayRecord":
                return payRecord(q);
            case "/index.php":
                if (!"chadan2".equals(q.get("a"))) {
                    return null;
                }
                Order o = orders.get(arg(q, "out_trade_no"));
                return plain(GSON.toJson(Collections.singletonList(row("IsSuccess", o != null && o.paid ? "1" : "0"))));
            case "/domains.html":
                return new Reply(200, "text/html; charset=utf-8", ("<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\">"
                        + "<title>Addresses</title></head>\n<body>\n<p>Current addresses:</p>\n<p>" + MARK_START
                        + encrypt(domainList()) + MARK_END + "</p>\n</body></html>\n").getBytes(StandardCharsets.UTF_8));
            case "/domains.txt":
                return des(domainList());
            default:
                if (path.startsWith("/flags/") && path.endsWith(".png")) {
                    Line line = line(path.substring(7, path.length() - 4));
                    return line == null || !line.flag ? null : new Reply(200, "image/png", png(48, 32, colour(line.area)));
                }
                return null;
        }
    }

    private Reply service(String op, Map<String, String> q) throws Exception {
        switch (op) {
            case "GetVersionInfo":
                return des(reply("1", row("LinkVersion", linkVersion, "AdVersion", adVersion, "LineVersion", lineVersion)));
            case "GetAndroidLinkvp":
                return des(domainList());
            case "GetVersionAdinfo":
                return des(config(arg(q, "type")));
            case "LQYAddlistByTypes":
                return des(lineList(arg(q, "uuid")));
            case "getAndroidPByTypeLQY":
                List<Line> free = new ArrayList<>();
                for (Line l : lines) {
                    if (!l.vip()) {
                        free.add(l);
                    }
                }
                return des(free.isEmpty() ? reply("0") : reply("1", server(free.get(random.nextInt(free.size())))));
            case "GetAndroidAddVpnIPdes":
                Line line = line(arg(q, "Areas"));
                return des(line == null ? reply("0") : reply("1", server(line)));
            case "FeevisitorLoginReg":
                return des(visitor(arg(q, "uuid"), arg(q, "name")));
            case "LQYDailyAttendance":
                return des(attendance(arg(q, "name"), arg(q, "time")));
            case "TollUserReg":
                return des(register(arg(q, "uuid"), arg(q, "name"), arg(q, "mail"), arg(q, "pass")));
            case "TollUserLogin":
                User u = users.get(arg(q, "name"));
                if (u == null) {
                    u = byEmail(arg(q, "name"));
                }
                boolean ok = u != null && !u.password.isEmpty() && u.password.equalsIgnoreCase(arg(q, "pass"));
                return des(ok ? login(u, arg(q, "uuid")) : reply("0"));
            case "TelUserLogin":
                User byPhone;
                try {
                    byPhone = byEmail(Des.decrypt(arg(q, "Tel"), TEL_KEY));
                } catch (Exception e) {
                    byPhone = null;
                }
                return des(byPhone == null ? reply("0") : login(byPhone, arg(q, "uuid")));
            case "ModifyPassword":
                User owner = byEmail(arg(q, "mail"));
                if (owner == null || arg(q, "pass").isEmpty()) {
                    return des(reply("0"));
                }
                owner.password = arg(q, "pass").toLowerCase();
                return des(reply("1", account(owner)));
            case "GetTransactionRecord":
                return des(records(arg(q, "name")));
            case "VpnProListCountryType":
                List<Map<String, Object>> list = new ArrayList<>();
                for (Product p : products) {
                    list.add(row("Srvname", p.srvname, "USD", p.usd, "ProductID", p.productId, "Unitprice", p.unitprice, "EnName", p.enName));
                }
                return plain(GSON.toJson(list));
            default:
                return null;
        }
    }

    // ---- replies ----

    private static String arg(Map<String, String> q, String key) {
        String v = q.get(key);
        return v == null ? "" : v.trim();
    }

    private static Map<String, Object> row(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    /** [{"state":"..","Data":[rows]}], compact, state first. */
    private static String reply(String state, Map<?, ?>... rows) {
        return replyList(state, Arrays.asList(rows));
    }

    private static String replyList(String state, List<? extends Map<?, ?>> rows) {
        return GSON.toJson(Collections.singletonList(row("state", state, "Data", rows)));
    }

    private static String date(long ms) {
        return "/Date(" + ms + ")/";
    }

    private String domainList() {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (String host : pool) {
            rows.add(row("LinkUrl", "http://" + host));
        }
        return replyList("1", rows);
    }

    private String config(String type) {
        if (type.isEmpty() || (!channels.isEmpty() && !channels.contains(type))) {
            return reply("-1");
        }
        String base = "http://" + self();
        return reply("1", row("ID", 1, "Type", type, "channelId", type, "YMStatistics", "1",
                "PaymentSwitch", paymentSwitch, "UpdateAdd", base + "/domains.html", "UpdateAdd1", base + "/domains.txt",
                "urlString", "http://help.example/service/index.html", "shareUrl", "http://help.example/share/index.html",
                "google_interstitial_key", "interstitial-main", "google_stop_interstitial_key", "interstitial-stop"));
    }

    private String lineList(String uuid) {
        if (uuid.isEmpty() || lines.isEmpty()) {
            return reply("0");
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Line l : lines) {
            rows.add(row("ID", l.id, "Area", l.area, "AreaEn", l.areaEn, "CnArea", l.cnArea, "EnArea", l.areaEn,
                    "ImgUrl", "http://" + self() + "/flags/" + l.area + ".png", "Type", l.vip() ? "2" : "1", "sort", l.id));
        }
        return replyList("1", rows);
    }

    private Map<String, Object> server(Line l) {
        return row("IP", l.ip, "SSPass", l.pass, "Authscheme", "aes-256-cfb", "VpnPort", "8388", "CurrentTime", date(now()));
    }

    /** The one account object every account reply carries. */
    private Map<String, Object> account(User u) {
        long now = now();
        for (Order o : orders.values()) {
            if (o.paid && !o.applied && o.userName.equals(u.userName)) {
                if (u.stopTime < now) {
                    u.startTime = now;
                }
                u.stopTime = Math.max(u.stopTime, now) + o.product.days * DAY;
                u.packageName = o.product.srvname;
                u.enPackageName = o.product.enName;
                u.vipUntil = u.stopTime;
                o.applied = true;
            }
        }
        String channelState = u.vipUntil > now ? "3" : "1";
        return row("UserName", u.userName, "Email", u.email, "Password", u.password, "ChannelState", channelState,
                "StartTime", date(u.startTime), "StopTime", date(u.stopTime), "CurrentTime", date(now),
                "PackageName", u.packageName, "EnPackageName", u.enPackageName);
    }

    // ---- state ----

    private Line line(String area) {
        for (Line l : lines) {
            if (l.area.equals(area)) {
                return l;
            }
        }
        return null;
    }

    private User byEmail(String mail) {
        for (User u : users.values()) {
            if (!mail.isEmpty() && mail.equals(u.email)) {
                return u;
            }
        }
        return null;
    }

    /** The user the client names (stored UserName), else the one bound to the device. */
    private User current(String uuid, String name) {
        User u = name.isEmpty() ? null : users.get(name);
        String bound = uuid.isEmpty() ? null : devices.get(uuid);
        return u != null || bound == null ? u : users.get(bound);
    }

    private User newUser(String name) {
        while (name.isEmpty() || users.containsKey(name)) {
            name = "guest" + (100000 + random.nextInt(900000));
        }
        User u = new User(name);
        u.startTime = now();
        u.stopTime = u.startTime + trialMillis;
        users.put(name, u);
        return u;
    }

    private String login(User u, String uuid) {
        if (!uuid.isEmpty()) {
            devices.put(uuid, u.userName);
        }
        return reply("1", account(u));
    }

    private String visitor(String uuid, String name) {
        if (uuid.isEmpty()) {
            return reply("0");
        }
        User u = current(uuid, name);
        return login(u != null ? u : newUser(name), uuid);
    }

    private String attendance(String uuid, String time) {
        User u = current(uuid, "");
        if (u == null) {
            u = users.get(uuid);
        }
        int minutes;
        try {
            minutes = Integer.parseInt(time);
        } catch (NumberFormatException e) {
            minutes = 0;
        }
        if (u == null || minutes <= 0 || minutes > 24 * 60) {
            return reply("0");
        }
        String today = Instant.ofEpochMilli(now()).atZone(ZoneId.systemDefault()).toLocalDate().toString();
        if (today.equals(u.lastAttendance)) {
            return reply("-1");
        }
        u.lastAttendance = today;
        u.stopTime = Math.max(u.stopTime, now()) + minutes * MINUTE;
        return reply("1", account(u));
    }

    private String register(String uuid, String name, String mail, String pass) {
        if (mail.isEmpty() || pass.isEmpty()) {
            return reply("0");
        }
        User u = current(uuid, name);
        User owner = byEmail(mail);
        if (owner != null && owner != u) {
            return reply("0");
        }
        if (u == null || (!u.email.isEmpty() && !u.email.equals(mail))) {
            u = newUser(u == null ? name : "");
        }
        u.email = mail;
        u.password = pass.toLowerCase();
        return login(u, uuid);
    }

    private String records(String name) {
        List<Order> mine = new ArrayList<>();
        for (Order o : orders.values()) {
            if (o.paid && o.userName.equals(name)) {
                mine.add(o);
            }
        }
        mine.sort((a, b) -> Long.compare(a.createdAt, b.createdAt));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Order o : mine) {
            rows.add(row("OrderNum", o.id, "TransactionAmount", o.amount, "PackageName", o.product.srvname,
                    "TransactionDate", date(o.createdAt)));
        }
        return replyList("1", rows);
    }

    /** Records an unpaid order; 400 for an unknown user or product or a price that does not match. */
    private Reply payRecord(Map<String, String> q) {
        String name = arg(q, "name");
        String method = arg(q, "PayMethod");
        Product product = null;
        for (Product p : products) {
            if (p.srvname.equals(arg(q, "cnproname")) || p.productId.equals(arg(q, "cnproname"))) {
                product = p;
                break;
            }
        }
        double amount;
        try {
            amount = Double.parseDouble(arg(q, "qian"));
        } catch (NumberFormatException e) {
            amount = -1;
        }
        double price = product == null ? -2 : "3".equals(method) ? product.usd : "1".equals(method) ? product.unitprice : -2;
        if (!users.containsKey(name) || Math.abs(price - amount) > 0.001) {
            return text(400, "bad order");
        }
        long now = now();
        String id = String.format("%1$tY%1$tm%1$td%1$tH%1$tM%1$tS%2$04d", new Date(now), ++orderSeq % 10000);
        orders.put(id, new Order(id, name, product, arg(q, "qian"), method, now));
        return plain(GSON.toJson(Collections.singletonList(row("Massage", id))));
    }

    // ---- generated values ----

    private String token(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return Des.toHexString(b);
    }

    private static int colour(String area) {
        return (area.hashCode() * 0x9E3779B1) >>> 8;
    }

    /** A solid-colour PNG. */
    static byte[] png(int width, int height, int rgb) throws IOException {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream file = new ByteArrayOutputStream();
        ImageIO.write(image, "png", file);
        return file.toByteArray();
    }
}
