// Stands in for the shop's backend (not available here): its in-memory state, seeded from
// shopserver/seed.json, and the entity shapes the app's gson reads (field names = Java field names).
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class ShopState {
    static final String IMG = "http://image.homeshop.example";
    final SecureRandom random = new SecureRandom();
    public final JsonObject seed;

    // catalogue (read-only after seeding)
    public final Map<String, JsonObject> products = new LinkedHashMap<>();

    // accounts
    public final Map<String, User> users = new LinkedHashMap<>();        // phone -> user
    public final Map<String, String> sessions = new HashMap<>();          // ZEST_SESSION token -> phone
    public final Map<String, String> zestIds = new HashMap<>();           // ZEST_ID bound at login -> phone
    public final Map<String, String> smsCodes = new HashMap<>();          // phone -> last code
    public final Map<String, byte[]> uploads = new HashMap<>();           // image path -> bytes
    public final List<Map<String, String>> pageStats = new ArrayList<>();
    public final List<String> feedback = new ArrayList<>();
    public final List<JsonObject> discountNotices = new ArrayList<>();
    int nextId = 1000;

    public static class User {
        public String id, phone, password, userName, alias = "", name = "", email = "", sex = "0", birthday = "",
                headImg = "", rank = "1", createTime = "2024-01-01 00:00:00", appToken;
        public final List<JsonObject> addresses = new ArrayList<>();
        public final Set<String> collections = new LinkedHashSet<>();
        public final Map<String, Integer> cart = new LinkedHashMap<>();
        public final List<String> customs = new ArrayList<>();
        public final List<JsonObject> plans = new ArrayList<>();
        public final List<JsonObject> coupons = new ArrayList<>();
        public final List<JsonObject> orderComments = new ArrayList<>();
        public final Set<String> readMessages = new HashSet<>();
    }

    private ShopState(JsonObject seed) {
        this.seed = seed;
        for (JsonElement p : seed.getAsJsonArray("products")) products.put(s(p.getAsJsonObject(), "id"), p.getAsJsonObject());
        for (JsonElement u : seed.getAsJsonArray("users")) {
            JsonObject o = u.getAsJsonObject();
            User user = addUser(s(o, "phone"), s(o, "password"));
            user.userName = s(o, "user_name");
            user.alias = s(o, "alias");
            user.name = s(o, "name");
            user.email = s(o, "email");
            user.sex = s(o, "sex");
            user.birthday = s(o, "birthday");
            user.rank = s(o, "user_rank");
        }
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("userData").entrySet()) {
            User u = users.get(e.getKey());
            JsonObject d = e.getValue().getAsJsonObject();
            for (JsonElement a : d.getAsJsonArray("addresses")) addAddress(u, a.getAsJsonObject());
            for (JsonElement c : d.getAsJsonArray("collections")) u.collections.add(c.getAsString());
            for (Map.Entry<String, JsonElement> c : d.getAsJsonObject("cart").entrySet()) u.cart.put(c.getKey(), c.getValue().getAsInt());
            for (JsonElement c : d.getAsJsonArray("customs")) u.customs.add(c.getAsString());
            for (JsonElement c : d.getAsJsonArray("plans")) u.plans.add(c.getAsJsonObject().deepCopy());
            for (JsonElement c : d.getAsJsonArray("coupons")) u.coupons.add(c.getAsJsonObject().deepCopy());
            for (JsonElement c : d.getAsJsonArray("orderComments")) u.orderComments.add(c.getAsJsonObject().deepCopy());
        }
        // adverts without a time window are live from 2000 to 2100 (the app filters banners by it)
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("adverts").entrySet())
            for (JsonElement a : e.getValue().getAsJsonArray()) {
                JsonObject o = a.getAsJsonObject();
                if (!o.has("start_time")) o.addProperty("start_time", "946684800");
                if (!o.has("end_time")) o.addProperty("end_time", "4102444800");
                if (!o.has("patten")) o.addProperty("patten", "");
            }
    }

    static ShopState fromSeed() {
        InputStream in = ShopState.class.getResourceAsStream("/shopserver/seed.json");
        if (in == null) throw new IllegalStateException("shopserver/seed.json not on the class path");
        try (InputStreamReader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new ShopState(new JsonParser().parse(r).getAsJsonObject());
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- accounts -----------------------------------------------------------------------------

    User addUser(String phone, String password) {
        User u = users.get(phone);
        if (u == null) {
            u = new User();
            u.id = String.valueOf(nextId++);
            u.phone = phone;
            u.userName = "zest_" + phone;
            u.headImg = IMG + "/avatar/default.jpg";
            users.put(phone, u);
        }
        u.password = password;
        return u;
    }

    String newSmsCode(String phone) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(phone, code);
        return code;
    }

    /** Starts a session: returns the ZEST_SESSION token; the user's app login token is (re)issued. */
    String login(User u, String zestId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, u.phone);
        if (zestId != null) zestIds.put(zestId, u.phone);
        if (u.appToken == null) u.appToken = UUID.randomUUID().toString().replace("-", "");
        return token;
    }

    void logout(User u) {
        sessions.values().removeIf(u.phone::equals);
        zestIds.values().removeIf(u.phone::equals);
        u.appToken = null;
    }

    JsonObject userEntity(User u) {                      // entities.UserEntity (login answers)
        JsonObject o = new JsonObject();
        o.addProperty("userId", u.id);
        o.addProperty("userName", u.userName);
        o.addProperty("mobileNumber", u.phone);
        o.addProperty("alias", u.alias);
        o.addProperty("headImg", u.headImg);
        o.addProperty("appLoginToken", u.appToken);
        return o;
    }

    JsonObject userInfo(User u) {                        // entities.response.UserInfoEntity
        JsonObject o = new JsonObject();
        o.addProperty("id", Long.parseLong(u.id));
        o.addProperty("user_id", u.id);
        o.addProperty("user_name", u.userName);
        o.addProperty("mobile_show", u.phone);
        o.addProperty("tele", u.phone);
        o.addProperty("alias", u.alias);
        o.addProperty("name", u.name);
        o.addProperty("email", u.email);
        o.addProperty("sex", u.sex);
        o.addProperty("birthday", u.birthday);
        o.addProperty("head_img", u.headImg);
        o.addProperty("head_imghalf", u.headImg);
        o.addProperty("user_rank", u.rank);
        o.addProperty("create_time", u.createTime);
        return o;
    }

    // ---- addresses ----------------------------------------------------------------------------

    /** Stores an address (ShippingAddressEntity shape); region codes are resolved to names. */
    JsonObject addAddress(User u, JsonObject in) {
        JsonObject a = new JsonObject();
        a.addProperty("address_id", String.valueOf(nextId++));
        fillAddress(a, in);
        a.addProperty("is_default", u.addresses.isEmpty() ? "1" : s(in, "is_default").isEmpty() ? "0" : s(in, "is_default"));
        u.addresses.add(a);
        return a;
    }

    void fillAddress(JsonObject a, JsonObject in) {
        a.addProperty("consignee", s(in, "consignee"));
        a.addProperty("mobile", s(in, "mobile"));
        a.addProperty("address", s(in, "address"));
        a.addProperty("country_id", "1");
        a.addProperty("countrycode", "CN");
        String[] keys = {"province", "city", "district"};
        for (String k : keys) {
            String code = !s(in, k + "code").isEmpty() ? s(in, k + "code") : s(in, k);
            String name = regionName(code);
            a.addProperty(k + "code", name != null ? code : "");
            a.addProperty(k + "_id", name != null ? code : "");
            a.addProperty(k, name != null ? name : code);
        }
    }

    String regionName(String code) { return findRegion(seed.getAsJsonArray("regions"), code); }

    private String findRegion(JsonArray list, String code) {
        for (JsonElement e : list) {
            JsonObject r = e.getAsJsonObject();
            if (s(r, "region_code").equals(code)) return s(r, "region_name");
            String sub = findRegion(r.getAsJsonArray("children"), code);
            if (sub != null) return sub;
        }
        return null;
    }

    // ---- products as the app's entities -------------------------------------------------------

    static String img(String id, String kind, int n) { return "/goods/" + id + "_" + kind + n + ".jpg"; }

    List<JsonObject> sameSeries(JsonObject p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject q : products.values()) if (s(q, "series").equals(s(p, "series"))) out.add(q);
        return out;
    }

    String parentCat(String catId) {
        for (JsonElement c : seed.getAsJsonArray("categories"))
            for (JsonElement sub : c.getAsJsonObject().getAsJsonArray("sub"))
                if (s(sub.getAsJsonObject(), "id").equals(catId)) return s(c.getAsJsonObject(), "id");
        return "";
    }

    String catName(String catId) {
        for (JsonElement c : seed.getAsJsonArray("categories")) {
            if (s(c.getAsJsonObject(), "id").equals(catId)) return s(c.getAsJsonObject(), "name");
            for (JsonElement sub : c.getAsJsonObject().getAsJsonArray("sub"))
                if (s(sub.getAsJsonObject(), "id").equals(catId)) return s(sub.getAsJsonObject(), "name");
        }
        return "";
    }

    String discount(JsonObject p) {
        return String.format("%.2f", Double.parseDouble(s(p, "base_price")) - Double.parseDouble(s(p, "price")));
    }

    /** Common price and naming fields, in the snake_case most list entities use. */
    JsonObject brief(JsonObject p) {
        JsonObject o = new JsonObject();
        String id = s(p, "id");
        o.addProperty("zmall_product_id", id);
        o.addProperty("name", s(p, "name"));
        o.addProperty("product_name", s(p, "name"));
        o.addProperty("series", s(p, "series"));
        o.addProperty("series_name", s(p, "series_name"));
        o.addProperty("color", s(p, "color"));
        o.addProperty("color_name", s(p, "color_name"));
        o.addProperty("true_price", s(p, "price"));
        o.addProperty("base_price", s(p, "base_price"));
        o.addProperty("bottom_price", s(p, "price"));
        o.addProperty("bottom_price_type", "");
        o.addProperty("custom_support_type", "0");
        o.addProperty("custom_channel_source", "");
        o.addProperty("custom_url", "");
        o.addProperty("platform_code", "zmall");
        o.addProperty("vmatnr", "VM" + id);
        o.addProperty("thumb_url", IMG + img(id, "main", 1));
        o.addProperty("thumb_img", img(id, "main", 1));
        o.addProperty("thumb_img_base", img(id, "main", 1));
        o.addProperty("scence_image_url", IMG + img(id, "scene", 1));
        o.addProperty("url", "/product/" + id + ".html");
        o.addProperty("product_url", "http://m.homeshop.example/product/" + id + ".html");
        return o;
    }

    JsonObject detailData(JsonObject p) {                // response.ProductDetailDataEntity
        String id = s(p, "id");
        JsonObject o = new JsonObject();
        o.addProperty("zmall_product_id", id);
        o.addProperty("hmall_product_id", id);
        o.addProperty("code", "C" + id);
        o.addProperty("productName", s(p, "name"));
        o.addProperty("price", s(p, "price"));
        o.addProperty("true_price", s(p, "price"));
        o.addProperty("base_price", s(p, "base_price"));
        o.addProperty("bottom_price_type", "");
        o.addProperty("approval_status", "1");
        o.addProperty("brand_name", "恣在家居");
        o.addProperty("series", s(p, "series_name"));
        o.addProperty("style", s(p, "style"));
        o.addProperty("texture", s(p, "material"));
        o.addProperty("main_color", s(p, "color_name"));
        o.addProperty("salepoint", s(p, "salepoint"));
        o.addProperty("product_introduction", s(p, "salepoint"));
        o.addProperty("sales_volumes", s(p, "sales"));
        o.addProperty("limit_stock", "99");
        o.addProperty("is_suit", "0");
        o.addProperty("has_custom", "0");
        o.addProperty("is_customsize", 0);
        o.addProperty("custom_support_type", "0");
        o.addProperty("custom_channel_source", "");
        o.addProperty("packing_unit", "件");
        o.addProperty("net_capacity_unit", "");
        o.addProperty("platform_code", "zmall");
        o.addProperty("vmatnr", "VM" + id);
        return o;
    }

    JsonObject productEntity(JsonObject p) {             // entities.ProductEntity
        String id = s(p, "id");
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("zmall_product_id", id);
        o.addProperty("cat_id", s(p, "cat_id"));
        o.addProperty("cat_code", "cat" + s(p, "cat_id"));
        o.addProperty("cat_name", catName(s(p, "cat_id")));
        o.addProperty("colorName", s(p, "color_name"));
        o.addProperty("color_name", s(p, "color_name"));
        o.addProperty("productStyleName", s(p, "style"));
        o.addProperty("firstimg", img(id, "main", 1));
        o.addProperty("img_src", img(id, "main", 1));
        o.addProperty("img_desc", s(p, "salepoint"));
        o.addProperty("url", "/product/" + id + ".html");
        o.addProperty("productpackaging", img(id, "packing", 1));
        o.addProperty("customimages", "");
        o.addProperty("isProductId3", 0);
        o.add("productDetailData", detailData(p));
        JsonObject imgs = new JsonObject();              // ProductDetailImgListEntity: "9" main, "5" detail, "3" banner, "4" params
        imgs.add("9", imgList(id, "main", 3));
        imgs.add("5", imgList(id, "detail", 2));
        imgs.add("3", imgList(id, "banner", 2));
        imgs.add("4", imgList(id, "param", 1));
        o.add("img", imgs);
        JsonObject variant = new JsonObject();           // ProductDetailVariantEntity
        variant.addProperty("property_show_type", 1);
        JsonArray forms = new JsonArray(), images = new JsonArray(), colours = new JsonArray();
        StringBuilder ids = new StringBuilder();
        JsonObject top = new JsonObject();
        for (JsonObject q : sameSeries(p)) {
            String qid = s(q, "id");
            ids.append(ids.length() == 0 ? "" : ",").append(qid);
            top.add(qid, colours);
            JsonObject f = brief(q);
            f.addProperty("property", s(q, "form"));
            f.addProperty("image_url", IMG + img(qid, "main", 1));
            f.addProperty("is_default", qid.equals(id) ? "1" : "0");
            f.addProperty("is_select", qid.equals(id) ? "1" : "0");
            forms.add(f);
            JsonObject c = brief(q);
            c.addProperty("drop_price_money", 0);
            c.addProperty("favorable_amount", 0);
            colours.add(c);
            JsonArray one = new JsonArray();
            for (int i = 1; i <= 2; i++) {
                JsonObject vi = new JsonObject();
                vi.addProperty("url", IMG + img(qid, "variant", i));
                vi.addProperty("zmall_product_id", qid);
                one.add(vi);
            }
            images.add(one);
        }
        variant.addProperty("product_id_string", ids.toString());
        variant.add("property", forms);
        variant.add("product_image_list", images);
        variant.add("custom_product_list_top", top);
        o.add("variant", variant);
        JsonObject extra = new JsonObject();             // ProductDetailExtraEntitiy
        JsonArray params = new JsonArray();
        for (JsonElement e : p.getAsJsonArray("params")) {
            JsonObject x = new JsonObject();
            x.addProperty("column_comment", e.getAsJsonArray().get(0).getAsString());
            x.addProperty("value", e.getAsJsonArray().get(1).getAsString());
            x.addProperty("COLUMN_NAME", "col" + params.size());
            params.add(x);
        }
        extra.add("productExtra", params);
        JsonArray pk = p.getAsJsonArray("packing");
        JsonObject packing = new JsonObject();
        packing.addProperty("packing_long", pk.get(0).getAsString());
        packing.addProperty("packing_wide", pk.get(1).getAsString());
        packing.addProperty("packing_high", pk.get(2).getAsString());
        packing.addProperty("packing_unit", pk.get(3).getAsString());
        extra.add("packing_data", packing);
        extra.addProperty("productSeverice", "送货上门，免费安装");
        o.add("extra", extra);
        o.add("product_quality_list", seed.getAsJsonArray("qualities").deepCopy());
        JsonArray material = new JsonArray();            // ProDetailMaterialEntity: img
        JsonObject m = new JsonObject();
        m.addProperty("img", IMG + img(id, "material", 1));
        material.add(m);
        o.add("advert_image_array", material);
        return o;
    }

    private JsonArray imgList(String id, String kind, int n) {    // ProductDetailImgEntitiy: url, image_desc
        JsonArray a = new JsonArray();
        for (int i = 1; i <= n; i++) {
            JsonObject x = new JsonObject();
            x.addProperty("url", img(id, kind, i));
            x.addProperty("image_desc", kind + " " + i);
            a.add(x);
        }
        return a;
    }

    JsonObject price(JsonObject p, User u) {             // response.ProDetailPriceEntity
        String id = s(p, "id");
        JsonObject o = new JsonObject();
        o.addProperty("zmallProductId", id);
        o.addProperty("price", s(p, "price"));
        o.addProperty("basePrice", s(p, "base_price"));
        o.addProperty("priceOff", discount(p));
        o.addProperty("approval_status", "APPROVED");
        o.addProperty("bottom_price_type", "");
        o.addProperty("collect", u != null && u.collections.contains(id) ? 1 : 0);
        o.addProperty("comment_data", String.valueOf(p.getAsJsonArray("comments").size()));
        o.addProperty("sales_volumes", s(p, "sales"));
        JsonArray tags = new JsonArray();
        for (JsonElement t : p.getAsJsonArray("tags")) {
            JsonObject x = new JsonObject();
            x.addProperty("name", t.getAsString());
            x.addProperty("tag_code", "tag" + tags.size());
            x.addProperty("type", "text");
            x.addProperty("image_url", "");
            x.addProperty("zmall_product_id", id);
            tags.add(x);
        }
        o.add("tag", tags);
        return o;
    }

    JsonObject collection(JsonObject p) {                // response.CollectionEntity
        JsonObject o = brief(p);
        o.addProperty("id", s(p, "id"));
        o.addProperty("approvalStatus", "1");
        o.addProperty("priceOff", discount(p));
        o.addProperty("basePrice", s(p, "base_price"));
        o.addProperty("bottomPrice", s(p, "price"));
        o.addProperty("bottomPriceType", "");
        o.addProperty("is_customsize", 0);
        o.addProperty("url", img(s(p, "id"), "main", 1));
        return o;
    }

    JsonObject siftItem(JsonObject p) {                  // SiftProductListEntity
        String id = s(p, "id");
        JsonObject o = new JsonObject();
        o.addProperty("productId", id);
        o.addProperty("productCode", "C" + id);
        o.addProperty("productName", s(p, "name"));
        o.addProperty("productSalepoint", s(p, "salepoint"));
        o.addProperty("serialName", s(p, "series_name"));
        o.addProperty("styleName", s(p, "style"));
        o.addProperty("category", catName(s(p, "cat_id")));
        o.addProperty("image", img(id, "main", 1));
        o.add("images", arr(img(id, "main", 1), img(id, "main", 2)));
        o.addProperty("basePrice", s(p, "base_price"));
        o.addProperty("bottomPrice", s(p, "price"));
        o.addProperty("bottomPriceType", "");
        o.addProperty("salesVolumes", Integer.parseInt(s(p, "sales")));
        o.addProperty("isShow", 1);
        o.addProperty("customizable", "0");
        o.addProperty("customUrl", "");
        o.addProperty("platformCode", "zmall");
        o.addProperty("vmatnr", "VM" + id);
        o.addProperty("url", "/product/" + id + ".html");
        o.add("tag", p.getAsJsonArray("tags").deepCopy());
        return o;
    }

    JsonObject cartLine(JsonObject p, int n) {           // response.CartListEntity
        double price = Double.parseDouble(s(p, "price")), base = Double.parseDouble(s(p, "base_price"));
        JsonObject o = brief(p);
        o.addProperty("rec_id", "r" + s(p, "id"));
        o.addProperty("code", "C" + s(p, "id"));
        o.addProperty("product_number", String.valueOf(n));
        o.addProperty("available_num", "99");
        o.addProperty("approval_status", "1");
        o.addProperty("discount", discount(p));
        o.addProperty("is_gift", "0");
        o.addProperty("is_suit", "0");
        o.addProperty("is_limit_stock", "0");
        o.addProperty("limit_stock", "99");
        o.addProperty("logistic_type", "1");
        o.addProperty("total_base_price", String.format("%.2f", base * n));
        o.addProperty("total_true_price", String.format("%.2f", price * n));
        o.addProperty("total_discount", String.format("%.2f", (base - price) * n));
        return o;
    }

    // ---- small JSON helpers -------------------------------------------------------------------

    /** The first object of the seed array whose key has that value, or null. */
    JsonObject find(String array, String key, String value) {
        for (JsonElement e : seed.getAsJsonArray(array)) if (s(e.getAsJsonObject(), key).equals(value)) return e.getAsJsonObject();
        return null;
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static JsonArray arr(String... values) {
        JsonArray a = new JsonArray();
        for (String v : values) a.add(v);
        return a;
    }
}
