/*
 * Registers the wallet, payment, ShapCoin and referral routes on BackendServer and answers each
 * from the Store. Handlers get the caller through Call.requireUser or Call.uid, move money through
 * Store.debit and Store.credit, and reply with ok() and usually the balance() object, or throw
 * ApiException with an HTTP status. An online payment is recorded as pending in
 * onlineTransactions, and addToWallet only reports on it, so nothing is credited through that
 * route. Handlers that read ShapCoins, referral rewards or journey payments first run
 * DeliveryApi.advance over the journeys, so their counts include deliveries the clock has moved
 * on.
 */
package com.jalledex.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.jalledex.backend.BackendServer.ApiException;
import com.jalledex.backend.BackendServer.Call;

import java.util.ArrayList;
import java.util.List;

import static com.jalledex.backend.BackendServer.ok;

/**
 * Wallet, payments, ShapCoins and referral endpoints. Online payments are opened here, but the
 * stand-in has no payment gateway to confirm them, so they stay unpaid (billing stays in force).
 */
final class WalletApi {

    private WalletApi() {
    }

    static void register(BackendServer s) {
        s.route("User/Wallet/getWallet", false, WalletApi::getWallet);
        s.route("User/wallet/getWalletTransactions", false, WalletApi::transactions);
        s.route("Utility/Payment/createOnlineTransaction", false, WalletApi::createOnlineTransaction);
        s.route("Utility/Payment/addTowallet", false, WalletApi::addToWallet);
        s.route("Utility/Payment/withdrawWallet", false, WalletApi::withdraw);
        s.route("User/Payment/transferWalletAmount", false, WalletApi::transfer);
        s.route("User/Payment/transferAmountToShop", false, WalletApi::payShop);
        s.route("User/Payment/makeFinalPayment", false, WalletApi::finalPayment);
        s.route("User/Journey/userTransactions", false, WalletApi::journeyPayments);
        s.route("User/Shapcoin/userShapcoin", false, WalletApi::shapCoin);
        s.route("User/Shapcoin/userShapcoinDashboard", false, WalletApi::shapCoinDashboard);
        s.route("User/Shapcoin/creditAmountToUserWallet", false, WalletApi::redeemShapCoins);
        s.route("Admin/Shapcoin/ShapCoinFaqList", true, c -> ok("ShapCoin FAQ", c.store.list("shapcoin_faqs")));
        s.route("Admin/Ref/getReferralDetail", true, c -> ok("Referral", c.store.list("referral")));
        s.route("Admin/Ref/userRewardsDashboard", false, WalletApi::rewards);
    }

    static JsonObject balance(Store st, JsonObject u) {
        return Json.obj("wallet_amount", String.valueOf(Json.money(st.wallet(u))),
                "credit_limit", String.valueOf(Json.i(u, "credit_limit")));
    }

    static double amount(Call c) {
        double a = Json.toDouble(c.s("amount"));
        if (a <= 0) {
            throw new ApiException(400, "Please enter an amount");
        }
        return a;
    }

    private static JsonElement getWallet(Call c) {
        return ok("Wallet", balance(c.store, c.requireUser()));
    }

    private static JsonElement transactions(Call c) {
        JsonObject u = c.requireUser();
        JsonArray list = new JsonArray();
        List<JsonObject> all = c.store.walletTransactions;
        for (int i = all.size() - 1; i >= 0; i--) {
            if (Json.s(all.get(i), "user_id").equals(Json.s(u, "user_id"))) {
                list.add(Json.without(all.get(i), "user_id"));
            }
        }
        JsonObject r = balance(c.store, u);
        r.add("walletTransactions", list);
        return ok("Wallet transactions", r);
    }

