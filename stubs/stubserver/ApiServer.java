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
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.concurrent.CountDownLatch;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Serves the app's API paths from one HttpServer context: handle runs one request at a time (it is
 * synchronized, as are the public test hooks, so all share one lock over the maps), serves stored
 * uploads under files/, merges query, form and multipart fields into a Req, turns the token header
 * into a user (an unknown token answers 401), runs the route's handler and wraps its result in a
 * JSON envelope, with an ApiError becoming code "1" and an Html result a text/html page. Handlers
 * read seed collections through rows and find, which hand out shallow copies, and keep each
 * caller's state in userData, keyed by user id. A caller is only known after user/getCode and then
 * user/login with that code, which also merges any seeded user of that phone. A WeChat payment
 * handed out by mallOrder/confirm, order/confirm or order/tailConfirm only takes effect once
 * wxPaid is called.
 */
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
    /** The parents' ABO types as written in R.array.blood_type ("A", "B", "O", "AB", a trailing 型 allowed). */
    private static final List<String> ABO = Arrays.asList("A", "B", "O", "AB");
    private int nextBabyRowId = 1;                                            // babies, baby records, suggestions
    private JSONArray newsComments;                                          // tool/news comments, seeded then stored
    private static final String APK_NAME = "selrinix-latest.apk";                 // files/<name> of the served APK
    private static final Pattern ID_NO = Pattern.compile("\\d{17}[0-9X]|\\d{15}"); // ID number formats
    private final Map<String, String> bankCodes = new HashMap<>();          // phone -> common/getCode code (BIND_BANK)
    private long nextReservationId = 5001;
    private final SecureRandom random = new SecureRandom();
    private int nextUserId = 1001;
    private Runnable wxPrepay;                                               // settles the last WeChat payment handed out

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

    /** WeChat's notice to the merchant: the last WeChat payment handed out went through (only AppDriver.wxPayResult(0) gives it). */
    public synchronized void wxPaid() {
        if (wxPrepay != null) wxPrepay.run();
        wxPrepay = null;
    }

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
        on("message/listMyInformationMessage", r -> page(userRows(r, "careNotices", true).peek(m -> {
            if (m.getString("_articleId") != null && m.getString("informationUrl").isEmpty())
                m.put("informationUrl", "http://" + r.host + "/html/info.html?id=" + m.getString("_articleId"));
        }), r));
        on("expert/recommendList", listOf("experts", (r, e) -> e.getIntValue("_recommend") == 1));
        on("expert/list", listOf("experts", null));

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

        // Tools (ToolsActivity and the tool screens, tools base)
        on("tool/eat/search", r -> wrapList(page(rows("eatFoods").filter(f -> eq(f, "typeId", r.s("typeId"))
                && contains(f, r.s("keyword"), "name", "aliasName")), r)));
        on("tool/eat/getById", byIdOf("eatFoods", "id"));
        on("tool/calculate/bloodType", this::bloodType);
        on("tool/calculate/expectedBirthDate", this::expectedBirthDate);
        on("tool/yimiao/list", listOf("vaccineSchedule", null));
        on("tool/yimiao/getByName", r -> {
            JSONObject v = rows("vaccines").filter(x -> eq(x, "name", r.s("name")) && !r.s("name").isEmpty())
                    .findFirst().orElseThrow(() -> new ApiError("暂无该疫苗的资料"));
            return v.getString("introduce") + "|" + v.getString("prevent") + "|" + v.getString("schedule");
        });
        on("tool/bChao/jiedu", this::bchaoJiedu);
        on("tool/bChao/projects", r -> r.s("id").isEmpty() ? rows("bchaoProjects").collect(Collectors.toList())
                : byIdOf("bchaoProjects", "id").apply(r));
        on("tool/baike/cats", listOf("baikeCats", null));
        on("tool/baike/list", r -> wrapList(page(rows("baike").filter(b -> eq(b, "cat", r.s("cat"))
                && contains(b, r.s("keyword"), "name", "detail")), r)));
        on("tool/baike/getById", byIdOf("baike", "id"));

        // Baby records (BabyRecordActivity, EditBabyActivity, the add screens, statistics, DiagnoseActivity, AdvisorExpertActivity)
        on("baby/save", this::babySave);
        on("baby/update", this::babyUpdate);
        on("babyRecord/saveFeed", r -> saveBabyRecord(r, "FEED"));
        on("babyRecord/saveShit", r -> saveBabyRecord(r, "SHIT"));
        on("babyRecord/saveSleep", this::saveSleep);
        on("babyRecord/last", this::babyRecordLast);
        on("babyRecord/lastSleep", r -> babyRecords(r, "SLEEP")
                .filter(x -> x.getLongValue("wakeupTime") == 0).findFirst().map(x -> (Object) x).orElse(""));
        on("babyRecord/lastResult", this::babyLastResult);
        on("babyRecord/dayList", r -> babyRecords(r, r.s("type")).filter(x -> babyDay(x).toString().equals(r.s("date")))
                .sorted(Comparator.comparingLong(ApiServer::babyTime)).collect(Collectors.toList()));
        on("babyRecord/statistics", this::babyStatistics);
        on("babyRecord/suggestList", r -> page(babyRows(needUser(r), "babySuggestions").stream()
                .map(o -> (JSONObject) o).sorted(order("-createdTime")), r));
        on("babyRecord/expertAdvice", this::expertAdvice);

        // News, information, messages and favourites (MessageActivity, NewsActivity, NewsDetailActivity, WebBridgeActivity, MyFavActivity)
        on("message/listMyCommonMessage", r -> page(userRows(r, "messages", false), r));
        on("tool/news/tags", r -> rows("news").map(n -> n.getString("tag")).distinct().collect(Collectors.toList()));
        on("tool/news/list", r -> page(rows("news").filter(n -> eq(n, "tag", r.s("tag"))).peek(n ->
                n.put("commentCount", comments().filter(c -> eq(c, "newId", n.getString("id"))).count())), r));
        on("tool/news/listComment", r -> page(comments().filter(c -> eq(c, "newId", r.s("id")))
                .sorted(order("-id")), r));
        on("tool/news/comment", this::newsComment);
        on("tool/news/approve", this::newsApprove);
        on("tool/news/removeComment", this::newsRemoveComment);
        on("favorite/isFavorite", r -> r.user != null && favorites(data(r.user)).stream().map(o -> (JSONObject) o)
                .anyMatch(f -> r.s("thingId").equals(f.getString("thingId")) && eq(f, "type", r.s("type"))) ? "1" : "0");
        on("favorite/make", this::makeFavorite);
        on("favorite/list", this::favoriteList);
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

        // Account, settings and wallet (EditUser, Autonym, FeedBack, CheckVersionHelper, coupons, red envelopes, member cards)
        on("upload/user_head", this::uploadUserHead);
        on("user/edit", this::editUser);
        on("user/realNameVerified", this::realNameVerified);
        on("feedback/commitFeedback", this::commitFeedback);
        on("appversion/lastAppVersion", this::lastAppVersion);
        uploads.put(APK_NAME, apkBytes());
        on("user/listCoupons", this::listCoupons);
        on("user/bonusInfo", r -> page(journal(data(needUser(r)).getJSONArray("bonusJournal")), r));
        on("user/share", r -> {
            JSONObject o = new JSONObject(true);
            o.put("bonusUrl", "http://" + r.host + "/html/share_bonus.html?uid=" + needUser(r).getString("id"));
            return o;
        });
        on("html/share_bonus.html", r -> new Html(htmlPage("分享有礼", "邀请好友注册并下单，您和好友都可获得红包奖励。")));
        on("member/cardList", r -> page(cards(r).map(c -> {
            JSONObject o = new JSONObject(true);
            for (String k : new String[]{"id", "sellerLogo", "sellerName", "typeName"}) o.put(k, c.get(k));
            return o;
        }), r));
        on("member/cardDetail", r -> {
            JSONObject c = card(r);
            c.put("balance", balance(c.getJSONArray("_journal")));
            return c;
        });
        on("member/journalList", r -> page(journal(card(r).getJSONArray("_journal")), r));

        // Partner and commission (PartnerActivity and the distribution screens)
        on("distribute/info", this::distributeInfo);
        on("distribute/process", r -> seed.getJSONArray("partnerProcess"));
        on("distribute/rewards", r -> seed.getJSONArray("partnerRewards"));
        on("distribute/brandList", r -> distributeBrands(r.s("from")).collect(Collectors.toList()));
        on("distribute/uploadCustomer", this::uploadCustomer);
        on("distribute/customerList", r -> page(newestFirst(distTable(needSeller(r), "customers")), r));
        on("distribute/partnerList", this::partnerList);
        on("distribute/incomeList", r -> {
            Stream<JSONObject> s = newestFirst(distTable(needSeller(r), "records"));
            return page("1".equals(r.s("recent")) ? s.limit(10) : s, r);            // recent: the newest 10 only
        });
        on("distribute/takeoutWarn", r -> seed.getJSONObject("takeoutRule"));
        on("distribute/takeoutMoney", this::takeoutMoney);
        on("distribute/takeoutList", r -> page(newestFirst(distTable(needSeller(r), "records"))
                .filter(x -> eq(x, "status", "OUT")).peek(x -> x.put("amount", x.getDoubleValue("amount"))), r));
        on("common/getCode", this::bankCode);
        on("distribute/bankCard", this::bankCard);
        on("distribute/partnerAlias", r -> seed.getJSONArray("partnerAliases"));
        on("distribute/setCommission", this::setCommission);
        on("html/partner_invite.html", r -> new Html(htmlPage("邀请你成为合伙人", "推荐客户成交即可获得奖励。邀请码：" + r.s("uid"))));
        on("yuesao/awayList", r -> {
            if (!r.s("reservationId").equals(myYs(r, null).getString("reservationId"))) throw new ApiError("预约不存在");
            return seed.getJSONArray("awayItems");
        });
        on("yuesao/uploadAwayList", this::uploadAwayList);

        // Mall goods, cart, goods orders and shipping addresses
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
            // A seeded birthday is a day, kept as that day's midnight here, as baby/save keeps one.
            JSONObject baby = data(u).getJSONObject("baby");
            if (baby != null && baby.get("birthday") instanceof String) {
                baby.put("birthday", babyMillis(LocalDate.parse(baby.getString("birthday")), "0:0"));
            }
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
            // collectionCount counts the users' stored favourites too
            a.put("collectionCount", a.getIntValue("collectionCount") + userData.values().stream()
                    .mapToLong(d -> favorites(d).stream().filter(f -> eq((JSONObject) f, "thingId", a.getString("id"))
                            && eq((JSONObject) f, "type", "INFO")).count()).sum());
            if (a.getString("infoDetailsUrl").isEmpty())
                a.put("infoDetailsUrl", "http://" + r.host + "/html/info.html?id=" + a.getString("id"));
        });
    }

    // ------------------------------------------------------------------ tools handlers

    /** ToolsCalculateData: the child's possible ("may") and impossible ("not") ABO types from the parents' types. */
    private Object bloodType(Req r) {
        String one = r.s("one").replace("型", "").toUpperCase(), another = r.s("another").replace("型", "").toUpperCase();
        if (!ABO.contains(one) || !ABO.contains(another)) throw new ApiError("请选择父母双方的血型");
        Set<String> may = new HashSet<>();
        for (String a : alleles(one)) for (String b : alleles(another)) may.add(aboOf(a, b));
        JSONObject out = new JSONObject(true);
        out.put("may", ABO.stream().filter(may::contains).collect(Collectors.toList()));
        out.put("not", ABO.stream().filter(t -> !may.contains(t)).collect(Collectors.toList()));
        return out;
    }

    /** The alleles a parent of this type can pass on (A: AA or AO, B: BB or BO, O: OO, AB: AB). */
    private static List<String> alleles(String type) {
        switch (type) {
            case "A": return Arrays.asList("A", "O");
            case "B": return Arrays.asList("B", "O");
            case "O": return Collections.singletonList("O");
            default: return Arrays.asList("A", "B");
        }
    }

    private static String aboOf(String a, String b) {
        if (a.equals(b)) return a;
        if (a.equals("O")) return b;
        if (b.equals("O")) return a;
        return "AB";
    }

    /** The due date (epoch ms, as text): the last period's first day (yyyy-M-d) plus 280 days. */
    private Object expectedBirthDate(Req r) {
        java.time.LocalDate last;
        try {
            last = java.time.LocalDate.parse(r.s("lastDate"), java.time.format.DateTimeFormatter.ofPattern("yyyy-M-d"));
        } catch (java.time.format.DateTimeParseException e) {
            throw new ApiError("请选择末次月经的日期");
        }
        return String.valueOf(last.plusDays(280).atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli());
    }

    /** The reference values for a pregnancy week; a week without data is one row whose hint says so. */
    private Object bchaoJiedu(Req r) {
        int week = r.i("week", 0);
        List<JSONObject> out = rows("bchao").filter(b -> b.getIntValue("week") == week).collect(Collectors.toList());
        if (out.isEmpty()) {
            JSONObject none = new JSONObject(true);
            none.put("id", 0);
            none.put("week", week);
            none.put("project", "");
            none.put("valueRange", "");
            none.put("hint", "孕" + week + "周暂无B超单解读数据，请选择其他孕周");
            out.add(none);
        }
        return out;
    }

    /** The {"list":[...]} reply of the paged tool searches. */
    private static JSONObject wrapList(List<JSONObject> rows) {
        JSONObject out = new JSONObject(true);
        out.put("list", rows);
        return out;
    }

    // ------------------------------------------------------------------ baby records

    /** The caller's baby, or an error when the profile is not set up yet. */
    private JSONObject needBaby(Req r) {
        JSONObject baby = data(needUser(r)).getJSONObject("baby");
        if (baby == null) throw new ApiError("请先完善宝宝信息");
        return baby;
    }

    /** A per-user list (created empty on first use). */
    private JSONArray babyRows(JSONObject user, String key) {
        JSONArray rows = data(user).getJSONArray(key);
        if (rows == null) data(user).put(key, rows = new JSONArray());
        return rows;
    }

    private Object babySave(Req r) {
        if (data(needUser(r)).get("baby") != null) throw new ApiError("宝宝信息已存在");
        JSONObject baby = new JSONObject(true);
        baby.put("id", nextBabyRowId++);
        baby.put("userId", r.user.getInteger("id"));
        baby.put("createdTime", System.currentTimeMillis());
        baby.put("logo", "");
        baby.put("sex", "");
        baby.put("amnioticFluid", "");
        baby.put("weight", 0.0);
        fillBaby(baby, r);
        data(r.user).put("baby", baby);
        return baby;
    }

    private Object babyUpdate(Req r) {
        JSONObject baby = needBaby(r);
        if (!r.s("id").equals(baby.getString("id"))) throw new ApiError("宝宝信息不存在");
        fillBaby(baby, r);
        return baby;
    }

    /** Sets the sent fields (absent ones keep their value); name and birthday are required. */
    private static void fillBaby(JSONObject baby, Req r) {
        for (String k : new String[]{"name", "logo", "sex", "amnioticFluid"}) if (!r.s(k).isEmpty()) baby.put(k, r.s(k));
        if (!r.s("birthday").isEmpty()) {
            try {
                baby.put("birthday", babyMillis(LocalDate.parse(r.s("birthday"), DateTimeFormatter.ofPattern("y-M-d")), "0:0"));
            } catch (RuntimeException e) {
                throw new ApiError("生日格式不正确");
            }
        }
        if (baby.getString("name") == null) throw new ApiError("请填写宝宝的名字");
        if (baby.getLongValue("birthday") <= 0) throw new ApiError("请选择宝宝的生日");
        if (baby.getLongValue("birthday") > System.currentTimeMillis()) throw new ApiError("生日不能晚于今天");
        baby.put("modifiedTime", System.currentTimeMillis());
    }

    /** Epoch millis of a day and an "H:m" time in the server's time zone. */
    private static long babyMillis(LocalDate day, String hm) {
        LocalTime t = LocalTime.parse(hm, DateTimeFormatter.ofPattern("H:m"));
        return day.atTime(t).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    private static long babyTime(JSONObject rec) {
        return rec.containsKey("fallTime") ? rec.getLongValue("fallTime") : rec.getLongValue("recordTime");
    }

    /** The day a record counts for (a sleep counts for the day it started). */
    private static LocalDate babyDay(JSONObject rec) {
        return Instant.ofEpochMilli(babyTime(rec)).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    /** The caller's records of one type, newest first. */
    private Stream<JSONObject> babyRecords(Req r, String type) {
        return babyRows(needUser(r), "babyRecords").stream().map(o -> (JSONObject) o)
                .filter(x -> type.equals(x.getString("_type")))
                .sorted(Comparator.comparingLong(ApiServer::babyTime).reversed());
    }

    private JSONObject babyNorm(String type) {
        return rows("babyNorms").filter(n -> type.equals(n.getString("type"))).findFirst()
                .orElseThrow(() -> new ApiError("记录类型不正确"));
    }

    /** One stool is abnormal when its feature or its colour is in the norm's abnormal lists. */
    private String shitStatus(String feature, String colour) {
        JSONObject norm = babyNorm("SHIT");
        return norm.getJSONArray("abnormalFeatures").contains(feature) || norm.getJSONArray("abnormalColours").contains(colour)
                ? "UNNORMAL" : "NORMAL";
    }

    /** A day's value against the norm's range: LITTLE below low, MUCH above high, else NORMAL. */
    private String rangeStatus(String type, double value) {
        JSONObject norm = babyNorm(type);
        return value < norm.getDoubleValue("low") ? "LITTLE" : value > norm.getDoubleValue("high") ? "MUCH" : "NORMAL";
    }

    /** BabyGrowDataVO of one day, computed from the caller's records of that day. */
    private JSONObject babyDayData(Req r, JSONObject baby, LocalDate day) {
        List<JSONObject> feeds = babyRecords(r, "FEED").filter(x -> babyDay(x).equals(day)).collect(Collectors.toList());
        List<JSONObject> shits = babyRecords(r, "SHIT").filter(x -> babyDay(x).equals(day)).collect(Collectors.toList());
        List<JSONObject> sleeps = babyRecords(r, "SLEEP").filter(x -> babyDay(x).equals(day) && x.getLongValue("wakeupTime") > 0)
                .collect(Collectors.toList());
        long sleepSeconds = sleeps.stream().mapToLong(x -> (x.getLongValue("wakeupTime") - x.getLongValue("fallTime")) / 1000).sum();
        JSONObject d = new JSONObject(true);
        d.put("id", 0);
        d.put("babyId", baby.get("id"));
        d.put("userId", r.user.get("id"));
        d.put("date", babyMillis(day, "0:0"));
        d.put("type", r.s("type"));
        d.put("feedFrequency", feeds.size());
        d.put("feedLength", feeds.stream().mapToInt(x -> x.getIntValue("leftTime") + x.getIntValue("rightTime")).sum());
        d.put("feedAmount", feeds.stream().mapToInt(x -> x.getIntValue("volume")).sum());
        d.put("feedStatus", rangeStatus("FEED", feeds.size()));
        d.put("shitFrequency", shits.size());
        d.put("shitStatus", shits.stream().anyMatch(x -> "UNNORMAL".equals(x.getString("status"))) ? "UNNORMAL" : "NORMAL");
        d.put("sleepFrequency", sleeps.size());
        d.put("sleepLength", sleepSeconds);
        d.put("sleepStatus", rangeStatus("SLEEP", sleepSeconds / 3600.0));
        return d;
    }

    /** BabyRecordLastResult for a type on a day: the count, the standard and the day's status with its advice. */
    private JSONObject babyResult(Req r, JSONObject baby, String type, LocalDate day, String status) {
        JSONObject norm = babyNorm(type);
        JSONObject d = babyDayData(r, baby, day);
        JSONObject advice = norm.getJSONObject("advice").getJSONObject(status);
        JSONObject res = new JSONObject(true);
        res.put("type", type);
        res.put("status", status);
        res.put("date", d.getLongValue("date"));
        res.put("createdTime", System.currentTimeMillis());
        res.put("times", d.getIntValue(type.toLowerCase() + "Frequency"));
        res.put("standardTimes", norm.getIntValue("standardTimes"));
        for (String k : new String[]{"title", "overview", "care", "suggest"}) res.put(k, advice == null ? "" : advice.getString(k));
        res.put("expertNumber", "");
        return res;
    }

    /** saveFeed / saveShit: a record at "HH:mm" today; an abnormal stool is added to the suggestions. */
    private Object saveBabyRecord(Req r, String type) {
        JSONObject baby = needBaby(r);
        JSONObject rec = new JSONObject(true);
        rec.put("id", nextBabyRowId++);
        rec.put("_type", type);
        rec.put("babyId", baby.get("id"));
        rec.put("userId", r.user.get("id"));
        rec.put("createdTime", System.currentTimeMillis());
        try {
            rec.put("recordTime", babyMillis(LocalDate.now(), r.s("recordTime")));
        } catch (RuntimeException e) {
            throw new ApiError("请选择记录时间");
        }
        if (type.equals("FEED")) {
            String feedType = r.s("feedType");
            int left = r.i("leftTime", 0), right = r.i("rightTime", 0), volume = r.i("volume", 0);
            if (feedType.equals("SELF") && left + right <= 0) throw new ApiError("请选择喂奶时长");
            if (feedType.equals("BOTTLE") && (volume <= 0 || r.s("bottleType").isEmpty())) throw new ApiError("请选择奶量");
            if (!feedType.equals("SELF") && !feedType.equals("BOTTLE")) throw new ApiError("请选择喂养方式");
            rec.put("feedType", feedType);
            rec.put("bottleType", r.s("bottleType"));
            rec.put("leftTime", left);
            rec.put("rightTime", right);
            rec.put("volume", volume);
        } else {
            rec.put("feature", r.s("feature"));
            rec.put("colour", r.s("colour"));
            rec.put("status", shitStatus(r.s("feature"), r.s("colour")));
        }
        babyRows(r.user, "babyRecords").add(rec);
        String status = type.equals("SHIT") ? rec.getString("status")
                : babyDayData(r, baby, LocalDate.now()).getString("feedStatus");
        JSONObject res = babyResult(r, baby, type, LocalDate.now(), status);
        if (type.equals("SHIT") && status.equals("UNNORMAL")) babyRows(r.user, "babySuggestions").add(res);
        return res;
    }

    /** FALL opens a sleep; WAKEUP closes the open sleep "id" (not before it began). */
    private Object saveSleep(Req r) {
        JSONObject baby = needBaby(r);
        long time;
        try {
            time = LocalDateTime.parse(r.s("recordTime"), DateTimeFormatter.ofPattern("y-M-d H:m"))
                    .atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        } catch (RuntimeException e) {
            throw new ApiError("请选择时间");
        }
        JSONObject open = babyRecords(r, "SLEEP").filter(x -> x.getLongValue("wakeupTime") == 0).findFirst().orElse(null);
        if ("FALL".equals(r.s("type"))) {
            if (open != null) throw new ApiError("宝宝还在睡觉，请先记录醒来时间");
            JSONObject rec = new JSONObject(true);
            rec.put("id", nextBabyRowId++);
            rec.put("_type", "SLEEP");
            rec.put("babyId", baby.get("id"));
            rec.put("userId", r.user.get("id"));
            rec.put("createdTime", System.currentTimeMillis());
            rec.put("fallTime", time);
            rec.put("wakeupTime", 0L);
            rec.put("isValid", true);
            babyRows(r.user, "babyRecords").add(rec);
            return babyResult(r, baby, "SLEEP", babyDay(rec), "");
        }
        if (!"WAKEUP".equals(r.s("type"))) throw new ApiError("记录类型不正确");
        if (open == null || !r.s("id").equals(open.getString("id"))) throw new ApiError("没有正在进行的睡眠");
        if (time < open.getLongValue("fallTime")) throw new ApiError("醒来时间不能早于入睡时间");
        open.put("wakeupTime", time);
        open.put("modifiedTime", System.currentTimeMillis());
        LocalDate day = babyDay(open);
        return babyResult(r, baby, "SLEEP", day, babyDayData(r, baby, day).getString("sleepStatus"));
    }

    /** BabyRecordLast: the latest record of each type (null when none). */
    private Object babyRecordLast(Req r) {
        JSONObject last = new JSONObject(true);
        for (String type : new String[]{"FEED", "SHIT", "SLEEP"}) last.put(type, babyRecords(r, type).findFirst().orElse(null));
        return last;
    }

    /** The evaluation of the latest day with records of the type ("" when there are none). */
    private Object babyLastResult(Req r) {
        JSONObject baby = needBaby(r);
        String type = r.s("type");
        JSONObject latest = babyRecords(r, type).findFirst().orElse(null);
        if (latest == null) return "";
        LocalDate day = babyDay(latest);
        JSONObject d = babyDayData(r, baby, day);
        return babyResult(r, baby, type, day, d.getString(type.toLowerCase() + "Status"));
    }

    /** One BabyGrowDataVO per day with records of the type, newest first; "date" keeps one day. */
    private Object babyStatistics(Req r) {
        JSONObject baby = needBaby(r);
        return page(babyRecords(r, r.s("type")).map(ApiServer::babyDay).distinct()
                .filter(day -> r.s("date").isEmpty() || day.toString().equals(r.s("date")))
                .map(day -> babyDayData(r, baby, day)), r);
    }

    /** Stores a question to an expert and lists it with the suggestions; a given weight is the baby's new weight. */
    private Object expertAdvice(Req r) {
        JSONObject user = needUser(r);
        if (r.s("content").isEmpty()) throw new ApiError("请描述宝宝的情况");
        JSONObject q = new JSONObject(true);
        q.put("id", nextBabyRowId++);
        q.put("type", "ADVICE");
        q.put("status", "");
        q.put("createdTime", System.currentTimeMillis());
        q.put("date", System.currentTimeMillis());
        q.put("title", "专家咨询");
        q.put("overview", r.s("content"));
        q.put("care", r.d("weight") == null ? "" : "宝宝体重" + r.s("weight") + "kg");
        q.put("suggest", "专家将尽快回复，请保持电话畅通");
        q.put("images", r.s("images"));
        q.put("times", 0);
        q.put("standardTimes", 0);
        q.put("expertNumber", "");
        babyRows(user, "babySuggestions").add(q);
        JSONObject baby = data(user).getJSONObject("baby");
        if (baby != null && r.d("weight") != null) baby.put("weight", r.d("weight"));
        return "";
    }

    // ------------------------------------------------------------------ news, messages and favourites handlers

    /** The caller's per-user table of that name as rows; without one, the seed collection when shared, else none. */
    private Stream<JSONObject> userRows(Req r, String table, boolean shared) {
        JSONArray own = r.user == null ? null : data(r.user).getJSONArray(table);
        if (own == null) return shared ? rows(table) : Stream.empty();
        return own.stream().map(o -> (JSONObject) o);
    }

    /** News comments not deleted (the seeded ones, then those the app stores). */
    private Stream<JSONObject> comments() {
        if (newsComments == null) newsComments = rows("newsComments").collect(Collectors.toCollection(JSONArray::new));
        return newsComments.stream().map(o -> (JSONObject) o).filter(c -> !c.getBooleanValue("isDeleted"));
    }

    private JSONObject comment(String id) {
        return comments().filter(c -> !id.isEmpty() && id.equals(c.getString("id"))).findFirst()
                .orElseThrow(() -> new ApiError("评论不存在"));
    }

    /** Stores a comment on a news article (a reply when reviewId names a comment), by the caller. */
    private Object newsComment(Req r) {
        JSONObject user = needUser(r);
        if (r.s("comment").isEmpty()) throw new ApiError("评论内容不能为空");
        if (find("news", r.s("id")) == null) throw new ApiError("文章不存在");
        long now = System.currentTimeMillis();
        JSONObject c = new JSONObject(true);
        c.put("id", comments().mapToInt(x -> x.getIntValue("id")).max().orElse(0) + 1);
        c.put("newId", Integer.valueOf(r.s("id")));
        c.put("type", "NEWS");
        c.put("uid", user.getInteger("id"));
        c.put("comment", r.s("comment"));
        c.put("name", user.getString("realName"));
        c.put("logo", user.getString("logo"));
        JSONObject to = r.s("reviewId").isEmpty() ? null : comment(r.s("reviewId"));
        c.put("reviewId", to == null ? 0 : to.getInteger("id"));
        c.put("reviewUid", to == null ? 0 : to.getInteger("uid"));
        c.put("reviewName", to == null ? "" : to.getString("name"));
        c.put("reviewComment", to == null ? "" : to.getString("comment"));
        c.put("createdTime", now);
        c.put("modifiedTime", now);
        c.put("approveCount", 0);
        c.put("isDeleted", false);
        c.put("_approvers", new JSONArray());
        newsComments.add(c);
        return "";
    }

    /** One like per user and comment. */
    private Object newsApprove(Req r) {
        Integer uid = needUser(r).getInteger("id");
        JSONObject c = comment(r.s("commentId"));
        JSONArray approvers = c.getJSONArray("_approvers");
        if (approvers == null) c.put("_approvers", approvers = new JSONArray());
        if (approvers.contains(uid)) throw new ApiError("您已经赞过了");
        approvers.add(uid);
        c.put("approveCount", c.getIntValue("approveCount") + 1);
        return "";
    }

    /** Only the comment's author may remove it. */
    private Object newsRemoveComment(Req r) {
        JSONObject user = needUser(r);
        JSONObject c = comment(r.s("commentId"));
        if (!user.getInteger("id").equals(c.getInteger("uid"))) throw new ApiError("不能删除别人的评论");
        c.put("isDeleted", true);
        return "";
    }

    /** A user's favourites ({type, thingId}, newest first), from that user's tables. */
    private static JSONArray favorites(JSONObject tables) {
        JSONArray f = tables.getJSONArray("favorites");
        if (f == null) tables.put("favorites", f = new JSONArray());
        return f;
    }

    /** status 1 adds each of thingIds (known articles) to the caller's favourites, 0 removes them. */
    private Object makeFavorite(Req r) {
        JSONArray favs = favorites(data(needUser(r)));
        String type = r.s("type");
        for (String id : r.s("thingIds").split(",")) {
            String thing = id.trim();
            favs.removeIf(o -> thing.equals(((JSONObject) o).getString("thingId")) && type.equals(((JSONObject) o).getString("type")));
            if ("1".equals(r.s("status"))) {
                if (find("articles", thing) == null) throw new ApiError("资讯不存在");
                JSONObject f = new JSONObject(true);
                f.put("type", type);
                f.put("thingId", thing);
                favs.add(0, f);
            }
        }
        return "";
    }

    private Object favoriteList(Req r) {
        Map<String, JSONObject> byId = articles(r).collect(Collectors.toMap(a -> a.getString("id"), a -> a));
        return page(favorites(data(needUser(r))).stream().map(o -> (JSONObject) o).filter(f -> eq(f, "type", r.s("type")))
                .map(f -> byId.get(f.getString("thingId"))).filter(Objects::nonNull), r);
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

    // ------------------------------------------------------------------ account, settings and wallet handlers

    /** The generic upload, then the URL becomes the caller's logo. */
    private Object uploadUserHead(Req r) {
        JSONObject user = needUser(r);
        Object url = upload(r);
        user.put("logo", url);
        return url;
    }

    /** Updates the caller's profile; absent (empty) params leave the stored values. Dates are yyyy-MM-dd. */
    private Object editUser(Req r) {
        JSONObject user = needUser(r);
        for (String k : new String[]{"realName", "sex", "province", "city", "area", "babySex", "feedType"}) {
            if (!r.s(k).isEmpty()) user.put(k, r.s(k));
        }
        for (String k : new String[]{"expectedBirthDate", "realBirthDate"}) {
            if (r.s(k).isEmpty()) continue;
            try {
                user.put(k, new java.text.SimpleDateFormat("yyyy-MM-dd").parse(r.s(k)).getTime());
            } catch (java.text.ParseException e) {
                throw new ApiError("日期格式不正确");
            }
        }
        if (!r.s("isCesarean").isEmpty()) user.put("isCesarean", "1".equals(r.s("isCesarean")));
        if (!r.s("birthType").isEmpty()) user.put("birthType", r.i("birthType", user.getIntValue("birthType")));
        user.put("modifiedTime", System.currentTimeMillis());
        return "";
    }

    /** Stand-in for the outside ID service: checks the name and the ID number's format (18 with its check digit, or 15). */
    private Object realNameVerified(Req r) {
        JSONObject user = needUser(r);
        String name = r.s("idCardName"), no = r.s("idCardNo").toUpperCase();
        if (name.isEmpty() || !ID_NO.matcher(no).matches()) throw new ApiError("姓名或身份证号格式不正确");
        if (no.length() == 18) {
            int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
            int sum = 0;
            for (int i = 0; i < 17; i++) sum += (no.charAt(i) - '0') * w[i];
            if ("10X98765432".charAt(sum % 11) != no.charAt(17)) throw new ApiError("身份证号校验失败");
        }
        user.put("idCardName", name);
        user.put("idCardNo", no);
        return "";
    }

    private Object commitFeedback(Req r) {
        if (r.s("content").isEmpty()) throw new ApiError("请填写反馈内容");
        return ackStore("feedback").apply(r);
    }

    /** The feedback the app sent, oldest first. */
    public synchronized List<JSONObject> feedback() {
        return new ArrayList<>(writes.getOrDefault("feedback", Collections.emptyList()));
    }

    /** The newest seeded version of the package for the os, with its APK served here; "" when none. */
    private Object lastAppVersion(Req r) {
        return rows("appVersions").filter(v -> eq(v, "appPackage", r.s("app_package")) && eq(v, "platform", r.s("os")))
                .max(Comparator.comparingInt(v -> v.getIntValue("versionCode"))).map(v -> {
                    v.put("downloadUrl", "http://" + r.host + "/files/" + APK_NAME);
                    return (Object) v;
                }).orElse("");
    }

    /** Sets the versionCode and mustUpdate (1 = forced) of the seeded versions, as publishing another release would. */
    public synchronized void setLatestVersion(int versionCode, int mustUpdate) {
        for (Object v : seed.getJSONArray("appVersions")) {
            ((JSONObject) v).put("versionCode", versionCode);
            ((JSONObject) v).put("mustUpdate", mustUpdate);
        }
    }

    /** A small zip file standing in for the APK. */
    private static byte[] apkBytes() {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(out)) {
            zip.putNextEntry(new java.util.zip.ZipEntry("AndroidManifest.xml"));
            zip.write(new byte[4096]);
            zip.closeEntry();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** The caller's coupons of the status asked for: USED once used, else EXPIRED after endTime, else UNUSED. */
    private Object listCoupons(Req r) {
        JSONArray all = Optional.ofNullable(data(needUser(r)).getJSONArray("coupons")).orElse(new JSONArray());
        long now = System.currentTimeMillis();
        return page(all.stream().map(o -> {
            JSONObject c = new JSONObject(true);
            c.putAll((JSONObject) o);
            c.put("status", c.getBooleanValue("_used") ? "USED" : c.getLongValue("endTime") < now ? "EXPIRED" : "UNUSED");
            return c;
        }).filter(c -> eq(c, "status", r.s("status"))), r);
    }

    /** Journal rows newest first, each with the balance after it (IN adds, OUT takes away). */
    private static Stream<JSONObject> journal(JSONArray rows) {
        List<JSONObject> out = new ArrayList<>();
        double balance = 0;
        for (Object o : Optional.ofNullable(rows).orElse(new JSONArray()).stream()
                .sorted(Comparator.comparingLong(o -> ((JSONObject) o).getLongValue("createTime"))).collect(Collectors.toList())) {
            JSONObject j = new JSONObject(true);
            j.putAll((JSONObject) o);
            balance += ("OUT".equals(j.getString("type")) ? -1 : 1) * j.getDoubleValue("amount");
            j.put("balance", Math.round(balance * 100) / 100.0);
            out.add(0, j);
        }
        return out.stream();
    }

    private static double balance(JSONArray rows) {
        return journal(rows).findFirst().map(j -> j.getDoubleValue("balance")).orElse(0.0);
    }

    private Stream<JSONObject> cards(Req r) {
        JSONArray all = Optional.ofNullable(data(needUser(r)).getJSONArray("memberCards")).orElse(new JSONArray());
        return all.stream().map(o -> {
            JSONObject c = new JSONObject(true);
            c.putAll((JSONObject) o);
            return c;
        });
    }

    /** One of the caller's cards by cardId; an error for another's or an unknown card. */
    private JSONObject card(Req r) {
        return cards(r).filter(c -> !r.s("cardId").isEmpty() && r.s("cardId").equals(c.getString("id"))).findFirst()
                .orElseThrow(() -> new ApiError("会员卡不存在"));
    }

    // ------------------------------------------------------------------ partner and commission handlers

    /** The caller, who must be a seller (User.distributeType set). */
    private static JSONObject needSeller(Req r) {
        JSONObject u = needUser(r);
        if (u.getString("distributeType") == null || u.getString("distributeType").isEmpty()) {
            throw new ApiError("您还不是合伙人");
        }
        return u;
    }

    /** The seller's stored distributor fields (agency, account type, bank account, commission, alias). */
    private JSONObject distributor(JSONObject user) {
        JSONObject d = data(user).getJSONObject("distributor");
        if (d == null) data(user).put("distributor", d = new JSONObject(true));
        return d;
    }

    /** A seller's table (customers, partners, records), first filled from the seed rows whose _owner is the seller. */
    private JSONArray distTable(JSONObject user, String key) {
        JSONArray t = data(user).getJSONArray(key);
        if (t == null) {
            String coll = "distribute" + Character.toUpperCase(key.charAt(0)) + key.substring(1);
            t = new JSONArray(rows(coll).filter(x -> eq(x, "_owner", user.getString("phone"))).collect(Collectors.toList()));
            data(user).put(key, t);
        }
        return t;
    }

    /** Copies of the rows, newest (createdTime) first. */
    private static Stream<JSONObject> newestFirst(JSONArray t) {
        return t.stream().map(o -> {
            JSONObject c = new JSONObject(true);
            c.putAll((JSONObject) o);
            return c;
        }).sorted(order("-createdTime"));
    }

    /** Brands for introducing customers (from=KEZI: those with a CRM name) or for commission (YONGJIN: with agency commission). */
    private Stream<JSONObject> distributeBrands(String from) {
        if ("KEZI".equals(from)) return rows("distributeBrands").filter(b -> !b.getString("crmName").isEmpty())
                .peek(b -> b.remove("distributeAgencyCommission"));
        if ("YONGJIN".equals(from)) return rows("distributeBrands").filter(b -> b.getBooleanValue("hasDistributeAgency"));
        throw new ApiError("参数错误");
    }

    private static double cents(double v) { return Math.round(v * 100) / 100.0; }

    /**
     * DistributeInfoBean: the stored distributor fields, and amounts from the commission records:
     * pastAmount = confirmed income, waitAmount = income awaiting confirmation, totalAmount = both,
     * canAmount = confirmed income less withdrawals (pending or paid; refused ones are returned).
     */
    private Object distributeInfo(Req r) {
        JSONObject u = needSeller(r);
        JSONObject d = new JSONObject(true);
        for (String k : new String[]{"bankName", "bankUserName", "openBank", "bankCardNo", "commission", "agencyName",
                "agencyAccountType", "agencyAccountStatus", "partnerAlias", "bizType", "recommenderType", "uidType", "title", "detail"}) d.put(k, "");
        d.putAll(distributor(u));
        double past = 0, wait = 0, out = 0;
        for (Object o : distTable(u, "records")) {
            JSONObject x = (JSONObject) o;
            String st = x.getString("amountStatus");
            if ("IN".equals(x.getString("status")) && "SUCCESS".equals(st)) past += x.getDoubleValue("amount");
            else if ("IN".equals(x.getString("status")) && "VERIFY".equals(st)) wait += x.getDoubleValue("amount");
            else if ("OUT".equals(x.getString("status")) && !"REFUSE".equals(st)) out += x.getDoubleValue("amount");
        }
        d.put("pastAmount", cents(past));
        d.put("waitAmount", cents(wait));
        d.put("totalAmount", cents(past + wait));
        d.put("canAmount", cents(past - out));
        d.put("subUserCount", distTable(u, "customers").size());
        d.put("subYuesaoCount", distTable(u, "partners").size());
        d.put("id", u.getInteger("id"));
        d.put("uid", u.getInteger("id"));
        d.put("phone", u.getString("phone"));
        d.put("realName", u.getString("realName"));
        d.put("qrcodeUrl", "http://" + r.host + "/html/partner_invite.html?uid=" + u.getInteger("id"));
        return d;
    }

    private Object uploadCustomer(Req r) {
        JSONObject u = needSeller(r);
        if (r.s("name").isEmpty()) throw new ApiError("请输入姓名");
        if (!r.s("phone").matches("1[3-9]\\d{9}")) throw new ApiError("请输入正确的手机号码");
        if (distributeBrands("KEZI").noneMatch(b -> b.getString("id").equals(r.s("brandId")))) throw new ApiError("请选择品牌及服务类型");
        JSONArray customers = distTable(u, "customers");
        long now = System.currentTimeMillis();
        JSONObject c = new JSONObject(true);
        c.put("id", customers.stream().mapToInt(o -> ((JSONObject) o).getIntValue("id")).max().orElse(0) + 1);
        c.put("customerId", 0);
        c.put("customerName", r.s("name"));
        c.put("customerPhone", r.s("phone"));
        c.put("customerType", "");
        c.put("remark", r.s("remark"));
        c.put("createdTime", now);
        c.put("modifiedTime", now);
        c.put("status", "");
        c.put("checkStatus", "VERIFY");
        c.put("invalidRemarks", "");
        c.put("brandId", Integer.valueOf(r.s("brandId")));
        c.put("referrerId", u.getInteger("id"));
        c.put("referrerType", u.getString("distributeType"));
        c.put("agencyUid", 0);
        customers.add(c);
        return "";
    }

    /** IntroducePartnerListBean: the page of partners wrapped with the page counts. */
    private Object partnerList(Req r) {
        JSONArray partners = distTable(needSeller(r), "partners");
        int size = Math.max(1, r.i("pageSize", 10));
        JSONObject pg = new JSONObject(true);
        pg.put("totalRecords", partners.size());
        pg.put("pageCount", (partners.size() + size - 1) / size);
        JSONObject out = new JSONObject(true);
        out.put("list", page(newestFirst(partners), r));
        out.put("page", pg);
        out.put("map", null);
        return JSON.toJSONString(out, NO_INTERNAL, SerializerFeature.WriteMapNullValue);
    }

    /**
     * Withdrawal to the stored bank account (the payout itself is not made here): at least minTakeout,
     * at most canAmount, at most minTakeoutNo withdrawals (not refused) in the current month. Recorded
     * as a pending (VERIFY) OUT record, which lowers canAmount at once.
     */
    private Object takeoutMoney(Req r) {
        JSONObject u = needSeller(r);
        JSONObject rule = seed.getJSONObject("takeoutRule");
        Double money = r.d("money");
        if (money == null || money <= 0) throw new ApiError("请输入提现金额");
        if (money < rule.getIntValue("minTakeout")) throw new ApiError("单笔提现金额不低于" + rule.getIntValue("minTakeout") + "元");
        JSONObject d = distributor(u);
        if (d.getString("bankCardNo") == null || d.getString("bankCardNo").isEmpty()) throw new ApiError("请先设置提现账户");
        if (money > ((JSONObject) distributeInfo(r)).getDoubleValue("canAmount") + 1e-9) throw new ApiError("可提现金额不足");
        Calendar month = Calendar.getInstance();
        month.set(Calendar.DAY_OF_MONTH, 1);
        month.set(Calendar.HOUR_OF_DAY, 0);
        month.set(Calendar.MINUTE, 0);
        month.set(Calendar.SECOND, 0);
        month.set(Calendar.MILLISECOND, 0);
        JSONArray records = distTable(u, "records");
        long thisMonth = records.stream().map(o -> (JSONObject) o).filter(x -> eq(x, "status", "OUT")
                && !eq(x, "amountStatus", "REFUSE") && x.getLongValue("createdTime") >= month.getTimeInMillis()).count();
        if (thisMonth >= rule.getIntValue("minTakeoutNo")) throw new ApiError("本月提现次数已用完");
        JSONObject w = new JSONObject(true);
        w.put("amount", String.format(Locale.ROOT, "%.2f", money));
        w.put("status", "OUT");
        w.put("amountStatus", "VERIFY");
        w.put("amountStatusStr", "审核中");
        w.put("type", "TAKEOUT");
        w.put("typeStr", "提现");
        w.put("createdTime", System.currentTimeMillis());
        w.put("name", u.getString("realName"));
        w.put("phone", u.getString("phone"));
        w.put("bankCardNo", d.getString("bankCardNo"));
        w.put("bankUserName", d.getString("bankUserName"));
        w.put("orderUserName", "");
        w.put("orderUserPhone", "");
        w.put("processComment", "");
        records.add(w);
        return "";
    }

    /** common/getCode (type BIND_BANK): an SMS code for the caller's own phone, readable through codeFor. */
    private Object bankCode(Req r) {
        JSONObject u = needUser(r);
        if (!"BIND_BANK".equals(r.s("type"))) throw new ApiError("参数错误");
        if (!r.s("phone").equals(u.getString("phone"))) throw new ApiError("请使用账号绑定的手机号");
        getCode(r);
        bankCodes.put(r.s("phone"), codes.get(r.s("phone")));
        return "";
    }

    /** Sets the withdrawal account after checking the SMS code sent by common/getCode (used once). */
    private Object bankCard(Req r) {
        JSONObject u = needSeller(r);
        for (String[] f : new String[][]{{"bankUserName", "请输入姓名"}, {"bankName", "请输入银行"}, {"openBank", "请输入开户行"}}) {
            if (r.s(f[0]).isEmpty()) throw new ApiError(f[1]);
        }
        if (!r.s("bankCardNo").matches("\\d{12,19}")) throw new ApiError("请输入正确的银行卡号");
        if (r.s("code").isEmpty() || !r.s("code").equals(bankCodes.get(u.getString("phone")))) throw new ApiError("验证码错误");
        bankCodes.remove(u.getString("phone"));
        JSONObject d = distributor(u);
        for (String k : new String[]{"bankUserName", "bankName", "openBank", "bankCardNo"}) d.put(k, r.s(k));
        return "";
    }

    /**
     * Stores the commission split (JSON text [{"b": brandId, "c": "first,second"}], each share a fraction,
     * their sum at most 1) and the partner alias; only an ADMIN agency account may set them.
     */
    private Object setCommission(Req r) {
        JSONObject u = needSeller(r);
        JSONObject d = distributor(u);
        if (!"ADMIN".equals(d.getString("agencyAccountType"))) throw new ApiError("只有机构管理员可以设置佣金");
        JSONArray split;
        try {
            split = JSON.parseArray(r.s("commission"));
        } catch (RuntimeException e) {
            throw new ApiError("佣金格式错误");
        }
        if (split == null) throw new ApiError("佣金格式错误");
        Set<String> brands = distributeBrands("YONGJIN").map(b -> b.getString("id")).collect(Collectors.toSet());
        for (Object o : split) {
            JSONObject c = (JSONObject) o;
            if (!brands.contains(c.getString("b"))) throw new ApiError("品牌不存在");
            double sum = 0;
            for (String part : (c.getString("c") == null ? "" : c.getString("c")).split(",")) {
                if (part.trim().isEmpty()) continue;
                double v;
                try {
                    v = Double.parseDouble(part.trim());
                } catch (NumberFormatException e) {
                    throw new ApiError("佣金格式错误");
                }
                if (v < 0) throw new ApiError("佣金比例不能为负");
                sum += v;
            }
            if (sum > 1 + 1e-9) throw new ApiError("佣金比例合计不能超过100%");
        }
        if (!seed.getJSONArray("partnerAliases").contains(r.s("partnerAlias"))) throw new ApiError("请选择成员名称");
        d.put("commission", r.s("commission"));
        d.put("partnerAlias", r.s("partnerAlias"));
        return "";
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
        if ("WX".equals(payType)) wxPrepay = () -> setStatus(o, "PAY");
        return payInfo(o, payType, o.getDoubleValue("orderPrice"), "商城订单", o.getString("supplierTel"));
    }

    /** OrderToPayInfoDTO: what the app hands to Alipay (ali_str) or WeChat (wx_params) for this order and amount. */
    private static JSONObject payInfo(JSONObject o, String payType, double amount, String subject, String sellerTel) {
        String fee = String.format("%.2f", amount);
        JSONObject out = new JSONObject(true);
        out.put("payType", payType);
        out.put("ali_str", "ALI".equals(payType) ? "out_trade_no=\"" + o.getString("orderNo") + "\"&subject=\""
                + subject + "\"&total_fee=\"" + fee + "\"" : "");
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
        out.put("sellerTel", sellerTel);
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
     * goes through Alipay / WeChat; nothing here marks the order paid (wxPaid does, for a WeChat payment).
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
        if ("WX".equals(payType)) wxPrepay = () -> servicePaid(r.user, o, amount);
        return payInfo(o, payType, amount, o.getString("serviceName"), o.getString("shopTel"));
    }

    /** A service order's payment went through: a split order's head leaves its balance (WAIT_TAIL), else it waits for use; a renewal is paid (PAY). */
    private void servicePaid(JSONObject user, JSONObject o, double amount) {
        boolean head = "CREATE".equals(o.getString("status")) && "DIVID".equals(o.getString("payStrategy"));
        o.put("alreadyPrice", o.getDoubleValue("alreadyPrice") + amount);
        o.put("overPrice", o.getDoubleValue("price") - o.getDoubleValue("alreadyPrice"));
        o.put("status", head ? "WAIT_TAIL" : o.containsKey("_renewOf") ? "PAY" : "WAIT_USE");
        if (o.containsKey("_renewOf")) data(user).getJSONObject("myYuesao").put("renewOrderStatus", "PAY");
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
