// Stand-in for the app's server (APIService.MAIN_ADDRESS can't be had): okhttp's MockWebServer
// answering the endpoints the app calls from stubs/backend/data.json, as {"code","msg","data"}.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * Each answer is the data file's entry for the request's path; for a path under "keyed", the
 * entry under the id its named parameter carries. Endpoints outside "open" need the token of a
 * user in "users" (sent in the "token" header); a missing or unknown one is refused with code 401.
 * Each user holds their own profile, credits and coins. Endpoints whose answer depends on the user
 * or changes state have a handler.
 */
public class StubBackend extends Dispatcher {
    public interface Handler {
        JsonElement answer(StubBackend backend, JsonObject user, Map<String, String> params);
    }

    private final MockWebServer server = new MockWebServer();
    private final JsonObject data;
    private final Map<String, Handler> handlers = new HashMap<>();
    private final AtomicInteger answered = new AtomicInteger();
    private String base;
    /** Only a test's own call sets an order paid; billing is not rebuilt. */
    public boolean paid;

    private StubBackend() throws IOException {
        data = new JsonParser().parse(new String(Files.readAllBytes(Paths.get("stubs/backend/data.json")),
                StandardCharsets.UTF_8)).getAsJsonObject();
        handlers.put("auth/login", StubBackend::login);
        handlers.put("chapter/index", StubBackend::chapters);
        handlers.put("mobile/index/data", (b, user, p) -> b.withCart("mobile/index/data", "temai"));
        handlers.put("buy/cart_count", (b, user, p) -> b.json("{\"count\":" + b.data.getAsJsonArray("cart").size() + "}"));
        handlers.put("buy/cart_add", StubBackend::cartAdd);
        handlers.put("buy/cart_del", (b, user, p) -> {
            b.data.getAsJsonArray("cart").remove(new JsonPrimitive(p.get("chapters")));
            return null;
        });
        handlers.put("buy/affirm_pay", StubBackend::affirmPay);
        handlers.put("video/get_reply", StubBackend::replies);
        handlers.put("video/add_comment_reply", (b, user, p) -> b.addReply(false, user, p));
        handlers.put("video/add_reply", (b, user, p) -> b.addReply(true, user, p));
        handlers.put("mobile/credits", StubBackend::creditsStore);
        handlers.put("mobile/credits/detail", (b, user, p) -> b.json(gift(b, p.get("id")).toString()));
        handlers.put("mobile/credits/add_favorite/{id}", (b, user, p) -> {
            gift(b, p.get("{id}")).addProperty("favorite", 1);
            return null;
        });
        handlers.put("mobile/credits/remove_favorite/{id}", (b, user, p) -> {
            gift(b, p.get("{id}")).addProperty("favorite", 0);
            return null;
        });
        handlers.put("mobile/credits/submit", StubBackend::submitGift);
        handlers.put("mobile/credits/address", StubBackend::defaultAddress);
        handlers.put("mobile/credits/add_address", StubBackend::addAddress);
        handlers.put("mobile/credits/edit_address/{id}", StubBackend::editAddress);
        handlers.put("mobile/credits/remove_address/{id}", StubBackend::removeAddress);
        handlers.put("credits/lottery", StubBackend::creditsLottery);
        handlers.put("credits/dolottery", StubBackend::doLottery);
        handlers.put("task/get", StubBackend::taskAward);
        handlers.put("profile/email", StubBackend::changeEmail);
        handlers.put("verify/forgetCode", StubBackend::forgetCode);
        handlers.put("sms/verify", StubBackend::smsVerify);
        handlers.put("verify/changePassword", StubBackend::changePassword);
        handlers.put("rank/credits_rank", StubBackend::creditsRank);
        handlers.put("charge/card", StubBackend::rechargeCard);
        handlers.put("mobile/rebate/joinRebate", StubBackend::joinRebate);
        handlers.put("mobile/rebate/applyMoney", StubBackend::applyMoney);
        handlers.put("mobile/rebate/bindRebateInfo", StubBackend::bindRebateAccount);
        handlers.put("mobile/rebate/getRebateDetails", StubBackend::rebateDetails);
        handlers.put("mobile/order/refund", StubBackend::refund);
        handlers.put("token/verify", (b, user, p) -> b.json("{\"count\":" + user.get("days") + ",\"credits\":"
                + user.get("credits") + "}"));
        handlers.put("profile", (b, user, p) -> {
            JsonObject profile = b.fieldsOf(user, "phone", "nick", "avatar", "credits", "coins", "level", "unread", "task");
            profile.add("uid", user.get("user_id"));
            return profile;
        });
        handlers.put("profile/detail", (b, user, p) -> b.fieldsOf(user, "phone", "nick", "avatar", "email", "subjects"));
        handlers.put("charge", (b, user, p) -> b.fieldsOf(user, "coins"));
        handlers.put("profile/update", StubBackend::updateProfile);
        handlers.put("profile/avatar", StubBackend::changeAvatar);
        handlers.put("profile/bind_email", (b, user, p) -> {
            user.addProperty("email", p.get("email"));
            return null;
        });
        handlers.put("mobile/order", StubBackend::orders);
        handlers.put("buy/submit_order", StubBackend::submitOrder);
        handlers.put("buy/order_info", (b, user, p) -> b.json(order(b, p.get("order_id")).toString()));
        handlers.put("mobile/credits/order", StubBackend::giftOrders);
    }

