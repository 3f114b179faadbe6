package com.jalledex.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.jalledex.backend.BackendServer.ApiException;
import com.jalledex.backend.BackendServer.Call;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import static com.jalledex.backend.BackendServer.ok;

/**
 * Eat and shop endpoints: categories, shops near a point, search, favourites, menus, charges,
 * orders and their progress (vendor, shortage, dispatch, delivery), tracking, discounts,
 * feedback and the notification list.
 */
final class MarketApi {

    private static final String[] DAYS = {"sunday", "monday", "tuesday", "wednesday", "thursday", "friday", "saturday"};

    private MarketApi() {
    }

    static void register(BackendServer s) {
        s.route("User/v2/Shop/getAllCategories", true, MarketApi::categories);
        s.route("User/v2/Shop/getShopList", true, MarketApi::shopList);
        s.route("User/v2/Shop/search", true, MarketApi::search);
        s.route("User/v2/Shop/addUserFavShop", false, MarketApi::toggleFavourite);
        s.route("User/v2/Shop/getUserFavShopList", false, MarketApi::favourites);
        s.route("User/v2/Shop/shopDetails", true, MarketApi::shopDetails);
        s.route("User/v2/Shop/menuList", true, MarketApi::menuList);
        s.route("User/v2/Restaurant/productDetails", true, MarketApi::productDetails);
        s.route("User/v2/Order/calculateCharges", true, MarketApi::calculateCharges);
        s.route("User/v2/Order/addOrderForEat", false, c -> addOrder(c, "2"));
        s.route("User/v2/Order/addOrderForShop", false, c -> addOrder(c, "1"));
        s.route("User/v2/Order/getAllOrders", false, MarketApi::allOrders);
        s.route("User/v2/Order/getOrderDetail", false, MarketApi::orderDetail);
        s.route("User/v2/Order/updateOrderStatus", false, MarketApi::cancelOrder);
        s.route("User/v2/Order/retryRequestForOrder", false, MarketApi::retryOrder);
        s.route("Notification/order_tracking_for_customer", false, MarketApi::tracking);
        s.route("Notification/shopOrderTrackingForCustomer", false, MarketApi::tracking);
        s.route("Merchant/Order/dataForReportShortage", false, MarketApi::shortage);
        s.route("User/v2/Order/replyForShortage", false, MarketApi::replyForShortage);
        s.route("User/v2/Order/createFeedback", false, MarketApi::feedback);
        s.route("User/v2/Discount/discountList", true, MarketApi::discountList);
        s.route("User/v2/Discount/allDiscounts", true, MarketApi::discountList);
        s.route("User/v2/Discount/processDiscount", false, MarketApi::processDiscount);
        s.route("Admin/Discount/offerList", true, MarketApi::offers);
        s.route("Admin/Discount/getDiscount", true, MarketApi::offer);
        s.route("Notification/notificationList", false, MarketApi::notifications);
    }

    // ---- shops ----

    static JsonObject shop(Store st, String id) {
        JsonObject s = st.find("shops", "shop_id", id);
        if (s == null) {
            throw new ApiException(404, "No such shop");
        }
        return s;
    }

