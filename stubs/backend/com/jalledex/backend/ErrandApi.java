/*
 * Serves the errand endpoints over an in-memory store that it updates on each request. Quotes and
 * bookings first build a route: the given pickup, then the drop-offs, and, when only one point is
 * given, the nearest rider within 30 in front of it. A booking charges the fare, stores the errand
 * and gives it to the nearest rider in the vehicle's search radius, if there is one. Status moves
 * only when `advance` runs, which `detail` and `list` call before they answer: waiting errands are
 * offered to a rider again, and assigned ones move from the time elapsed since assignment, scaled
 * by the `time_scale` setting. That time is spent reaching the place, then five minutes per task,
 * then the trip, after which the payment is marked paid.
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
 * Errand endpoints: a rider goes to a place, does the listed tasks and brings the result to the
 * drop-off. Quotes per errand type, booking, the errand's progress and the list.
 */
final class ErrandApi {

    private ErrandApi() {
    }

    static void register(BackendServer s) {
        s.route("User/ErrandJourney/errandJourneyQuotation", true, ErrandApi::quotation);
        s.route("User/ErrandJourney/requestErrandJourney", false, ErrandApi::request);
        s.route("User/ErrandJourney/getErrandJourney", false, ErrandApi::detail);
        s.route("User/ErrandJourney/list", false, ErrandApi::list);
    }

    /** The errand's points: the given pickup (or, for a quote, the nearest rider) then the drop-offs. */
    private static List<double[]> points(Store st, JsonObject v, JsonObject body) {
        List<double[]> pts = new ArrayList<>();
        JsonObject pickup = Json.o(body, "pickup");
        if (pickup.has("pickup_lat")) {
            pts.add(new double[]{Json.d(pickup, "pickup_lat"), Json.d(pickup, "pickup_lon")});
        }
        JsonArray drops = Json.a(body, body.has("drop_off_address") ? "drop_off_address" : "drop_off");
        for (JsonElement e : drops) {
            pts.add(new double[]{Json.d(e.getAsJsonObject(), "drop_off_lat"), Json.d(e.getAsJsonObject(), "drop_off_lon")});
        }
        if (pts.isEmpty()) {
            throw new ApiException(400, "Please choose where the errand goes");
        }
        if (pts.size() == 1) {
            List<JsonObject> near = DeliveryApi.driversNear(st, Json.s(v, "vehicle_type_id"), pts.get(0)[0], pts.get(0)[1], 30);
            if (!near.isEmpty()) {
                pts.add(0, new double[]{Json.d(near.get(0), "lat"), Json.d(near.get(0), "lon")});
            }
        }
        if (AccountApi.nearestCity(st, pts.get(pts.size() - 1)[0], pts.get(pts.size() - 1)[1]) == null) {
            throw new ApiException(404, "Sorry, we do not run errands at this location yet");
        }
        return pts;
    }

    private static JsonObject errandType(Store st, String id) {
        JsonObject t = st.find("errand_types", "errand_type_of_delivery_id", id);
        if (t == null) {
            throw new ApiException(404, "Please choose an errand type");
        }
        return t;
    }

    private static JsonElement quotation(Call c) {
        Store st = c.store;
        JsonObject v = DeliveryApi.vehicle(st, c.s("vehicle_type_id").isEmpty() ? "2" : c.s("vehicle_type_id"));
        List<double[]> pts = points(st, v, c.body);
        double km = DeliveryApi.routeKm(pts);
        JsonArray out = new JsonArray();
        for (JsonElement e : st.list("errand_types")) {
            JsonObject t = e.getAsJsonObject();
            JsonObject q = DeliveryApi.quote(st, v, t, km, false, 0, 0);
            out.add(Json.obj("errand_type_of_delivery_id", Json.s(t, "errand_type_of_delivery_id"), "name", Json.s(t, "name"),
                    "details", Json.s(t, "details"), "estimated_fare", Json.money(Json.d(q, "final_fare")), "is_selected", false,
                    "nearest_driver", DeliveryApi.nearestDriverInfo(st, v, pts.get(0)[0], pts.get(0)[1], q, false)));
        }
        return ok("Errand types", out);
    }