    /**
     * Starts the server and points the app at it through the studyhall.api system property.
     */
    public static StubBackend start() throws IOException {
        StubBackend backend = new StubBackend();
        backend.server.setDispatcher(backend);
        backend.server.start();
        backend.base = backend.server.url("/").toString();
        System.setProperty("studyhall.api", backend.base);
        return backend;
    }

    /** How many API requests (pictures aside) the server has answered so far. */
    public int requestCount() {
        return answered.get();
    }

    public void stop() throws IOException {
        server.shutdown();
    }

    /** The token of the data file's user at that index, as a login would store it. */
    public String tokenOf(int user) {
        return user(user).get("token").getAsString();
    }

    /** The data file's user at that index, with their profile, credits and coins; handlers may change it. */
    public JsonObject user(int index) {
        return data.getAsJsonArray("users").get(index).getAsJsonObject();
    }

    /** The answer's data for a path, as the app would next receive it; handlers may change it. */
    public JsonObject answers() {
        return data.getAsJsonObject("answers");
    }

    /** Parses JSON with "{base}" standing for this server's address. */
    public JsonElement json(String text) {
        return new JsonParser().parse(text.replace("{base}", base));
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        String path = request.getRequestUrl().encodedPath().substring(1);
        if (path.startsWith("img/")) {
            return image();
        }
        MockResponse response = answer(request);
        answered.incrementAndGet();
        return response;
    }

    private MockResponse answer(RecordedRequest request) {
        String path = request.getRequestUrl().encodedPath().substring(1);
        Map<String, String> params = new HashMap<>();
        for (String name : request.getRequestUrl().queryParameterNames()) {
            params.put(name, request.getRequestUrl().queryParameter(name));
        }
        String body = request.getBody().readUtf8();
        if (String.valueOf(request.getHeader("Content-Type")).startsWith("application/x-www-form-urlencoded")) {
            for (String pair : body.split("&")) {
                String[] kv = pair.split("=", 2);
                if (kv.length == 2) {
                    params.put(decode(kv[0]), decode(kv[1]));
                }
            }
        }
        JsonObject user = null;
        for (JsonElement u : data.getAsJsonArray("users")) {
            if (u.getAsJsonObject().get("token").getAsString().equals(request.getHeader("token"))) {
                user = u.getAsJsonObject();
            }
        }
        boolean open = false;
        for (JsonElement p : data.getAsJsonArray("open")) {
            open |= p.getAsString().equals(path);
        }
        if (user == null && !open) {
            return reply(401, "登录已失效，请重新登录", null);
        }
        // A path ending in an id (".../edit_address/3") goes to the handler registered for
        // ".../edit_address/{id}", with the id as the parameter "{id}".
        String idPath = path.substring(0, path.lastIndexOf('/') + 1) + "{id}";
        if (!handlers.containsKey(path) && !answers().has(path) && handlers.containsKey(idPath)) {
            params.put("{id}", path.substring(path.lastIndexOf('/') + 1));
            path = idPath;
        }
        try {
            if (handlers.containsKey(path)) {
                return reply(0, "ok", handlers.get(path).answer(this, user, params));
            }
            if (data.getAsJsonObject("keyed").has(path)) {
                return reply(0, "ok", json(entry(path, params).toString()));
            }
            if (answers().has(path)) {
                return reply(0, "ok", json(answers().get(path).toString()));
            }
        } catch (Refusal refusal) {
            return reply(refusal.code, refusal.getMessage(), null);
        }
        return new MockResponse().setResponseCode(404);
    }