    /** Opens a payment with the gateway's public keys; it stays unpaid until the gateway confirms it. */
    private static JsonElement createOnlineTransaction(Call c) {
        Store st = c.store;
        JsonObject u = c.requireUser();
        // the collection point (request_for 8) sends the parts it pays instead of an amount
        double amount = c.s("amount").isEmpty() && c.d("delivery_charges") + c.d("demurrage_charge") + c.d("parcel_amount") > 0
                ? c.d("delivery_charges") + c.d("demurrage_charge") + c.d("parcel_amount") : amount(c);
        String id = st.nextId("online_txn");
        String txRef = "JX-TX-" + id + "-" + System.currentTimeMillis();
        JsonObject gateway = st.settings.getAsJsonObject("gateway");
        st.onlineTransactions.put(id, Json.obj("transaction_id", id, "user_id", Json.s(u, "user_id"), "amount", Json.money(amount),
                "request_for", c.s("request_for"), "platformType", c.s("platformType"), "journey_id", c.s("journey_id"),
                "txRef", txRef, "state", "pending", "created_at", Store.now()));
        // platformType "2" is Paystack, which takes its own public key; else Flutterwave
        String publicKey = Json.s(gateway, "2".equals(c.s("platformType")) ? "paystack_public_key" : "public_key");
        return ok("Transaction created", Json.obj("transaction_id", Integer.parseInt(id), "txRef", txRef,
                "public_key", publicKey, "secret_key", Json.s(gateway, "secret_key"),
                "encryption_key", Json.s(gateway, "encryption_key"), "isProduction", false,
                "paystack", Json.obj("access_code", "access-" + txRef)));
    }

    /** The reply of the gateway the app passes on is not proof of payment; without the gateway's confirmation nothing is credited. */
    private static JsonElement addToWallet(Call c) {
        Store st = c.store;
        JsonObject u = c.requireUser();
        JsonObject reply = Json.o(c.body, "response");
        JsonObject data = Json.o(reply, "data");
        String txRef = Json.s(data, "txRef", "tx_ref");
        if (txRef.isEmpty()) {
            txRef = Json.s(reply, "txRef", "reference");
        }
        for (JsonObject t : st.onlineTransactions.values()) {
            if (Json.s(t, "txRef").equals(txRef) && Json.s(t, "user_id").equals(Json.s(u, "user_id"))) {
                if ("paid".equals(Json.s(t, "state"))) {
                    throw new ApiException(409, "This payment has already been added to your wallet");
                }
                throw new ApiException(402, "The payment gateway has not confirmed this payment, nothing was added to your wallet");
            }
        }
        throw new ApiException(404, "No such payment");
    }

    private static JsonElement withdraw(Call c) {
        Store st = c.store;
        JsonObject u = c.requireUser();
        double amount = amount(c);
        JsonObject bank = st.find("banks", "Code", c.s("bankName"));
        if (bank == null) {
            throw new ApiException(404, "Please select a bank");
        }
        String account = c.s("accountNumber").replaceAll("\\s", "");
        if (!account.matches("[0-9]{10}")) {
            throw new ApiException(400, "An account number has 10 digits");
        }
        st.debit(u, amount, "Withdrawal to " + Json.s(bank, "Name") + " ****" + account.substring(6));
        return ok("\u20a6" + Json.money(amount) + " will be paid into your " + Json.s(bank, "Name") + " account", balance(st, u));
    }

    private static JsonElement transfer(Call c) {
        Store st = c.store;
        JsonObject u = c.requireUser();
        double amount = amount(c);
        JsonObject to = st.userByContact(c.s("recipient"));
        if (to == null || !to.get("verified").getAsBoolean()) {
            throw new ApiException(404, "No user has the number " + c.s("recipient"));
        }
        if (to == u) {
            throw new ApiException(409, "You cannot send money to yourself");
        }
        st.debit(u, amount, "Sent to " + Json.s(to, "name") + " (" + Json.s(to, "contact") + ")");
        st.credit(to, amount, "Received from " + Json.s(u, "name") + " (" + Json.s(u, "contact") + ")");
        st.notify(Json.s(to, "user_id"), "31", "4", "", Json.s(u, "name") + " sent you \u20a6" + Json.money(amount));
        return ok("\u20a6" + Json.money(amount) + " sent to " + Json.s(to, "name"), balance(st, u));
    }

