// Stands in for the shop's backend (not available here): the router table and its handlers.
// Each route answers in the envelope its Retrofit client's converter parses:
//   DATA   {"code":0,"msg":..,"data":..}            errors: code!=0, 10002 = login missing
//   RESP   {"msgCode":"1","msg":..,"resp":..,"success":true,"total":n}   errors: msgCode, "1010" = login missing
//   STATUS {"status":1,"msg":<payload>}              errors: status 0, msg = text
//   BARE   the payload itself (plain gson clients)    errors: HTTP 4xx
// Query routes are keyed "?Model.action" (from ?project=core_api&model=..&action=..), the others by
// path without the leading/trailing slash; {x} matches one path segment. Routes marked GUESS serve
// data-layer models written here (the first commit declared no Retrofit call for them): their paths
// are this stand-in's and those models' proposal, not a known server's.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import shopserver.ShopServer.Req;
import shopserver.ShopState.User;

import static shopserver.ShopState.IMG;
import static shopserver.ShopState.s;

final class Routes {
    enum Env { DATA, RESP, STATUS, BARE }

    interface Handler { Object handle(Req r); }

    static final class Route {
        final String pattern; final Env env; final Handler h;
        Route(String pattern, Env env, Handler h) { this.pattern = pattern; this.env = env; this.h = h; }
    }

    static final class Answer {
        final int status; final String body;
        Answer(int status, String body) { this.status = status; this.body = body; }
    }

    /** A refused request; kind: "auth" (no login), "missing" (unknown id) or a business error code. */
    static final class Fail extends RuntimeException {
        final String code;
        Fail(String code, String msg) { super(msg); this.code = code; }
    }

    /** A page of a list plus the full count (RESP's total). */
    static final class Paged {
        final List<?> items; final int total;
        Paged(List<?> items, int total) { this.items = items; this.total = total; }
    }

    static final String CODE_EXISTS = "ur.mobile.mobilenumber.isexist";
    static final String CODE_BAD_CHECKCODE = "ur.checkdoce.checkcode.error";

    private final ShopState st;
    private final List<Route> table = new ArrayList<>();

    Routes(ShopState st) {
        this.st = st;
        // ---- accounts (user2/UserRepository, user/UserRepository, service/repository/user) ----
        on("zmall/user/create", Env.RESP, this::sendSmsCode);
        on("zmall/user/check/mobile/{type}/{mobile}/{code}", Env.RESP, this::checkSmsCode);
        on("zmall/user/check/checkcode/{type}/{mobile}/{code}", Env.RESP, this::checkSmsCode);
        on("zmall/user/check/username/{username}", Env.RESP, this::checkUsername);
        on("zmall/user", Env.RESP, this::register);
        on("zmall/user/login", Env.RESP, this::loginByPassword);
        on("zmall/user/autoRegister", Env.RESP, this::loginByCode);
        on("zmall/user/loginByToken", Env.RESP, this::loginByToken);
        on("zmall/user/findpwd", Env.RESP, this::resetPassword);
        on("zmall/user/update", Env.RESP, this::updateUser);
        on("zmall/user/logout", Env.RESP, this::logout);
        on("?User.apiGetUserImg", Env.STATUS, r -> st.userInfo(need(r)));
        on("?Service.apiCreateZestId", Env.STATUS, r -> "Z" + UUID.randomUUID().toString().replace("-", ""));
        on("zmall/allow/uploadFile", Env.RESP, this::upload);
        on("?AppUser.apiGetUserCenterInfo", Env.DATA, this::myCenter);                       // GUESS
        on("zmall/user/feedback", Env.RESP, this::feedback);                                  // GUESS
        // ---- addresses (service/repository/address, user/UserRepository) ----
        on("?AppUserAddress.apiGetAllAddress", Env.DATA, r -> st.seed.getAsJsonArray("regions"));
        on("?AppUserAddress.apiGetList", Env.DATA, r -> need(r).addresses);
        on("zmall/user/address", Env.RESP, this::saveAddress);
        on("zmall/user/address/delete/{id}", Env.RESP, this::deleteAddress);
        on("?AppUserAddress.apiUpdateUserAddress", Env.DATA, this::defaultAddress);
        // ---- home, adverts, articles, categories ----
        on("?App.apiGetAdvertByCateCode", Env.DATA, this::adverts);
        on("v1/adConf/getAdvertInfo", Env.DATA, r -> new JsonObject());
        on("?AppProduct.apiGetProductDetailCustom", Env.DATA, this::skins);
        on("?AppArticle.apiGetArticleCategory", Env.DATA, this::articleCategories);
        on("?AppArticle.apiGetArticleListByCategory", Env.DATA, this::articles);
        on("search_api/search/category", Env.BARE, r -> categoryTree(null));
        on("search_api/search/product", Env.BARE, r -> sift(siftQuery(r)));                  // GUESS (queryUri target)
        on("search_api/search/product/{series}", Env.BARE, r -> sift(siftQuery(r)));         // GUESS
        on("search_api/search/filter", Env.BARE, r -> filterOutside(siftQuery(r)));          // GUESS
        on("stat/page/event", Env.BARE, this::pageStat);
        // ---- products, cart, collections (product/api) ----
        on("?AppProduct.apiGetProductDetail", Env.DATA, r -> st.productEntity(product(r.p("zmall_product_id"))));
        on("?AppProduct.apiGetProductComments", Env.DATA, this::productComments);
        on("?AppProduct.apiGetProductDetailSuit", Env.DATA, this::suits);
        on("?AppProduct.apiGetProductDetailRecommend", Env.DATA, this::recommend);
        on("?Product.apiGetProductPrice", Env.BARE, this::prices);
        on("wxxcx/product-detail/{id}", Env.STATUS, this::wxxcx);
        on("zmall/appointment/productDiscount", Env.RESP, this::discountNotice);
        on("?App.apiGetUserCartInfo", Env.DATA, this::cart);
        on("zmall/cart/add", Env.RESP, this::cartAdd);
        on("?Product.apiIsCollectProduct", Env.STATUS, r -> need(r).collections.contains(product(r.p("zmall_product_id")).get("id").getAsString()) ? 1 : 0);
        on("zmall/user/collectproduct", Env.RESP, this::collect);
        on("zmall/user/collectproduct/delete/{id}", Env.RESP, this::uncollect);
        on("?AppUser.apiGetUserCollectList", Env.DATA, r -> page(r, productsOf(need(r).collections)));   // GUESS
        on("?AppUser.apiGetUserCustomList", Env.DATA, r -> page(r, productsOf(need(r).customs)));        // GUESS
        // ---- user centre: coupons, comments, messages (GUESS except the two message routes) ----
        on("?AppUser.apiGetUserCoupon", Env.DATA, this::coupons);                             // GUESS
        on("?AppUser.apiGetUserComment", Env.DATA, this::myComments);                         // GUESS
        on("zmall/user/comment", Env.RESP, this::sendComment);                                // GUESS
        on("?App.apiGetUserMessageList", Env.DATA, this::messages);
        on("?Message.apiUpdateMessageStatus", Env.STATUS, this::readMessage);
        // ---- magic box designs and plans (magicbox/MagicboxRepository) ----
        on("zmall/allow/product/get/designTemplate", Env.RESP, this::templates);
        on("zmall/allow/product/design/selection", Env.RESP, this::designs);
        on("zmall/allow/product/del/designTemplate", Env.RESP, this::deletePlans);
        on("?Box.apiGetUserDesign", Env.STATUS, this::minePlans);
        on("?Box.apiGetBoxDetail_new", Env.STATUS, this::planDetail);
        // ---- product lists opened by path: "/<product ids or series codes>", an H5 "/list-<category or series>/" ----
        on("{path}", Env.BARE, r -> sift(pathQuery(r)));                                     // GUESS
    }