    /**
     * The entry of a path under "keyed" for the id that its named parameter carries; an id the
     * data lacks is refused with the path's not-found message.
     */
    private JsonElement entry(String path, Map<String, String> params) {
        JsonArray keyed = data.getAsJsonObject("keyed").getAsJsonArray(path);
        String id = params.get(keyed.get(0).getAsString());
        if (id == null || !answers().getAsJsonObject(path).has(id)) {
            throw new Refusal(404, keyed.get(1).getAsString());
        }
        return answers().getAsJsonObject(path).get(id);
    }

    /** A copy of those fields of the user, with "{base}" filled in. */
    private JsonObject fieldsOf(JsonObject user, String... keys) {
        JsonObject fields = new JsonObject();
        for (String key : keys) {
            fields.add(key, user.get(key));
        }
        return json(fields.toString()).getAsJsonObject();
    }

    /** Thrown by a handler to answer with a non-zero code and a message. */
    public static class Refusal extends RuntimeException {
        final int code;

        public Refusal(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** The store's gifts, page by page (PAGE a page), sorted by the one sort key sent, if any. */
    private static JsonElement creditsStore(StubBackend b, JsonObject user, Map<String, String> params) {
        java.util.List<JsonObject> products = new java.util.ArrayList<>();
        for (JsonElement gift : b.answers().getAsJsonObject("mobile/credits").getAsJsonArray("products")) {
            products.add(gift.getAsJsonObject());
        }
        String[][] sorts = {{"new", "shelf_time"}, {"price_order", "price"}, {"exchange", "exchange"}};
        for (final String[] sort : sorts) {
            if (params.containsKey(sort[0])) {
                java.util.Comparator<JsonObject> order = java.util.Comparator.comparingDouble(g -> g.get(sort[1]).getAsDouble());
                products.sort("2".equals(params.get(sort[0])) ? order.reversed() : order);
            }
        }
        int page = Integer.parseInt(params.get("page"));
        JsonArray onPage = new JsonArray();
        for (int i = (page - 1) * PAGE; i < Math.min(page * PAGE, products.size()); i++) {
            onPage.add(products.get(i));
        }
        JsonObject answer = new JsonObject();
        answer.add("credits", user.get("credits"));
        answer.addProperty("address_counts", b.answers().getAsJsonArray("mobile/credits/address_list").size());
        answer.add("products", onPage);
        return b.json(answer.toString());
    }

    private static final int PAGE = 4;

    private static JsonObject gift(StubBackend b, String pid) {
        for (JsonElement gift : b.answers().getAsJsonObject("mobile/credits").getAsJsonArray("products")) {
            if (gift.getAsJsonObject().get("pid").getAsString().equals(pid)) {
                return gift.getAsJsonObject();
            }
        }
        throw new Refusal(404, "礼品不存在");
    }

    private static JsonObject address(StubBackend b, String id) {
        for (JsonElement address : b.answers().getAsJsonArray("mobile/credits/address_list")) {
            if (address.getAsJsonObject().get("id").getAsString().equals(id)) {
                return address.getAsJsonObject();
            }
        }
        return null;
    }

    /** An exchange: takes price x quantity off the user's credits and files the order. */
    private static JsonElement submitGift(StubBackend b, JsonObject user, Map<String, String> params) {
        JsonObject gift = gift(b, params.get("id"));
        if (address(b, params.get("address_id")) == null) {
            throw new Refusal(2002, "请选择收货地址");
        }
        int quantity = Integer.parseInt(params.get("quantity"));
        int cost = gift.get("price").getAsInt() * quantity;
        if (cost > user.get("credits").getAsInt()) {
            throw new Refusal(2001, "积分不足，兑换失败");
        }
        user.addProperty("credits", user.get("credits").getAsInt() - cost);
        gift.addProperty("exchange", gift.get("exchange").getAsInt() + quantity);
        int orders = 0;
        for (String path : b.answers().keySet()) {
            orders += path.startsWith("mobile/credits/order_detail/") ? 1 : 0;
        }
        JsonObject order = b.json("{\"redeem_product\": {}, \"redeem\": {\"state\": {\"id\": \"1\", \"name\": \"待发货\"},"
                + " \"adminremark\": \"\", \"express_no\": \"\"}}").getAsJsonObject();
        order.getAsJsonObject("redeem_product").add("title", gift.get("title"));
        order.getAsJsonObject("redeem_product").add("price", gift.get("price"));
        order.getAsJsonObject("redeem_product").add("image_small", gift.get("image"));
        order.getAsJsonObject("redeem").addProperty("create_time",
                new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date()));
        b.answers().add("mobile/credits/order_detail/" + (orders + 1), order);
        return null;
    }