    private static JsonElement payShop(Call c) {
        Store st = c.store;
        JsonObject u = c.requireUser();
        double amount = amount(c);
        JsonObject shop = MarketApi.shop(st, c.s("shop_id"));
        st.debit(u, amount, "Paid to " + Json.s(shop, "shop_name"));
        shop.addProperty("wallet_received", Json.d(shop, "wallet_received") + amount);
        return ok("\u20a6" + Json.money(amount) + " paid to " + Json.s(shop, "shop_name"), balance(st, u));
    }

    /** Pays at the collection point the fare, invoice and demurrage the screen shows, while the delivery has any left. */
    private static JsonElement finalPayment(Call c) {
        Store st = c.store;
        JsonObject u = c.requireUser();
        // a shop order left at a collection point is paid by its delivery's journey id too
        JsonObject j = MarketApi.collection(c, c.s("journey_id"));
        j = j != null ? j : DeliveryApi.journeyOf(c, c.s("journey_id"));
        JsonObject pay = j.getAsJsonObject("payment");
        // payment_status 1: fare and invoice due, 3: the invoice only, 2: all paid (demurrage may be left)
        String status = Json.s(pay, "payment_status");
        double due = "1".equals(status) ? Json.d(pay, "final_fare") : 0;
        due += "2".equals(status) ? 0 : Json.d(pay, "invoice_amount");
        due += Json.d(pay, "demurrage_charge");
        double shown = c.d("parcel_amount") + c.d("delivery_charges") + c.d("demurrage_charge");
        if (due <= 0 || shown <= 0) {
            throw new ApiException(409, "Nothing is left to pay on this delivery");
        }
        if ("1".equals(c.s("payment_type")) && !"101".equals(c.s("isPaymentFromWallet"))) {
            throw new ApiException(409, "Cash is paid to the collection point attendant");
        }
        DeliveryApi.charge(st, u, c.body, shown, "Payment for delivery " + Json.s(j, "reference_number"));
        pay.addProperty("payment_status", "2");
        pay.addProperty("demurrage_charge", "0");
        return ok("\u20a6" + Json.money(shown) + " paid, you can collect your parcel", balance(st, u));
    }

    private static JsonElement journeyPayments(Call c) {
        String uid = c.uid();
        JsonArray out = new JsonArray();
        List<JsonObject> list = new ArrayList<>(c.store.journeys.values());
        for (int i = list.size() - 1; i >= 0; i--) {
            JsonObject j = list.get(i);
            DeliveryApi.advance(c.store, j);
            JsonObject pay = j.getAsJsonObject("payment");
            if (Json.s(j, "user_id").equals(uid) && "2".equals(Json.s(pay, "payment_status"))) {
                out.add(Json.obj("amount_paid", Json.money(Json.d(pay, "final_fare")), "payment_type", Json.i(pay, "payment_type"),
                        "transaction_date", Json.s(j, "status_time"), "payment_id", "PAY" + Json.s(j, "journey_id"),
                        "journey_id", Json.s(j, "reference_number")));
            }
        }
        if (out.size() == 0) {
            throw new ApiException(404, "No payments yet", out);
        }
        return ok("Payments", out);
    }

    /** Deliveries move on with the clock; the coins and trips they earn count from then on. */
    private static void catchUp(Store st) {
        for (JsonObject j : st.journeys.values()) {
            DeliveryApi.advance(st, j);
        }
    }

    private static JsonElement shapCoin(Call c) {
        JsonObject u = c.requireUser();
        catchUp(c.store);
        return ok("ShapCoins", Json.obj("user_id", Json.s(u, "user_id"), "shap_coin", String.valueOf(Json.i(u, "shap_coin"))));
    }