    private void on(String pattern, Env env, Handler h) { table.add(new Route(pattern, env, h)); }

    // ---- dispatch and envelopes ---------------------------------------------------------------

    Answer dispatch(Req r) {
        String action = r.query.get("action");
        String key = action != null && r.query.containsKey("model")
                ? "?" + r.query.get("model") + "." + action
                : r.path.replaceAll("^/+|/+$", "");
        for (Route rt : table) {
            if (!match(rt.pattern, key, r)) continue;
            try {
                Object value;
                synchronized (st) { value = rt.h.handle(r); }
                return ok(rt.env, value);
            } catch (Fail f) {
                return fail(rt.env, f);
            }
        }
        return new Answer(404, "{\"code\":404,\"msgCode\":\"404\",\"status\":0,\"success\":false,\"msg\":\"no such route: "
                + key.replace("\"", "'") + "\"}");
    }

    private static boolean match(String pattern, String key, Req r) {
        if (pattern.startsWith("?") || key.startsWith("?")) return pattern.equals(key);
        String[] p = pattern.split("/"), k = key.split("/");
        if (p.length != k.length) return false;
        Map<String, String> vars = new LinkedHashMap<>();
        for (int i = 0; i < p.length; i++) {
            if (p[i].startsWith("{")) vars.put(p[i].substring(1, p[i].length() - 1), k[i]);
            else if (!p[i].equals(k[i])) return false;
        }
        r.vars.clear();
        r.vars.putAll(vars);
        return true;
    }

    private static Answer ok(Env env, Object value) {
        int total = value instanceof List ? ((List<?>) value).size() : 0;
        if (value instanceof Paged) { total = ((Paged) value).total; value = ((Paged) value).items; }
        JsonElement v = ShopServer.GSON.toJsonTree(value);
        JsonObject o = new JsonObject();
        switch (env) {
            case DATA: o.addProperty("code", 0); o.addProperty("msg", "成功"); o.add("data", v); break;
            case RESP: o.addProperty("msgCode", "1"); o.addProperty("msg", "成功"); o.addProperty("success", true);
                o.addProperty("total", total); o.add("resp", v); break;
            case STATUS: o.addProperty("status", 1); o.add("msg", v); break;
            default: return new Answer(200, v.toString());
        }
        return new Answer(200, o.toString());
    }

    private static Answer fail(Env env, Fail f) {
        boolean auth = f.code.equals("auth"), missing = f.code.equals("missing");
        JsonObject o = new JsonObject();
        switch (env) {
            case DATA:
                int code = auth ? 10002 : missing ? 404 : f.code.matches("-?\\d+") ? Integer.parseInt(f.code) : 400;
                o.addProperty("code", code); o.addProperty("msg", f.getMessage()); break;
            case RESP:
                o.addProperty("msgCode", auth ? "1010" : missing ? "404" : f.code); o.addProperty("msg", f.getMessage());
                o.addProperty("success", false); break;
            case STATUS: o.addProperty("status", 0); o.addProperty("msg", f.getMessage()); break;
            default:
                o.addProperty("msg", f.getMessage());
                return new Answer(auth ? 401 : missing ? 404 : 400, o.toString());
        }
        return new Answer(200, o.toString());
    }

    // ---- common checks ------------------------------------------------------------------------

    private User user(Req r) {
        String phone = st.sessions.get(r.cookies.get("ZEST_SESSION"));
        if (phone == null) phone = st.zestIds.get(r.cookies.get("ZEST_ID"));
        return phone == null ? null : st.users.get(phone);
    }

    private User need(Req r) {
        User u = user(r);
        if (u == null) throw new Fail("auth", "请先登录");
        return u;
    }

    private JsonObject product(String id) {
        JsonObject p = id == null ? null : st.products.get(id.trim());
        if (p == null) throw new Fail("missing", "商品不存在");
        return p;
    }

    private static void phoneFormat(String phone) {
        if (phone == null || !phone.matches("1\\d{10}")) throw new Fail("ur.mobile.mobilenumber.error", "手机号格式不正确");
    }

    private void checkCode(String phone, String code) {
        String expected = st.smsCodes.get(phone);
        if (expected == null || !expected.equals(code)) throw new Fail(CODE_BAD_CHECKCODE, "验证码错误");
    }

    private static void passwordPair(String password, String confirm) {
        if (password == null || password.length() < 6) throw new Fail("ur.password.format.error", "密码至少6位");
        if (confirm != null && !confirm.equals(password)) throw new Fail("ur.password.confirm.error", "两次输入的密码不一致");
    }