    private static JsonElement request(Call c) {
        Store st = c.store;
        JsonObject u = c.requireUser();
        JsonObject v = DeliveryApi.vehicle(st, c.s("vehicle_type_id").isEmpty() ? "2" : c.s("vehicle_type_id"));
        JsonObject type = errandType(st, c.s("errand_type_of_delivery_id"));
        JsonObject pickup = Json.o(c.body, "pickup");
        JsonArray drops = Json.a(c.body, "drop_off");
        if (drops.size() == 0) {
            throw new ApiException(400, "Please choose the errand place");
        }
        if (Json.a(c.body, "tasks").size() == 0) {
            throw new ApiException(400, "Please add at least one task");
        }
        List<double[]> pts = points(st, v, c.body);
        JsonObject q = DeliveryApi.quote(st, v, type, DeliveryApi.routeKm(pts), false, 0, 0);
        String id = st.nextId("errand");
        DeliveryApi.charge(st, u, c.body, Json.d(q, "final_fare"), "Errand #" + id);
        boolean wallet = "4".equals(c.s("payment_type")) || "101".equals(c.s("isPaymentFromWallet"));
        JsonObject drop = drops.get(drops.size() - 1).getAsJsonObject();
        if (!pickup.has("pickup_lat")) {
            // the app sends only the errand's place: the rider starts there
            pickup = Json.obj("pickup_address", Json.s(drop, "drop_off_address"), "pickup_lat", Json.s(drop, "drop_off_lat"),
                    "pickup_lon", Json.s(drop, "drop_off_lon"));
        }
        JsonArray attachments = new JsonArray();
        for (JsonElement e : Json.a(c.body, "attachments")) {
            JsonObject a = e.getAsJsonObject();
            attachments.add(Json.obj("errand_journey_id", id, "isAddedBy", "1", "doc_url", st.upload(Json.s(a, "doc_url")),
                    "doc_name", Json.s(a, "doc_name")));
        }
        JsonArray tasks = new JsonArray();
        for (JsonElement e : Json.a(c.body, "tasks")) {
            tasks.add(Json.obj("errand_journey_id", id, "task_detail", Json.s(e.getAsJsonObject(), "task_detail"), "isDone", "100"));
        }
        JsonObject errand = Json.obj("errand_journey_id", id, "user_id", Json.s(u, "user_id"), "driver_id", "0",
                "vehicle_type_id", Json.s(v, "vehicle_type_id"), "errand_type_of_delivery_id", Json.s(type, "errand_type_of_delivery_id"),
                "pickup_address", Json.s(pickup, "pickup_address"), "pickup_lat", Json.s(pickup, "pickup_lat"), "pickup_lon", Json.s(pickup, "pickup_lon"),
                "drop_off_address", Json.s(drop, "drop_off_address"), "drop_off_lat", Json.s(drop, "drop_off_lat"), "drop_off_lon", Json.s(drop, "drop_off_lon"),
                "journey_status", "1", "estimated_fare", Json.s(q, "final_fare"), "description", c.s("description"), "noteAddByDriver", null,
                "pickup_pin", DeliveryApi.pin(), "drop_off_pin", DeliveryApi.pin(), "assign_accepted_time", null,
                "distance", Json.s(q, "distance"), "estimated_distance", Json.s(q, "distance"),
                "isVerifiedPickupPin", "100", "VerifiedPickupPinTime", null, "isVerifiedDropoffPin", "100", "VerifiedDropoffPinTime", null,
                "recipient_name", c.s("recipient_name"), "recipient_contact", c.s("recipient_contact"),
                "attachments", attachments, "tasks", tasks,
                "type_of_delivery", Json.without(type, "multiplier"), "driver", null,
                "payment", Json.obj("errand_journey_id", id, "distance_fare", Json.s(q, "distance_fare"), "base_fare", Json.s(q, "base_fare"),
                        "insurance_fare", "0", "tolltax_amount", "0", "invoice_amount", "0", "extra_pay", Json.s(q, "extra_pay"),
                        "total_fare", Json.s(q, "total_fare"), "final_fare", Json.s(q, "final_fare"),
                        "amount_paid", wallet ? Json.s(q, "final_fare") : "0", "payment_type", wallet ? "4" : c.s("payment_type"),
                        "payment_status", wallet ? "2" : "1", "demurrage_charge", "0", "discount_amount", "0"),
                "isRefundAmountToUser", "100", "created_at", Store.now(), "created_ms", System.currentTimeMillis(),
                "trip_minutes", Json.i(q, "minutes"), "jou_uuid", "err-" + id);
        st.errands.put(id, errand);
        assign(st, errand, v);
        st.notify(Json.s(u, "user_id"), "1", "3", id, "Your errand #" + id + " is booked");
        return ok("Your errand is booked", Json.obj("errand_journey_id", Integer.parseInt(id),
                "pickup_pin", Json.i(errand, "pickup_pin"), "drop_off_pin", Json.i(errand, "drop_off_pin"), "jou_uuid", "err-" + id));
    }

    private static void assign(Store st, JsonObject e, JsonObject v) {
        List<JsonObject> near = DeliveryApi.driversNear(st, Json.s(v, "vehicle_type_id"), Json.d(e, "pickup_lat"), Json.d(e, "pickup_lon"),
                DeliveryApi.searchRadius(v));
        if (near.isEmpty()) {
            return;
        }
        JsonObject d = near.get(0);
        e.addProperty("journey_status", "2");
        e.addProperty("driver_id", Json.s(d, "driver_id"));
        e.addProperty("assign_accepted_time", Store.now());
        e.addProperty("assigned_ms", System.currentTimeMillis());
        e.addProperty("pickup_minutes", DeliveryApi.minutes(v, Json.d(d, "distance")) + 2);
        e.add("driver", Json.obj("driver_id", Json.s(d, "driver_id"), "first_name", Json.s(d, "first_name"), "last_name", Json.s(d, "last_name"),
                "driver_name", Json.s(d, "driver_name"), "driver_image", Json.s(d, "driver_image"), "contact", Json.s(d, "contact"),
                "dr_uuid", Json.s(d, "dr_uuid"), "rating", Json.s(d, "rating"), "licence_number", Json.s(d, "licence_number")));
    }

