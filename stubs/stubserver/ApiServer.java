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

        // Mall goods, cart, goods orders and shipping addresses (issue 9)
        on("mallProduct/detail", this::productDetail);
        on("mallSupplier/detail", r -> {
            JSONObject sup = find("suppliers", r.s("id"));
            if (sup == null) throw new ApiError("店铺不存在");
            sup.put("goods_list", products(new Req()).filter(x -> eq(x, "supplierId", sup.getString("id")))
                    .collect(Collectors.toList()));
            return sup;
        });
        on("mallShoppingCart/add", this::cartAdd);
        on("mallShoppingCart/list", this::cartList);
        on("mallShoppingCart/change", this::cartChange);
        on("mallShoppingCart/remove", r -> {
            List<String> ids = Arrays.asList(r.s("ids").split(","));
            table(needUser(r), "cart").removeIf(o -> ids.contains(((JSONObject) o).getString("id")));
            return "";
        });
        on("mallShoppingCart/calPrice", r -> calPrice(cartLines(r)));
        on("mallShoppingCart/createOrder", r -> createOrder(r, cartLines(r), remarks(r.s("remarkJson"))));
        on("mallOrder/calPrice", r -> calPrice(Collections.singletonList(buyLine(r))));
        on("mallOrder/create", r -> createOrder(r, Collections.singletonList(buyLine(r)), Collections.emptyMap()));
        on("mallOrder/confirm", this::orderConfirm);
        on("mallOrder/query", this::orderQuery);
        on("mallOrder/detail", r -> order(r));
        on("mallOrder/confirmReceive", r -> {
            JSONObject o = order(r);
            if (!"SHIPPED".equals(o.getString("status"))) throw new ApiError("订单尚未发货");
            setStatus(o, "RECEIVED");
            return "";
        });
        on("mallOrder/expressInfoByOrderNo", this::expressInfo);
        on("user/listShipAddress", r -> table(needUser(r), "addresses"));
        on("user/addShipAddress", r -> saveAddress(r, null));
        on("user/updateShipAddress", r -> saveAddress(r, r.s("id")));
        on("common/now", r -> String.valueOf(System.currentTimeMillis()));
        on("mallSupplier/groupList", r -> rows("mallGroups").filter(g -> eq(g, "supplierId", r.s("supplierId")))
                .peek(g -> g.put("productCount", g.getJSONArray("_productIds").size())).collect(Collectors.toList()));
        on("mallProduct/spikeList", r -> page(spikes(r, 0), r));
        on("mallProduct/waitSpikeList", r -> page(spikes(r, 1), r));
        on("mallProduct/spikeRemind", r -> {
            if (rows("spikes").noneMatch(x -> eq(x, "id", r.s("spikeId")) && x.getIntValue("_day") == 1))
                throw new ApiError("该秒杀不可提醒");
            JSONArray reminders = table(needUser(r), "spikeReminders");
            if (!reminders.contains(r.s("spikeId"))) reminders.add(r.s("spikeId"));
            return "";
        });
        on("mallProduct/spikeRemindCancel", r -> {
            if (!table(needUser(r), "spikeReminders").remove(r.s("spikeId"))) throw new ApiError("尚未设置提醒");
            return "";
        });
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
                && eq(x, "supplierId", r.s("supplierId")) && ("1".equals(r.s("hot")) ? x.getIntValue("_hot") == 1 : true)
                && (r.s("groupId").isEmpty() || inGroup(x, r.s("groupId"))));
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

    // ------------------------------------------------------------------ mall goods, cart, orders, addresses

    /** MallProductVO with its standards and skus; a product without seeded skus has one "规格" standard. */
    private Object productDetail(Req r) {
        JSONObject x = find("products", r.s("id"));
        if (x == null) throw new ApiError("商品不存在");
        asGoods(x);
        x.put("standards", standards(x));
        x.put("sku", JSON.toJSONString(skus(x, false)));
        x.put("spikeSku", x.getIntValue("spikeId") > 0 ? JSON.toJSONString(skus(x, true)) : "");
        return x;
    }

    private static JSONArray standards(JSONObject x) {
        JSONArray st = x.getJSONArray("_standards");
        return st != null ? st : JSON.parseArray("[{\"id\":1,\"name\":\"规格\",\"ownStringItems\":[\"标准装\"]}]");
    }

    /** The product's skus (p price, b bonus, s stock left, t standards); spike skus use the spike price and stock. */
    private JSONArray skus(JSONObject x, boolean spike) {
        JSONArray seeded = x.getJSONArray("_skus");
        JSONArray out = new JSONArray();
        if (seeded == null) {
            seeded = JSON.parseArray("[{\"t\":[{\"i\":1,\"v\":\"标准装\"}]}]");
            seeded.getJSONObject(0).put("p", x.getDoubleValue("discountPrice"));
            seeded.getJSONObject(0).put("b", x.getDoubleValue("bonus"));
            seeded.getJSONObject(0).put("s", x.getIntValue("stock"));
        }
        for (Object o : seeded) {
            JSONObject k = (JSONObject) JSON.toJSON(o);
            JSONObject c = new JSONObject(true);
            c.putAll(k);
            if (spike) {
                c.put("p", x.getDoubleValue("spikePrice"));
                c.put("s", x.getIntValue("spikeStock"));
            }
            c.put("s", Math.max(0, c.getIntValue("s") - ordered(x.getString("id"), k.getString("t"))));
            out.add(c);
        }
        return out;
    }

    /** Quantity of this product and spec in every user's orders that are not expired. */
    private int ordered(String productId, String t) {
        int n = 0;
        for (JSONObject d : userData.values()) {
            for (Object o : Optional.ofNullable(d.getJSONArray("mallOrders")).orElse(new JSONArray())) {
                JSONObject order = (JSONObject) o;
                if ("EXPIRED".equals(order.getString("status"))) continue;
                for (Object i : order.getJSONArray("items")) {
                    JSONObject item = (JSONObject) i;
                    if (productId.equals(item.getString("productId")) && t.equals(item.getString("_t"))) n += item.getIntValue("quantity");
                }
            }
        }
        return n;
    }

    /** The product's sku with the same standards (t) as the sent sku JSON; error when none. */
    private JSONObject skuOf(JSONObject product, String skuJson, boolean spike) {
        JSONObject sent = skuJson.startsWith("{") ? JSON.parseObject(skuJson) : null;
        String t = sent == null || sent.getJSONArray("t") == null ? "" : standardsKey(sent.getJSONArray("t"));
        for (Object o : skus(product, spike)) {
            JSONObject k = (JSONObject) o;
            if (standardsKey(k.getJSONArray("t")).equals(t)) return k;
        }
        throw new ApiError("商品规格不存在");
    }

    private static String standardsKey(JSONArray t) {
        return t.stream().map(o -> (JSONObject) JSON.toJSON(o)).sorted(Comparator.comparing(s -> s.getIntValue("i")))
                .map(s -> s.getIntValue("i") + ":" + s.getString("v")).collect(Collectors.joining(","));
    }

    /** Whether the product is in the shop's goods group (seed "mallGroups"). */
    private boolean inGroup(JSONObject product, String groupId) {
        JSONObject g = find("mallGroups", groupId);
        return g != null && g.getJSONArray("_productIds").contains(product.getInteger("id"));
    }

    /** MallGoodsListBean rows of today's (day 0) or tomorrow's (day 1) flash sales; reminded is the caller's. */
    private Stream<JSONObject> spikes(Req r, int day) {
        JSONArray reminders = r.user == null ? new JSONArray() : table(r.user, "spikeReminders");
        return rows("spikes").filter(x -> x.getIntValue("_day") == day).map(sp -> {
            JSONObject x = asGoods(find("products", sp.getString("productId")));
            x.put("spikeId", sp.getInteger("id"));
            x.put("spikePrice", sp.getDoubleValue("spikePrice"));
            x.put("spikeStock", sp.getIntValue("spikeStock"));
            x.put("reminded", reminders.contains(sp.getString("id")));
            return x;
        });
    }

    private JSONArray table(JSONObject user, String name) {
        JSONObject d = data(user);
        if (d.getJSONArray(name) == null) d.put(name, new JSONArray());
        return d.getJSONArray(name);
    }

    private int nextId(JSONArray rows) {
        return rows.stream().mapToInt(o -> ((JSONObject) o).getIntValue("id")).max().orElse(0) + 1;
    }

    private Object cartAdd(Req r) {
        JSONObject product = find("products", r.s("productId"));
        if (product == null) throw new ApiError("商品不存在");
        if ("NEW".equals(product.getString("type"))) throw new ApiError("新人专享商品不能加入购物车");
        JSONObject sku = skuOf(product, r.s("sku"), false);
        int quantity = r.i("quantity", 0);
        if (quantity < 1) throw new ApiError("请选择数量");
        JSONArray cart = table(needUser(r), "cart");
        String key = standardsKey(sku.getJSONArray("t"));
        JSONObject row = cart.stream().map(o -> (JSONObject) o).filter(c -> c.getString("productId").equals(product.getString("id"))
                && c.getString("_t").equals(key)).findFirst().orElse(null);
        int total = quantity + (row == null ? 0 : row.getIntValue("quantity"));
        if (total > sku.getIntValue("s")) throw new ApiError("库存不足");
        if (row == null) {
            row = new JSONObject(true);
            row.put("id", nextId(cart));
            row.put("productId", product.getString("id"));
            row.put("_t", key);
            row.put("sku", sku.getJSONArray("t"));
            cart.add(row);
        }
        row.put("quantity", total);
        return "";
    }

    /** A cart row as MallShoppingCartBO, priced from the product's sku now. */
    private JSONObject cartItem(JSONObject row) {
        JSONObject product = find("products", row.getString("productId"));
        JSONObject sku = skuOf(product, JSON.toJSONString(Collections.singletonMap("t", row.getJSONArray("sku"))), false);
        JSONObject bo = new JSONObject(true);
        bo.put("id", row.getInteger("id"));
        bo.put("productId", product.getInteger("id"));
        bo.put("name", product.getString("name"));
        bo.put("logo", product.getString("logo"));
        bo.put("quantity", row.getInteger("quantity"));
        boolean enough = sku.getIntValue("s") >= row.getIntValue("quantity");
        bo.put("status", "SALE".equals(product.getString("status")) && enough ? "ENABLE" : "DISABLE");
        bo.put("disableReason", enough ? "" : "库存不足");
        bo.put("originalPrice", sku.getDoubleValue("p"));
        bo.put("bonus", sku.getDoubleValue("b"));
        bo.put("expressPrice", 0.0);
        bo.put("sku", row.getJSONArray("sku"));
        bo.put("productSpikeId", 0);
        bo.put("productMallProductSku", sku);
        bo.put("_supplierId", product.getInteger("supplierId"));
        return bo;
    }

    /** ShoppingCarBean rows: the caller's cart grouped by supplier. */
    private Object cartList(Req r) {
        Map<Integer, JSONObject> bySupplier = new LinkedHashMap<>();
        for (Object o : table(needUser(r), "cart")) {
            JSONObject item = cartItem((JSONObject) o);
            JSONObject group = bySupplier.computeIfAbsent(item.getInteger("_supplierId"), id -> {
                JSONObject sup = find("suppliers", String.valueOf(id));
                JSONObject g = new JSONObject(true);
                g.put("supplierId", id);
                g.put("supplierName", sup.getString("name"));
                g.put("supplierLogo", sup.getString("logo"));
                g.put("products", new JSONArray());
                return g;
            });
            group.getJSONArray("products").add(item);
        }
        return new ArrayList<>(bySupplier.values());
    }

    private Object cartChange(Req r) {
        JSONObject row = table(needUser(r), "cart").stream().map(o -> (JSONObject) o)
                .filter(c -> c.getString("id").equals(r.s("id"))).findFirst().orElse(null);
        if (row == null) throw new ApiError("购物车商品不存在");
        int quantity = r.i("quantity", 0);
        if (quantity < 1) throw new ApiError("数量至少为1");
        row.put("quantity", quantity);
        if (!"ENABLE".equals(cartItem(row).getString("status"))) throw new ApiError("库存不足");
        return "";
    }

    /** Order lines {product, sku, quantity, cartId} of the cart rows in ids. */
    private List<JSONObject> cartLines(Req r) {
        List<String> ids = Arrays.asList(r.s("ids").split(","));
        List<JSONObject> lines = new ArrayList<>();
        for (Object o : table(needUser(r), "cart")) {
            JSONObject row = (JSONObject) o;
            if (!ids.contains(row.getString("id"))) continue;
            JSONObject item = cartItem(row);
            if (!"ENABLE".equals(item.getString("status"))) throw new ApiError(item.getString("name") + " 库存不足");
            lines.add(line(find("products", row.getString("productId")), item.getJSONObject("productMallProductSku"),
                    row.getIntValue("quantity"), row.getString("id")));
        }
        if (lines.isEmpty()) throw new ApiError("请选择商品");
        return lines;
    }

    /** The order line of a "buy now": productId, sku, quantity (a spike price when spikeId is the product's). */
    private JSONObject buyLine(Req r) {
        JSONObject product = find("products", r.s("productId"));
        if (product == null) throw new ApiError("商品不存在");
        boolean spike = product.getIntValue("spikeId") > 0 && r.s("spikeId").equals(product.getString("spikeId"));
        JSONObject sku = skuOf(product, r.s("sku"), spike);
        int quantity = r.i("quantity", 0);
        if (quantity < 1) throw new ApiError("请选择数量");
        if (quantity > sku.getIntValue("s")) throw new ApiError("库存不足");
        return line(product, sku, quantity, null);
    }

    private static JSONObject line(JSONObject product, JSONObject sku, int quantity, String cartId) {
        JSONObject l = new JSONObject(true);
        l.put("product", product);
        l.put("sku", sku);
        l.put("quantity", quantity);
        l.put("cartId", cartId);
        return l;
    }

    /** TotalGoodsCalPrice: per supplier goods price, express fee (free from the supplier's _expressFullFee), bonus, total. */
    private JSONObject calPrice(List<JSONObject> lines) {
        Map<Integer, JSONObject> bySupplier = new LinkedHashMap<>();
        for (JSONObject l : lines) {
            JSONObject product = l.getJSONObject("product"), sku = l.getJSONObject("sku");
            JSONObject g = bySupplier.computeIfAbsent(product.getInteger("supplierId"), id -> {
                JSONObject c = new JSONObject(true);
                c.put("supplierId", id);
                c.put("quantity", 0);
                c.put("productPrice", 0.0);
                c.put("bonusCost", 0.0);
                return c;
            });
            int q = l.getIntValue("quantity");
            g.put("quantity", g.getIntValue("quantity") + q);
            g.put("productPrice", money(g.getDoubleValue("productPrice") + sku.getDoubleValue("p") * q));
            g.put("bonusCost", money(g.getDoubleValue("bonusCost") + sku.getDoubleValue("b") * q));
        }
        double total = 0;
        for (JSONObject g : bySupplier.values()) {
            JSONObject sup = find("suppliers", g.getString("supplierId"));
            double fee = g.getDoubleValue("productPrice") >= sup.getDoubleValue("_expressFullFee") ? 0 : sup.getDoubleValue("_expressFee");
            g.put("expressPrice", fee);
            g.put("orderPrice", money(g.getDoubleValue("productPrice") + fee));
            total += g.getDoubleValue("orderPrice");
        }
        JSONObject out = new JSONObject(true);
        out.put("orderPrice", money(total));
        out.put("suppliers", new ArrayList<>(bySupplier.values()));
        return out;
    }

    private static double money(double v) {
        return Math.round(v * 100) / 100.0;
    }

    private static Map<String, String> remarks(String json) {
        Map<String, String> out = new HashMap<>();
        if (json.startsWith("[")) for (Object o : JSON.parseArray(json)) {
            JSONObject rm = (JSONObject) o;
            out.put(rm.getString("supplierId"), Optional.ofNullable(rm.getString("remark")).orElse(""));
        }
        return out;
    }

    /** Stores one CREATE order (MallOrderDetailBO) of the lines, to the caller's address; removes ordered cart rows; answers the orderNo. */
    private Object createOrder(Req r, List<JSONObject> lines, Map<String, String> remarks) {
        JSONObject user = needUser(r);
        JSONObject address = table(user, "addresses").stream().map(o -> (JSONObject) o)
                .filter(a -> a.getString("id").equals(r.s("addressId"))).findFirst().orElse(null);
        if (address == null) throw new ApiError("请选择收货地址");
        JSONObject price = calPrice(lines);
        JSONObject product0 = lines.get(0).getJSONObject("product");
        JSONObject sup = find("suppliers", product0.getString("supplierId"));
        JSONArray orders = table(user, "mallOrders");
        long now = System.currentTimeMillis();
        String orderNo = "M" + now + String.format("%02d", orders.size() % 100);
        JSONObject o = new JSONObject(true);
        o.put("id", nextId(orders));
        o.put("orderNo", orderNo);
        o.put("createdTime", now);
        o.put("modifiedTime", now);
        o.put("expiredTime", now + 30 * 60_000L);
        o.put("status", "CREATE");
        o.put("userId", user.getInteger("id"));
        o.put("quantity", lines.stream().mapToInt(l -> l.getIntValue("quantity")).sum());
        double goods = 0, express = 0, bonus = 0;
        for (Object g : price.getJSONArray("suppliers")) {
            goods += ((JSONObject) g).getDoubleValue("productPrice");
            express += ((JSONObject) g).getDoubleValue("expressPrice");
            bonus += ((JSONObject) g).getDoubleValue("bonusCost");
        }
        o.put("productPrice", money(goods));
        o.put("expressPrice", money(express));
        o.put("bonusCost", money(bonus));
        o.put("orderPrice", price.getDoubleValue("orderPrice"));
        o.put("remarks", remarks.isEmpty() ? r.s("remarks") : String.join(" ", remarks.values()).trim());
        o.put("payType", "");
        o.put("supplierId", sup.getInteger("id"));
        o.put("supplierName", sup.getString("name"));
        o.put("supplierLogo", sup.getString("logo"));
        o.put("supplierTel", sup.getString("tel"));
        o.put("name", address.getString("name"));
        o.put("phone", address.getString("phone"));
        o.put("expressName", address.getString("name"));
        o.put("expressPhone", address.getString("phone"));
        o.put("expressProvince", address.getString("province"));
        o.put("expressCity", address.getString("city"));
        o.put("expressArea", address.getString("area"));
        o.put("expressAddress", address.getString("address"));
        JSONArray items = new JSONArray();
        for (JSONObject l : lines) {
            JSONObject product = l.getJSONObject("product"), sku = l.getJSONObject("sku");
            JSONObject item = new JSONObject(true);
            item.put("id", items.size() + 1);
            item.put("orderNo", orderNo);
            item.put("productId", product.getInteger("id"));
            item.put("productName", product.getString("name"));
            item.put("productLogo", product.getString("logo"));
            item.put("quantity", l.getIntValue("quantity"));
            item.put("orginalUnitPrice", product.getDoubleValue("originalPrice"));
            item.put("discountUnitPrice", sku.getDoubleValue("p"));
            item.put("sku", sku.getJSONArray("t").stream().map(t -> ((JSONObject) JSON.toJSON(t)).getString("v"))
                    .collect(Collectors.joining(",")));
            item.put("_t", standardsKey(sku.getJSONArray("t")));
            items.add(item);
        }
        o.put("items", items);
        o.put("logs", new JSONArray());
        orders.add(o);
        Set<String> ordered = lines.stream().map(l -> l.getString("cartId")).filter(Objects::nonNull).collect(Collectors.toSet());
        table(user, "cart").removeIf(c -> ordered.contains(((JSONObject) c).getString("id")));
        return orderNo;
    }

    private JSONObject order(Req r) {
        return table(needUser(r), "mallOrders").stream().map(o -> (JSONObject) o)
                .filter(o -> o.getString("orderNo").equals(r.s("orderNo"))).findFirst()
                .orElseThrow(() -> new ApiError("订单不存在"));
    }

    private static void setStatus(JSONObject o, String status) {
        o.put("status", status);
        o.put("modifiedTime", System.currentTimeMillis());
    }

    /** OrderToPayInfoDTO for a CREATE order: what the app hands to Alipay (ali_str) or WeChat (wx_params). */
    private Object orderConfirm(Req r) {
        JSONObject o = order(r);
        if (!"CREATE".equals(o.getString("status"))) throw new ApiError("订单状态已变更，无需支付");
        String payType = r.s("payType");
        if (!"ALI".equals(payType) && !"WX".equals(payType)) throw new ApiError("请选择支付方式");
        o.put("payType", payType);
        String fee = String.format("%.2f", o.getDoubleValue("orderPrice"));
        JSONObject out = new JSONObject(true);
        out.put("payType", payType);
        out.put("ali_str", "ALI".equals(payType) ? "out_trade_no=\"" + o.getString("orderNo") + "\"&subject=\"商城订单\"&total_fee=\""
                + fee + "\"&notify_url=\"http://" + r.host + "/pay/notify\"" : "");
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
        out.put("sellerTel", o.getString("supplierTel"));
        return out;
    }

    /** The caller's goods orders, newest first; status ALL / WAIT_PAY / WAIT_RECEIVE / FINISH. */
    private Object orderQuery(Req r) {
        String st = r.s("status");
        List<String> want = "WAIT_PAY".equals(st) ? List.of("CREATE") : "WAIT_RECEIVE".equals(st) ? List.of("PAY", "SHIPPED")
                : "FINISH".equals(st) ? List.of("RECEIVED") : null;
        return page(table(needUser(r), "mallOrders").stream().map(o -> (JSONObject) o)
                .filter(o -> want == null || want.contains(o.getString("status")))
                .sorted(Comparator.comparingLong((JSONObject o) -> o.getLongValue("createdTime")).reversed()), r);
    }

    /** WlDetail: a plain courier record built from the stored order (shipped orders only). */
    private Object expressInfo(Req r) {
        JSONObject o = order(r);
        String st = o.getString("status");
        if (!"SHIPPED".equals(st) && !"RECEIVED".equals(st)) throw new ApiError("订单尚未发货");
        JSONObject w = new JSONObject(true);
        w.put("company", Optional.ofNullable(o.getString("_expressCompany")).orElse("标准快递"));
        w.put("nu", Optional.ofNullable(o.getString("_expressNo")).orElse("SF" + o.getString("orderNo").replaceAll("\\D", "")));
        w.put("ico", "");
        w.put("reason", "");
        w.put("phone", o.getString("supplierTel"));
        w.put("city", o.getString("expressCity"));
        w.put("cityfrom", "");
        w.put("exname", "");
        w.put("url", "");
        java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        JSONArray data = new JSONArray();   // oldest first
        long shipped = o.getLongValue("_shippedTime") > 0 ? o.getLongValue("_shippedTime") : o.getLongValue("createdTime");
        data.add(trace(o.getString("supplierName") + " 已发货", f.format(new Date(shipped))));
        data.add(trace("快件已发往 " + o.getString("expressCity") + o.getString("expressArea"), f.format(new Date(shipped + 3_600_000L))));
        if ("RECEIVED".equals(st)) data.add(trace("已签收，签收人：" + o.getString("expressName"), f.format(new Date(o.getLongValue("modifiedTime")))));
        w.put("data", data);
        return w;
    }

    private static JSONObject trace(String context, String time) {
        JSONObject t = new JSONObject(true);
        t.put("context", context);
        t.put("time", time);
        return t;
    }

    /** Adds (id null) or updates a ShippingAddressVO; every field is required; the first or an updated one becomes the default, listed first. */
    private Object saveAddress(Req r, String id) {
        JSONArray list = table(needUser(r), "addresses");
        for (String k : new String[]{"name", "phone", "province", "city", "area", "address"})
            if (r.s(k).isEmpty()) throw new ApiError("请填写完整的收货信息");
        JSONObject a = id == null ? null : list.stream().map(o -> (JSONObject) o)
                .filter(x -> x.getString("id").equals(id)).findFirst().orElseThrow(() -> new ApiError("地址不存在"));
        String now = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        if (a == null) {
            a = new JSONObject(true);
            a.put("id", nextId(list));
            a.put("createdTime", now);
            a.put("userId", r.user.getInteger("id"));
            a.put("isDefault", list.isEmpty());
            a.put("isDeleted", false);
            list.add(a);
        }
        for (String k : new String[]{"name", "phone", "province", "city", "area", "address"}) a.put(k, r.s(k));
        a.put("modifiedTime", now);
        if ("1".equals(r.s("is_default"))) {
            for (Object o : list) ((JSONObject) o).put("isDefault", false);
            a.put("isDefault", true);
        }
        list.sort(Comparator.comparing((Object o) -> !((JSONObject) o).getBooleanValue("isDefault")));
        return a;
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