    private Object startSession(Req r, User u) {
        String token = st.login(u, r.cookies.get("ZEST_ID"));
        r.setCookies.add("ZEST_SESSION=" + token + "; Path=/" + (r.host.endsWith("homeshop.example") ? "; Domain=homeshop.example" : ""));
        return st.userEntity(u);
    }

    private static Paged page(Req r, List<?> all) {
        int size = Math.max(1, r.i("limit", r.i("pageSize", 10)));
        int page = Math.max(1, r.i("current_page", r.i("currentpage", r.i("page", 1))));
        return new Paged(slice(all, (page - 1) * size, size), all.size());
    }

    /** Pages counted from 0, as the article and system message lists ask (current_page=0 first). */
    private static Paged pageFrom0(Req r, List<?> all) {
        int size = Math.max(1, r.i("limit", 10));
        return new Paged(slice(all, Math.max(0, r.i("current_page", 0)) * size, size), all.size());
    }

    /** Up to n items from index from on (none when from is past the end), as a new list. */
    private static <T> List<T> slice(List<T> all, int from, int n) {
        int start = Math.min(all.size(), from);
        return new ArrayList<>(all.subList(start, Math.min(all.size(), start + n)));
    }

    // ---- accounts -----------------------------------------------------------------------------

    private Object sendSmsCode(Req r) {
        String phone = r.p("mobileNumber");
        phoneFormat(phone);
        if ("2".equals(r.p("sendType")) && !st.users.containsKey(phone))
            throw new Fail("ur.mobile.mobilenumber.notexist", "该手机号未注册");
        st.newSmsCode(phone);
        return "验证码已发送";
    }

    private Object checkSmsCode(Req r) {
        checkCode(r.vars.get("mobile"), r.vars.get("code"));
        return "验证通过";
    }

    private Object checkUsername(Req r) {
        if (st.users.containsKey(r.vars.get("username"))) throw new Fail(CODE_EXISTS, "该手机号已注册");
        return "可以注册";
    }

    private Object register(Req r) {
        String phone = r.p("mobileNumber");
        phoneFormat(phone);
        if (st.users.containsKey(phone)) throw new Fail(CODE_EXISTS, "该手机号已注册");
        checkCode(phone, r.p("checkcode"));
        passwordPair(r.p("password"), r.p("confirmPwd"));
        st.smsCodes.remove(phone);
        return st.addUser(phone, r.p("password")).id;
    }

    private Object loginByPassword(Req r) {
        User u = st.users.get(r.p("mobileNumber", ""));
        if (u == null) throw new Fail("ur.user.notexist", "用户不存在");
        if (!u.password.equals(r.p("password"))) throw new Fail("ur.login.password.error", "用户名或密码错误");
        return startSession(r, u);
    }

    private Object loginByCode(Req r) {
        String phone = r.p("mobileNumber");
        phoneFormat(phone);
        checkCode(phone, r.p("checkcode"));
        st.smsCodes.remove(phone);
        User u = st.users.get(phone);
        if (u == null) u = st.addUser(phone, UUID.randomUUID().toString());
        return startSession(r, u);
    }

    private Object loginByToken(Req r) {
        User u = st.users.get(r.p("mobile", ""));
        if (u == null || u.appToken == null || !u.appToken.equals(r.p("token"))) throw new Fail("auth", "登录已失效，请重新登录");
        startSession(r, u);
        JsonObject o = new JsonObject();
        o.addProperty("username", u.userName);
        o.addProperty("headImg", u.headImg);
        return o;
    }

    private Object resetPassword(Req r) {
        String phone = r.p("mobileNumber");
        phoneFormat(phone);
        User u = st.users.get(phone);
        if (u == null) throw new Fail("ur.mobile.mobilenumber.notexist", "该手机号未注册");
        checkCode(phone, r.p("checkCode"));
        passwordPair(r.p("password"), r.p("confirmPwd"));
        st.smsCodes.remove(phone);
        u.password = r.p("password");
        u.appToken = null;
        return "密码已重置";
    }

    private Object updateUser(Req r) {
        User u = need(r);
        if (r.p("oldPassword") != null) {                      // change password
            if (!u.password.equals(r.p("oldPassword"))) throw new Fail("ur.password.old.error", "原密码错误");
            passwordPair(r.p("password"), r.p("confirmPwd"));
            u.password = r.p("password");
            return "密码修改成功";
        }
        if (r.p("alias") != null) u.alias = r.p("alias");
        if (r.p("name") != null) u.name = r.p("name");
        if (r.p("email") != null) u.email = r.p("email");
        if (r.p("sex") != null) u.sex = r.p("sex");
        if (r.p("birthday") != null) u.birthday = r.p("birthday");
        if (r.p("head_img") != null && !r.p("head_img").isEmpty()) u.headImg = r.p("head_img");
        return st.userInfo(u);
    }

    private Object logout(Req r) {
        st.logout(need(r));
        r.setCookies.add("ZEST_SESSION=; Path=/; Max-Age=0" + (r.host.endsWith("homeshop.example") ? "; Domain=homeshop.example" : ""));
        return "已退出";
    }

    private Object upload(Req r) {
        if (r.files.isEmpty()) throw new Fail("ur.file.empty", "没有上传文件");
        String field = r.files.keySet().iterator().next();
        String name = r.fileNames.get(field).replaceAll("[^A-Za-z0-9._-]", "_");
        if (!name.matches("(?i).*\\.(png|jpe?g|gif|webp)$")) name += ".png";
        String path = "/upload/" + (st.nextId++) + "_" + name;
        st.uploads.put(path, r.files.get(field));
        return IMG + path;
    }

    private Object myCenter(Req r) {
        User u = need(r);
        JsonObject o = new JsonObject();
        JsonObject info = st.userInfo(u);
        for (String k : new String[]{"user_name", "alias", "name", "email", "sex", "birthday", "head_img", "user_rank", "create_time"})
            o.add(k, info.get(k));
        long pending = u.orderComments.stream().filter(c -> !c.get("published").getAsBoolean()).count();
        o.addProperty("cartCount", String.valueOf(cartCount(u)));
        o.addProperty("collectCount", String.valueOf(u.collections.size()));
        o.addProperty("addressCount", String.valueOf(u.addresses.size()));
        o.addProperty("customCount", String.valueOf(u.customs.size()));
        o.addProperty("commentCount", String.valueOf(pending));
        o.addProperty("messageCount", String.valueOf(unread(u)));
        return o;
    }

