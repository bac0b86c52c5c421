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
        // My nurse during service (MyYsActivity, YsHelper, RhActivity, DiaryFragment, MyYsAfl*, YuXueDialog)
        on("service/renewInfo", this::renewInfo);
        on("order/applyRenew", this::applyRenew);
        on("order/startService", this::startService);
        on("monad/getMonadFillContent", r -> {
            myYs(r, r.s("orderNo"));
            JSONArray form = Optional.ofNullable(data(r.user).getJSONObject("monads")).map(m -> m.getJSONArray(r.s("type"))).orElse(null);
            if (form == null) throw new ApiError("暂无检查单");
            return form;
        });
        on("monad/confirmMonadFill", this::confirmMonadFill);
        on("diary/getInfo", r -> {
            JSONObject d = diary(r);
            JSONObject out = new JSONObject(true);
            out.put("status", d != null && d.getBooleanValue("status"));
            out.put("content", d == null ? new JSONArray() : d.getJSONArray("content"));
            return out;
        });
        on("diary/approve", this::approveDiary);
        on("yuesao/listByParam", r -> vacations(r).stream().map(v -> (JSONObject) v).filter(v -> eq(v, "_uid", r.s("uid")))
                .sorted(order("-createdTime")).collect(Collectors.toList()));
        on("yuesao/vacationAudit", this::vacationAudit);
        on("yuesao/awayList", r -> {
            if (!r.s("reservationId").equals(myYs(r, null).getString("reservationId"))) throw new ApiError("预约不存在");
            return seed.getJSONArray("awayItems");
        });
        on("yuesao/uploadAwayList", this::uploadAwayList);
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
        JSONArray orders = r.user == null ? null : data(r.user).getJSONArray("serviceOrders");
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

    // ------------------------------------------------------------------ my nurse during service

    /** The per-user tables of the user who logged in with this phone (for tests to read what the app sent), or null. */
    public synchronized JSONObject tablesOf(String phone) {
        JSONObject user = usersByPhone.get(phone);
        return user == null ? null : data(user);
    }

    private static final List<String> AUDITS = Arrays.asList("SUCCESS", "REFUSED");
    private static final List<String> DIARY_OPINIONS = Arrays.asList("NORMAL", "WAIT", "SOSO");

    /** The caller's nurse order (per-user table "myYuesao"); orderNo, when given, must be its own. */
    private JSONObject myYs(Req r, String orderNo) {
        JSONObject ys = data(needUser(r)).getJSONObject("myYuesao");
        if (ys == null) throw new ApiError("暂无月嫂服务信息");
        if (orderNo != null && !orderNo.equals(ys.getString("orderNo"))) throw new ApiError("订单不存在");
        return ys;
    }

    /** Moves the nurse order (and the caller's ysStatus) to a new status and logs the step. */
    private void ysStep(Req r, JSONObject ys, String status, String log) {
        if (status != null) {
            ys.put("status", status);
            JSONObject st = data(r.user).getJSONObject("ysStatus");
            if (st != null) st.put("status", status);
        }
        JSONObject step = new JSONObject(true);
        step.put("time", System.currentTimeMillis());
        step.put("desc", log);
        JSONArray logs = ys.getJSONArray("orderLogs");
        if (logs == null) ys.put("orderLogs", logs = new JSONArray());
        logs.add(step);
    }

    /** RenewInfo: the day price is the service's price over its days; unitPrice is the price of `day` days ("" = one day). */
    private Object renewInfo(Req r) {
        JSONObject ys = myYs(r, r.s("orderNo"));
        if (!ys.getBooleanValue("renewable")) throw new ApiError("当前服务不支持续约");
        JSONObject service = find("services", ys.getString("_serviceId"));
        int timeLen = Optional.ofNullable(data(r.user).getJSONObject("ysStatus")).map(st -> st.getIntValue("timeLen")).orElse(0);
        if (service == null || timeLen <= 0) throw new ApiError("服务不存在");
        double dayPrice = Math.round(service.getDoubleValue("price") / timeLen * 100) / 100.0;
        int days = r.s("day").isEmpty() ? 1 : renewDays(ys, r.s("day"));
        JSONObject info = new JSONObject(true);
        info.put("minDay", ys.getIntValue("_minDay"));
        info.put("maxDay", ys.getIntValue("_maxDay"));
        info.put("unitPrice", Math.round(dayPrice * days * 100) / 100.0);
        info.put("serviceName", service.getString("name"));
        info.put("sku", "");
        return info;
    }

    private static int renewDays(JSONObject ys, String text) {
        int min = ys.getIntValue("_minDay"), max = ys.getIntValue("_maxDay"), days;
        try {
            days = Integer.parseInt(text);
        } catch (NumberFormatException e) {
            days = -1;
        }
        if (days < min || days > max) throw new ApiError("续约天数须在" + min + "到" + max + "天之间");
        return days;
    }

    /** A renewal order of `days` days, priced as renewInfo prices it, waiting for payment (CREATE). */
    private Object applyRenew(Req r) {
        JSONObject ys = myYs(r, r.s("orderNo"));
        if (Arrays.asList("CREATE", "WAIT").contains(ys.getString("renewOrderStatus"))) throw new ApiError("已有未完成的续约订单");
        int days = renewDays(ys, r.s("days"));
        Req priced = new Req();
        priced.user = r.user;
        priced.p.put("orderNo", r.s("orderNo"));
        priced.p.put("day", String.valueOf(days));
        JSONObject info = (JSONObject) renewInfo(priced);
        JSONArray orders = data(r.user).getJSONArray("serviceOrders");
        if (orders == null) data(r.user).put("serviceOrders", orders = new JSONArray());
        JSONObject service = find("services", ys.getString("_serviceId")), shop = find("shops", service.getString("shopId"));
        double price = info.getDoubleValue("unitPrice");
        JSONObject order = new JSONObject(true);
        order.put("orderNo", ys.getString("orderNo") + "-R" + (orders.size() + 1));
        order.put("type", "YUESAO");
        order.put("status", "CREATE");
        order.put("serviceId", service.getIntValue("id"));
        order.put("serviceName", info.getString("serviceName"));
        order.put("serviceLogo", service.getString("icon"));
        order.put("shopId", shop.getIntValue("id"));
        order.put("shopName", shop.getString("name"));
        order.put("shopTel", shop.getString("tel"));
        order.put("shopLogo", shop.getString("logo"));
        order.put("quantity", 1);
        order.put("sku", "续约" + days + "天");
        order.put("payStrategy", "ALL");
        order.put("userServiceId", ys.getIntValue("userServiceId"));
        order.put("price", price);
        order.put("oriPrice", price);
        order.put("alreadyPrice", 0.0);
        order.put("overPrice", price);
        order.put("headPrice", 0.0);
        order.put("tailPrice", 0.0);
        order.put("consumeCode", "");
        order.put("serviceStartTime", ys.getLongValue("endTime"));
        order.put("serviceEndTime", ys.getLongValue("endTime") + days * 86_400_000L);
        order.put("createdTime", System.currentTimeMillis());
        JSONObject item = new JSONObject(true);
        item.put("serviceName", order.getString("serviceName") + "（" + order.getString("sku") + "）");
        item.put("status", "UNUSED");
        item.put("unUseNum", 1);
        item.put("totalCount", 1);
        item.put("discountRatio", 1.0);
        item.put("serviceLogo", service.getString("icon"));
        item.put("oriPrice", price);
        item.put("price", price);
        order.put("orderItem", Collections.singletonList(item));
        order.put("_renewOf", ys.getString("orderNo"));
        orders.add(order);
        ys.put("renewOrderNo", order.getString("orderNo"));
        ys.put("renewOrderStatus", "CREATE");
        return "";
    }

    /** Confirms arrival: only the nurse assigned to the order, and only before service starts. */
    private Object startService(Req r) {
        JSONObject ys = myYs(r, r.s("orderNo"));
        if (!Arrays.asList("GO_TO", "CHANGE_GO_TO", "CONFIRM_ARRIVE").contains(ys.getString("status")))
            throw new ApiError("当前状态不能确认到岗");
        if (!r.s("servantId").equals(ys.getString("id"))) throw new ApiError("该月嫂不是您预约的月嫂");
        ys.put("enterTime", System.currentTimeMillis());
        ysStep(r, ys, "SERVICE", "已确认" + ys.getString("name") + "到岗，服务开始");
        return "";
    }

    /** Confirms the move-in (INHOME) or move-out (OUTHOME) report once the nurse has filled it (WAITCONFIRM). */
    private Object confirmMonadFill(Req r) {
        JSONObject ys = myYs(r, r.s("orderNo"));
        String field = "INHOME".equals(r.s("type")) ? "inHomeStatus" : "OUTHOME".equals(r.s("type")) ? "outHomeStatus" : null;
        if (field == null) throw new ApiError("检查单类型错误");
        if ("WAITCHECK".equals(ys.getString(field))) throw new ApiError("月嫂尚未完成检查");
        if (!"WAITCONFIRM".equals(ys.getString(field))) throw new ApiError("检查结果已确认");
        ys.put(field, "CONFIRM");
        ysStep(r, ys, null, ("INHOME".equals(r.s("type")) ? "入户" : "离户") + "检查已确认");
        return "";
    }

    /** The caller's diary of the given date (per-user table "diaries"), or null. */
    private JSONObject diary(Req r) {
        myYs(r, null);
        JSONArray all = data(r.user).getJSONArray("diaries");
        for (Object o : all == null ? new JSONArray() : all)
            if (r.s("date").equals(((JSONObject) o).getString("date"))) return (JSONObject) o;
        return null;
    }

    /** Approves a day's diary once: stores the opinion, the remark and the entries as the app sends them. */
    private Object approveDiary(Req r) {
        JSONObject d = diary(r);
        if (d == null || d.getJSONArray("content").isEmpty()) throw new ApiError("当天暂无护理日志");
        if (d.getBooleanValue("status")) throw new ApiError("该日志已审核");
        if (!DIARY_OPINIONS.contains(r.s("processStatus"))) throw new ApiError("请选择满意度");
        JSONArray content;
        try {
            content = JSON.parseArray(r.s("content"));
        } catch (RuntimeException e) {
            content = null;
        }
        if (content == null || content.isEmpty()) throw new ApiError("日志内容不能为空");
        d.put("content", content);
        d.put("status", true);
        d.put("_processStatus", r.s("processStatus"));
        d.put("_remarks", r.s("remarks"));
        return "";
    }

    /** The move-out checklist as the customer filled it; the service then ends (FINISH). */
    private Object uploadAwayList(Req r) {
        JSONObject ys = myYs(r, null);
        if (!r.s("reservationId").equals(ys.getString("reservationId"))) throw new ApiError("预约不存在");
        JSONArray items;
        try {
            items = JSON.parseArray(r.s("data"));
        } catch (RuntimeException e) {
            items = null;
        }
        if (items == null || items.isEmpty()) throw new ApiError("请填写出户检查");
        ys.put("_awayList", items);
        ysStep(r, ys, "FINISH", "已确认出户，服务完成");
        return "";
    }

    private JSONArray vacations(Req r) {
        JSONArray v = data(needUser(r)).getJSONArray("vacations");
        return v == null ? new JSONArray() : v;
    }

    /** The customer's answer to a pending (WAIT) leave request; the nurse card follows it. */
    private Object vacationAudit(Req r) {
        if (!AUDITS.contains(r.s("status"))) throw new ApiError("审核结果错误");
        JSONObject v = vacations(r).stream().map(o -> (JSONObject) o).filter(x -> eq(x, "id", r.s("id")) && !r.s("id").isEmpty())
                .findFirst().orElseThrow(() -> new ApiError("请假申请不存在"));
        if (!"WAIT".equals(v.getString("status"))) throw new ApiError("该请假申请已处理");
        long now = System.currentTimeMillis();
        v.put("status", r.s("status"));
        v.put("modifiedTime", now);
        JSONObject ys = myYs(r, null);
        if (v.getString("_uid").equals(ys.getString("id"))) {
            ys.put("vacationStatus", r.s("status"));
            ys.put("isVacation", "SUCCESS".equals(r.s("status"))
                    && now >= v.getLongValue("vacationStartDate") && now <= v.getLongValue("vacationEndDate"));
        }
        return "";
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