    private static JsonElement shapCoinDashboard(Call c) {
        Store st = c.store;
        JsonObject u = c.requireUser();
        catchUp(st);
        String uid = Json.s(u, "user_id");
        JsonArray earned = new JsonArray();
        int cumulative = 0;
        for (int i = st.shapCoinEarnings.size() - 1; i >= 0; i--) {
            JsonObject e = st.shapCoinEarnings.get(i);
            if (Json.s(e, "user_id").equals(uid)) {
                earned.add(Json.without(e, "user_id"));
                cumulative += Json.i(e, "shap_coins");
            }
        }
        int step = (int) st.setting("shapcoin_level_step");
        int level = cumulative / step + 1;
        return ok("ShapCoins", Json.obj("shap_coins", String.valueOf(Json.i(u, "shap_coin")), "level", String.valueOf(level),
                "cummulativecoins", String.valueOf(cumulative),
                "cummulative_msg", (level * step - cumulative) + " more coins to reach level " + (level + 1),
                "redeem_coin_limit", String.valueOf((long) st.setting("shapcoin_redeem_limit")),
                "rate_conversion", st.setting("shapcoin_rate_conversion"), "earn_list_count", earned.size(),
                "earn_shap_coins_list", AccountApi.page(earned, c.i("limit"), c.i("offset"))));
    }

    private static JsonElement redeemShapCoins(Call c) {
        Store st = c.store;
        JsonObject u = c.requireUser();
        catchUp(st);
        int have = Json.i(u, "shap_coin");
        int coins = c.i("shap_coins") > 0 ? c.i("shap_coins") : have;
        int limit = (int) st.setting("shapcoin_redeem_limit");
        if (coins < limit || have < limit) {
            throw new ApiException(409, "Redemption applicable for " + limit + " coins and above");
        }
        if (coins > have) {
            throw new ApiException(409, "You have only " + have + " coins");
        }
        double money = coins * st.setting("shapcoin_rate_conversion");
        u.addProperty("shap_coin", have - coins);
        for (JsonObject e : st.shapCoinEarnings) {
            if (Json.s(e, "user_id").equals(Json.s(u, "user_id"))) {
                e.addProperty("isredeemed", "101");
            }
        }
        st.credit(u, money, coins + " ShapCoins redeemed");
        return ok(coins + " ShapCoins turned into \u20a6" + Json.money(money) + " in your wallet", balance(st, u));
    }

    /** The enabled referral rule of a type: 1 every new user, 2 who joins with a code, 3 the referrer after the friend's trips. */
    static JsonObject referral(Store st, String type) {
        JsonObject r = st.find("referral", "referral_type_id", type);
        return r != null && "101".equals(Json.s(r, "isEnable")) ? r : null;
    }

    private static int trips(Store st, JsonObject u) {
        int trips = 0;
        for (JsonObject j : st.journeys.values()) {
            if (Json.s(j, "user_id").equals(Json.s(u, "user_id")) && "5".equals(Json.s(j, "journey_status"))) {
                trips++;
            }
        }
        return trips;
    }

    /** A delivery of the user is done: the one who referred them earns when their trips reach the rule's number. */
    static void referralTrip(Store st, JsonObject u) {
        JsonObject rule = referral(st, "3");
        JsonObject referrer = st.users.get(Json.s(u, "referred_by"));
        if (rule != null && referrer != null && trips(st, u) == Json.i(rule, "request_number")) {
            st.credit(referrer, Json.d(rule, "sender_earning"), "Referral earning: " + Json.s(u, "name") + " made "
                    + Json.s(rule, "request_number") + " trips");
        }
    }

    private static JsonElement rewards(Call c) {
        Store st = c.store;
        JsonObject u = c.requireUser();
        catchUp(st);
        JsonObject rule = referral(st, "3");
        int needed = rule == null ? 0 : Json.i(rule, "request_number");
        JsonArray out = new JsonArray();
        for (JsonObject other : st.users.values()) {
            if (!Json.s(other, "referred_by").equals(Json.s(u, "user_id"))) {
                continue;
            }
            int trips = trips(st, other);
            String message = rule == null ? "Joined with your code"
                    : trips >= needed ? "You earned \u20a6" + Json.s(rule, "sender_earning")
                    : (needed - trips) + " more trips to earn you \u20a6" + Json.s(rule, "sender_earning");
            out.add(Json.obj("datetime", Json.s(other, "created_at"), "name", Json.s(other, "name"),
                    "total_journey_count", String.valueOf(needed), "user_journey_count", String.valueOf(trips),
                    "user_message", message, "user_type", "1"));
        }
        if (out.size() == 0) {
            throw new ApiException(404, "Nobody has joined with your code yet", out);
        }
        return ok("Rewards", out);
    }
}