    private Object feedback(Req r) {
        String text = r.p("content", "");
        if (text.trim().isEmpty()) throw new Fail("ur.feedback.empty", "请填写反馈内容");
        st.feedback.add(text);
        return "感谢您的反馈";
    }

    // ---- addresses ----------------------------------------------------------------------------

    private JsonObject address(User u, String id) {
        for (JsonObject a : u.addresses) if (s(a, "address_id").equals(id)) return a;
        throw new Fail("missing", "地址不存在");
    }

    private Object saveAddress(Req r) {
        User u = need(r);
        JsonObject in = r.json.isJsonObject() ? r.json.getAsJsonObject() : new JsonObject();
        for (String k : new String[]{"consignee", "mobile", "province", "address"})
            if (s(in, k).trim().isEmpty()) throw new Fail("ur.address." + k + ".empty", "请填写完整的收货信息");
        String id = s(in, "addressId");
        if (id.isEmpty()) return s(st.addAddress(u, in), "address_id");
        st.fillAddress(address(u, id), in);
        return id;
    }

    private Object deleteAddress(Req r) {
        User u = need(r);
        JsonObject a = address(u, r.vars.get("id"));
        u.addresses.remove(a);
        if ("1".equals(s(a, "is_default")) && !u.addresses.isEmpty()) u.addresses.get(0).addProperty("is_default", "1");
        return "删除成功";
    }

    private Object defaultAddress(Req r) {
        User u = need(r);
        JsonObject a = address(u, r.p("addressId"));
        for (JsonObject x : u.addresses) x.addProperty("is_default", "0");
        a.addProperty("is_default", "1");
        return "设置成功";
    }

    // ---- home, adverts, articles, categories, search ------------------------------------------

    private Object adverts(Req r) {
        JsonElement list = st.seed.getAsJsonObject("adverts").get(r.p("cate_code", ""));
        return list == null ? new JsonArray() : list;
    }