    static boolean open(JsonObject shop) {
        Calendar now = Calendar.getInstance();
        String day = DAYS[now.get(Calendar.DAY_OF_WEEK) - 1];
        String time = String.format(Locale.US, "%02d:%02d", now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE));
        for (JsonElement e : Json.a(shop, "shop_workings")) {
            JsonObject w = e.getAsJsonObject();
            if (Json.s(w, "work_day").equals(day)) {
                return "101".equals(Json.s(w, "is_open")) && time.compareTo(Json.s(w, "opening_time")) >= 0
                        && time.compareTo(Json.s(w, "closing_time")) <= 0;
            }
        }
        return false;
    }

    private static double avgRating(JsonObject shop) {
        JsonArray reviews = Json.a(shop, "shopReviews");
        double sum = 0;
        int rated = 0;
        for (JsonElement e : reviews) {
            // a review without stars (kept as 0) is not counted
            double stars = Json.d(e.getAsJsonObject(), "ratings");
            sum += stars;
            rated += stars > 0 ? 1 : 0;
        }
        return rated == 0 ? 0 : Store.round1(sum / rated);
    }

    private static String mainImage(JsonObject shop) {
        for (JsonElement e : Json.a(shop, "shopImages")) {
            if ("101".equals(Json.s(e.getAsJsonObject(), "ismain"))) {
                return Json.s(e.getAsJsonObject(), "shop_image");
            }
        }
        return "";
    }

    private static JsonArray shopCategories(JsonObject shop) {
        JsonArray a = new JsonArray();
        for (JsonElement e : Json.a(shop, "category_ids")) {
            a.add(Json.obj("shop_id", Json.s(shop, "shop_id"), "shop_category_id", Json.s(shop, "shop_id") + e.getAsString(),
                    "category_id", e.getAsString()));
        }
        return a;
    }

    private static boolean favourite(Store st, JsonObject user, JsonObject shop) {
        return user != null && st.favourites(Json.s(user, "user_id")).contains(Json.s(shop, "shop_id"));
    }

    /** A shop as the lists show it (ShopList), with its distance from the point when the point is known. */
    private static JsonObject shopRow(Store st, JsonObject shop, JsonObject user, double lat, double lon) {
        boolean located = lat != 0 || lon != 0;
        double km = located ? Store.km(lat, lon, Json.d(shop, "shop_lat"), Json.d(shop, "shop_long")) : 0;
        return Json.obj("shop_id", Json.s(shop, "shop_id"), "shop_name", Json.s(shop, "shop_name"),
                "industry_type", Json.s(shop, "industry_type"), "shop_contact", Json.s(shop, "shop_contact"),
                "shop_email", Json.s(shop, "shop_email"), "shop_location", Json.s(shop, "shop_location"),
                "isOnline", Json.s(shop, "isOnline"), "shop_image", mainImage(shop), "shopImages", Json.a(shop, "shopImages"),
                "shopCategory", shopCategories(shop), "isFavshop", favourite(st, user, shop) ? 101 : 100,
                "avg_rating", String.valueOf(avgRating(shop)), "no_of_reviews", String.valueOf(Json.a(shop, "shopReviews").size()),
                "distance", located ? String.valueOf(Store.round1(km)) : "", "distance_unit", "km",
                "delivery_charge", Json.s(shop, "delivery_charge"), "is_open", open(shop) ? "101" : "100", "status", "1",
                "km", km);
    }

    private static JsonElement categories(Call c) {
        String industry = c.s("industry_type");
        JsonArray out = new JsonArray();
        for (JsonElement e : c.store.list("categories")) {
            JsonObject cat = e.getAsJsonObject();
            if (industry.isEmpty() || Json.s(cat, "industry_type").equals(industry)) {
                out.add(Json.without(cat, "industry_type"));
            }
        }
        if (out.size() == 0) {
            throw new ApiException(404, "No categories");
        }
        JsonObject r = ok("Categories", null);
        r.add("categories", out);
        return r;
    }

    private static JsonElement listReply(List<JsonObject> rows, int limit, int offset, String empty) {
        JsonArray all = new JsonArray();
        for (JsonObject row : rows) {
            row.remove("km");
            all.add(row);
        }
        JsonArray page = AccountApi.page(all, limit, offset);
        JsonObject r = page.size() == 0 ? BackendServer.envelope(false, 404, empty, null) : ok("Shops", null);
        r.add("shopList", page);
        return r;
    }

    private static JsonElement shopList(Call c) {
        Store st = c.store;
        JsonObject user = c.user();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : st.list("shops")) {
            JsonObject shop = e.getAsJsonObject();
            for (JsonElement cat : Json.a(shop, "category_ids")) {
                if (cat.getAsString().equals(c.s("category_id"))) {
                    rows.add(shopRow(st, shop, user, c.d("latitude"), c.d("longitude")));
                }
            }
        }
        rows.sort((a, b) -> Double.compare(Json.d(a, "km"), Json.d(b, "km")));
        return listReply(rows, c.i("limit"), c.i("offset"), "No vendors around you in this category");
    }

    /** Shops whose name, description or products match the words, in the categories and distance given. */
    private static JsonElement search(Call c) {
        Store st = c.store;
        JsonObject user = c.user();
        String words = c.s("search_keyword").trim().toLowerCase();
        String industry = c.s("industry_type");
        JsonArray cats = Json.a(c.body, "categories");
        double maxKm = c.d("distance");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : st.list("shops")) {
            JsonObject shop = e.getAsJsonObject();
            if (!industry.isEmpty() && !Json.s(shop, "industry_type").equals(industry)) {
                continue;
            }
            if (!words.isEmpty() && !searchText(shop).contains(words)) {
                continue;
            }
            boolean inCategory = cats.size() == 0;
            for (JsonElement cat : cats) {
                for (JsonElement mine : Json.a(shop, "category_ids")) {
                    inCategory |= mine.getAsString().equals(cat.getAsString());
                }
            }
            JsonObject row = shopRow(st, shop, user, c.d("latitude"), c.d("longitude"));
            if (inCategory && (maxKm <= 0 || Json.d(row, "km") <= maxKm)) {
                rows.add(row);
            }
        }
        int by = c.i("filter_by");
        rows.sort((a, b) -> by == 1 ? Double.compare(Json.d(b, "avg_rating"), Json.d(a, "avg_rating"))
                : by == 2 ? Double.compare(Json.d(a, "delivery_charge"), Json.d(b, "delivery_charge"))
                : Double.compare(Json.d(a, "km"), Json.d(b, "km")));
        return listReply(rows, 0, 0, "No vendor matches \"" + c.s("search_keyword") + "\"");
    }

    /** What a search looks in: the shop's name, place and description and its products' names (lower case). */
    private static String searchText(JsonObject shop) {
        StringBuilder text = new StringBuilder(Json.s(shop, "shop_name") + " " + Json.s(shop, "shop_location") + " "
                + Json.s(shop, "shop_description"));
        for (JsonElement m : Json.a(shop, "menus")) {
            for (JsonElement p : Json.a(m.getAsJsonObject(), "products")) {
                text.append(' ').append(Json.s(p.getAsJsonObject(), "product_name"));
            }
            for (JsonElement sub : Json.a(m.getAsJsonObject(), "sub_menus")) {
                for (JsonElement p : Json.a(sub.getAsJsonObject(), "products")) {
                    text.append(' ').append(Json.s(p.getAsJsonObject(), "product_name"));
                }
            }
        }
        return text.toString().toLowerCase();
    }

    private static JsonElement toggleFavourite(Call c) {
        JsonObject u = c.requireUser();
        JsonObject shop = shop(c.store, c.s("shop_id"));
        String id = Json.s(shop, "shop_id");
        if (c.store.favourites(Json.s(u, "user_id")).remove(id)) {
            return ok(Json.s(shop, "shop_name") + " removed from your favourites", Json.obj("fav_shop_id", id, "isFavshop", 100));
        }
        c.store.favourites(Json.s(u, "user_id")).add(id);
        return ok(Json.s(shop, "shop_name") + " added to your favourites", Json.obj("fav_shop_id", id, "isFavshop", 101));
    }

    private static JsonObject details(Store st, JsonObject shop, JsonObject user) {
        JsonObject d = Json.without(shop, "menus", "category_ids", "delivery_charge", "wallet_received", "order_capacity");
        d.addProperty("user_id", "");
        d.addProperty("isFavshop", favourite(st, user, shop) ? 101 : 100);
        d.addProperty("avg_rating", String.valueOf(avgRating(shop)));
        d.addProperty("no_of_reviews", String.valueOf(Json.a(shop, "shopReviews").size()));
        d.add("shopCategory", shopCategories(shop));
        d.add("shopDocs", new JsonArray());
        JsonArray images = new JsonArray();
        for (JsonElement e : Json.a(shop, "shopImages")) {
            JsonObject img = e.getAsJsonObject().deepCopy();
            img.addProperty("isMain", Json.s(img, "ismain"));
            images.add(img);
        }
        d.add("shopImages", images);
        return d;
    }

    private static JsonElement favourites(Call c) {
        Store st = c.store;
        JsonObject u = c.requireUser();
        JsonArray out = new JsonArray();
        for (String id : st.favourites(Json.s(u, "user_id"))) {
            JsonObject shop = shop(st, id);
            JsonObject row = shopRow(st, shop, u, c.d("lat"), c.d("long"));
            out.add(Json.obj("shopDetails", details(st, shop, u), "distance", Json.s(row, "distance"),
                    "distance_unit", "km", "is_open", Json.s(row, "is_open")));
        }
        if (out.size() == 0) {
            throw new ApiException(404, "You have no favourite vendors yet", out);
        }
        return ok("Favourites", out);
    }

    private static JsonElement shopDetails(Call c) {
        JsonObject shop = shop(c.store, c.s("shop_id"));
        JsonObject r = ok("Shop details", null);
        r.add("shopDetails", details(c.store, shop, c.user()));
        return r;
    }

    private static JsonObject productOut(JsonObject shop, String menuId, JsonObject p) {
        JsonObject o = p.deepCopy();
        o.addProperty("menu_id", menuId);
        o.addProperty("shop_id", Json.s(shop, "shop_id"));
        o.addProperty("shop_name", Json.s(shop, "shop_name"));
        return o;
    }

    private static JsonElement menuList(Call c) {
        JsonObject shop = shop(c.store, c.s("shop_id"));
        JsonArray out = new JsonArray();
        for (JsonElement e : Json.a(shop, "menus")) {
            JsonObject m = e.getAsJsonObject();
            JsonObject menu = Json.obj("menu_id", Json.s(m, "menu_id"), "menu_name", Json.s(m, "menu_name"),
                    "is_sub_menu", m.has("is_sub_menu") && m.get("is_sub_menu").getAsBoolean());
            JsonArray products = new JsonArray();
            for (JsonElement p : Json.a(m, "products")) {
                products.add(productOut(shop, Json.s(m, "menu_id"), p.getAsJsonObject()));
            }
            // a menu of sub-menus has its products under them only (the app walks one or the other)
            menu.add("products", menu.get("is_sub_menu").getAsBoolean() ? null : products);
            JsonArray subs = new JsonArray();
            for (JsonElement se : Json.a(m, "sub_menus")) {
                JsonObject sub = se.getAsJsonObject();
                JsonArray sp = new JsonArray();
                for (JsonElement p : Json.a(sub, "products")) {
                    sp.add(productOut(shop, Json.s(sub, "menu_id"), p.getAsJsonObject()));
                }
                subs.add(Json.obj("menu_id", Json.s(sub, "menu_id"), "menu_name", Json.s(sub, "menu_name"), "products", sp));
            }
            menu.add("sub_menus", subs);
            out.add(menu);
        }
        return ok("Menu", out);
    }

    /** The product of the shop with its menu id, or null. */
    static JsonObject product(JsonObject shop, String productId) {
        for (JsonElement e : Json.a(shop, "menus")) {
            JsonObject m = e.getAsJsonObject();
            for (JsonElement p : Json.a(m, "products")) {
                if (Json.s(p.getAsJsonObject(), "product_id").equals(productId)) {
                    return productOut(shop, Json.s(m, "menu_id"), p.getAsJsonObject());
                }
            }
            for (JsonElement se : Json.a(m, "sub_menus")) {
                for (JsonElement p : Json.a(se.getAsJsonObject(), "products")) {
                    if (Json.s(p.getAsJsonObject(), "product_id").equals(productId)) {
                        return productOut(shop, Json.s(se.getAsJsonObject(), "menu_id"), p.getAsJsonObject());
                    }
                }
            }
        }
        return null;
    }

    /** The seed's own product entry (to change its stock), or null. */
    private static JsonObject seedProduct(JsonObject shop, String productId) {
        for (JsonElement e : Json.a(shop, "menus")) {
            List<JsonElement> lists = new ArrayList<>();
            lists.add(e);
            for (JsonElement se : Json.a(e.getAsJsonObject(), "sub_menus")) {
                lists.add(se);
            }
            for (JsonElement l : lists) {
                for (JsonElement p : Json.a(l.getAsJsonObject(), "products")) {
                    if (Json.s(p.getAsJsonObject(), "product_id").equals(productId)) {
                        return p.getAsJsonObject();
                    }
                }
            }
        }
        return null;
    }

    private static JsonElement productDetails(Call c) {
        Store st = c.store;
        JsonObject found = null;
        if (!c.s("shop_id").isEmpty() && !"0".equals(c.s("shop_id"))) {
            found = product(shop(st, c.s("shop_id")), c.s("product_id"));
        } else {
            for (JsonElement e : st.list("shops")) {
                JsonObject p = product(e.getAsJsonObject(), c.s("product_id"));
                found = p != null ? p : found;
            }
        }
        if (found == null) {
            throw new ApiException(404, "No such product");
        }
        return ok("Product", found);
    }

    // ---- charges and orders ----

    /** Unit price of a cart line from the seed: the SKU of the chosen variant options, or the product's price, plus add-ons. */
    private static double unitPrice(JsonObject product, JsonObject line, List<JsonObject> addonsOut, List<String> optionNames) {
        double price = Json.d(product, "price");
        List<Integer> chosen = new ArrayList<>();
        for (JsonElement e : Json.a(line, "variant_options")) {
            String name = Json.s(e.getAsJsonObject(), "variant_option_name");
            for (JsonElement v : Json.a(product, "product_variants")) {
                for (JsonElement o : Json.a(v.getAsJsonObject(), "product_variant_options")) {
                    if (Json.s(o.getAsJsonObject(), "name").equalsIgnoreCase(name)) {
                        chosen.add(Json.i(o.getAsJsonObject(), "product_variant_option_id"));
                        optionNames.add(Json.s(o.getAsJsonObject(), "name"));
                    }
                }
            }
        }
        if (!chosen.isEmpty()) {
            for (JsonElement s : Json.a(product, "sku_details")) {
                boolean all = true;
                for (JsonElement o : Json.a(s.getAsJsonObject(), "variant_sku_list")) {
                    all &= chosen.contains(Json.i(o.getAsJsonObject(), "product_variant_option_id"));
                }
                if (all && Json.a(s.getAsJsonObject(), "variant_sku_list").size() > 0) {
                    price = Json.d(s.getAsJsonObject(), "price");
                }
            }
        }
        for (JsonElement e : Json.a(line, "addons")) {
            JsonObject want = e.getAsJsonObject();
            for (JsonElement t : Json.a(product, "addonTypes")) {
                for (JsonElement a : Json.a(t.getAsJsonObject(), "addons")) {
                    JsonObject addon = a.getAsJsonObject();
                    if (Json.s(addon, "addon_name").equalsIgnoreCase(Json.s(want, "addon_name"))) {
                        price += Json.d(addon, "price");
                        addonsOut.add(Json.obj("addon_name", Json.s(addon, "addon_name"),
                                "addon_type_name", Json.s(t.getAsJsonObject(), "addon_type_name"),
                                "addon_price", Json.s(addon, "price"), "product_id", Json.s(product, "product_id")));
                    }
                }
            }
        }
        return price;
    }

    /** Prices each shop's part of a cart from the seed and the delivery trip; one entry per shop. */
    private static JsonArray charges(Store st, JsonObject body) {
        JsonArray out = new JsonArray();
        JsonArray orders = Json.a(body, "orders");
        if (orders.size() == 0) {
            throw new ApiException(400, "Your cart is empty");
        }
        JsonObject to = Json.o(body, "delivery_details");
        if (Json.d(to, "delivery_lat") == 0) {
            to = Json.d(body, "delivery_lat") != 0 ? body
                    : Json.obj("delivery_lat", Json.d(body, "current_lat"), "delivery_long", Json.d(body, "current_long"));
        }
        double lat = Json.d(to, "delivery_lat");
        double lon = Json.d(to, "delivery_long");
        if (lat == 0 && lon == 0) {
            throw new ApiException(400, "Please choose the delivery address");
        }
        for (JsonElement oe : orders) {
            JsonObject order = oe.getAsJsonObject();
            JsonObject shop = shop(st, Json.s(order, "shop_id"));
            boolean eat = "2".equals(Json.s(shop, "industry_type"));
            double items = 0;
            int count = 0;
            JsonArray lines = new JsonArray();
            JsonArray productLists = new JsonArray();
            for (JsonElement le : Json.a(order, "products")) {
                JsonObject line = le.getAsJsonObject();
                JsonObject p = product(shop, Json.s(line, "product_id"));
                if (p == null) {
                    throw new ApiException(404, "A product in your cart is no longer sold by " + Json.s(shop, "shop_name"));
                }
                if ("100".equals(Json.s(p, "isAvailable"))) {
                    throw new ApiException(409, Json.s(p, "product_name") + " is out of stock");
                }
                int qty = Math.max(1, Json.i(line, "product_quantity"));
                List<JsonObject> addons = new ArrayList<>();
                List<String> options = new ArrayList<>();
                double unit = unitPrice(p, line, addons, options);
                items += unit * qty;
                count += qty;
                JsonArray optionArr = new JsonArray();
                for (String o : options) {
                    optionArr.add(Json.obj("variant_option_name", o));
                }
                lines.add(Json.obj("product_id", Json.s(p, "product_id"), "menu_id", Json.s(p, "menu_id"),
                        "product_name", Json.s(p, "product_name"), "product_quantity", String.valueOf(qty),
                        "price", String.valueOf(Json.money(unit)), "total_product_price", String.valueOf(Json.money(unit * qty)),
                        "addons", Json.of(addons), "variants", Json.a(line, "variants"), "variant_options", optionArr,
                        "is_document_required", Json.s(p, "is_document_required")));
                productLists.add(Json.obj("product_name", Json.s(p, "product_name"), "product_price", String.valueOf(Json.money(unit * qty)),
                        "product_quantity", String.valueOf(qty)));
            }
            double km = Store.km(Json.d(shop, "shop_lat"), Json.d(shop, "shop_long"), lat, lon);
            JsonObject q = DeliveryApi.quote(st, DeliveryApi.vehicle(st, "2"), DeliveryApi.deliveryType(st, "2"), km, false, 0, 0);
            double delivery = Json.d(q, "delivery_fare");
            double nightCharge = Json.d(q, "night_charge");
            double tax = eat ? items * st.setting("eat_tax_percent") / 100 : 0;
            double additional = eat ? st.setting("eat_additional_charge") : 0;
            double total = items + delivery + nightCharge + tax + additional;
            int prepMinutes = eat ? 20 : 10;
            JsonObject fare = Json.obj("delivery_charges", String.valueOf(Json.money(delivery)),
                    "additional_charges", String.valueOf(Json.money(additional)), "tax_charges", String.valueOf(Json.money(tax)),
                    "total_amount", String.valueOf(Json.money(items)), "items", String.valueOf(count),
                    "distance", Json.s(q, "distance"), "estimated_time", (prepMinutes + Json.i(q, "minutes")) + " mins",
                    "base_fare", Json.s(q, "base_fare"), "estimated_fare", String.valueOf(Json.money(total)),
                    "night_charge", String.valueOf(Json.money(nightCharge)), "distance_fare", Json.s(q, "distance_fare"));
            out.add(Json.obj("shop_id", Json.s(shop, "shop_id"), "shop_name", Json.s(shop, "shop_name"),
                    "final_amount", Json.money(total), "estimated_fare", Json.arr(fare), "product_lists", productLists,
                    "lines", lines, "items_amount", Json.money(items), "km", km, "trip_minutes", Json.i(q, "minutes"),
                    "prep_minutes", prepMinutes, "industry_type", Json.s(shop, "industry_type")));
        }
        return out;
    }

    private static JsonElement calculateCharges(Call c) {
        JsonArray out = charges(c.store, c.body);
        for (JsonElement e : out) {
            for (String k : new String[]{"lines", "items_amount", "km", "trip_minutes", "prep_minutes", "industry_type"}) {
                e.getAsJsonObject().remove(k);
            }
        }
        return ok("Charges", out);
    }

    private static JsonElement addOrder(Call c, String industry) {
        Store st = c.store;
        JsonObject u = c.requireUser();
        JsonArray parts = charges(st, c.body);
        JsonObject delivery = Json.o(c.body, "delivery_details");
        JsonObject pay = Json.o(c.body, "payment_details");
        if (Json.s(delivery, "delivery_address").isEmpty()) {
            throw new ApiException(400, "Please choose the delivery address");
        }
        double total = 0;
        double items = 0;
        double deliveryCharges = 0;
        double night = 0;
        JsonArray orderProducts = new JsonArray();
        JsonArray docs = new JsonArray();
        for (JsonElement oe : Json.a(c.body, "orders")) {
            for (JsonElement d : Json.a(oe.getAsJsonObject(), "order_documents")) {
                docs.add(Json.obj("doc_url", st.upload(Json.s(d.getAsJsonObject(), "doc_url")), "isVerified", "100"));
            }
        }
        for (JsonElement pe : parts) {
            JsonObject part = pe.getAsJsonObject();
            JsonObject shop = shop(st, Json.s(part, "shop_id"));
            if (!Json.s(shop, "industry_type").equals(industry)) {
                throw new ApiException(409, Json.s(shop, "shop_name") + " does not take this kind of order");
            }
            if (!open(shop)) {
                throw new ApiException(409, Json.s(shop, "shop_name") + " is closed now");
            }
            for (JsonElement le : part.getAsJsonArray("lines")) {
                if ("101".equals(Json.s(le.getAsJsonObject(), "is_document_required")) && docs.size() == 0) {
                    throw new ApiException(400, Json.s(le.getAsJsonObject(), "product_name") + " needs a prescription, please upload it");
                }
            }
            JsonObject fare = part.getAsJsonArray("estimated_fare").get(0).getAsJsonObject();
            total += Json.d(part, "final_amount");
            items += Json.d(part, "items_amount");
            deliveryCharges += Json.d(fare, "delivery_charges");
            night += Json.d(fare, "night_charge");
            orderProducts.add(Json.obj("shop_id", Json.s(part, "shop_id"), "shop_name", Json.s(part, "shop_name"),
                    "items", Json.i(fare, "items"), "products", part.get("lines"),
                    "shop_lat", Json.d(shop, "shop_lat"), "shop_long", Json.d(shop, "shop_long")));
        }
        JsonObject disc = null;
        String code = Json.s(pay, "discount_name").isEmpty() ? Json.s(pay, "discount_id") : Json.s(pay, "discount_name");
        if (!code.isEmpty() && !"0".equals(code)) {
            disc = DeliveryApi.discount(st, code, industry, Json.s(parts.get(0).getAsJsonObject(), "shop_id"), items);
            total -= Json.d(disc, "discount_amount");
        }
        double fromWallet = 0;
        String type = Json.s(pay, "payment_type").isEmpty() ? "1" : Json.s(pay, "payment_type");
        if ("4".equals(type)) {
            fromWallet = total;
        } else if ("101".equals(Json.s(pay, "isPaymentFromWallet"))) {
            fromWallet = Math.min(total, Math.max(0, Json.toDouble(Json.s(pay, "wallet"))));
        }
        if (st.wallet(u) + 0.0001 < fromWallet) {
            throw new ApiException(402, "Insufficient wallet balance (" + Json.money(st.wallet(u)) + ")");
        }
        String id = st.nextId("order");
        if ("2".equals(type)) {
            DeliveryApi.charge(st, u, Json.obj("payment_type", "2", "response", Json.o(pay, "response")), total - fromWallet, "Order #" + id);
        }
        if (fromWallet > 0) {
            st.debit(u, fromWallet, ("2".equals(industry) ? "Food" : "Shop") + " order #" + id);
        }
        if (disc != null) {
            JsonObject seedDisc = disc.getAsJsonObject("seed");
            seedDisc.addProperty("stock", String.valueOf(Json.i(seedDisc, "stock") - 1));
        }
        JsonObject first = parts.get(0).getAsJsonObject();
        JsonObject hub = hubAt(st, Json.d(delivery, "delivery_lat"), Json.d(delivery, "delivery_long"));
        JsonObject o = Json.obj("order_id", id, "user_id", Json.s(u, "user_id"), "order_type", industry,
                "order_status", "1", "payment_type", type, "isPaymentFromWallet", fromWallet > 0 ? "101" : "100",
                "payment_status", "1".equals(type) && fromWallet < total ? "1" : "2", "final_amount", String.valueOf(Json.money(total)),
                "drop_off_pin", DeliveryApi.pin(), "complaints_count", 0, "comment", c.s("comment"),
                "order_date", Store.now(), "delivery_date", "", "created_ms", System.currentTimeMillis(),
                "prep_minutes", Json.i(first, "prep_minutes"), "trip_minutes", Json.i(first, "trip_minutes"), "km", Json.d(first, "km"),
                "collection_point", Json.obj("address", hub == null ? Json.s(first, "shop_name") + " counter"
                        : Json.s(hub, "hub_name") + ", " + Json.s(hub, "hub_address")), "for_collection", hub != null,
                "order_payment", Json.obj("order_amount", String.valueOf(Json.money(items)),
                        "delivery_charges", String.valueOf(Json.money(deliveryCharges)), "night_charge", String.valueOf(Json.money(night)),
                        "discount_name", disc == null ? "" : Json.s(disc, "discount_name"),
                        "discount_amount", disc == null ? null : String.valueOf(Json.i(disc, "discount_amount")),
                        "wallet", fromWallet > 0 ? String.valueOf(Json.money(fromWallet)) : null, "demurrage_charge", "0"),
                "order_delivery_detail", Json.obj("delivery_address", Json.s(delivery, "delivery_address"),
                        "estimated_time", Json.s(first.getAsJsonArray("estimated_fare").get(0).getAsJsonObject(), "estimated_time"),
                        "eta", null, "delivery_lat", Json.d(delivery, "delivery_lat"), "delivery_long", Json.d(delivery, "delivery_long"),
                        "reciever_name", Json.s(delivery, "reciever_name"), "reciever_contact", Json.s(delivery, "reciever_contact")),
                "order_products", orderProducts, "order_documents", docs, "history", new JsonArray());
        st.orders.put(id, o);
        event(st, o, "1", "6", "Your order #" + id + " has been placed");
        JsonObject r = ok("Your order has been placed", null);
        r.addProperty("order_id", id);
        return r;
    }

    static boolean eat(JsonObject o) {
        return "2".equals(Json.s(o, "order_type"));
    }

    /** The ShapHub (a collection point) within 300 m of a delivery point: an order sent there is collected there. */
    private static JsonObject hubAt(Store st, double lat, double lon) {
        for (JsonElement e : st.list("hub_addresses")) {
            JsonObject h = e.getAsJsonObject();
            if (Store.km(lat, lon, Json.d(h, "hub_lat"), Json.d(h, "hub_long")) <= 0.3) {
                return h;
            }
        }
        return null;
    }

    /**
     * The payment at the collection point of the user's order whose delivery is this journey id,
     * once it waits there (12): what makeFinalPayment pays, as it pays a delivery's.
     */
    static JsonObject collection(Call c, String journeyId) {
        for (JsonObject o : c.store.orders.values()) {
            if (Json.s(o, "journey_id").equals(journeyId) && Json.s(o, "user_id").equals(c.uid()) && o.has("collection")) {
                return o.getAsJsonObject("collection");
            }
        }
        return null;
    }

    /** Records a status change of an order: its tracking history and a notification for the user. */
    private static void event(Store st, JsonObject o, String status, String notificationType, String message) {
        o.addProperty("order_status", status);
        o.getAsJsonArray("history").add(Json.obj("order_id", Json.s(o, "order_id"), "created_at", Store.now(),
                "message", message, "order_status", Integer.parseInt(status), "is_active", 101, "notification_type", notificationType));
        st.notify(Json.s(o, "user_id"), notificationType, Json.s(o, "order_type"), Json.s(o, "order_id"), message);
    }

    /** Stock a shop product has for the order's quantity (the seed's available_quantity). */
    private static List<JsonObject> shortages(Store st, JsonObject o) {
        List<JsonObject> out = new ArrayList<>();
        if (eat(o)) {
            return out;
        }
        int n = 0;
        for (JsonElement pe : o.getAsJsonArray("order_products")) {
            JsonObject part = pe.getAsJsonObject();
            JsonObject shop = shop(st, Json.s(part, "shop_id"));
            for (JsonElement le : part.getAsJsonArray("products")) {
                JsonObject line = le.getAsJsonObject();
                JsonObject p = seedProduct(shop, Json.s(line, "product_id"));
                int want = Json.i(line, "product_quantity");
                int have = p == null || !p.has("available_quantity") ? want : Json.i(p, "available_quantity");
                n++;
                if (have < want) {
                    out.add(Json.obj("order_product_id", Json.s(o, "order_id") + "0" + n, "shop_id", Json.s(shop, "shop_id"),
                            "product_id", Json.s(line, "product_id"), "product_name", Json.s(line, "product_name"),
                            "ordered_quantity", String.valueOf(want), "available_quantity", String.valueOf(Math.max(0, have))));
                }
            }
        }
        return out;
    }

    private static void takeStock(Store st, JsonObject o) {
        for (JsonElement pe : o.getAsJsonArray("order_products")) {
            JsonObject shop = shop(st, Json.s(pe.getAsJsonObject(), "shop_id"));
            for (JsonElement le : pe.getAsJsonObject().getAsJsonArray("products")) {
                JsonObject p = seedProduct(shop, Json.s(le.getAsJsonObject(), "product_id"));
                if (p != null && p.has("available_quantity")) {
                    int left = Json.i(p, "available_quantity") - Json.i(le.getAsJsonObject(), "product_quantity");
                    p.addProperty("available_quantity", String.valueOf(Math.max(0, left)));
                    if (left <= 0) {
                        p.addProperty("isAvailable", "100");
                    }
                }
            }
        }
    }

    /**
     * Moves an order on with the clock (the seed's time_scale speeds it up): the vendor confirms
     * after a minute (or reports a shortage), prepares it, a rider takes it and delivers it (or
     * leaves it at the ShapHub it was sent to, 12, where it is paid and collected). A
     * vendor whose kitchen is full does not answer: after the minute the order lapses (-1) and the
     * user is told (notification 40), who may cancel it or send it again (retryRequestForOrder).
     */
    static void advance(Store st, JsonObject o) {
        double scale = st.setting("time_scale");
        String status = Json.s(o, "order_status");
        long since = o.has("step_ms") ? o.get("step_ms").getAsLong() : o.get("created_ms").getAsLong();
        double minutes = (System.currentTimeMillis() - since) / 60000.0 * scale;
        String id = Json.s(o, "order_id");
        if ("1".equals(status) && minutes >= 1 && vendorBusy(st, o)) {
            step(o);
            event(st, o, "-1", "40", "No response from the vendor for order #" + id + ", you can retry or cancel it");
            return;
        }
        if ("1".equals(status) && minutes >= 1) {
            List<JsonObject> missing = shortages(st, o);
            if (!missing.isEmpty()) {
                o.add("shortage", Json.of(missing));
                step(o);
                event(st, o, "9", "13", "The vendor is short of some items of order #" + id + ", please accept or cancel");
                return;
            }
            takeStock(st, o);
            step(o);
            event(st, o, "2", "12", "Your order #" + id + " has been confirmed by the vendor");
            return;
        }
        if (("2".equals(status) || "10".equals(status) || "11".equals(status)) && minutes >= Json.d(o, "prep_minutes")) {
            step(o);
            event(st, o, "3", "15", "Your order #" + id + " is ready for shipment");
            return;
        }
        if ("3".equals(status)) {
            JsonObject part = o.getAsJsonArray("order_products").get(0).getAsJsonObject();
            List<JsonObject> drivers = DeliveryApi.driversNear(st, "2", Json.d(part, "shop_lat"), Json.d(part, "shop_long"), 30);
            if (drivers.isEmpty()) {
                return;
            }
            JsonObject d = drivers.get(0);
            o.addProperty("driver_id", Json.s(d, "driver_id"));
            o.addProperty("journey_id", st.nextId("journey"));
            o.add("driver", Json.obj("driver_id", Json.s(d, "driver_id"), "dr_uuid", Json.s(d, "dr_uuid"), "contact", Json.s(d, "contact"),
                    "driver_image", Json.s(d, "driver_image"), "licence_number", Json.s(d, "licence_number"),
                    "driver_lat", Json.d(d, "lat"), "driver_lon", Json.d(d, "lon"), "vehicle_type_id", Json.s(d, "vehicle_type_id"),
                    "vehicle_type", Json.s(DeliveryApi.vehicle(st, Json.s(d, "vehicle_type_id")), "vehicle_type"),
                    "driver_name", Json.s(d, "driver_name"), "rating", Math.round(Json.d(d, "rating"))));
            step(o);
            event(st, o, "4", "16", "Your order #" + id + " has been dispatched with " + Json.s(d, "driver_name"));
            return;
        }
        if ("4".equals(status)) {
            // the rider carries it from the shop to the drop-off, published as a journey's rider is
            JsonObject part = o.getAsJsonArray("order_products").get(0).getAsJsonObject();
            JsonObject del = o.getAsJsonObject("order_delivery_detail");
            JsonObject driver = o.getAsJsonObject("driver");
            double done = Math.min(1, minutes / Math.max(1, Json.d(o, "trip_minutes")));
            driver.addProperty("driver_lat", Json.d(part, "shop_lat") + (Json.d(del, "delivery_lat") - Json.d(part, "shop_lat")) * done);
            driver.addProperty("driver_lon", Json.d(part, "shop_long") + (Json.d(del, "delivery_long") - Json.d(part, "shop_long")) * done);
            PubNubApi.publishRider(st, Json.s(driver, "vehicle_type_id"), driver);
        }
        if ("4".equals(status) && minutes >= Json.d(o, "trip_minutes") && o.get("for_collection").getAsBoolean()) {
            // left at the ShapHub: what is unpaid (the delivery, then the items) is paid there
            JsonObject pay = o.getAsJsonObject("order_payment");
            double fare = Json.d(pay, "delivery_charges");
            double items = Math.max(0, Json.d(o, "final_amount") - fare - Json.d(pay, "wallet"));
            o.add("collection", Json.obj("reference_number", "ORD" + id, "payment", Json.obj("payment_status",
                    "2".equals(Json.s(o, "payment_status")) ? "2" : "1", "final_fare", Json.money(fare),
                    "invoice_amount", Json.money(items), "demurrage_charge", "0")));
            step(o);
            event(st, o, "12", "22", "Your order #" + id + " is at the collection point " + Json.s(o.getAsJsonObject("collection_point"), "address"));
            return;
        }
        if ("4".equals(status) && minutes >= Json.d(o, "trip_minutes")) {
            o.addProperty("payment_status", "2");
            o.addProperty("delivery_date", Store.now());
            step(o);
            event(st, o, "5", "17", "Your order #" + id + " has been delivered");
        }
    }

    /**
     * Whether a shop of the order has an order_capacity (the orders its kitchen prepares at once)
     * that other confirmed orders in preparation (2, 10, 11) already fill.
     */
    private static boolean vendorBusy(Store st, JsonObject o) {
        for (JsonElement pe : o.getAsJsonArray("order_products")) {
            JsonObject shop = shop(st, Json.s(pe.getAsJsonObject(), "shop_id"));
            if (!shop.has("order_capacity")) {
                continue;
            }
            int inKitchen = 0;
            for (JsonObject other : new ArrayList<>(st.orders.values())) {
                if (other != o && preparing(other) && hasShop(other, Json.s(shop, "shop_id"))) {
                    advance(st, other);
                    inKitchen += preparing(other) ? 1 : 0;
                }
            }
            if (inKitchen >= Json.i(shop, "order_capacity")) {
                return true;
            }
        }
        return false;
    }

    private static boolean preparing(JsonObject o) {
        String s = Json.s(o, "order_status");
        return s.equals("2") || s.equals("10") || s.equals("11");
    }

    private static boolean hasShop(JsonObject o, String shopId) {
        for (JsonElement pe : o.getAsJsonArray("order_products")) {
            if (Json.s(pe.getAsJsonObject(), "shop_id").equals(shopId)) {
                return true;
            }
        }
        return false;
    }

    private static void step(JsonObject o) {
        o.addProperty("step_ms", System.currentTimeMillis());
    }

    static JsonObject orderOf(Call c, String id) {
        JsonObject u = c.requireUser();
        JsonObject o = c.store.orders.get(id);
        if (o == null || !Json.s(o, "user_id").equals(Json.s(u, "user_id"))) {
            throw new ApiException(404, "No such order");
        }
        advance(c.store, o);
        if (o.has("collection") && "2".equals(Json.s(o.getAsJsonObject("collection").getAsJsonObject("payment"), "payment_status"))) {
            o.addProperty("payment_status", "2");
        }
        return o;
    }

    private static JsonElement allOrders(Call c) {
        String uid = c.uid();
        String industry = c.s("industry_type");
        JsonArray all = new JsonArray();
        List<JsonObject> list = new ArrayList<>(c.store.orders.values());
        for (int i = list.size() - 1; i >= 0; i--) {
            JsonObject o = list.get(i);
            if (Json.s(o, "user_id").equals(uid) && (industry.isEmpty() || Json.s(o, "order_type").equals(industry))) {
                advance(c.store, o);
                JsonObject first = o.getAsJsonArray("order_products").get(0).getAsJsonObject();
                all.add(Json.obj("order_id", Json.s(o, "order_id"), "final_amount", Json.s(o, "final_amount"),
                        "payment_status", Json.s(o, "payment_status"), "order_type", Json.s(o, "order_type"),
                        "order_status", Json.s(o, "order_status"), "order_date", Json.s(o, "order_date"),
                        "delivery_date", Json.s(o, "delivery_date"), "shop_name", Json.s(first, "shop_name")));
            }
        }
        JsonArray page = AccountApi.page(all, c.i("limit"), c.i("offset"));
        JsonObject r = page.size() == 0 ? BackendServer.envelope(false, 404, "You have no orders yet", null) : ok("Orders", null);
        r.add("order_list", page);
        return r;
    }

    private static JsonElement orderDetail(Call c) {
        Store st = c.store;
        JsonObject o = orderOf(c, c.s("order_id"));
        JsonObject d = Json.without(o, "user_id", "created_ms", "step_ms", "prep_minutes", "trip_minutes", "km", "history", "shortage",
                "driver", "driver_id", "comment", "for_collection", "collection", "journey_id");
        long left = "1".equals(Json.s(o, "order_status"))
                ? Math.max(0, 60 - (System.currentTimeMillis() - o.get("created_ms").getAsLong()) / 1000) : 0;
        d.addProperty("time_count", (int) Math.min(left, (long) (60 / st.setting("time_scale") + 1)));
        if (o.has("driver")) {
            JsonObject part = o.getAsJsonArray("order_products").get(0).getAsJsonObject();
            JsonObject del = o.getAsJsonObject("order_delivery_detail");
            double[] a = {Json.d(part, "shop_lat"), Json.d(part, "shop_long")};
            double[] b = {Json.d(del, "delivery_lat"), Json.d(del, "delivery_long")};
            boolean done = "5".equals(Json.s(o, "order_status")) || "12".equals(Json.s(o, "order_status"));
            JsonArray path = new JsonArray();
            for (int i = 0; i <= 10 && (done || i == 0); i++) {
                path.add(Json.obj("lat", a[0] + (b[0] - a[0]) * i / 10, "lng", a[1] + (b[1] - a[1]) * i / 10));
            }
            JsonObject part0 = o.getAsJsonObject("order_payment");
            d.add("journey_detail", Json.obj("driver_id", Json.s(o, "driver_id"), "journey_id", Json.s(o, "journey_id"),
                    "driver", o.get("driver"), "payment", Json.obj("tolltax_amount", "0", "final_fare", Json.s(part0, "delivery_charges")),
                    "journey_path", path, "estimated_fare", Json.s(part0, "delivery_charges"),
                    "distance", Store.round1(Json.d(o, "km")) + "km", "estimated_distance", Store.round1(Json.d(o, "km")) + "km",
                    "pickup_lat", a[0], "pickup_lon", a[1], "drop_off_lat", b[0], "drop_off_lon", b[1]));
        } else {
            d.add("journey_detail", null);
        }
        JsonObject r = ok("Order details", null);
        r.add("order_detail", d);
        return r;
    }

    private static void refund(Store st, JsonObject o, String why) {
        JsonObject pay = o.getAsJsonObject("order_payment");
        double paid = "2".equals(Json.s(o, "payment_status")) ? Json.d(o, "final_amount") : Json.d(pay, "wallet");
        if (paid > 0) {
            st.credit(st.users.get(Json.s(o, "user_id")), paid, why);
            o.addProperty("payment_status", "3");
        }
    }

    private static JsonElement cancelOrder(Call c) {
        Store st = c.store;
        JsonObject o = orderOf(c, c.s("order_id"));
        if (!"6".equals(c.s("order_status"))) {
            throw new ApiException(403, "You can only cancel an order");
        }
        String s = Json.s(o, "order_status");
        if (!s.equals("1") && !s.equals("2") && !s.equals("3") && !s.equals("9") && !s.equals("11") && !s.equals("-1")) {
            throw new ApiException(409, "This order can no longer be cancelled");
        }
        refund(st, o, "Refund for cancelled order #" + Json.s(o, "order_id"));
        event(st, o, "6", "9", "You cancelled order #" + Json.s(o, "order_id"));
        return ok("Your order has been cancelled", null);
    }

    private static JsonElement retryOrder(Call c) {
        JsonObject o = orderOf(c, c.s("order_id"));
        if (!"-1".equals(Json.s(o, "order_status")) && !"7".equals(Json.s(o, "order_status"))) {
            throw new ApiException(409, "This order is already with the vendor");
        }
        for (JsonElement pe : o.getAsJsonArray("order_products")) {
            JsonObject shop = shop(c.store, Json.s(pe.getAsJsonObject(), "shop_id"));
            if (!open(shop)) {
                throw new ApiException(409, Json.s(shop, "shop_name") + " is closed now");
            }
        }
        // placed again: the vendor has a new minute to answer
        o.addProperty("created_ms", System.currentTimeMillis());
        o.remove("step_ms");
        event(c.store, o, "1", "6", "Your order #" + Json.s(o, "order_id") + " has been sent to the vendor again");
        return ok("Your order has been sent to the vendor again", null);
    }

    private static JsonElement tracking(Call c) {
        Store st = c.store;
        JsonObject o = orderOf(c, c.s("order_id"));
        JsonArray history = o.getAsJsonArray("history");
        JsonObject part = o.getAsJsonArray("order_products").get(0).getAsJsonObject();
        JsonObject del = o.getAsJsonObject("order_delivery_detail");
        JsonObject driver = o.has("driver") ? o.getAsJsonObject("driver") : new JsonObject();
        int reached = Json.i(o, "order_status");
        // one row per step (placed, vendor, ready, dispatched, delivered): a lapse or a resend stands in the placed
        // row, a shortage and its answer in the vendor's, the later event showing; a cancelled order shows them all,
        // but its cancel never stands in the dispatch row (the fourth): there it takes the row before it
        JsonArray steps = new JsonArray();
        for (JsonElement e : history) {
            int status = Json.i(e.getAsJsonObject(), "order_status");
            int row = reached == 6 ? steps.size() : status <= 1 ? 0 : status == 5 || status == 12 ? 4 : status >= 9 ? 1 : status - 1;
            if (status == 6 && row == 3) {
                row = 2;
            }
            if (row < steps.size()) {
                steps.set(row, e);
            } else {
                steps.add(e);
            }
        }
        int current = steps.size() - 1;
        String[][] ahead = {{"2", "12", "Confirmed by the vendor"}, {"3", "15", "Ready for shipment"},
            {"4", "16", "Dispatched"}, o.get("for_collection").getAsBoolean() ? new String[]{"12", "22", "Dropped at collection point"}
                : new String[]{"5", "17", "Delivered"}};
        if (reached >= 1 && reached < 5 || reached == 10 || reached == 11) {
            for (String[] a : ahead) {
                if (Integer.parseInt(a[0]) > (reached >= 10 ? 2 : reached)) {
                    steps.add(Json.obj("order_id", Json.s(o, "order_id"), "created_at", "", "message", a[2],
                            "order_status", Integer.parseInt(a[0]), "is_active", 100, "notification_type", a[1]));
                }
            }
        }
        JsonObject detail = Json.obj("current_active", current, "response", steps,
                "driver_detail", Json.obj("vehicle_type_id", Json.s(driver, "vehicle_type_id"), "dr_uuid", Json.s(driver, "dr_uuid"),
                        "driver_name", Json.s(driver, "driver_name"), "licence_number", Json.s(driver, "licence_number"),
                        "rating", Json.s(driver, "rating"), "vehicle_type", Json.s(driver, "vehicle_type"),
                        "driver_image", Json.s(driver, "driver_image"), "contact", Json.s(driver, "contact")),
                "journey_detail", Json.obj("pickup_lat", Json.s(part, "shop_lat"), "pickup_lon", Json.s(part, "shop_long"),
                        "drop_off_lat", Json.s(del, "delivery_lat"), "drop_off_lon", Json.s(del, "delivery_long"),
                        "reference_number", "ORD" + Json.s(o, "order_id")));
        JsonObject r = ok("Order tracking", null);
        r.add("order_detail", detail);
        return r;
    }

    private static JsonElement shortage(Call c) {
        JsonObject o = orderOf(c, c.s("order_id"));
        JsonObject rs = Json.obj("industry_type", Json.s(o, "order_type"), "flag", "9".equals(Json.s(o, "order_status")) ? "101" : "100",
                "notification_type", "13", "order_id", Json.s(o, "order_id"), "products", Json.a(o, "shortage"));
        JsonObject r = "9".equals(Json.s(o, "order_status")) ? ok("Shortage report", null)
                : BackendServer.envelope(false, 404, "This order has no shortage report", null);
        r.add("rsData", rs);
        return r;
    }

    /** 21 accepts the shortage (the missing quantities are taken off and refunded), 22 cancels the order. */
    private static JsonElement replyForShortage(Call c) {
        Store st = c.store;
        JsonObject o = orderOf(c, c.s("order_id"));
        if (!"9".equals(Json.s(o, "order_status"))) {
            throw new ApiException(409, "This order has no open shortage report");
        }
        if (c.i("order_status") == 22) {
            refund(st, o, "Refund for order #" + Json.s(o, "order_id") + " cancelled after a shortage");
            event(st, o, "6", "9", "You cancelled order #" + Json.s(o, "order_id"));
            return ok("Your order has been cancelled", null);
        }
        if (c.i("order_status") != 21) {
            throw new ApiException(400, "Please accept or cancel");
        }
        double less = 0;
        for (JsonElement se : Json.a(o, "shortage")) {
            JsonObject s = se.getAsJsonObject();
            for (JsonElement pe : o.getAsJsonArray("order_products")) {
                JsonObject part = pe.getAsJsonObject();
                for (JsonElement le : part.getAsJsonArray("products")) {
                    JsonObject line = le.getAsJsonObject();
                    if (Json.s(line, "product_id").equals(Json.s(s, "product_id"))) {
                        int keep = Json.i(s, "available_quantity");
                        less += Json.d(line, "price") * (Json.i(line, "product_quantity") - keep);
                        part.addProperty("items", Json.i(part, "items") - (Json.i(line, "product_quantity") - keep));
                        line.addProperty("product_quantity", String.valueOf(keep));
                        line.addProperty("total_product_price", String.valueOf(Json.money(Json.d(line, "price") * keep)));
                    }
                }
            }
        }
        o.addProperty("final_amount", String.valueOf(Json.money(Json.d(o, "final_amount") - less)));
        JsonObject pay = o.getAsJsonObject("order_payment");
        pay.addProperty("order_amount", String.valueOf(Json.money(Json.d(pay, "order_amount") - less)));
        if ("2".equals(Json.s(o, "payment_status")) && less > 0) {
            st.credit(st.users.get(Json.s(o, "user_id")), less, "Refund for items missing from order #" + Json.s(o, "order_id"));
        }
        o.remove("shortage");
        takeStock(st, o);
        step(o);
        event(st, o, "11", "7", "Order #" + Json.s(o, "order_id") + " goes ahead without the missing items");
        return ok("Thank you, the vendor goes ahead with the available items", null);
    }

    private static JsonElement feedback(Call c) {
        Store st = c.store;
        JsonObject u = c.requireUser();
        int n = 0;
        for (JsonElement e : Json.a(c.body, "feedback")) {
            JsonObject f = e.getAsJsonObject();
            JsonObject shop = shop(st, Json.s(f, "shop_id"));
            shop.getAsJsonArray("shopReviews").add(Json.obj("name", Json.s(u, "name"),
                    "ratings", Json.d(f, "ratings") > 0 ? Json.s(f, "ratings") : "0", "review", Json.s(f, "review"),
                    "image", Json.s(u, "image").isEmpty() ? null : Json.s(u, "image"), "created_at", Store.now()));
            n++;
        }
        for (JsonElement e : Json.a(c.body, "driver_feedback")) {
            JsonObject f = e.getAsJsonObject();
            JsonObject d = st.find("drivers", "driver_id", Json.s(f, "driver_id"));
            if (d != null && Json.d(f, "rating") > 0) {
                d.addProperty("rating", String.valueOf(Store.round1((Json.d(d, "rating") * 10 + Json.d(f, "rating")) / 11)));
            }
            st.ratings.add(Json.obj("kind", "driver", "user_id", Json.s(u, "user_id"), "driver_id", Json.s(f, "driver_id"),
                    "rating", Json.s(f, "rating"), "review", Json.s(f, "review"), "created_at", Store.now()));
            n++;
        }
        if (n == 0) {
            throw new ApiException(400, "Please give a rating");
        }
        return ok("Thank you for your feedback", null);
    }

    // ---- discounts ----

    private static boolean valid(JsonObject d) {
        String now = Store.now();
        return now.compareTo(Json.s(d, "valid_from")) >= 0 && now.compareTo(Json.s(d, "valid_till")) <= 0 && Json.i(d, "stock") > 0;
    }

    private static JsonElement discountList(Call c) {
        String shopId = c.s("shop_id");
        String industry = c.s("industry_type");
        JsonArray out = new JsonArray();
        for (JsonElement e : c.store.list("discounts")) {
            JsonObject d = e.getAsJsonObject();
            boolean forShop = shopId.isEmpty() || "0".equals(Json.s(d, "shop_id")) || Json.s(d, "shop_id").equals(shopId);
            boolean forIndustry = industry.isEmpty() || Json.s(d, "industry_type").equals(industry);
            if (valid(d) && forShop && forIndustry && !"4".equals(Json.s(d, "industry_type"))) {
                out.add(Json.without(d, "max_discount", "min_order"));
            }
        }
        if (out.size() == 0) {
            throw new ApiException(404, "No offers right now", out);
        }
        return ok("Offers", out);
    }

    private static JsonElement processDiscount(Call c) {
        Store st = c.store;
        c.requireUser();
        String code = c.s("discount_name").isEmpty() ? c.s("discount_id") : c.s("discount_name");
        JsonObject seed = null;
        for (JsonElement e : st.list("discounts")) {
            JsonObject d = e.getAsJsonObject();
            if (Json.s(d, "discount_name").equalsIgnoreCase(code) || Json.s(d, "discount_id").equals(code)) {
                seed = d;
            }
        }
        if (seed == null || "4".equals(Json.s(seed, "industry_type"))) {
            throw new ApiException(404, "This promo code is not valid here");
        }
        double orderAmount = c.d("order_amount");
        JsonObject d = DeliveryApi.discount(st, code, Json.s(seed, "industry_type"), Json.s(seed, "shop_id"), orderAmount);
        double total = c.d("total_fare") > 0 ? c.d("total_fare") : orderAmount + c.d("delivery_charges");
        d.addProperty("total_fare", Json.money(total));
        d.addProperty("final_fare", Json.money(total - Json.d(d, "discount_amount")));
        d.remove("seed");
        return ok("Promo code applied", d);
    }

    private static JsonElement offers(Call c) {
        JsonArray out = new JsonArray();
        for (JsonElement e : c.store.list("discounts")) {
            JsonObject d = e.getAsJsonObject();
            if (valid(d) && "4".equals(Json.s(d, "industry_type"))) {
                out.add(Json.without(d, "max_discount", "min_order", "description"));
            }
        }
        if (out.size() == 0) {
            throw new ApiException(404, "No offers right now", out);
        }
        return ok("Offers", out);
    }

    private static JsonElement offer(Call c) {
        JsonObject d = c.store.find("discounts", "discount_id", c.s("discount_id"));
        if (d == null) {
            throw new ApiException(404, "No such offer");
        }
        return ok("Offer", Json.without(d, "max_discount", "min_order"));
    }

    // ---- notifications ----

    private static JsonElement notifications(Call c) {
        Store st = c.store;
        String uid = c.uid();
        for (JsonObject j : st.journeys.values()) {
            DeliveryApi.advance(st, j);
        }
        for (JsonObject o : st.orders.values()) {
            advance(st, o);
        }
        List<JsonObject> mine = new ArrayList<>();
        int unread = 0;
        for (int i = st.notifications.size() - 1; i >= 0; i--) {
            JsonObject n = st.notifications.get(i);
            if (Json.s(n, "user_id").equals(uid)) {
                mine.add(n);
                unread += n.get("is_read").getAsBoolean() ? 0 : 1;
            }
        }
        JsonArray page = AccountApi.page(Json.of(mine).getAsJsonArray(), c.i("limit"), c.i("offset"));
        JsonArray out = new JsonArray();
        for (JsonElement e : page) {
            out.add(Json.without(e.getAsJsonObject(), "user_id", "is_read"));
            if (c.body.has("read") && c.body.get("read").getAsBoolean()) {
                for (JsonObject n : mine) {
                    if (Json.s(n, "notification_id").equals(Json.s(e.getAsJsonObject(), "notification_id"))) {
                        n.addProperty("is_read", true);
                    }
                }
            }
        }
        return ok(mine.isEmpty() ? "No notifications yet" : "Notifications", Json.obj("notification_count", unread, "list", out));
    }
}
