/*
 * Stand-in for the app's backend, used for runs and tests. It is NOT the real server: it keeps
 * everything in memory, answers from the seed catalogue in /stubserver/seed.json, fakes the SMS
 * (the code is printed to stdout and readable through codeFor) and never checks the request sign.
 * One server serves both bases: the main base is baseUrl(), the tools base is baseUrl() + "tool/".
 */
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.serializer.PropertyFilter;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.*;
import java.util.concurrent.CountDownLatch;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class ApiServer {

    /** Handler failure that becomes an error envelope (code "1", errorMsg = message). */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;

        ApiError(String msg) { super(msg); }
    }

    /** A handler result sent as a text/html page instead of an envelope. */
    static final class Html {
        final String text;
        Html(String text) { this.text = text; }
    }

    /** One request: merged query, form and multipart text fields; file fields; caller (null = anonymous). */
    static final class Req {
        final Map<String, String> p = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        JSONObject user;
        String host;

        String s(String k) { String v = p.get(k); return v == null ? "" : v.trim(); }

        int i(String k, int def) {
            try { return Integer.parseInt(s(k)); } catch (NumberFormatException e) { return def; }
        }

        Double d(String k) {
            try { return Double.valueOf(s(k)); } catch (NumberFormatException e) { return null; }
        }
    }

    /** Keys starting with '_' are server-internal seed columns and are never sent. */
    private static final PropertyFilter NO_INTERNAL = (obj, name, value) -> !name.startsWith("_");

    /** The mallProduct/list orderBy values the app sends (they look like SQL, so only these are honoured). */
    private static final Map<String, String> PRODUCT_ORDER = Map.of(
            "frequency desc", "-frequency", "created_time desc", "-createdTime",
            "discount_price", "discountPrice", "discount_price desc", "-discountPrice");

    private final HttpServer http;
    private final JSONObject seed;
    private final Map<String, Function<Req, Object>> routes = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();              // phone -> SMS code
    private final Map<String, JSONObject> usersByPhone = new HashMap<>();
    private final Map<String, JSONObject> usersByToken = new HashMap<>();
    private final Map<Integer, JSONObject> userData = new HashMap<>();      // user id -> per-user tables
    private final Map<String, List<JSONObject>> writes = new HashMap<>();   // ack-write log per kind
    private final Map<String, byte[]> uploads = new HashMap<>();             // files/<name> -> bytes
    private long nextReservationId = 5001;
    private final SecureRandom random = new SecureRandom();
    private int nextUserId = 1001;

    private ApiServer(int port) throws IOException {
        seed = loadSeed();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        registerRoutes();
    }

    /** Starts a server on 127.0.0.1:port (0 = any free port). */
    public static ApiServer start(int port) {
        try {
            ApiServer s = new ApiServer(port);
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("cannot start stub server on port " + port, e);
        }
    }

    public int port() { return http.getAddress().getPort(); }

    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }

    public void stop() { http.stop(0); }

    /** The SMS code last issued to this phone by user/getCode, or null. */
    public synchronized String codeFor(String phone) { return codes.get(phone); }

    public static void main(String[] args) {
        ApiServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stub server listening at " + s.baseUrl() + " (tools base " + s.baseUrl() + "tool/)");
        try {
            new CountDownLatch(1).await();
        } catch (InterruptedException e) {
            s.stop();
        }
    }

    // ------------------------------------------------------------------ routes

    private void on(String path, Function<Req, Object> handler) { routes.put(path, handler); }

    private void registerRoutes() {
        // Account (api.md §3, §5)
        on("user/getCode", this::getCode);
        on("user/login", this::login);
        on("user/info", r -> needUser(r));
        on("data/kiss", ackStore("kiss"));
        on("location/all", r -> seed.getJSONArray("locations"));
        for (String kind : new String[]{"user_head", "baby_head", "rate", "advice"}) on("upload/" + kind, this::upload);
        on("html/user_agreement.html", r -> new Html(htmlPage("用户协议",
                "欢迎使用本应用。使用本应用即表示您同意遵守本协议的全部条款。（测试用替身服务器提供的示例协议）")));
        on("html/info.html", r -> {
            JSONObject a = find("articles", r.s("id"));
            if (a == null) throw new ApiError("资讯不存在");
            return new Html(htmlPage(a.getString("title"), a.getString("_content")));
        });

        // Home tab (HomeFragment, MainHeader)
        on("banner/zone", listOf("banners", (r, b) -> eq(b, "_zone", r.s("zoneCode"))));
        on("service/serviceCatAll", listOf("serviceCats", null));
        on("service/homeHotService", r -> services(r).filter(x -> x.getIntValue("_hot") == 1)
                .collect(Collectors.toList()));
        on("information/homeNews", listOf("news", (r, n) -> n.getBooleanValue("isRecommend")));
        on("information/homeHotList", r -> articles(r).filter(a -> eq(a, "_channel", "HOT"))
                .collect(Collectors.toList()));
        on("mallProduct/listBonus", r -> page(products(r)
                .filter(x -> x.getDoubleValue("bonus") > 0 && eq(x, "hasBonusRecommend", r.s("hasBonusRecommend"))), r));
        on("tool/all", listOf("tools", null));
        on("tool/my", this::myTools);
        on("tool/edit", this::editTools);
        on("yuesao/myYuesaoStatus", r -> {
            Object st = userObj(r, "ysStatus");
            return st instanceof JSONObject ? st : notBought();
        });
        on("yuesao/myYuesao", r -> userObj(r, "myYuesao"));
        on("baby/info", r -> userObj(r, "baby"));
        on("message/listMyInformationMessage", listOf("careNotices", null));
        on("expert/recommendList", listOf("experts", (r, e) -> e.getIntValue("_recommend") == 1));
        on("expert/list", listOf("experts", null));
        on("expert/detail", byIdOf("experts", "id"));

        // Cities (ChooseCityActivity)
        on("location/servicesCityList", r -> seed.getJSONArray("cities"));

        // Mall tab (HbStoreFragment, MallHomeSubFragment, MallCategorySubFragment)
        on("mallProduct/cats", listOf("mallCats", null));
        on("information/mallHeadLines", r -> articles(r).filter(a -> eq(a, "_channel", "MALL"))
                .collect(Collectors.toList()));
        on("information/list", r -> page(articles(r).filter(a -> eq(a, "_channel", r.s("type"))), r));
        on("mallProduct/list", this::productList);
        on("mallSupplier/list", this::supplierList);

        // Service tab (ServiceFragment)
        on("service/newFilterList", this::serviceFilters);
        on("service/list", r -> page(services(r), r));

        // Information tab (InformationTabFragment; categories for the missing InformationFragment)
        on("information/getCategories", listOf("infoCats", null));
        on("information/getInfos", r -> {
            String cat = "0".equals(r.s("cat")) ? "" : r.s("cat");
            return page(articles(r).filter(a -> eq(a, "_catId", cat) && contains(a, r.s("word"), "title")), r);
        });
        on("tool/news/getById", byIdOf("news", "id"));

        // Mine tab (MineFragment)
        on("order/statusCount", this::statusCount);

        // Services, shops, experts and service orders (ServiceDetail/StoreDetail/PjList, ZjActivity, MineOrder, OrderDetail, YsYuyue, Appraise)
        on("service/cgi", r -> page(shopServices(r, r.s("shopId")), r));
        on("service/detail", this::serviceDetail);
        on("service/rateList", r -> page(rates(r).map(x -> {
            x.put("imgs", imgUrls(r, x.getString("imgs")));
            return x;
        }), r));
        on("service/rateCount", r -> {
            JSONObject c = new JSONObject(true);
            c.put("all", rates(r).count());
            c.put("hasPic", rates(r).filter(x -> !x.getString("imgs").isEmpty()).count());
            return c;
        });
        on("shop/listByServiceId", r -> serviceShops(r.s("serviceId")).filter(sh -> r.s("city").isEmpty()
                || sameCity(sh.getString("_city"), r.s("city"))).map(sh -> withDistance(sh, r)).collect(Collectors.toList()));
        on("shop/detail", this::shopDetail);
        on("expert/detail", r -> {
            JSONObject e = find("experts", r.s("id"));
            if (e == null) throw new ApiError("专家不存在");
            rows("expertPhones").filter(x -> eq(x, "id", r.s("id"))).forEach(x -> e.put("telPhone", x.getString("telPhone")));
            return e;
        });
        on("expert/callTel", r -> {
            needUser(r);
            if (find("experts", r.s("id")) == null) throw new ApiError("专家不存在");
            return ackStore("expertCall").apply(r);
        });
        on("h5_api/applyAppointment", r -> {
            if (r.s("name").isEmpty() || r.s("code").isEmpty()) throw new ApiError("请填写完整信息");
            if (!r.s("code").equals(codes.get(r.s("phone")))) throw new ApiError("验证码错误");
            if (find("shops", r.s("shopId")) == null) throw new ApiError("门店不存在");
            codes.remove(r.s("phone"));
            return ackStore("appointment").apply(r);
        });
        on("order/query", r -> page(serviceOrders(needUser(r)).stream().filter(o -> inTab(o, r.s("status"))), r));
        on("order/info", r -> orderInfo(r, serviceOrder(r, r.s("orderNo"))));
        on("order/cancel", r -> {
            JSONObject o = serviceOrder(r, r.s("orderNo"));
            if (!"CREATE".equals(o.getString("status"))) throw new ApiError("该订单不能取消");
            o.put("status", "CANCEL");
            return "";
        });
        on("order/reserve", r -> reserve(r, null));
        on("yuesao/updateReservation", r -> reserve(r, reservation(r, r.s("reservationId"))));
        on("yuesao/reservationInfo", r -> reservation(r, r.s("reservationId")));
        on("order/rate", this::rateOrder);
        on("yuesao/rateInfo", this::rateInfo);
        on("order/confirm", r -> servicePayInfo(r, "CREATE"));
        on("order/tailConfirm", r -> servicePayInfo(r, "WAIT_TAIL"));
    }

    // ------------------------------------------------------------------ account handlers

    private Object getCode(Req r) {
        String phone = r.s("phone");
        if (!phone.matches("\\d{6,15}")) throw new ApiError("请输入正确的手机号");
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(phone, code);
        System.out.println("SMS code for " + phone + ": " + code);
        return "";
    }

    private Object login(Req r) {
        String phone = r.s("phone"), code = r.s("code");
        if (phone.isEmpty()) throw new ApiError("请输入手机号");
        if (code.isEmpty()) throw new ApiError("请输入验证码");
        if (!code.equals(codes.get(phone))) throw new ApiError("验证码错误");
        JSONObject user = usersByPhone.computeIfAbsent(phone, this::newUser);
        String token = UUID.randomUUID().toString().replace("-", "");
        user.put("token", token);
        user.put("modifiedTime", System.currentTimeMillis());
        usersByToken.put(token, user);
        JSONObject result = new JSONObject(true);
        result.put("user", user);
        result.put("token", token);
        return result;
    }

    /** A new User with every field of com.selrinix.data.User set to its default. */
    private JSONObject newUser(String phone) {
        long now = System.currentTimeMillis();
        JSONObject u = new JSONObject(true);
        u.put("id", nextUserId++);
        u.put("createdTime", now);
        u.put("modifiedTime", now);
        u.put("type", "USER");
        u.put("token", "");
        u.put("status", "NORMAL");
        u.put("password", "");
        u.put("phone", phone);
        u.put("logo", "");
        u.put("realName", "用户" + phone.substring(phone.length() - 4));
        for (String k : new String[]{"province", "city", "area", "address", "email", "wechat", "sex"}) u.put(k, "");
        u.put("expectedBirthDate", 0L);
        u.put("realBirthDate", 0L);
        u.put("babySex", "");
        u.put("birthType", -1);
        for (String k : new String[]{"birthStatus", "feedType", "sourceType", "sourceComment"}) u.put(k, "");
        u.put("isCesarean", false);
        u.put("days", 0);
        u.put("memberBalance", 0.0);
        u.put("bonus", 0.0);
        u.put("userCouponCount", 0);
        u.put("idCardName", "");
        u.put("idCardNo", "");
        u.put("distributeType", "");
        for (Object o : Optional.ofNullable(seed.getJSONArray("users")).orElse(new JSONArray())) {
            JSONObject seeded = (JSONObject) o;
            if (!phone.equals(seeded.getString("phone"))) continue;
            seeded.forEach((k, v) -> { if (!k.equals("_data")) u.put(k, v); });
            JSONObject tables = seeded.getJSONObject("_data");
            if (tables != null) data(u).putAll(JSON.parseObject(tables.toJSONString(), Feature.OrderedField));
        }
        return u;
    }

    private static JSONObject needUser(Req r) {
        if (r.user == null) throw new ApiError("请先登录");
        return r.user;
    }

    /** The caller's per-user tables (tools, baby, orders, ...). */
    private JSONObject data(JSONObject user) {
        return userData.computeIfAbsent(user.getInteger("id"), k -> new JSONObject(true));
    }

    /** A stored per-user object, or "" ("no object") when absent or anonymous. */
    private Object userObj(Req r, String key) {
        Object o = r.user == null ? null : data(r.user).get(key);
        return o == null ? "" : o;
    }

    /** Stores the multipart field "file" and answers the URL this server serves it at (files/...). */
    private Object upload(Req r) {
        byte[] file = r.files.get("file");
        if (file == null || file.length == 0) throw new ApiError("请选择文件");
        String name = UUID.randomUUID().toString().replace("-", "") + ".png";
        uploads.put(name, file);
        return "http://" + r.host + "/files/" + name;
    }

    // ------------------------------------------------------------------ tab handlers

    private Object myTools(Req r) {
        String ids = r.user == null ? null : data(r.user).getString("toolIds");
        if (ids == null) return rows("tools").filter(t -> t.getIntValue("_default") == 1).collect(Collectors.toList());
        List<JSONObject> out = new ArrayList<>();
        for (String id : ids.split(",")) {
            JSONObject t = find("tools", id.trim());
            if (t != null) out.add(t);
        }
        return out;
    }

    private Object editTools(Req r) {
        List<String> ids = new ArrayList<>();
        for (String id : r.s("ids").split(",")) if (find("tools", id.trim()) != null) ids.add(id.trim());
        data(needUser(r)).put("toolIds", String.join(",", ids));
        return "";
    }

    private static JSONObject notBought() {
        JSONObject s = new JSONObject(true);
        s.put("status", "NOT_BUY");
        s.put("userServiceId", 0L);
        s.put("reservationId", 0L);
        s.put("orderNo", "");
        s.put("expectedBirthDate", 0L);
        s.put("img", "");
        s.put("serviceName", "");
        s.put("babyCount", 0);
        s.put("timeLen", 0);
        s.put("url", "");
        s.put("orderCreatedTime", 0L);
        s.put("isBirth", false);
        return s;
    }

    /** UserStatusCount from the caller's service orders (zeros for anonymous callers or no orders). */
    private Object statusCount(Req r) {
        JSONArray orders = r.user == null ? null : new JSONArray(new ArrayList<>(serviceOrders(r.user)));
        int pay = 0, use = 0, rate = 0, all = 0;
        for (Object o : orders == null ? new JSONArray() : orders) {
            String st = ((JSONObject) o).getString("status");
            all++;
            if ("CREATE".equals(st) || "WAIT_TAIL".equals(st)) pay++;
            else if ("PAY".equals(st) || "WAIT_USE".equals(st)) use++;
            else if ("FINISH".equals(st) && !((JSONObject) o).getBooleanValue("rated")) rate++;
        }
        JSONObject c = new JSONObject(true);
        c.put("WAIT_USE", use);
        c.put("WAIT_RATE", rate);
        c.put("WAIT_PAY", pay);
        c.put("ALL", all);
        return c;
    }

    /** Services joined with their shop (shopName, distance in metres), filtered by city, name and filter={"CAT","SORT"}. */
    private Stream<JSONObject> services(Req r) {
        JSONObject filter = r.s("filter").startsWith("{") ? JSON.parseObject(r.s("filter")) : new JSONObject();
        String catName = filter.getString("CAT"), sortLabel = filter.getString("SORT");
        String catId = catName == null || catName.isEmpty() ? "" : rows("serviceCats")
                .filter(c -> catName.equals(c.getString("name"))).map(c -> c.getString("id")).findFirst().orElse("-1");
        Double lat = r.d("lat"), lng = r.d("lng");
        Stream<JSONObject> s = rows("services").map(x -> {
            JSONObject shop = find("shops", x.getString("shopId"));
            x.put("_city", shop == null ? "" : shop.getString("_city"));
            x.put("shopName", shop == null ? "" : shop.getString("name"));
            x.put("distance", shop == null || lat == null || lng == null ? 0.0
                    : (double) Math.round(metres(lat, lng, shop.getDoubleValue("lat"), shop.getDoubleValue("lng"))));
            return x;
        }).filter(x -> (r.s("city").isEmpty() || sameCity(x.getString("_city"), r.s("city")))
                && eq(x, "catId", catId) && contains(x, r.s("name"), "name", "shopName"));
        String by = sortLabel == null ? null : rows("serviceSorts")
                .filter(o -> sortLabel.equals(o.getString("label"))).map(o -> o.getString("by")).findFirst().orElse(null);
        return by == null ? s : s.sorted(order(by));
    }

    private Object serviceFilters(Req r) {
        Req cityOnly = new Req();
        cityOnly.p.put("city", r.s("city"));
        Set<Integer> catIds = services(cityOnly).map(x -> x.getInteger("catId")).collect(Collectors.toSet());
        JSONObject out = new JSONObject(true);
        out.put("CAT", rows("serviceCats").filter(c -> catIds.contains(c.getInteger("id")))
                .map(c -> c.getString("name")).collect(Collectors.toList()));
        out.put("SORT", rows("serviceSorts").map(o -> o.getString("label")).collect(Collectors.toList()));
        return out;
    }

    /** Products as both MallProductVO and MallGoodsListBean, filtered by cat and keyword. */
    private Stream<JSONObject> products(Req r) {
        return rows("products").filter(x -> eq(x, "cat", r.s("cat")) && contains(x, r.s("keyword"), "name"))
                .map(ApiServer::asGoods);
    }

    private static JSONObject asGoods(JSONObject x) {
        x.put("productId", x.get("id"));
        x.put("reminded", false);
        x.put("sku", sku(x.getDoubleValue("discountPrice"), x.getDoubleValue("bonus"), x.getIntValue("stock")));
        x.put("spikeSku", x.getIntValue("spikeId") > 0
                ? sku(x.getDoubleValue("spikePrice"), x.getDoubleValue("bonus"), x.getIntValue("spikeStock")) : "");
        return x;
    }

    /** MallProductSku list as JSON text (one default sku: p price, b bonus, s stock, t standards). */
    private static String sku(double price, double bonus, int stock) {
        JSONObject s = new JSONObject(true);
        s.put("p", price);
        s.put("b", bonus);
        s.put("s", stock);
        s.put("t", new JSONArray());
        return JSON.toJSONString(Collections.singletonList(s));
    }

    private Object productList(Req r) {
        Stream<JSONObject> s = products(r).filter(x -> eq(x, "type", r.s("type"))
                && eq(x, "supplierId", r.s("supplierId")) && ("1".equals(r.s("hot")) ? x.getIntValue("_hot") == 1 : true));
        String by = PRODUCT_ORDER.get(r.s("orderBy"));
        return page(by == null ? s : s.sorted(order(by)), r);
    }

    /** MallBrandGoodsBean: supplier plus its goods (mallProductList) and brand banners (bannerList). */
    private Object supplierList(Req r) {
        return page(rows("suppliers").filter(x -> contains(x, r.s("name"), "name")
                && ("1".equals(r.s("recommend")) ? x.getIntValue("_recommend") == 1 : true)).map(x -> {
            String id = x.getString("id");
            x.put("mallProductList", rows("products").filter(pr -> eq(pr, "supplierId", id)).limit(3)
                    .map(ApiServer::asGoods).collect(Collectors.toList()));
            x.put("bannerList", rows("banners").filter(b -> eq(b, "_zone", "mall_brand") && eq(b, "_supplierId", id))
                    .collect(Collectors.toList()));
            return x;
        }), r);
    }

    /** InformationDTO rows; an empty infoDetailsUrl points at this server's html/info.html page. */
    private Stream<JSONObject> articles(Req r) {
        return rows("articles").peek(a -> {
            if (a.getString("infoDetailsUrl").isEmpty())
                a.put("infoDetailsUrl", "http://" + r.host + "/html/info.html?id=" + a.getString("id"));
        });
    }

    // ------------------------------------------------------------------ services, shops, experts and service orders

    /** The ReserveDTO fields order/reserve and yuesao/updateReservation store as sent. */
    private static final String[] RESERVE_FIELDS = {"name", "phone", "province", "city", "area", "address",
            "hospitalAddress", "destType", "trafficType", "customerNotes", "emergencyContactName", "emergencyContactPhone",
            "servantAge", "servantNativeRegion", "servantShape", "servantCharacter", "servantExperience", "babySex", "email"};

    /** Unpaid (CREATE) service orders expire this long after they are placed. */
    private static final long PAY_WINDOW_MS = 30 * 60_000L;

    /** The rows the server logged for one write kind (expertCall, appointment, ...). */
    public synchronized List<JSONObject> serviceWrites(String kind) {
        return new ArrayList<>(writes.getOrDefault(kind, Collections.emptyList()));
    }

    /** The shops offering a service: its own shop, then those listed for it in "serviceShops". */
    private Stream<JSONObject> serviceShops(String serviceId) {
        JSONObject svc = find("services", serviceId);
        if (svc == null) return Stream.empty();
        Set<String> ids = new LinkedHashSet<>();
        ids.add(svc.getString("shopId"));
        rows("serviceShops").filter(x -> eq(x, "serviceId", serviceId)).forEach(x -> ids.add(x.getString("shopId")));
        return ids.stream().map(id -> find("shops", id)).filter(Objects::nonNull);
    }

    private static JSONObject withDistance(JSONObject shop, Req r) {
        Double lat = r.d("lat"), lng = r.d("lng");
        shop.put("distance", lat == null || lng == null ? 0.0
                : (double) Math.round(metres(lat, lng, shop.getDoubleValue("lat"), shop.getDoubleValue("lng"))));
        return shop;
    }

    /** The services a shop offers (name and filter applied, any city), shown under that shop. */
    private Stream<JSONObject> shopServices(Req r, String shopId) {
        JSONObject shop = find("shops", shopId);
        if (shop == null) throw new ApiError("门店不存在");
        Req q = new Req();
        q.p.putAll(r.p);
        q.p.remove("city");
        withDistance(shop, r);
        return services(q).filter(x -> serviceShops(x.getString("id")).anyMatch(sh -> eq(sh, "id", shopId))).peek(x -> {
            x.put("shopId", shop.get("id"));
            x.put("shopName", shop.getString("name"));
            x.put("distance", shop.get("distance"));
        });
    }

    /** ServiceDetailDTO: the service at the asked shop (its own shop when that one doesn't offer it). */
    private Object serviceDetail(Req r) {
        JSONObject x = find("services", r.s("serviceId"));
        if (x == null) throw new ApiError("服务不存在");
        JSONObject shop = serviceShops(x.getString("id")).filter(sh -> eq(sh, "id", r.s("shopId"))).findFirst()
                .orElse(find("shops", x.getString("shopId")));
        JSONObject d = new JSONObject(true);
        d.putAll(x);
        d.put("shop", withDistance(shop, r));
        d.put("logo", x.getString("icon"));
        for (String k : new String[]{"summary", "descUrl", "tailPayTimeDesc", "memberLevel"}) d.put(k, "");
        d.put("imgs", new JSONArray());
        d.put("status", "SALE");
        d.put("payStrategy", "ALL");
        d.put("headPayRadio", 1.0);
        d.put("redPaperMinus", 0.0);
        d.put("applyAppointmentLevel", "0");
        d.put("sku", new JSONArray());
        rows("serviceDetails").filter(e -> eq(e, "id", x.getString("id"))).forEach(d::putAll);
        Req q = new Req();
        q.p.put("serviceId", x.getString("id"));
        q.p.put("shopId", shop.getString("id"));
        d.put("rateTimes", rates(q).count());
        return d;
    }

    /** The rates a user sent (per-user table "serviceRates"). */
    private JSONArray userRates(JSONObject user) {
        JSONArray a = data(user).getJSONArray("serviceRates");
        if (a == null) data(user).put("serviceRates", a = new JSONArray());
        return a;
    }

    /** Seeded and users' rates, newest first, by serviceId and shopId (when sent); hasPic=1 keeps those with photos. */
    private Stream<JSONObject> rates(Req r) {
        return Stream.concat(rows("serviceRates"), userData.values().stream()
                .flatMap(d -> d.containsKey("serviceRates") ? d.getJSONArray("serviceRates").stream() : Stream.empty()).map(x -> {
            JSONObject c = new JSONObject(true);
            c.putAll((JSONObject) x);
            return c;
        })).filter(x -> eq(x, "serviceId", r.s("serviceId")) && eq(x, "shopId", r.s("shopId"))
                && (!"1".equals(r.s("hasPic")) || !x.getString("imgs").isEmpty())).sorted(order("-createTime"));
    }

    /** Comma-separated photos as URLs; a bare file name is served under this server's files/. */
    private static List<String> imgUrls(Req r, String imgs) {
        List<String> out = new ArrayList<>();
        for (String i : imgs.split(",")) {
            if (!i.trim().isEmpty()) out.add(i.startsWith("http") ? i.trim() : "http://" + r.host + "/files/" + i.trim());
        }
        return out;
    }

    /** ShopDetailDTO: the shop with its rating (from its rates), services, categories and distance. */
    private Object shopDetail(Req r) {
        JSONObject shop = find("shops", r.s("shopId"));
        if (shop == null) throw new ApiError("门店不存在");
        withDistance(shop, r);
        Req q = new Req();
        q.p.put("shopId", shop.getString("id"));
        List<JSONObject> rs = rates(q).collect(Collectors.toList());
        List<JSONObject> svcs = shopServices(new Req(), shop.getString("id")).collect(Collectors.toList());
        shop.put("rateTimes", rs.size());
        shop.put("score", rs.isEmpty() ? 5.0
                : Math.round(rs.stream().mapToDouble(x -> x.getDoubleValue("score")).average().orElse(5) * 10) / 10.0);
        shop.put("serviceCount", svcs.size());
        shop.put("serviceTimes", 0);
        shop.put("imgs", new JSONArray());
        rows("shopExtras").filter(x -> eq(x, "id", shop.getString("id"))).forEach(shop::putAll);
        Set<String> catIds = svcs.stream().map(x -> x.getString("catId")).collect(Collectors.toSet());
        shop.put("cats", rows("serviceCats").filter(c -> catIds.contains(c.getString("id"))).collect(Collectors.toList()));
        return shop;
    }

    /** The caller's service orders, newest first; "_ageMinutes" dates a seeded order; unpaid ones past the window expire. */
    private List<JSONObject> serviceOrders(JSONObject user) {
        JSONArray orders = data(user).getJSONArray("serviceOrders");
        if (orders == null) data(user).put("serviceOrders", orders = new JSONArray());
        List<JSONObject> out = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (Object o : orders) {
            JSONObject x = (JSONObject) o;
            if (x.containsKey("_ageMinutes")) x.put("createdTime", now - 60_000L * x.getIntValue("_ageMinutes"));
            x.remove("_ageMinutes");
            if ("CREATE".equals(x.getString("status")) && x.getLongValue("createdTime") + PAY_WINDOW_MS < now) x.put("status", "EXPIRED");
            out.add(x);
        }
        out.sort(order("-createdTime"));
        return out;
    }

    /** Whether an order is listed under a MineOrderActivity tab (the same split as statusCount). */
    private static boolean inTab(JSONObject o, String tab) {
        String st = o.getString("status");
        switch (tab) {
            case "WAIT_PAY": return "CREATE".equals(st) || "WAIT_TAIL".equals(st);
            case "WAIT_USE": return "PAY".equals(st) || "WAIT_USE".equals(st);
            case "WAIT_RATE": return "FINISH".equals(st) && !o.getBooleanValue("rated");
            default: return true;
        }
    }

    private JSONObject serviceOrder(Req r, String orderNo) {
        return serviceOrders(needUser(r)).stream().filter(o -> !orderNo.isEmpty() && eq(o, "orderNo", orderNo))
                .findFirst().orElseThrow(() -> new ApiError("订单不存在"));
    }

    private JSONObject orderByUserService(JSONObject user, String userServiceId) {
        return serviceOrders(user).stream().filter(o -> !userServiceId.isEmpty() && eq(o, "userServiceId", userServiceId))
                .findFirst().orElseThrow(() -> new ApiError("订单不存在"));
    }

    /** OrderDetailV2DTO: the order, the buyer, and the seconds left to pay an unpaid order. */
    private Object orderInfo(Req r, JSONObject o) {
        JSONObject d = new JSONObject(true);
        d.put("name", r.user.getString("realName"));
        d.put("phone", r.user.getString("phone"));
        d.put("payType", "");
        d.put("payTime", 0L);
        d.put("memberCardPrice", 0.0);
        d.put("couponPrice", 0.0);
        d.put("couponRatio", 0.0);
        d.putAll(o);
        d.put("overSecond", "CREATE".equals(o.getString("status"))
                ? Math.max(0, o.getLongValue("createdTime") + PAY_WINDOW_MS - System.currentTimeMillis()) / 1000 : 0L);
        return d;
    }

    /** Day text "yyyy-M-d" (or yyyy-MM-dd) as epoch ms; "" is 0. */
    private static long day(String text) {
        if (text.isEmpty()) return 0L;
        try {
            java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("yyyy-M-d");
            f.setLenient(false);
            return f.parse(text).getTime();
        } catch (java.text.ParseException e) {
            throw new ApiError("日期格式不正确");
        }
    }

    /** order/reserve (existing == null: books a paid nurse order) and yuesao/updateReservation. ReserveDTO. */
    private Object reserve(Req r, JSONObject existing) {
        JSONObject user = needUser(r);
        JSONObject o = existing == null ? orderByUserService(user, r.s("userServiceId")) : serviceOrder(r, existing.getString("orderNo"));
        if (existing == null && (!"YUESAO".equals(o.getString("type"))
                || !("PAY".equals(o.getString("status")) || "WAIT_USE".equals(o.getString("status")))))
            throw new ApiError("该服务不能预约");
        if (existing == null && o.getLongValue("reservationId") > 0) throw new ApiError("该服务已预约");
        for (String k : new String[]{"name", "phone", "province", "address", "time", "expectedBirthDate", "email", "customerNotes"})
            if (r.s(k).isEmpty()) throw new ApiError("请填写完整信息");
        if ("HOSPITAL".equals(r.s("destType")) && (r.s("hospitalName").isEmpty() || r.s("hospitalAddress").isEmpty()))
            throw new ApiError("请填写完整信息");
        JSONObject res = existing != null ? existing : new JSONObject(true);
        if (existing == null) {
            res.put("id", nextReservationId++);
            res.put("orderNo", o.getString("orderNo"));
            JSONArray all = data(user).getJSONArray("reservations");
            if (all == null) data(user).put("reservations", all = new JSONArray());
            all.add(res);
        }
        for (String k : RESERVE_FIELDS) res.put(k, r.s(k));
        res.put("hospital", r.s("hospitalName"));
        res.put("time", day(r.s("time")));
        res.put("expectedBirthDate", day(r.s("expectedBirthDate")));
        res.put("birthDate", day(r.s("birthDate")));
        res.put("isBirth", "1".equals(r.s("isBirth")) ? 1 : 0);
        res.put("cityArea", r.s("province") + r.s("city") + r.s("area"));
        JSONObject shop = find("shops", o.getString("shopId"));
        res.put("sellerTel", shop == null ? "" : shop.getString("tel"));
        o.put("reservationId", res.get("id"));
        Object st = data(user).get("ysStatus");
        if (st instanceof JSONObject && eq((JSONObject) st, "userServiceId", o.getString("userServiceId"))) {
            ((JSONObject) st).put("status", "RESERVE");
            ((JSONObject) st).put("reservationId", res.get("id"));
        }
        return res;
    }

    private JSONObject reservation(Req r, String id) {
        JSONArray all = data(needUser(r)).getJSONArray("reservations");
        for (Object o : all == null ? new JSONArray() : all)
            if (!id.isEmpty() && eq((JSONObject) o, "id", id)) return (JSONObject) o;
        throw new ApiError("预约不存在");
    }

    /** order/rate: one rate per finished order (score and five sub-scores 1-5, text required); it joins the service's rates. */
    private Object rateOrder(Req r) {
        JSONObject user = needUser(r);
        JSONObject o = orderByUserService(user, r.s("userServiceId"));
        Object st = data(user).get("ysStatus");
        boolean nurseDone = st instanceof JSONObject && eq((JSONObject) st, "userServiceId", r.s("userServiceId"))
                && "FINISH".equals(((JSONObject) st).getString("status"));
        if (!"FINISH".equals(o.getString("status")) && !nurseDone) throw new ApiError("服务完成后才能评价");
        if (o.getBooleanValue("rated")) throw new ApiError("该订单已评价");
        String[] subs = r.s("appraise").split(",");
        if (subs.length != 5) throw new ApiError("评分不正确");
        for (String v : Stream.concat(Stream.of(r.s("score")), Arrays.stream(subs)).toArray(String[]::new))
            if (!v.trim().matches("[1-5]")) throw new ApiError("评分不正确");
        if (r.s("content").isEmpty()) throw new ApiError("评价内容不能为空");
        JSONObject rate = new JSONObject(true);
        rate.put("serviceId", o.get("serviceId"));
        rate.put("shopId", o.get("shopId"));
        rate.put("name", user.getString("realName"));
        rate.put("head", user.getString("logo"));
        rate.put("createTime", System.currentTimeMillis());
        rate.put("score", Integer.parseInt(r.s("score")));
        rate.put("content", r.s("content"));
        rate.put("imgs", r.s("imgs"));
        rate.put("_userServiceId", r.s("userServiceId"));
        rate.put("_appraise", r.s("appraise"));
        userRates(user).add(rate);
        o.put("rated", true);
        for (Object item : Optional.ofNullable(o.getJSONArray("orderItem")).orElse(new JSONArray())) ((JSONObject) item).put("status", "RATE");
        if (st instanceof JSONObject && eq((JSONObject) st, "userServiceId", r.s("userServiceId"))) ((JSONObject) st).put("status", "RATE");
        return "";
    }

    /**
     * OrderToPayInfoDTO for paying a service order (order/confirm: a CREATE order, its head price when
     * split; order/tailConfirm: a WAIT_TAIL order, whose balance must be the money sent). Payment itself
     * goes through Alipay / WeChat; nothing here marks the order paid.
     */
    private Object servicePayInfo(Req r, String status) {
        JSONObject o = serviceOrder(r, r.s("orderNo"));
        if (!status.equals(o.getString("status"))) throw new ApiError("订单状态已变更，无需支付");
        String payType = r.s("payType");
        if (!"ALI".equals(payType) && !"WX".equals(payType)) throw new ApiError("请选择支付方式");
        double amount = "WAIT_TAIL".equals(status) ? o.getDoubleValue("overPrice")
                : "DIVID".equals(o.getString("payStrategy")) ? o.getDoubleValue("headPrice") : o.getDoubleValue("price");
        if ("WAIT_TAIL".equals(status) && (r.d("money") == null || Math.abs(r.d("money") - amount) > 0.005))
            throw new ApiError("尾款金额不正确");
        o.put("payType", payType);
        String fee = String.format("%.2f", amount);
        JSONObject out = new JSONObject(true);
        out.put("payType", payType);
        out.put("ali_str", "ALI".equals(payType) ? "out_trade_no=\"" + o.getString("orderNo") + "\"&subject=\""
                + o.getString("serviceName") + "\"&total_fee=\"" + fee + "\"" : "");
        if ("WX".equals(payType)) {
            JSONObject wx = new JSONObject(true);
            wx.put("appid", "WEIXIN_APPID_PLACEHOLDER");
            wx.put("partnerid", "0000000000");
            wx.put("prepayid", "wx" + o.getString("orderNo"));
            wx.put("package", "Sign=WXPay");
            wx.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
            wx.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            wx.put("sign", "");
            out.put("wx_params", wx);
        }
        out.put("order_id", o.getString("orderNo"));
        out.put("goods_price", fee);
        out.put("createTime", o.getLongValue("createdTime"));
        out.put("sellerTel", o.getString("shopTel"));
        return out;
    }

    /** RateInfoDTO of the caller's rate for a user service. */
    private Object rateInfo(Req r) {
        JSONObject user = needUser(r);
        JSONObject rate = userRates(user).stream().map(x -> (JSONObject) x).filter(x -> !r.s("userServiceId").isEmpty()
                && eq(x, "_userServiceId", r.s("userServiceId"))).findFirst().orElseThrow(() -> new ApiError("暂无评价"));
        JSONObject o = orderByUserService(user, r.s("userServiceId"));
        Object ys = data(user).get("myYuesao");
        boolean nurse = ys instanceof JSONObject && eq((JSONObject) ys, "userServiceId", r.s("userServiceId"));
        JSONObject info = new JSONObject(true);
        info.put("name", nurse ? ((JSONObject) ys).getString("name") : o.getString("serviceName"));
        info.put("imgUrl", nurse ? ((JSONObject) ys).getString("imgUrl") : o.getString("serviceLogo"));
        info.put("shopName", o.getString("shopName"));
        info.put("startTime", o.getLongValue("serviceStartTime"));
        info.put("endTime", o.getLongValue("serviceEndTime"));
        info.put("score", rate.getIntValue("score"));
        info.put("appraise", rate.getString("_appraise"));
        info.put("content", rate.getString("content"));
        info.put("imgs", rate.getString("imgs"));
        return info;
    }

    // ------------------------------------------------------------------ generic patterns

    interface RowFilter { boolean test(Req r, JSONObject row); }

    /** Paged list of a seed collection, optionally filtered. */
    private Function<Req, Object> listOf(String coll, RowFilter f) {
        return r -> page(rows(coll).filter(x -> f == null || f.test(r, x)), r);
    }

    /** One row of a seed collection by the id in the given param; error when unknown. */
    private Function<Req, Object> byIdOf(String coll, String param) {
        return r -> {
            JSONObject row = find(coll, r.s(param));
            if (row == null) throw new ApiError("数据不存在");
            return row;
        };
    }

    /** Ack-write: stores the params (with uid and time) in the write log of that kind, replies "". */
    private Function<Req, Object> ackStore(String kind) {
        return r -> {
            JSONObject row = new JSONObject(true);
            row.putAll(r.p);
            row.put("_uid", r.user == null ? 0 : r.user.getInteger("id"));
            row.put("_time", System.currentTimeMillis());
            writes.computeIfAbsent(kind, k -> new ArrayList<>()).add(row);
            return "";
        };
    }

    /** Copies of a seed collection's rows (handlers may add fields freely). */
    private Stream<JSONObject> rows(String coll) {
        JSONArray a = seed.getJSONArray(coll);
        if (a == null) return Stream.empty();
        return a.stream().map(o -> {
            JSONObject c = new JSONObject(true);
            c.putAll((JSONObject) o);
            return c;
        });
    }

    private JSONObject find(String coll, String id) {
        return rows(coll).filter(x -> !id.isEmpty() && id.equals(x.getString("id"))).findFirst().orElse(null);
    }

    /** pageNo (1-based) and pageSize; without pageSize every row is returned. */
    private static List<JSONObject> page(Stream<JSONObject> s, Req r) {
        int size = r.i("pageSize", 0), no = Math.max(1, r.i("pageNo", 1));
        if (size > 0) s = s.skip((long) (no - 1) * size).limit(size);
        return s.collect(Collectors.toList());
    }

    /** Sort spec "field" (ascending) or "-field" (descending) on a numeric field. */
    private static Comparator<JSONObject> order(String spec) {
        boolean desc = spec.startsWith("-");
        String f = desc ? spec.substring(1) : spec;
        Comparator<JSONObject> c = Comparator.comparingDouble(x -> x.getDoubleValue(f));
        return desc ? c.reversed() : c;
    }

    /** True when want is empty (no filter) or the field's text equals it. */
    private static boolean eq(JSONObject row, String field, String want) {
        return want == null || want.isEmpty() || want.equals(String.valueOf(row.get(field)));
    }

    private static boolean contains(JSONObject row, String word, String... fields) {
        if (word == null || word.isEmpty()) return true;
        for (String f : fields) if (row.getString(f) != null && row.getString(f).contains(word)) return true;
        return false;
    }

    private static boolean sameCity(String a, String b) {
        return a.replaceAll("市$", "").equals(b.trim().replaceAll("市$", ""));
    }

    private static double metres(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6_371_000 * Math.asin(Math.sqrt(h));
    }

    private static String htmlPage(String title, String text) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(title) + "</title></head><body><h1>"
                + esc(title) + "</h1><p>" + esc(text) + "</p></body></html>";
    }

    private static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    // ------------------------------------------------------------------ transport

    private synchronized void handle(HttpExchange ex) throws IOException {
        try {
            String path = URLDecoder.decode(ex.getRequestURI().getRawPath(), StandardCharsets.UTF_8).trim();
            while (path.startsWith("/")) path = path.substring(1);
            Function<Req, Object> h = routes.get(path);
            if (path.startsWith("files/") && uploads.containsKey(path.substring(6))) {
                byte[] b = uploads.get(path.substring(6));
                ex.getResponseHeaders().set("Content-Type", "image/png");
                ex.sendResponseHeaders(200, b.length);
                try (OutputStream os = ex.getResponseBody()) {
                    os.write(b);
                }
                return;
            }
            if (h == null) {
                send(ex, 404, "application/json", envelope(false, "404", "no such path: " + path, ""));
                return;
            }
            Req r = new Req();
            String host = ex.getRequestHeaders().getFirst("Host");
            r.host = host == null || host.isEmpty() ? "127.0.0.1:" + port() : host;
            readParams(ex, r);
            String token = ex.getRequestHeaders().getFirst("token");
            if (token != null && !token.trim().isEmpty()) {
                r.user = usersByToken.get(token.trim());
                if (r.user == null) {
                    send(ex, 401, "application/json", envelope(false, "401", "登录已失效，请重新登录", ""));
                    return;
                }
            }
            Object out;
            try {
                out = h.apply(r);
            } catch (ApiError e) {
                send(ex, 200, "application/json", envelope(false, "1", e.getMessage(), ""));
                return;
            }
            if (out instanceof Html) {
                send(ex, 200, "text/html", ((Html) out).text);
            } else {
                String result = out instanceof String ? (String) out
                        : JSON.toJSONString(out, NO_INTERNAL, SerializerFeature.DisableCircularReferenceDetect);
                send(ex, 200, "application/json", envelope(true, "0", "", result));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "application/json", envelope(false, "500", "server error: " + e, ""));
        } finally {
            ex.close();
        }
    }

    private static String envelope(boolean ok, String code, String msg, String result) {
        JSONObject e = new JSONObject(true);
        e.put("success", ok);
        e.put("errorMsg", msg);
        e.put("code", code);
        e.put("codeStr", "");
        e.put("result", result);
        return e.toJSONString();
    }

    private static void send(HttpExchange ex, int status, String type, String body) throws IOException {
        byte[] b = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        ex.sendResponseHeaders(status, b.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(b);
        }
    }

    /** Query string, then the body (urlencoded form or multipart); later values win. */
    private static void readParams(HttpExchange ex, Req r) throws IOException {
        parseForm(ex.getRequestURI().getRawQuery(), r.p);
        byte[] body;
        try (InputStream in = ex.getRequestBody()) {
            body = in.readAllBytes();
        }
        String type = Optional.ofNullable(ex.getRequestHeaders().getFirst("Content-Type")).orElse("");
        Matcher m = Pattern.compile("(?i)boundary=\"?([^\";]+)\"?").matcher(type);
        if (type.toLowerCase().startsWith("multipart/form-data") && m.find()) {
            parseMultipart(body, m.group(1), r);
        } else if (body.length > 0) {
            parseForm(new String(body, StandardCharsets.UTF_8), r.p);
        }
    }

    private static void parseForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    /** Text parts become params; parts with a filename keep their bytes in r.files. */
    private static void parseMultipart(byte[] body, String boundary, Req r) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;   // closing delimiter
            start += 2;                                                                           // CRLF after delimiter
            int next = indexOf(body, delim, start), headEnd = indexOf(body, blank, start);
            if (next < 0 || headEnd < 0 || headEnd > next) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] data = Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2)); // drop CRLF before delimiter
            String name = attr(head, "name"), file = attr(head, "filename");
            if (name != null) {
                if (file != null) r.files.put(name, data);
                else r.p.put(name, new String(data, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String attr(String head, String key) {
        Matcher m = Pattern.compile("(?i)[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static JSONObject loadSeed() throws IOException {
        try (InputStream in = ApiServer.class.getResourceAsStream("/stubserver/seed.json")) {
            if (in == null) throw new IllegalStateException("resource /stubserver/seed.json not on the class path");
            return JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8), Feature.OrderedField);
        }
    }
}