    private Object skins(Req r) {
        String series = r.p("series", r.p("sift_id", r.p("siftId", "")));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : st.products.values())
            if (series.isEmpty() || s(p, "series").equals(series)) out.add(st.brief(p));
        return out;
    }

    private Object articleCategories(Req r) {
        JsonArray out = new JsonArray();
        for (JsonElement e : st.seed.getAsJsonArray("articleCategories")) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            c.addProperty("img", IMG + "/article/cat_" + s(c, "cat_id") + ".jpg");
            out.add(c);
        }
        return out;
    }

    private Object articles(Req r) {
        String cat = r.p("cat_id", "");
        if (!cat.isEmpty() && st.find("articleCategories", "cat_id", cat) == null) throw new Fail("missing", "文章分类不存在");
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : st.seed.getAsJsonArray("articles")) {
            JsonObject a = e.getAsJsonObject().deepCopy();
            if (!cat.isEmpty() && !s(a, "cat_id").equals(cat)) continue;
            String id = s(a, "id");
            JsonObject c = st.find("articleCategories", "cat_id", s(a, "cat_id"));
            if (c != null) a.addProperty("cat_name", s(c, "cat_name"));
            a.addProperty("cat_code", "art" + s(a, "cat_id"));
            a.addProperty("alias", "article-" + id);
            a.addProperty("article_url", "/article/" + id + ".html");
            a.addProperty("image_url", IMG + "/article/" + id + ".jpg");
            a.addProperty("small_img", IMG + "/article/" + id + "_s.jpg");
            a.addProperty("content", "<p>" + s(a, "second_name") + "</p>");
            a.addProperty("show", "1");
            a.addProperty("seo_title", s(a, "name"));
            a.addProperty("seo_keywords", s(a, "tag"));
            a.addProperty("seo_description", s(a, "second_name"));
            out.add(a);
        }
        return pageFrom0(r, out).items;
    }

    private static String uri(Map<String, String> q) {
        StringBuilder b = new StringBuilder("/search_api/search/product/");
        String sep = "?";
        for (Map.Entry<String, String> e : q.entrySet()) {
            if (e.getValue() == null || e.getValue().isEmpty()) continue;
            try {
                b.append(sep).append(e.getKey()).append('=').append(URLEncoder.encode(e.getValue(), "UTF-8"));
            } catch (java.io.UnsupportedEncodingException x) { throw new IllegalStateException(x); }
            sep = "&";
        }
        return b.toString();
    }

    private static Map<String, String> with(Map<String, String> q, String k, String v) {
        Map<String, String> m = new LinkedHashMap<>(q);
        m.put(k, v);
        if (!k.equals("page")) m.remove("page");
        return m;
    }

    private JsonObject catNode(String name, String queryUri, boolean selected, int total, String show) {   // CategoryDetailEntity
        JsonObject o = new JsonObject();
        o.addProperty("name", name);
        o.addProperty("queryUri", queryUri);
        o.addProperty("clearUri", "");
        o.addProperty("select", selected);
        o.addProperty("selectB", selected);
        o.addProperty("totalProduct", total);
        o.addProperty("display", "1");
        o.addProperty("show", show);
        o.addProperty("cateDesc", "");
        o.addProperty("image", "");
        o.addProperty("imageOrder", 0);
        o.addProperty("imageWidth", 200);
        o.addProperty("imageHeight", 200);
        o.add("sub", new JsonArray());
        return o;
    }

    private JsonArray categoryTree(Map<String, String> q) {
        JsonArray out = new JsonArray();
        int order = 0;
        for (JsonElement e : st.seed.getAsJsonArray("categories")) {
            JsonObject c = e.getAsJsonObject();
            Map<String, String> base = q == null ? new LinkedHashMap<>() : q;
            JsonObject node = catNode(s(c, "name"), uri(with(base, "cat", s(c, "id"))), q != null && s(c, "id").equals(q.get("cat")),
                    countIn(s(c, "id")), "#999999");
            node.addProperty("order", ++order);
            node.addProperty("image", "/category/" + s(c, "id") + ".jpg");   // a path: the app prepends its image host
            for (JsonElement se : c.getAsJsonArray("sub")) {
                JsonObject sub = se.getAsJsonObject();
                JsonObject sn = catNode(s(sub, "name"), uri(with(base, "cat", s(sub, "id"))), q != null && s(sub, "id").equals(q.get("cat")),
                        countIn(s(sub, "id")), "#999999");
                sn.addProperty("image", "/category/" + s(sub, "id") + ".jpg");
                node.getAsJsonArray("sub").add(sn);
            }
            out.add(node);
        }
        return out;
    }

    private int countIn(String cat) {
        int n = 0;
        for (JsonObject p : st.products.values()) if (s(p, "cat_id").equals(cat) || st.parentCat(s(p, "cat_id")).equals(cat)) n++;
        return n;
    }

    private Map<String, String> siftQuery(Req r) {
        Map<String, String> q = new LinkedHashMap<>();
        q.put("cat", r.p("cat", ""));
        q.put("keyword", r.p("keyword", r.p("kw", r.p("q", ""))));
        q.put("series", r.vars.getOrDefault("series", r.p("series", r.p("sift_id", r.p("siftId", "")))));
        q.put("ids", r.p("ids", ""));
        q.put("style", r.p("style", ""));
        q.put("color", r.p("color", ""));
        q.put("order", r.p("order", "default"));
        q.put("page", r.p("page", r.p("current_page", "1")));
        return q;
    }

    /** The query of a list opened by path; a path that names no product, series or category is missing. */
    private Map<String, String> pathQuery(Req r) {
        Map<String, String> q = siftQuery(r);
        String name = r.vars.get("path"), listed = name.replaceFirst("^list-", ""), cat = listed.replaceFirst("^cat", "");
        if (listed.equals(name)) q.put("ids", name);
        else if (st.catName(cat).isEmpty()) q.put("series", listed);
        else q.put("cat", cat);
        if (name.isEmpty() || siftMatches(q).isEmpty()) throw new Fail("missing", "no such list: " + name);
        return q;
    }

    private List<JsonObject> siftMatches(Map<String, String> q) {
        List<JsonObject> out = new ArrayList<>();
        List<String> ids = Arrays.asList(q.get("ids").split(","));
        for (JsonObject p : st.products.values()) {
            String cat = q.get("cat"), kw = q.get("keyword").toLowerCase();
            if (!cat.isEmpty() && !s(p, "cat_id").equals(cat) && !st.parentCat(s(p, "cat_id")).equals(cat)) continue;
            if (!kw.isEmpty() && !(s(p, "name") + s(p, "series_name") + s(p, "style") + st.catName(s(p, "cat_id"))).toLowerCase().contains(kw)) continue;
            if (!q.get("series").isEmpty() && !s(p, "series").equals(q.get("series"))) continue;
            if (!q.get("ids").isEmpty() && !ids.contains(s(p, "id")) && !ids.contains(s(p, "series"))) continue;
            if (!q.get("style").isEmpty() && !s(p, "style").equals(q.get("style"))) continue;
            if (!q.get("color").isEmpty() && !s(p, "color_name").equals(q.get("color"))) continue;
            out.add(p);
        }
        Comparator<JsonObject> byPrice = Comparator.comparingDouble(p -> Double.parseDouble(s(p, "price")));
        switch (q.get("order")) {
            case "price_asc": out.sort(byPrice); break;
            case "price_desc": out.sort(byPrice.reversed()); break;
            case "sales": out.sort(Comparator.comparingInt((JsonObject p) -> Integer.parseInt(s(p, "sales"))).reversed()); break;
            default: break;
        }
        return out;
    }

    /** FilterOutsideEntity: the style and colour groups (SiftChildEntity) for the current query. */
    private JsonObject filterOutside(Map<String, String> q) {
        JsonObject o = new JsonObject();
        JsonArray groups = new JsonArray();
        String[][] dims = {{"风格", "style", "style"}, {"颜色", "color", "color_name"}};
        for (String[] d : dims) {
            JsonObject g = new JsonObject();
            g.addProperty("name", d[0]);
            g.addProperty("order", groups.size() + 1);
            JsonArray props = new JsonArray();
            List<String> seen = new ArrayList<>();
            for (JsonObject p : st.products.values()) {
                String v = s(p, d[2]);
                if (seen.contains(v)) continue;
                seen.add(v);
                Map<String, String> probe = with(q, d[1], v);
                boolean sel = v.equals(q.get(d[1]));
                JsonObject node = catNode(v, filterUri(probe), sel, siftMatches(probe).size(), d[1].equals("color") ? s(p, "color") : "#999999");
                if (sel) node.addProperty("clearUri", filterUri(with(q, d[1], "")));
                props.add(node);
            }
            g.add("property", props);
            groups.add(g);
        }
        o.add("propertyGroup", groups);
        o.addProperty("currentOrderType", q.get("order"));
        o.addProperty("localtion", uri(with(q, "page", "")));   // the product list of this filter
        o.addProperty("resetUri", filterUri(with(with(q, "style", ""), "color", "")));
        return o;
    }

    /** The filter screen reloads its panel (FilterOutsideEntity) from these URIs. */
    private static String filterUri(Map<String, String> q) {
        return uri(q).replaceFirst("^/search_api/search/product/", "/search_api/search/filter/");
    }

    /** SiftResultEntity for a product-list query (cat, keyword, series, style, color, order, page). */
    private Object sift(Map<String, String> q) {
        List<JsonObject> all = siftMatches(q);
        int size = 10, page = Math.max(1, Integer.parseInt(q.get("page").replaceAll("\\D", "").isEmpty() ? "1" : q.get("page").replaceAll("\\D", "")));
        int pages = Math.max(1, (all.size() + size - 1) / size);
        JsonObject o = new JsonObject();
        JsonArray list = new JsonArray();
        for (JsonObject p : slice(all, (page - 1) * size, size)) list.add(st.siftItem(p));
        o.add("productList", list);
        o.addProperty("currentPage", page);
        o.addProperty("pageSize", size);
        o.addProperty("totalSize", all.size());
        o.addProperty("totalPage", pages);
        o.addProperty("currentUri", uri(q));
        o.addProperty("nextPageUri", page < pages ? uri(with(q, "page", "" + (page + 1))) : "");
        o.addProperty("prePageUri", page > 1 ? uri(with(q, "page", "" + (page - 1))) : "");
        o.addProperty("clearAllUri", "/search_api/search/product/");
        o.addProperty("clearUri", uri(with(with(q, "style", ""), "color", "")));
        o.addProperty("conditionUri", uri(q));
        o.addProperty("customPriceUri", "");
        o.addProperty("currentOrderType", q.get("order"));
        o.addProperty("redirect", "");
        JsonArray orders = new JsonArray();
        String[][] sorts = {{"综合", "default"}, {"价格从低到高", "price_asc"}, {"价格从高到低", "price_desc"}, {"销量", "sales"}};
        for (String[] so : sorts) orders.add(catNode(so[0], uri(with(q, "order", so[1])), so[1].equals(q.get("order")), all.size(), "#999999"));
        o.add("orders", orders);
        o.add("categorys", categoryTree(q));
        JsonObject outside = filterOutside(q);
        o.add("conditionResult", outside);
        JsonArray groups = new JsonArray();
        for (JsonElement g : outside.getAsJsonArray("propertyGroup")) {
            JsonObject node = catNode(s(g.getAsJsonObject(), "name"), "", false, all.size(), "#999999");
            node.add("sub", g.getAsJsonObject().getAsJsonArray("property"));
            groups.add(node);
        }
        o.add("propertyGroup", groups);
        o.add("activities", new JsonArray());
        o.add("lifestyle", new JsonArray());
        o.add("currentCondition", new JsonArray());
        JsonObject seo = new JsonObject();
        seo.addProperty("title", "恣在家居");
        seo.addProperty("keywords", q.get("keyword"));
        seo.addProperty("description", "");
        o.add("seoInfo", seo);
        return o;
    }

    private Object pageStat(Req r) {
        Map<String, String> rec = new LinkedHashMap<>(r.query);
        rec.remove("request_from");
        st.pageStats.add(rec);
        return new JsonObject();
    }

    // ---- products, cart, collections ----------------------------------------------------------

    private Object productComments(Req r) {
        JsonObject p = product(r.p("product_id"));
        List<JsonObject> all = new ArrayList<>();
        double sum = 0;
        for (JsonElement e : p.getAsJsonArray("comments")) {
            JsonObject c = e.getAsJsonObject(), o = new JsonObject();
            o.addProperty("alias", s(c, "alias"));
            o.addProperty("head_img", IMG + "/avatar/" + Math.abs(s(c, "alias").hashCode()) + ".jpg");
            o.addProperty("content", s(c, "content"));
            o.addProperty("score", s(c, "score"));
            o.addProperty("color", s(p, "color_name"));
            o.addProperty("create_time", s(c, "create_time"));
            JsonArray img = new JsonArray(), hd = new JsonArray();
            for (int i = 1; i <= c.get("images").getAsInt(); i++) {
                img.add("/comment/" + s(p, "id") + "_" + all.size() + "_" + i + ".jpg");
                hd.add("/comment/" + s(p, "id") + "_" + all.size() + "_" + i + "_hd.jpg");
            }
            o.add("img", img);
            o.add("hd_img", hd);
            sum += Double.parseDouble(s(c, "score"));
            all.add(o);
        }
        JsonObject out = new JsonObject();
        out.addProperty("sum_comments", String.valueOf(all.size()));
        out.addProperty("avg_score", all.isEmpty() ? "5.0" : String.format("%.1f", sum / all.size()));
        out.add("list", ShopServer.GSON.toJsonTree(page(r, all).items));
        return out;
    }

    private Object suits(Req r) {
        String id = s(product(r.p("zmall_product_id")), "id");
        JsonArray out = new JsonArray();
        for (JsonElement e : st.seed.getAsJsonArray("suits")) {
            JsonObject suit = e.getAsJsonObject();
            List<String> ids = new ArrayList<>();
            for (JsonElement x : suit.getAsJsonArray("products")) ids.add(x.getAsString());
            if (!ids.contains(id)) continue;
            double price = 0, base = 0;
            JsonArray members = new JsonArray();
            for (String pid : ids) {
                JsonObject p = st.products.get(pid), m = st.brief(p);
                price += Double.parseDouble(s(p, "price")) * 0.95;
                base += Double.parseDouble(s(p, "base_price"));
                m.addProperty("discount", st.discount(p));
                m.addProperty("product_number", "1");
                m.addProperty("suit_code", s(suit, "suit_code"));
                m.addProperty("suit_name", s(suit, "suit_name"));
                m.addProperty("suit_price", String.format("%.2f", Double.parseDouble(s(p, "price")) * 0.95));
                members.add(m);
            }
            JsonObject o = new JsonObject();
            o.addProperty("suit_code", s(suit, "suit_code"));
            o.addProperty("suit_name", s(suit, "suit_name"));
            o.addProperty("codes", String.join(",", ids));
            o.addProperty("suit_price", String.format("%.2f", price));
            o.addProperty("suit_base_price", String.format("%.2f", base));
            o.add("suit_product", members);
            out.add(o);
        }
        return out;
    }

    private Object recommend(Req r) {
        JsonObject p = product(r.p("zmall_product_id"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject q : st.products.values())
            if (q != p && !s(q, "series").equals(s(p, "series")) && out.size() < 4) out.add(st.brief(q));
        return out;
    }

    private Object prices(Req r) {
        User u = user(r);
        List<JsonObject> out = new ArrayList<>();
        for (String hex : r.p("id", "").split(",")) {
            try {
                JsonObject p = st.products.get(String.valueOf(Integer.parseInt(hex.trim(), 16)));
                if (p != null) out.add(st.price(p, u));
            } catch (NumberFormatException ignored) { /* not a hex id: skipped */ }
        }
        return out;
    }

    private Object wxxcx(Req r) {
        JsonObject p = product(r.vars.get("id"));
        JsonObject o = new JsonObject();
        o.addProperty("categoryEn", "cat" + s(p, "cat_id"));
        o.add("productDetailData", st.detailData(p));
        return o;
    }

    private Object discountNotice(Req r) {
        product(r.p("zmallProductId"));
        phoneFormat(r.p("mobile"));
        st.discountNotices.add(r.json.getAsJsonObject());
        return new JsonObject();
    }

    private int cartCount(User u) {
        int n = 0;
        for (int c : u.cart.values()) n += c;
        return n;
    }

    private Object cart(Req r) {
        User u = need(r);
        List<JsonObject> lines = new ArrayList<>();
        double base = 0, price = 0;
        for (Map.Entry<String, Integer> e : u.cart.entrySet()) {
            JsonObject p = st.products.get(e.getKey());
            lines.add(st.cartLine(p, e.getValue()));
            base += Double.parseDouble(s(p, "base_price")) * e.getValue();
            price += Double.parseDouble(s(p, "price")) * e.getValue();
        }
        JsonObject all = new JsonObject();
        all.addProperty("allBasePrice", String.format("%.2f", base));
        all.addProperty("allTruePrice", String.format("%.2f", price));
        all.addProperty("allProductNum", cartCount(u));
        all.addProperty("disCountPrice", (int) Math.round(base - price));
        JsonObject o = new JsonObject();
        o.add("allCount", all);
        o.add("list", ShopServer.GSON.toJsonTree(page(r, lines).items));
        return o;
    }

    private Object cartAdd(Req r) {
        User u = need(r);
        if (!r.json.isJsonArray() || r.json.getAsJsonArray().size() == 0) throw new Fail("ur.cart.empty", "请选择商品");
        Map<String, Integer> add = new LinkedHashMap<>();
        for (JsonElement e : r.json.getAsJsonArray()) {
            JsonObject item = e.getAsJsonObject();
            String id = s(product(s(item, "zmallProductId")), "id");
            int n = item.has("productNumber") ? item.get("productNumber").getAsInt() : 1;
            if (n <= 0) throw new Fail("ur.cart.number.error", "商品数量不正确");
            add.merge(id, n, Integer::sum);
        }
        add.forEach((id, n) -> u.cart.merge(id, n, Integer::sum));
        return "加入购物车成功";
    }

    private Object collect(Req r) {
        User u = need(r);
        u.collections.add(s(product(r.p("zmallProductId")), "id"));
        return new JsonObject();
    }

    private Object uncollect(Req r) {
        User u = need(r);
        // customized products are collections too, deleted through the same route
        if (!u.collections.remove(r.vars.get("id")) && !u.customs.remove(r.vars.get("id"))) throw new Fail("missing", "收藏不存在");
        return new JsonObject();
    }

    private List<JsonObject> productsOf(Iterable<String> ids) {
        List<JsonObject> out = new ArrayList<>();
        for (String id : ids) {
            JsonObject p = st.products.get(id);
            if (p != null) out.add(st.collection(p));
        }
        return out;
    }

    // ---- user centre: coupons, comments, messages ---------------------------------------------

    private Object coupons(Req r) {
        User u = need(r);
        String status = r.p("status", r.p("type", ""));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : u.coupons) if (status.isEmpty() || s(c, "status").equals(status)) out.add(c);
        return page(r, out).items;
    }

    private static boolean pendingWanted(Req r) {
        String t = r.p("type", r.p("status", r.p("step", "0")));
        return t.equals("0") || t.equalsIgnoreCase("pending") || t.equalsIgnoreCase("unshare");
    }

    private JsonObject commentView(JsonObject c) {       // entities.CommentEntity
        JsonObject p = st.products.get(s(c, "zmall_product_id"));
        JsonObject o = c.deepCopy();
        o.remove("published");
        o.addProperty("name", s(p, "name"));
        o.addProperty("code", "C" + s(p, "id"));
        o.addProperty("unit_fee", s(p, "price"));
        o.addProperty("total_fee", String.format("%.2f", Double.parseDouble(s(p, "price")) * Integer.parseInt(s(c, "quantity"))));
        o.addProperty("p_img", ShopState.img(s(p, "id"), "main", 1));
        o.addProperty("product_url", "http://m.homeshop.example/product/" + s(p, "id") + ".html");
        o.addProperty("custom_support_type", "0");
        for (String k : new String[]{"score", "content", "create_time", "reply_content"}) if (!o.has(k)) o.addProperty(k, "");
        if (!o.has("img")) { o.add("img", new JsonArray()); o.add("hd_img", new JsonArray()); }
        o.add("temp_score", new JsonArray());
        return o;
    }

    private Object myComments(Req r) {
        User u = need(r);
        boolean pending = pendingWanted(r);
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject c : u.orderComments) if (c.get("published").getAsBoolean() != pending) all.add(commentView(c));
        Paged pg = page(r, all);
        JsonObject o = new JsonObject();
        o.addProperty("countAll", pg.total);
        o.add("list", ShopServer.GSON.toJsonTree(pg.items));
        return o;
    }

    private Object sendComment(Req r) {
        User u = need(r);
        String entry = r.p("orderEntryCode", ""), order = r.p("orderCode", ""), pid = r.p("zmallProductId", "");
        JsonObject target = null;
        for (JsonObject c : u.orderComments)
            if (!c.get("published").getAsBoolean() && (s(c, "entry_code").equals(entry)
                    || (s(c, "order_code").equals(order) && s(c, "zmall_product_id").equals(pid)))) target = c;
        if (target == null) throw new Fail("missing", "待评价商品不存在");
        int score = r.i("score", 0);
        if (score < 1 || score > 5) throw new Fail("ur.comment.score.error", "请为商品打分");
        if (r.p("content", "").trim().isEmpty()) throw new Fail("ur.comment.content.empty", "请填写评价内容");
        target.addProperty("published", true);
        target.addProperty("score", String.valueOf(score));
        target.addProperty("content", r.p("content"));
        target.addProperty("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        JsonArray imgs = new JsonArray();
        JsonObject body = r.json.isJsonObject() ? r.json.getAsJsonObject() : new JsonObject();
        if (body.has("images") && body.get("images").isJsonArray())   // kept as paths: the list prefixes its image host
            for (JsonElement i : body.getAsJsonArray("images")) imgs.add(i.getAsString().startsWith(IMG) ? i.getAsString().substring(IMG.length()) : i.getAsString());
        target.add("img", imgs);
        target.add("hd_img", imgs.deepCopy());
        return "评价成功";
    }

    private int unread(User u) {
        int n = 0;
        for (JsonElement m : st.seed.getAsJsonArray("messages")) if (!u.readMessages.contains(s(m.getAsJsonObject(), "id"))) n++;
        return n;
    }

    private Object messages(Req r) {
        User u = need(r);
        String status = r.p("status", "");
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : st.seed.getAsJsonArray("messages")) {
            JsonObject m = e.getAsJsonObject().deepCopy();
            m.addProperty("status", u.readMessages.contains(s(m, "id")) ? "1" : "0");
            if (status.isEmpty() || s(m, "status").equals(status)) out.add(m);
        }
        return pageFrom0(r, out).items;
    }

    private Object readMessage(Req r) {
        User u = need(r);
        String id = r.p("message_id", "");
        if (st.find("messages", "id", id) == null) throw new Fail("missing", "消息不存在");
        u.readMessages.add(id);
        return "1";
    }

    // ---- magic box ----------------------------------------------------------------------------

    private Object templates(Req r) {
        JsonObject o = new JsonObject();
        o.add("applications", st.seed.getAsJsonArray("designApplications"));
        o.add("styles", st.seed.getAsJsonArray("designStyles"));
        o.add("templates", st.seed.getAsJsonArray("templates"));
        return o;
    }

    private Object designs(Req r) {
        // the app sends the room filter and the style filter as a/s (in either order): match both ways
        String a = r.p("a", ""), b = r.p("s", "");
        JsonArray out = new JsonArray();
        for (JsonElement e : st.seed.getAsJsonArray("designs")) {
            JsonObject d = e.getAsJsonObject();
            String app = s(d, "application"), style = s(d, "style");
            boolean okA = a.isEmpty() || a.equals(app) || a.equals(style), okB = b.isEmpty() || b.equals(app) || b.equals(style);
            if (okA && okB) out.add(d);
        }
        JsonObject o = new JsonObject();
        o.add("application", st.seed.getAsJsonArray("designApplications"));
        o.add("style", st.seed.getAsJsonArray("designStyles"));
        o.add("designPhotoList", out);
        return o;
    }

    private JsonObject planView(JsonObject plan, boolean detail) {   // MbMinePlanEntity / MbPlanDetailEntity
        JsonObject o = new JsonObject();
        String id = s(plan, "id");
        for (String k : new String[]{"id", "designphoto_id", "camerasetting_id", "name", "status"}) o.addProperty(k, s(plan, k));
        o.addProperty("big_img", "/plan/" + id + "_big.jpg");
        o.addProperty("middle_img", "/plan/" + id + "_mid.jpg");
        o.addProperty("oss_file_src", "/plan/" + id + ".jpg");
        o.addProperty("oss_tmp_pic", "/plan/" + id + "_tmp.jpg");
        o.addProperty("url", "http://m.homeshop.example/box/plan/" + id + ".html");
        if (detail) {
            o.addProperty("application", s(plan, "application"));
            o.addProperty("style", s(plan, "style"));
            o.addProperty("oss_file_src_big", "/plan/" + id + "_big.jpg");
            JsonArray products = new JsonArray();
            for (JsonElement pid : plan.getAsJsonArray("products")) {
                JsonObject p = st.products.get(pid.getAsString()), b = st.brief(p), x = new JsonObject();
                x.addProperty("num", "1");
                x.addProperty("productName", s(p, "name"));
                for (String k : new String[]{"thumb_img", "thumb_img_base", "true_price", "url", "zmall_product_id"}) x.add(k, b.get(k));
                products.add(x);
            }
            o.add("product", products);
        }
        return o;
    }

    private Object minePlans(Req r) {
        User u = need(r);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : u.plans) if (s(p, "result_type").equals(r.p("result_type", ""))) out.add(planView(p, false));
        return slice(out, Math.max(0, r.i("currentpage", 0)) * 10, 10);   // the app counts these pages from 0
    }

    private Object planDetail(Req r) {
        String id = r.p("designphoto_id", "");
        JsonObject found = null;
        for (User u : st.users.values()) for (JsonObject p : u.plans) if (s(p, "designphoto_id").equals(id) || s(p, "id").equals(id)) found = p;
        JsonObject d = found == null ? st.find("designs", "designPhotoId", id) : null;
        if (d != null) {
            found = new JsonObject();
            found.addProperty("id", "d" + s(d, "id"));
            found.addProperty("designphoto_id", id);
            found.addProperty("camerasetting_id", s(d, "cameraSettingId"));
            found.addProperty("name", s(d, "name"));
            found.addProperty("status", "1");
            found.addProperty("application", s(d, "application"));
            found.addProperty("style", s(d, "style"));
            JsonArray ids = new JsonArray();
            for (JsonObject p : st.products.values()) if (s(p, "style").equals(s(d, "style"))) ids.add(s(p, "id"));
            found.add("products", ids);
        }
        if (found == null) throw new Fail("missing", "方案不存在");
        JsonObject o = new JsonObject();
        o.addProperty("error", 0);
        JsonArray msg = new JsonArray();
        msg.add(planView(found, true));
        o.add("msg", msg);
        return o;
    }

    private Object deletePlans(Req r) {
        User u = need(r);
        List<String> ids = new ArrayList<>();
        if (r.json.isJsonArray()) for (JsonElement e : r.json.getAsJsonArray()) for (String id : e.getAsString().split(",")) ids.add(id.trim());
        boolean removed = u.plans.removeIf(p -> ids.contains(s(p, "id")) || ids.contains(s(p, "designphoto_id")));
        if (!removed) throw new Fail("missing", "方案不存在");
        return "删除成功";
    }
}