    /** The default address, flat, or nothing when there is none. */
    private static JsonElement defaultAddress(StubBackend b, JsonObject user, Map<String, String> params) {
        for (JsonElement address : b.answers().getAsJsonArray("mobile/credits/address_list")) {
            if (address.getAsJsonObject().get("default").getAsInt() == 1) {
                return flat(address.getAsJsonObject());
            }
        }
        return null;
    }

    private static JsonObject flat(JsonObject address) {
        JsonObject flat = new JsonObject();
        for (String key : new String[] {"id", "realname", "mobile", "address", "default"}) {
            flat.addProperty(key, address.get(key).getAsString());
        }
        for (String part : new String[] {"province", "city", "area"}) {
            flat.add(part + "_id", address.getAsJsonObject(part).get("id"));
            flat.add(part + "_name", address.getAsJsonObject(part).get("name"));
        }
        return flat;
    }

    /** Takes the form's fields into the address; the region names come from the district answers. */
    private static void fill(StubBackend b, JsonObject address, Map<String, String> params) {
        for (String key : new String[] {"realname", "mobile", "address"}) {
            address.addProperty(key, params.get(key));
        }
        String[][] regions = {{"province", "district/province"}, {"city", "district/area/" + params.get("province_id")},
                {"area", "district/city/" + params.get("city_id")}};
        for (String[] region : regions) {
            JsonObject place = new JsonObject();
            place.addProperty("id", params.get(region[0] + "_id"));
            place.add("name", b.answers().getAsJsonObject(region[1]).getAsJsonObject(params.get(region[0] + "_id")).get("name"));
            address.add(region[0], place);
        }
        address.addProperty("default", Integer.parseInt(params.get("default")));
        if ("1".equals(params.get("default"))) {
            for (JsonElement other : b.answers().getAsJsonArray("mobile/credits/address_list")) {
                if (other != address) {
                    other.getAsJsonObject().addProperty("default", 0);
                }
            }
        }
    }

    private static JsonElement addAddress(StubBackend b, JsonObject user, Map<String, String> params) {
        JsonArray addresses = b.answers().getAsJsonArray("mobile/credits/address_list");
        int id = 0;
        for (JsonElement address : addresses) {
            id = Math.max(id, address.getAsJsonObject().get("id").getAsInt());
        }
        JsonObject address = new JsonObject();
        address.addProperty("id", String.valueOf(id + 1));
        addresses.add(address);
        fill(b, address, params);
        return null;
    }

    /** GET: the address for the editor; POST (with the form): saves it. */
    private static JsonElement editAddress(StubBackend b, JsonObject user, Map<String, String> params) {
        JsonObject address = address(b, params.get("{id}"));
        if (address == null) {
            throw new Refusal(404, "地址不存在");
        }
        if (!params.containsKey("realname")) {
            return flat(address);
        }
        fill(b, address, params);
        return null;
    }

    private static JsonElement removeAddress(StubBackend b, JsonObject user, Map<String, String> params) {
        b.answers().getAsJsonArray("mobile/credits/address_list").remove(address(b, params.get("{id}")));
        return null;
    }

    /** The wheel, with the user's credits and the tries left today. */
    private static JsonElement creditsLottery(StubBackend b, JsonObject user, Map<String, String> params) {
        JsonObject lottery = b.json(b.answers().get("credits/lottery").toString()).getAsJsonObject();
        lottery.getAsJsonObject("my_info").add("credits", user.get("credits"));
        return lottery;
    }