    /**
     * Moves an errand on with the clock: the rider reaches the place (3), does the tasks one by one
     * and drives to the drop-off (4), and hands it over (5).
     */
    static void advance(Store st, JsonObject e) {
        String status = Json.s(e, "journey_status");
        if ("1".equals(status)) {
            assign(st, e, DeliveryApi.vehicle(st, Json.s(e, "vehicle_type_id")));
            return;
        }
        if (!"2".equals(status) && !"3".equals(status) && !"4".equals(status)) {
            return;
        }
        double elapsed = (System.currentTimeMillis() - e.get("assigned_ms").getAsLong()) / 60000.0 * st.setting("time_scale");
        double toPlace = Json.d(e, "pickup_minutes");
        JsonArray tasks = e.getAsJsonArray("tasks");
        double taskMinutes = 5.0 * tasks.size();
        double trip = Json.d(e, "trip_minutes");
        for (int i = 0; i < tasks.size(); i++) {
            boolean done = elapsed >= toPlace + 5.0 * (i + 1);
            tasks.get(i).getAsJsonObject().addProperty("isDone", done ? "101" : "100");
        }
        String next = elapsed < toPlace ? "2" : elapsed < toPlace + taskMinutes ? "3" : elapsed < toPlace + taskMinutes + trip ? "4" : "5";
        if (next.equals(status)) {
            return;
        }
        e.addProperty("journey_status", next);
        String uid = Json.s(e, "user_id");
        String id = Json.s(e, "errand_journey_id");
        if ("3".equals(next)) {
            e.addProperty("isVerifiedPickupPin", "101");
            e.addProperty("VerifiedPickupPinTime", Store.now());
            st.notify(uid, "3", "3", id, "The rider has reached the place of errand #" + id);
        } else if ("4".equals(next)) {
            st.notify(uid, "4", "3", id, "The tasks of errand #" + id + " are done, the rider is on the way");
        } else {
            e.addProperty("isVerifiedDropoffPin", "101");
            e.addProperty("VerifiedDropoffPinTime", Store.now());
            JsonObject pay = e.getAsJsonObject("payment");
            pay.addProperty("payment_status", "2");
            pay.addProperty("amount_paid", Json.s(pay, "final_fare"));
            st.notify(uid, "5", "3", id, "Errand #" + id + " is done");
        }
    }

    private static JsonObject errandOf(Call c) {
        JsonObject u = c.requireUser();
        JsonObject e = c.store.errands.get(c.s("errand_journey_id"));
        if (e == null || !Json.s(e, "user_id").equals(Json.s(u, "user_id"))) {
            throw new ApiException(404, "No such errand");
        }
        advance(c.store, e);
        return e;
    }

    private static JsonElement detail(Call c) {
        JsonObject e = errandOf(c);
        return ok("Errand", Json.without(e, "created_ms", "assigned_ms", "pickup_minutes", "trip_minutes", "isRefundAmountToUser", "created_at", "jou_uuid"));
    }

    private static JsonElement list(Call c) {
        String uid = c.uid();
        JsonArray all = new JsonArray();
        List<JsonObject> list = new ArrayList<>(c.store.errands.values());
        for (int i = list.size() - 1; i >= 0; i--) {
            JsonObject e = list.get(i);
            if (!Json.s(e, "user_id").equals(uid)) {
                continue;
            }
            advance(c.store, e);
            JsonObject d = e.get("driver").isJsonObject() ? e.getAsJsonObject("driver") : null;
            all.add(Json.obj("errand_journey_id", Json.s(e, "errand_journey_id"), "pickup_address", Json.s(e, "pickup_address"),
                    "drop_off_address", Json.s(e, "drop_off_address"), "journey_status", Json.s(e, "journey_status"),
                    "description", Json.s(e, "description"), "recipient_name", Json.s(e, "recipient_name"),
                    "recipient_contact", Json.s(e, "recipient_contact"), "driver_id", Json.s(e, "driver_id"),
                    "isRefundAmountToUser", Json.s(e, "isRefundAmountToUser"), "created_at", Json.s(e, "created_at"),
                    "driver", d == null ? null : Json.obj("first_name", Json.s(d, "first_name"), "last_name", Json.s(d, "last_name"),
                            "driver_image", Json.s(d, "driver_image"))));
        }
        return DeliveryApi.pagedList(all, c.i("limit"), c.i("offset"), "You have no errands yet");
    }
}