    /** A draw costs 200 credits and a try; the prizes come round in the data's order. */
    private static JsonElement doLottery(StubBackend b, JsonObject user, Map<String, String> params) {
        JsonObject info = b.answers().getAsJsonObject("credits/lottery").getAsJsonObject("my_info");
        int times = info.get("times").getAsInt();
        int credits = user.get("credits").getAsInt();
        if (times <= 0) {
            throw new Refusal(3001, "抽奖次数没有了，请明天再来吧");
        }
        if (credits < 200) {
            throw new Refusal(3002, "积分不足，请赚点积分再来吧");
        }
        JsonObject draws = b.answers().getAsJsonObject("credits/dolottery");
        JsonArray prizes = draws.getAsJsonArray("prizes");
        JsonObject prize = prizes.get(draws.get("drawn").getAsInt() % prizes.size()).getAsJsonObject().deepCopy();
        draws.addProperty("drawn", draws.get("drawn").getAsInt() + 1);
        info.addProperty("times", times - 1);
        credits += prize.get("type").getAsInt() == 1 ? prize.get("amount").getAsInt() - 200 : -200;
        user.addProperty("credits", credits);
        prize.addProperty("times", times - 1);
        prize.addProperty("credits", credits);
        return prize;
    }

    private static JsonElement login(StubBackend b, JsonObject ignored, Map<String, String> params) {
        JsonObject user = userOfPhone(b, params.get("username"));
        if (!user.get("password").getAsString().equals(params.get("password"))) {
            throw new Refusal(1002, "密码错误");
        }
        JsonObject answer = new JsonObject();
        answer.add("token", user.get("token"));
        answer.add("user_id", user.get("user_id"));
        answer.add("credits", user.get("login_credits"));
        return answer;
    }

    /** The SMS code the cash-back endpoints accept. */
    public static final String REBATE_SMS_CODE = "123456";

    /** A card of the data's "cards" adds its coins to the user's once. */
    private static JsonElement rechargeCard(StubBackend b, JsonObject user, Map<String, String> params) {
        JsonObject cards = b.data.getAsJsonObject("cards");
        if (!cards.has(params.get("cardkey"))) {
            throw new Refusal(3001, "学习卡密码错误或已使用");
        }
        int coins = cards.remove(params.get("cardkey")).getAsInt();
        user.addProperty("coins", user.get("coins").getAsInt() + coins);
        JsonObject answer = new JsonObject();
        answer.addProperty("coins", coins);
        return answer;
    }

    private static JsonObject rebateInfo(StubBackend b) {
        return b.answers().getAsJsonObject("mobile/rebate/getRebateBaseInfo");
    }

    private static void checkSmsCode(Map<String, String> params) {
        if (!REBATE_SMS_CODE.equals(params.get("verify_code"))) {
            throw new Refusal(40001, "验证码错误");
        }
    }

    /** Qualifies a user who has invited someone. */
    private static JsonElement joinRebate(StubBackend b, JsonObject user, Map<String, String> params) {
        checkSmsCode(params);
        if (rebateInfo(b).get("invite_num").getAsInt() == 0) {
            throw new Refusal(41000, "邀请好友后才能领取返现资格");
        }
        rebateInfo(b).addProperty("phone", params.get("mobile"));
        return null;
    }

    /** Moves the money asked for from the balance to what was withdrawn. */
    private static JsonElement applyMoney(StubBackend b, JsonObject user, Map<String, String> params) {
        checkSmsCode(params);
        JsonObject info = rebateInfo(b);
        BigDecimal money = new BigDecimal(params.get("money"));
        BigDecimal balance = info.get("balance").getAsBigDecimal();
        if (money.signum() <= 0 || money.compareTo(balance) > 0) {
            throw new Refusal(41001, "提现金额超出可提现余额");
        }
        info.addProperty("balance", balance.subtract(money).toPlainString());
        info.addProperty("already_money", info.get("already_money").getAsBigDecimal().add(money).toPlainString());
        return null;
    }

    /** Binds an Alipay account: a phone number or an e-mail address. */
    private static JsonElement bindRebateAccount(StubBackend b, JsonObject user, Map<String, String> params) {
        if (!params.get("alipay_account").matches("1\\d{10}|[^@]+@[^@]+")) {
            throw new Refusal(41002, "请输入正确的支付宝账号");
        }
        rebateInfo(b).addProperty("alipay_account", params.get("alipay_account"));
        return null;
    }

    /** The data's rewards, two a page. */
    private static JsonElement rebateDetails(StubBackend b, JsonObject user, Map<String, String> params) {
        JsonArray all = b.answers().getAsJsonObject("mobile/rebate/getRebateDetails").getAsJsonArray("list");
        JsonObject answer = new JsonObject();
        answer.add("list", page(all, params.get("page"), 2));
        return answer;
    }

    /** A refund asked for puts the order in state 2, 退款中. */
    private static JsonElement refund(StubBackend b, JsonObject user, Map<String, String> params) {
        if (params.getOrDefault("reason", "").trim().isEmpty()) {
            throw new Refusal(42001, "请填写退款原因");
        }
        JsonObject order = order(b, params.get("id"));
        order.addProperty("state", 2);
        order.addProperty("state_name", "退款中");
        return null;
    }

    /** The user's own rank and the data's two rank lists, eight rows a page. */
    private static JsonElement creditsRank(StubBackend b, JsonObject user, Map<String, String> params) {
        JsonObject all = b.answers().getAsJsonObject("rank/credits_rank");
        JsonObject answer = new JsonObject();
        answer.add("my", all.get("my"));
        for (String list : new String[]{"weekstar", "total_rank"}) {
            answer.add(list, page(all.getAsJsonArray(list), params.get("page"), 8));
        }
        return b.json(answer.toString());
    }

    /** The SMS code the forgot-password endpoints accept. */
    public static final String PASSWORD_SMS_CODE = "654321";

    /** Pays a done task's reward to the user once; the task then has nothing to claim. */
    private static JsonElement taskAward(StubBackend b, JsonObject user, Map<String, String> params) {
        for (JsonElement t : b.answers().getAsJsonArray("task/my")) {
            JsonObject task = t.getAsJsonObject();
            if (!"0".equals(params.get("id")) && task.get("get_ids").getAsString().equals(params.get("id"))) {
                task.addProperty("get_ids", "0");
                for (String key : new String[]{"credits", "coins"}) {
                    user.addProperty(key, user.get(key).getAsInt() + task.get(key).getAsInt());
                }
                JsonObject answer = new JsonObject();
                answer.add("credits", task.get("credits"));
                answer.add("coins", task.get("coins"));
                return answer;
            }
        }
        throw new Refusal(5001, "奖励已领取");
    }

    private static JsonElement changeEmail(StubBackend b, JsonObject user, Map<String, String> params) {
        if (!user.get("password").getAsString().equals(params.get("password"))) {
            throw new Refusal(1002, "密码错误");
        }
        user.addProperty("email", params.get("new_email"));
        return null;
    }

    private static JsonObject userOfPhone(StubBackend b, String phone) {
        for (JsonElement u : b.data.getAsJsonArray("users")) {
            if (u.getAsJsonObject().get("phone").getAsString().equals(phone)) {
                return u.getAsJsonObject();
            }
        }
        throw new Refusal(1001, "该账号未注册");
    }

    private static JsonElement forgetCode(StubBackend b, JsonObject ignored, Map<String, String> params) {
        userOfPhone(b, params.get("phone"));
        return null;
    }

    private static JsonElement smsVerify(StubBackend b, JsonObject ignored, Map<String, String> params) {
        if (!PASSWORD_SMS_CODE.equals(params.get("code"))) {
            throw new Refusal(1003, "验证码错误");
        }
        return null;
    }

    /** Sets the account's password, so the next login takes the new one. */
    private static JsonElement changePassword(StubBackend b, JsonObject ignored, Map<String, String> params) {
        JsonObject user = userOfPhone(b, params.get("phone"));
        smsVerify(b, user, params);
        user.addProperty("password", params.get("newpass"));
        return null;
    }

    /** Confirms an order's payment: unpaid unless a test has set {@link #paid}. */
    private static JsonElement affirmPay(StubBackend b, JsonObject user, Map<String, String> params) {
        if (!b.paid) {
            throw new Refusal(2001, "订单未支付");
        }
        return null;
    }

    /** A page ("page", "page_size") of the replies to the comment "id". */
    private static JsonElement replies(StubBackend b, JsonObject user, Map<String, String> params) {
        JsonObject answer = new JsonObject();
        answer.add("data", page(b.entry("video/get_reply", params).getAsJsonArray(), params.get("page"),
                Integer.parseInt(params.get("page_size"))));
        return answer;
    }

    /**
     * Stores a reply by the user, under a new id, after the others of the comment it answers: the
     * comment "id", or (toReply) the comment of the reply "id". Answers the reply.
     */
    private JsonElement addReply(boolean toReply, JsonObject user, Map<String, String> params) {
        JsonArray replies = toReply ? null : entry("video/get_reply", params).getAsJsonArray();
        int last = 0;
        for (Map.Entry<String, JsonElement> comment : answers().getAsJsonObject("video/get_reply").entrySet()) {
            for (JsonElement reply : comment.getValue().getAsJsonArray()) {
                last = Math.max(last, reply.getAsJsonObject().get("id").getAsInt());
                if (toReply && reply.getAsJsonObject().get("id").getAsString().equals(params.get("id"))) {
                    replies = comment.getValue().getAsJsonArray();
                }
            }
        }
        if (replies == null) {
            throw new Refusal(404, "回复不存在");
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("id", last + 1);
        reply.add("nick", user.get("phone"));
        reply.addProperty("content", params.get("content"));
        replies.add(reply);
        return reply;
    }

    /**
     * The chapters of the query's subject (an unknown one has none), those of another version or
     * grade left out unless the query asks for all (-1).
     */
    private static JsonElement chapters(StubBackend b, JsonObject user, Map<String, String> p) {
        JsonObject subjects = b.answers().getAsJsonObject("chapter/index");
        String subject = p.get("subject");
        JsonObject answer = b.json(subjects.has(subject) ? subjects.get(subject).toString()
                : "{\"versions\":[],\"modules\":[],\"course\":[],\"packages\":[]}").getAsJsonObject();
        int version = Integer.parseInt(p.get("version"));
        int grade = Integer.parseInt(p.get("grade"));
        JsonArray courses = new JsonArray();
        for (JsonElement e : answer.getAsJsonArray("course")) {
            JsonObject course = e.getAsJsonObject();
            if ((version == -1 || course.get("version").getAsInt() == version)
                    && (grade == -1 || course.get("grade").getAsInt() == grade)) {
                courses.add(course);
            }
        }
        answer.add("course", b.markCart(courses));
        return answer;
    }

    /** The answer for a path whose list under key has in_cart set from the data's "cart". */
    private JsonElement withCart(String path, String key) {
        JsonObject answer = json(answers().get(path).toString()).getAsJsonObject();
        markCart(answer.getAsJsonArray(key));
        return answer;
    }

    private JsonArray markCart(JsonArray courses) {
        for (JsonElement course : courses) {
            course.getAsJsonObject().addProperty("in_cart", data.getAsJsonArray("cart").contains(course.getAsJsonObject().get("id")) ? 1 : 0);
        }
        return courses;
    }

    /** exist 1 when the course was in the cart already; otherwise it is added. */
    private static JsonElement cartAdd(StubBackend b, JsonObject user, Map<String, String> p) {
        JsonArray cart = b.data.getAsJsonArray("cart");
        JsonPrimitive id = new JsonPrimitive(p.get("id"));
        boolean exist = cart.contains(id);
        if (!exist) {
            cart.add(id);
        }
        return b.json("{\"exist\":" + (exist ? 1 : 0) + "}");
    }

    /** One field of the user's profile: "nick", or "subjects" (ids) as their names. */
    private static JsonElement updateProfile(StubBackend b, JsonObject user, Map<String, String> params) {
        String value = params.get("value");
        if ("subjects".equals(params.get("type"))) {
            JsonArray names = new JsonArray();
            for (String id : value.isEmpty() ? new String[0] : value.split(",")) {
                names.add(b.data.getAsJsonObject("subjects").get(id));
            }
            user.add("subjects", names);
        } else if ("nick".equals(params.get("type"))) {
            if (value.isEmpty()) {
                throw new Refusal(1004, "昵称不能为空");
            }
            user.addProperty("nick", value);
        }
        return null;
    }

    /** A picture (Base64 "data" of format "type") becomes the user's avatar. */
    private static JsonElement changeAvatar(StubBackend b, JsonObject user, Map<String, String> params) {
        byte[] picture = java.util.Base64.getDecoder().decode(params.get("data"));
        if (picture.length == 0) {
            throw new Refusal(1005, "请选择图片");
        }
        String avatar = "{base}img/avatar-" + Integer.toHexString(java.util.Arrays.hashCode(picture)) + "." + params.get("type");
        user.addProperty("avatar", avatar);
        return null;
    }

    /** The orders of the data's "mobile/order", PAGE a page. */
    private static JsonElement orders(StubBackend b, JsonObject user, Map<String, String> params) {
        return b.json(page(b.answers().getAsJsonArray("mobile/order"), params.get("page"), PAGE).toString());
    }

    /** Page number "page" (from 1) of the rows, size rows a page. */
    private static JsonArray page(JsonArray rows, String page, int size) {
        JsonArray onPage = new JsonArray();
        int from = (Integer.parseInt(page) - 1) * size;
        for (int i = from; i < Math.min(from + size, rows.size()); i++) {
            onPage.add(rows.get(i));
        }
        return onPage;
    }

    private static JsonObject order(StubBackend b, String id) {
        for (JsonElement order : b.answers().getAsJsonArray("mobile/order")) {
            if (order.getAsJsonObject().get("id").getAsString().equals(id)) {
                return order.getAsJsonObject();
            }
        }
        throw new Refusal(404, "订单不存在");
    }

    /**
     * Files an unpaid order of the courses of chapter/index whose ids are sent, comma-separated,
     * under "chapters" or "packages" (where the web page puts its course's id), and answers its id.
     * Its price is the sum of theirs, its total that of their former prices.
     */
    private static JsonElement submitOrder(StubBackend b, JsonObject user, Map<String, String> params) {
        JsonArray orders = b.answers().getAsJsonArray("mobile/order");
        JsonArray list = new JsonArray();
        BigDecimal price = BigDecimal.ZERO;
        BigDecimal total = BigDecimal.ZERO;
        for (String id : (params.get("chapters") + "," + params.get("packages")).split(",")) {
            if (id.isEmpty()) {
                continue;
            }
            JsonObject course = course(b, id);
            JsonObject line = new JsonObject();
            line.add("img", course.get("pic_url"));
            line.add("name", course.get("title"));
            line.addProperty("is_package", 0);
            line.addProperty("validity", "365天");
            for (String key : new String[] {"price", "yprice", "videos", "q_num"}) {
                line.add(key, course.get(key));
            }
            list.add(line);
            price = price.add(course.get("price").getAsBigDecimal());
            total = total.add(course.get("yprice").getAsBigDecimal());
        }
        int last = 0;
        for (JsonElement order : orders) {
            last = Math.max(last, order.getAsJsonObject().get("id").getAsInt());
        }
        JsonObject order = new JsonObject();
        order.addProperty("id", String.valueOf(last + 1));
        order.addProperty("create_time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date()));
        order.addProperty("state", 0);
        order.addProperty("state_name", "待支付");
        order.addProperty("price", price.toPlainString());
        order.addProperty("total_price", total.toPlainString());
        order.add("list", list);
        orders.add(order);
        JsonObject answer = new JsonObject();
        answer.add("id", order.get("id"));
        return answer;
    }

    private static JsonObject course(StubBackend b, String id) {
        for (Map.Entry<String, JsonElement> subject : b.answers().getAsJsonObject("chapter/index").entrySet()) {
            for (JsonElement course : subject.getValue().getAsJsonObject().getAsJsonArray("course")) {
                if (course.getAsJsonObject().get("id").getAsString().equals(id)) {
                    return course.getAsJsonObject();
                }
            }
        }
        throw new Refusal(404, "课程不存在");
    }

    /** The gift orders filed under mobile/credits/order_detail/, each with its id. */
    private static JsonElement giftOrders(StubBackend b, JsonObject user, Map<String, String> params) {
        String prefix = "mobile/credits/order_detail/";
        JsonArray orders = new JsonArray();
        for (Map.Entry<String, JsonElement> entry : b.answers().entrySet()) {
            if (entry.getKey().startsWith(prefix)) {
                JsonObject order = entry.getValue().getAsJsonObject().deepCopy();
                order.addProperty("id", entry.getKey().substring(prefix.length()));
                orders.add(order);
            }
        }
        return b.json(orders.toString());
    }

    private MockResponse reply(int code, String msg, JsonElement payload) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("msg", msg);
        answer.add("data", payload);
        return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(new Gson().toJson(answer));
    }

    private static MockResponse image() {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 64; y++) {
                img.setRGB(x, y, 0x1997EB);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return new MockResponse().setHeader("Content-Type", "image/png").setBody(new Buffer().write(out.toByteArray()));
    }

    private static String decode(String s) {
        try {
            return java.net.URLDecoder.decode(s, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
