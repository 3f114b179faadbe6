package com.jalledex.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.jalledex.backend.BackendServer.ApiException;
import com.jalledex.backend.BackendServer.Call;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

import static com.jalledex.backend.BackendServer.ok;

/**
 * Delivery endpoints: vehicles and rate cards, drivers nearby, quotes (straight-line distance ×
 * the vehicle's rate), address book, booking, the journey's progress, cancel/retry, ratings,
 * hubs and intercity deliveries.
 */
final class DeliveryApi {

    private static final Random RANDOM = new Random();

    private DeliveryApi() {
    }

    static void register(BackendServer s) {
        s.route("User/Journey/nearestDriver", true, DeliveryApi::nearestDriver);
        s.route("User/Journey/nearestDriverByVehicle", true, DeliveryApi::nearestDriverByVehicle);
        s.route("User/Journey/nearestDriverForDirectorder", true, DeliveryApi::nearestDriverForDirectOrder);
        s.route("User/Journey/rateCardList", true, DeliveryApi::rateCardList);
        s.route("User/Journey/vehiclesRateList", true, DeliveryApi::vehiclesRateList);
        s.route("User/Journey/quotationNewUI", true, DeliveryApi::quotationNewUi);
        s.route("User/Journey/quotationNew", true, DeliveryApi::quotationNew);
        s.route("User/Journey/quotation", true, DeliveryApi::quotationOld);
        s.route("User/JourneyAddress/getParcelCategoryList", true, c -> ok("Parcel categories", c.store.list("parcel_categories")));
        s.route("Parcel/list", true, c -> ok("Parcels", c.store.list("parcel_types")));
        s.route("CompanyPortal/Dashboard/getCityList", true, c -> ok("Cities", c.store.list("cities")));
        s.route("CompanyPortal/Dashboard/typeOfDeliveryList", true, c -> ok("Delivery types", c.store.list("delivery_types")));
        s.route("User/Journey/checkVehicleParcelMaxLoad", false, DeliveryApi::checkMaxLoad);
        s.route("User/Journey/requestJourneyNew", false, DeliveryApi::requestJourney);
        s.route("User/Journey/requestJourney", false, DeliveryApi::requestJourney);
        s.route("User/Journey/getJourneyNew", false, DeliveryApi::getJourney);
        s.route("User/Journey/GetJourney", false, DeliveryApi::getJourney);
        s.route("User/Journey/userJourney", false, DeliveryApi::userJourneys);
        s.route("User/Journey/userJourneyNew", false, DeliveryApi::userJourneys);
        s.route("User/Journey/userThirdPartyJourney", false, DeliveryApi::thirdPartyJourneys);
        s.route("User/Journey/cancel", false, DeliveryApi::cancel);
        s.route("User/Journey/retryRequestJourney", false, DeliveryApi::retry);
        s.route("User/Journey/getDiscount", false, DeliveryApi::applyDiscount);
        s.route("User/Journey/smsToReceiver", false, DeliveryApi::smsToReceiver);
        s.route("User/Journey/ratingToDriver", false, DeliveryApi::ratingToDriver);
        s.route("User/Journey/ratingToApp", false, DeliveryApi::ratingToApp);
        s.route("User/JourneyAddress/getUserAddressList", false, DeliveryApi::addressList);
        s.route("User/JourneyAddress/addUpdatePickupDropOffAddress", false, DeliveryApi::addUpdateAddress);
        s.route("User/JourneyAddress/deleteAddress", false, DeliveryApi::deleteAddress);
        s.route("User/Journey/journeyPreviousAddressHistory", false, DeliveryApi::previousAddresses);
        s.route("User/Journey/updatejourneyPreviousAddressHistory", false, DeliveryApi::relabelPreviousAddress);
        s.route("HubStation/User/hubDetails", false, DeliveryApi::hubDetails);
        s.route("HubStation/User/hubAddressList", false, c -> ok("Hub addresses", c.store.list("hub_addresses")));
        s.route("User/Journey/hubReceiverJourneylist", false, DeliveryApi::hubJourneys);
        s.route("User/Journey/verifyHubCollectionPin", false, DeliveryApi::verifyHubPin);
        s.route("User/Journey/checkCityAndDriverIsAvailable", true, DeliveryApi::checkIntercity);
        s.route("User/Journey/estimatedFareForIntercityJourney", true, DeliveryApi::intercityFare);
        s.route("User/Journey/requestJourneyForIntercity", false, DeliveryApi::requestIntercity);
        s.route("Notification/parcelTrackingForCustomer", false, DeliveryApi::parcelTracking);
        s.route("User/Journey/UserSaveCardList", false, DeliveryApi::savedCards);
        s.route("User/Journey/addPrimaryCard", false, DeliveryApi::primaryCard);
        s.route("User/Journey/deleteSaveCard", false, DeliveryApi::deleteCard);
    }

    // ---- vehicles, drivers, fares ----

    static JsonObject vehicle(Store st, String id) {
        JsonObject v = st.find("vehicles", "vehicle_type_id", id);
        if (v == null) {
            throw new ApiException(404, "Unknown vehicle type " + id);
        }
        return v;
    }

    static JsonObject deliveryType(Store st, String id) {
        JsonObject t = st.find("delivery_types", "type_delivery_id", id.isEmpty() ? "2" : id);
        if (t == null) {
            throw new ApiException(404, "Unknown delivery type " + id);
        }
        return t;
    }

    /** Fare of a trip: the base fare covers base_km, every further km costs rate_per_km. */
    static double distanceFare(JsonObject vehicle, double km) {
        JsonObject r = vehicle.getAsJsonObject("rate");
        return Math.max(0, km - Json.d(r, "base_km")) * Json.d(r, "rate_per_km");
    }

    static double baseFare(JsonObject vehicle) {
        return Json.d(vehicle.getAsJsonObject("rate"), "base_fare");
    }

    static boolean night(Store st) {
        int h = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        int from = (int) st.setting("night_start_hour");
        int to = (int) st.setting("night_end_hour");
        return from > to ? (h >= from || h < to) : (h >= from && h < to);
    }

    static int minutes(JsonObject vehicle, double km) {
        return (int) Math.max(1, Math.ceil(km / Json.d(vehicle, "speed_kmh") * 60));
    }

    /** Drivers busy on a journey, order or errand that is not finished. */
    static Set<String> busyDrivers(Store st) {
        Set<String> busy = new HashSet<>();
        for (JsonObject j : st.journeys.values()) {
            advance(st, j);
            String s = Json.s(j, "journey_status");
            if (s.equals("2") || s.equals("3") || s.equals("4")) {
                busy.add(Json.s(j, "driver_id"));
            }
        }
        // orders and errands are not moved on here: their moves look for drivers themselves
        for (JsonObject o : st.orders.values()) {
            if (o.has("driver_id") && "4".equals(Json.s(o, "order_status"))) {
                busy.add(Json.s(o, "driver_id"));
            }
        }
        for (JsonObject e : st.errands.values()) {
            int s = Json.i(e, "journey_status");
            if (s >= 2 && s <= 4) {
                busy.add(Json.s(e, "driver_id"));
            }
        }
        return busy;
    }

    /** Free drivers of the vehicle type (any type when empty) within the radius, nearest first, with their distance. */
    static List<JsonObject> driversNear(Store st, String vehicleTypeId, double lat, double lon, double radiusKm) {
        Set<String> busy = busyDrivers(st);
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : st.list("drivers")) {
            JsonObject d = e.getAsJsonObject();
            if ((!vehicleTypeId.isEmpty() && !Json.s(d, "vehicle_type_id").equals(vehicleTypeId))
                    || busy.contains(Json.s(d, "driver_id"))) {
                continue;
            }
            double km = Store.km(lat, lon, Json.d(d, "lat"), Json.d(d, "lon"));
            if (km <= radiusKm) {
                JsonObject c = d.deepCopy();
                c.addProperty("distance", Store.round1(km));
                found.add(c);
            }
        }
        found.sort((a, b) -> Double.compare(Json.d(a, "distance"), Json.d(b, "distance")));
        return found;
    }

    static double searchRadius(JsonObject vehicle) {
        return Math.max(10, Json.d(vehicle, "maximum_trip_distance") / 2);
    }

    static JsonArray driverPins(List<JsonObject> drivers) {
        JsonArray a = new JsonArray();
        for (JsonObject d : drivers) {
            a.add(Json.obj("dr_uuid", Json.s(d, "dr_uuid"), "lat", Json.s(d, "lat"), "lon", Json.s(d, "lon"),
                    "driver_id", Json.s(d, "driver_id"), "driver_name", Json.s(d, "driver_name"),
                    "distance", Json.d(d, "distance")));
        }
        return a;
    }

    /** The rate card of a vehicle for a delivery type (its multiplier applied). */
    static JsonObject rate(JsonObject vehicle, JsonObject type) {
        JsonObject r = vehicle.getAsJsonObject("rate").deepCopy();
        double m = type == null ? 1 : Json.d(type, "multiplier");
        r.addProperty("vehicle_type_id", Json.s(vehicle, "vehicle_type_id"));
        r.addProperty("base_fare", String.valueOf(Json.money(Json.d(r, "base_fare") * m)));
        r.addProperty("rate_per_km", String.valueOf(Json.money(Json.d(r, "rate_per_km") * m)));
        return r;
    }

    private static JsonElement nearestDriver(Call c) {
        Store st = c.store;
        double lat = c.d("lat");
        double lon = c.d("lon");
        JsonObject type = c.s("type_delivery_id").isEmpty() ? null : deliveryType(st, c.s("type_delivery_id"));
        boolean night = night(st);
        JsonArray out = new JsonArray();
        for (JsonElement e : st.list("vehicles")) {
            JsonObject v = e.getAsJsonObject();
            List<JsonObject> drivers = driversNear(st, Json.s(v, "vehicle_type_id"), lat, lon, searchRadius(v));
            JsonObject o = Json.without(v, "rate", "intercity", "speed_kmh");
            o.add("rate", rate(v, type));
            o.add("drivers", driverPins(drivers));
            o.addProperty("nearest_vehicle_distance", drivers.isEmpty() ? "" : Json.s(drivers.get(0), "distance"));
            o.addProperty("isShowNightSurgeMsg", night);
            o.addProperty("night_surge_message", night ? "Night charge of " + (long) st.setting("night_charge_percent")
                    + "% applies between " + (long) st.setting("night_start_hour") + ":00 and "
                    + (long) st.setting("night_end_hour") + ":00" : "");
            o.addProperty("long_distance_charge", String.valueOf(Json.money(Json.d(v.getAsJsonObject("rate"), "rate_per_km"))));
            out.add(o);
        }
        return ok("Vehicles near you", out);
    }

    private static JsonElement nearestDriverByVehicle(Call c) {
        JsonObject v = vehicle(c.store, c.s("vehicle_type_id"));
        List<JsonObject> drivers = driversNear(c.store, Json.s(v, "vehicle_type_id"), c.d("lat"), c.d("lon"), searchRadius(v));
        if (drivers.isEmpty()) {
            throw new ApiException(404, "No " + Json.s(v, "vehicle_type").toLowerCase() + " available near you");
        }
        return ok("Drivers near you", Json.obj("drivers", Json.obj("distance", Json.d(drivers.get(0), "distance"),
                "list", driverPins(drivers))));
    }

    private static JsonElement nearestDriverForDirectOrder(Call c) {
        String vt = c.s("vehicle_type_id");
        double radius = vt.isEmpty() ? 20 : searchRadius(vehicle(c.store, vt));
        List<JsonObject> drivers = driversNear(c.store, vt, c.d("lat"), c.d("lon"), radius);
        if (drivers.isEmpty()) {
            throw new ApiException(404, "No driver available near the pickup");
        }
        JsonArray out = new JsonArray();
        for (JsonObject d : drivers) {
            out.add(Json.without(d, "lat", "lon", "first_name", "last_name"));
        }
        return ok("Drivers near the pickup", out);
    }

    private static JsonElement rateCardList(Call c) {
        Store st = c.store;
        double exampleKm = 10;
        JsonArray out = new JsonArray();
        for (JsonElement e : st.list("vehicles")) {
            JsonObject v = e.getAsJsonObject();
            JsonArray rates = new JsonArray();
            for (JsonElement t : st.list("delivery_types")) {
                JsonObject type = t.getAsJsonObject();
                JsonObject r = rate(v, type);
                double fare = (baseFare(v) + distanceFare(v, exampleKm)) * Json.d(type, "multiplier");
                rates.add(Json.obj("vehicle_type_id", Json.s(v, "vehicle_type_id"), "delivery_type_name", Json.s(type, "name"),
                        "type_delivery_id", Json.s(type, "type_delivery_id"), "base_fare", Json.s(r, "base_fare"),
                        "rate_per_km", Json.s(r, "rate_per_km"), "base_km", Json.s(r, "base_km"),
                        "distance", String.valueOf((long) exampleKm), "final_fare", String.valueOf(Json.money(fare))));
            }
            out.add(Json.obj("vehicle_type_id", Json.s(v, "vehicle_type_id"), "vehicle_type", Json.s(v, "vehicle_type"),
                    "max_load", Json.s(v, "max_load"), "max_distance", Json.s(v, "maximum_trip_distance"),
                    "maximum_trip_distance", Json.s(v, "maximum_trip_distance"), "nearest_vehicle_distance", "",
                    "rate_list", rates));
        }
        return ok("Rate cards", out);
    }

    /** The fare list; with a shop and a drop-off also the fare of that trip for each vehicle. */
    private static JsonElement vehiclesRateList(Call c) {
        Store st = c.store;
        JsonObject shop = c.s("shop_id").isEmpty() ? null : MarketApi.shop(st, c.s("shop_id"));
        JsonArray out = new JsonArray();
        for (JsonElement e : st.list("vehicles")) {
            JsonObject v = e.getAsJsonObject();
            JsonObject city = v.getAsJsonObject("rate").deepCopy();
            city.addProperty("vehicle_type_id", Json.s(v, "vehicle_type_id"));
            JsonObject inter = v.getAsJsonObject("intercity").deepCopy();
            inter.addProperty("vehicle_type_id", Json.s(v, "vehicle_type_id"));
            JsonObject o = Json.obj("vehicle_type_id", Json.s(v, "vehicle_type_id"), "vehicle_type", Json.s(v, "vehicle_type"),
                    "cityCharge", city, "interCityCharge", inter);
            if (shop != null && !c.s("drop_off_lat").isEmpty()) {
                double km = Store.km(Json.d(shop, "shop_lat"), Json.d(shop, "shop_long"), c.d("drop_off_lat"), c.d("drop_off_lon"));
                JsonObject q = quote(st, v, deliveryType(st, "2"), km, false, 0, 0);
                o.add("estimated_fare", Json.obj("distance", Json.s(q, "distance"), "estiamted_time", Json.s(q, "estiamted_time"),
                        "distance_fare", Json.s(q, "distance_fare"), "base_fare", Json.s(q, "base_fare"),
                        "extra_pay", Json.s(q, "extra_pay"), "insurance_cost", Json.s(q, "insurance_cost"),
                        "delivery_fare", Json.s(q, "delivery_fare"), "estimated_fare", Json.s(q, "estimated_fare"),
                        "total_fare", Json.s(q, "total_fare"), "final_fare", Json.s(q, "final_fare")));
            }
            out.add(o);
        }
        return ok("Fares", out);
    }

    /** Pickup and drop-offs of a quote or booking body, as [lat, lon] points in order. */
    static List<double[]> stops(JsonObject body) {
        List<double[]> pts = new ArrayList<>();
        JsonObject pickup = Json.o(body, "pickup");
        if (pickup.has("pickup_lat")) {
            pts.add(new double[]{Json.d(pickup, "pickup_lat"), Json.d(pickup, "pickup_lon")});
        } else {
            pts.add(new double[]{Json.d(body, "pickup_lat"), Json.d(body, "pickup_lon")});
        }
        JsonArray drops = Json.a(body, body.has("drop_off_address") && Json.a(body, "drop_off_address").size() > 0
                ? "drop_off_address" : "drop_off");
        for (JsonElement e : drops) {
            if (e.isJsonObject()) {
                pts.add(new double[]{Json.d(e.getAsJsonObject(), "drop_off_lat"), Json.d(e.getAsJsonObject(), "drop_off_lon")});
            }
        }
        if (pts.size() == 1 && body.has("drop_off_lat")) {
            pts.add(new double[]{Json.d(body, "drop_off_lat"), Json.d(body, "drop_off_lon")});
        }
        return pts;
    }

    static double routeKm(List<double[]> pts) {
        double km = 0;
        for (int i = 1; i < pts.size(); i++) {
            km += Store.km(pts.get(i - 1)[0], pts.get(i - 1)[1], pts.get(i)[0], pts.get(i)[1]);
        }
        return km;
    }

    static void checkRoute(Store st, List<double[]> pts) {
        if (pts.size() < 2) {
            throw new ApiException(400, "Please choose a drop-off location");
        }
        for (double[] p : pts) {
            if (p[0] == 0 && p[1] == 0) {
                throw new ApiException(400, "A pickup or drop-off location is missing");
            }
        }
        if (AccountApi.nearestCity(st, pts.get(0)[0], pts.get(0)[1]) == null) {
            throw new ApiException(404, "Sorry, we do not pick up from this location yet");
        }
    }

    /** A priced trip: fares from the distance, the delivery type, insurance, night charge and extra stops. */
    static JsonObject quote(Store st, JsonObject v, JsonObject type, double km, boolean insured, double value, int extraStops) {
        double m = Json.d(type, "multiplier");
        double base = baseFare(v) * m;
        double distFare = distanceFare(v, km) * m;
        double extra = extraStops * base * 0.5;
        double delivery = base + distFare + extra;
        double insurance = insured ? value * st.setting("insurance_percent") / 100 : 0;
        double nightCharge = night(st) ? delivery * st.setting("night_charge_percent") / 100 : 0;
        double maxKm = Json.d(v, "maximum_trip_distance");
        double longDistance = km > maxKm ? (km - maxKm) * Json.d(v.getAsJsonObject("rate"), "rate_per_km") : 0;
        double total = delivery + insurance + nightCharge + longDistance;
        int mins = minutes(v, km);
        return Json.obj("distance", Store.round1(km) + "km", "estiamted_time", mins + " mins",
                "distance_fare", String.valueOf(Json.money(distFare)), "base_fare", String.valueOf(Json.money(base)),
                "extra_pay", String.valueOf(Json.money(extra)), "insurance_cost", String.valueOf(Json.money(insurance)),
                "delivery_fare", String.valueOf(Json.money(delivery)), "estimated_fare", String.valueOf(Json.money(total)),
                "total_fare", String.valueOf(Json.money(total)), "final_fare", String.valueOf(Json.money(total)),
                "surge_charge", "0", "night_charge", String.valueOf(Json.money(nightCharge)),
                "night_charge_msg", nightCharge > 0 ? "A night charge of " + (long) st.setting("night_charge_percent") + "% applies" : "",
                "long_distance_charge", String.valueOf(Json.money(longDistance)),
                "long_distance_msg", longDistance > 0 ? "The trip is " + Store.round1(km - maxKm) + " km beyond the "
                        + (long) maxKm + " km this vehicle covers; a long-distance charge applies" : "",
                "minutes", mins, "km", Store.round1(km));
    }

    /** The vehicle's nearest drivers for a quote; the delivery quotes list them by their uuid only. */
    static JsonObject nearestDriverInfo(Store st, JsonObject v, double lat, double lon, JsonObject q, boolean uuidsOnly) {
        List<JsonObject> drivers = driversNear(st, Json.s(v, "vehicle_type_id"), lat, lon, searchRadius(v));
        JsonArray list = driverPins(drivers);
        if (uuidsOnly) {
            list = new JsonArray();
            for (JsonObject d : drivers) {
                list.add(Json.s(d, "dr_uuid"));
            }
        }
        return Json.obj("vehicle_type_id", Json.s(v, "vehicle_type_id"), "vehicle_type_image", Json.s(v, "vehicle_type_image"),
                "vt_uuid", Json.s(v, "vt_uuid"),
                "nearest_vehicle_distance", drivers.isEmpty() ? "" : Json.s(drivers.get(0), "distance"),
                "drivers", list, "long_distance_msg", Json.s(q, "long_distance_msg"),
                "long_distance_charge", Json.i(q, "long_distance_charge"));
    }

    static int shapCoins(Store st, double fare) {
        return (int) Math.floor(fare / 100 * st.setting("shapcoin_per_100"));
    }

    private static JsonElement quotationNewUi(Call c) {
        Store st = c.store;
        List<double[]> pts = stops(c.body);
        checkRoute(st, pts);
        JsonObject v = vehicle(st, c.s("vehicle_type_id").isEmpty() ? "2" : c.s("vehicle_type_id"));
        double km = routeKm(pts);
        JsonArray out = new JsonArray();
        for (JsonElement t : st.list("delivery_types")) {
            JsonObject type = t.getAsJsonObject();
            JsonObject q = quote(st, v, type, km, "101".equals(c.s("isInsured")), c.d("parcel_estimated_value"), pts.size() - 2);
            // the app shows estimated_fare + long_distance_charge up to that plus amount_range
            double fare = Json.d(q, "final_fare") - Json.d(q, "long_distance_charge");
            double spread = fare * Json.d(type, "range_percent") / 100;
            out.add(Json.obj("delivery_type_id", Json.s(type, "delivery_type_id"), "name", Json.s(type, "name"),
                    "type_delivery_id", Json.s(type, "type_delivery_id"), "estimated_fare", Json.money(fare),
                    "amount_range", Json.money(spread), "shap_coins", String.valueOf(shapCoins(st, fare)),
                    "nearest_driver", nearestDriverInfo(st, v, pts.get(0)[0], pts.get(0)[1], q, true)));
        }
        return ok("Delivery types", out);
    }

    private static JsonElement quotationNew(Call c) {
        Store st = c.store;
        List<double[]> pts = stops(c.body);
        checkRoute(st, pts);
        JsonObject v = vehicle(st, c.s("vehicle_type_id").isEmpty() ? "2" : c.s("vehicle_type_id"));
        JsonObject type = deliveryType(st, c.s("type_delivery_id"));
        boolean insured = "101".equals(c.s("isInsured"));
        JsonObject q = quote(st, v, type, routeKm(pts), insured, c.d("parcel_estimated_value"), pts.size() - 2);
        // the new flow's screens add the long-distance charge (quotationNewUI's) to this total themselves
        double longDistance = Json.d(q, "long_distance_charge");
        for (String k : new String[]{"estimated_fare", "total_fare", "final_fare"}) {
            q.addProperty(k, String.valueOf(Json.money(Json.d(q, k) - longDistance)));
        }
        JsonArray bills = new JsonArray();
        JsonArray drops = Json.a(c.body, "drop_off_address");
        for (int i = 1; i < pts.size(); i++) {
            double legKm = Store.km(pts.get(i - 1)[0], pts.get(i - 1)[1], pts.get(i)[0], pts.get(i)[1]);
            JsonObject b = quote(st, v, type, legKm, false, 0, 0);
            JsonObject drop = i - 1 < drops.size() ? drops.get(i - 1).getAsJsonObject() : new JsonObject();
            b.addProperty("delivery_type_name", Json.s(type, "name"));
            b.addProperty("type_delivery_id", Json.s(type, "type_delivery_id"));
            b.addProperty("drop_off_lat", String.valueOf(pts.get(i)[0]));
            b.addProperty("drop_off_lon", String.valueOf(pts.get(i)[1]));
            b.addProperty("drop_off_address", Json.s(drop, "drop_off_address"));
            b.addProperty("journey_receiver_id", "");
            b.addProperty("dropoff_point", i);
            if (i == 1) {
                // the app's estimate reads the trip's extra-stop pay and insurance from the first bill
                b.addProperty("extra_pay", Json.s(q, "extra_pay"));
                b.addProperty("insurance_cost", Json.s(q, "insurance_cost"));
            }
            bills.add(b);
        }
        q.add("estimated_bill", bills);
        q.addProperty("message", "Quotation");
        q.add("nearest_driver", nearestDriverInfo(st, v, pts.get(0)[0], pts.get(0)[1], q, true));
        return ok("Quotation", q);
    }

    private static JsonElement quotationOld(Call c) {
        Store st = c.store;
        JsonObject u = c.user();
        if (u != null && st.wallet(u) < 0) {
            throw new ApiException(402, "Please top up your wallet to clear the outstanding amount", null, "UQ01");
        }
        List<double[]> pts = stops(c.body);
        checkRoute(st, pts);
        JsonObject v = vehicle(st, c.s("vehicle_type_id"));
        JsonObject q = quote(st, v, deliveryType(st, "2"), routeKm(pts), "101".equals(c.s("isInsured")), c.d("parcel_estimated_value"), 0);
        return ok("Quotation", q);
    }

    // ---- parcels and booking ----

    static double parcelWeight(Store st, JsonObject parcel) {
        double w = Json.d(parcel, "weight");
        if (w <= 0) {
            JsonObject type = st.find("parcel_types", "parcel", Json.s(parcel, "parcel"));
            if (type == null) {
                for (JsonElement e : st.list("parcel_types")) {
                    if (Json.s(e.getAsJsonObject(), "parcel").equalsIgnoreCase(Json.s(parcel, "parcel"))) {
                        type = e.getAsJsonObject();
                    }
                }
            }
            w = type == null ? 1 : Json.d(type, "weight");
        }
        int qty = Math.max(1, Json.i(parcel, "quantity"));
        return w * qty;
    }

    static List<JsonObject> parcels(JsonObject body) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : Json.a(body, "parcels")) {
            if (e.isJsonObject()) {
                out.add(e.getAsJsonObject());
            }
        }
        for (JsonElement d : Json.a(body, "drop_off")) {
            if (d.isJsonObject()) {
                for (JsonElement e : Json.a(d.getAsJsonObject(), "parcels")) {
                    if (e.isJsonObject()) {
                        out.add(e.getAsJsonObject());
                    }
                }
            }
        }
        return out;
    }

    private static void checkLoad(Store st, JsonObject v, JsonObject body) {
        double kg = 0;
        for (JsonObject p : parcels(body)) {
            kg += parcelWeight(st, p);
        }
        if (kg > Json.d(v, "max_load")) {
            throw new ApiException(413, "The parcels weigh " + Store.round1(kg) + " kg, more than the "
                    + Json.s(v, "max_load") + " kg a " + Json.s(v, "vehicle_type").toLowerCase() + " carries");
        }
    }

    private static JsonElement checkMaxLoad(Call c) {
        JsonObject v = vehicle(c.store, c.s("vehicle_type_id").isEmpty() ? "2" : c.s("vehicle_type_id"));
        checkLoad(c.store, v, c.body);
        return ok("The parcels fit the vehicle", null);
    }

    static String pin() {
        return String.valueOf(1000 + RANDOM.nextInt(9000));
    }

    /** A discount of the seed valid now for the industry and shop, its amount for the fare. */
    static JsonObject discount(Store st, String code, String industry, String shopId, double amount) {
        JsonObject d = null;
        for (JsonElement e : st.list("discounts")) {
            JsonObject o = e.getAsJsonObject();
            if (Json.s(o, "discount_name").equalsIgnoreCase(code.trim()) || Json.s(o, "discount_id").equals(code.trim())) {
                d = o;
            }
        }
        if (d == null) {
            throw new ApiException(404, "This promo code is not valid");
        }
        String now = Store.now();
        if (now.compareTo(Json.s(d, "valid_from")) < 0 || now.compareTo(Json.s(d, "valid_till")) > 0 || Json.i(d, "stock") <= 0) {
            throw new ApiException(410, "This promo code has expired");
        }
        if (!Json.s(d, "industry_type").equals(industry)
                || (!"0".equals(Json.s(d, "shop_id")) && !Json.s(d, "shop_id").equals(shopId))) {
            throw new ApiException(409, "This promo code does not apply here");
        }
        if (amount < Json.d(d, "min_order")) {
            throw new ApiException(409, "This promo code needs an amount of at least " + Json.s(d, "min_order"));
        }
        double off = "101".equals(Json.s(d, "isPercentage")) ? amount * Json.d(d, "discount_value") / 100 : Json.d(d, "discount_value");
        off = Math.min(Math.min(off, Json.d(d, "max_discount")), amount);
        JsonObject r = Json.obj("discount_id", Json.s(d, "discount_id"), "discount_name", Json.s(d, "discount_name"),
                "discount_value", Json.s(d, "discount_value"), "isPercentage", Json.s(d, "isPercentage"),
                "discount_amount", Json.money(off), "total_fare", Json.money(amount), "final_fare", Json.money(amount - off));
        r.add("seed", d);
        return r;
    }

    private static JsonElement applyDiscount(Call c) {
        double fare = Json.toDouble(c.s("total_fare", "delivery_fare"));
        JsonObject d = discount(c.store, c.s("discount_name"), "4", "0", fare);
        d.remove("seed");
        return ok("Promo code applied", d);
    }

    /** Stops a booking's amount from the wallet, or checks that the card payment it names was confirmed. */
    static void charge(Store st, JsonObject u, JsonObject body, double amount, String what) {
        String type = Json.s(body, "payment_type");
        if ("4".equals(type) || "101".equals(Json.s(body, "isPaymentFromWallet"))) {
            st.debit(u, amount, what);
        } else if ("2".equals(type)) {
            String txn = Json.s(Json.o(body, "response"), "transaction_id");
            JsonObject t = st.onlineTransactions.get(txn);
            if (t == null || !"paid".equals(Json.s(t, "state"))) {
                throw new ApiException(402, "The card payment has not been confirmed by the payment gateway");
            }
        }
    }

    private static JsonElement requestJourney(Call c) {
        Store st = c.store;
        JsonObject u = c.requireUser();
        JsonObject b = c.body;
        List<double[]> pts = stops(b);
        checkRoute(st, pts);
        JsonObject v = vehicle(st, c.s("vehicle_type_id").isEmpty() ? "2" : c.s("vehicle_type_id"));
        JsonObject type = deliveryType(st, c.s("type_delivery_id"));
        checkLoad(st, v, b);
        boolean insured = "101".equals(c.s("isInsured"));
        JsonObject q = quote(st, v, type, routeKm(pts), insured, c.d("parcel_estimated_value"), pts.size() - 2);
        // the new flow (its request names long_distance_charge) shows and pays the long-distance
        // charge on top of the quote; the map flow's quote and booking leave it out
        double fare = Json.d(q, "final_fare") - (b.has("long_distance_charge") ? 0 : Json.d(q, "long_distance_charge"));
        double discountAmount = 0;
        JsonObject disc = null;
        if (!c.s("discount_name").isEmpty()) {
            // as the promo code was applied to the quote: to the fare without the long-distance charge
            disc = discount(st, c.s("discount_name"), "4", "0", fare - Json.d(q, "long_distance_charge"));
            discountAmount = Json.d(disc, "discount_amount");
        }
        double outstanding = Math.max(0, -st.wallet(u));
        double pay = fare - discountAmount;
        // payment type 4: the wallet pays it all; isPaymentFromWallet 101 with cash or card: the
        // wallet pays what it holds and the rest is cash on delivery or the confirmed card payment
        double fromWallet = "4".equals(c.s("payment_type")) ? pay
                : "101".equals(c.s("isPaymentFromWallet")) ? Math.min(pay, Math.max(0, st.wallet(u))) : 0;
        if (st.wallet(u) + 0.0001 < fromWallet) {
            throw new ApiException(402, "Insufficient wallet balance (" + Json.money(st.wallet(u)) + ")");
        }
        String id = st.nextId("journey");
        String ref = String.valueOf(100000 + Integer.parseInt(id));
        if (fromWallet + 0.0001 < pay) {
            charge(st, u, Json.obj("payment_type", c.s("payment_type"), "response", Json.o(b, "response")), pay - fromWallet, "Delivery " + ref);
        }
        if (fromWallet > 0) {
            st.debit(u, fromWallet, "Delivery " + ref);
        }
        if (disc != null) {
            JsonObject seedDisc = disc.getAsJsonObject("seed");
            seedDisc.addProperty("stock", String.valueOf(Json.i(seedDisc, "stock") - 1));
        }
        boolean wallet = fromWallet + 0.0001 >= pay;
        JsonObject pickup = Json.o(b, "pickup");
        if (!pickup.has("pickup_lat")) {
            pickup = Json.obj("pickup_lat", c.s("pickup_lat"), "pickup_lon", c.s("pickup_lon"),
                    "pickup_address", c.s("pickup_address"), "pickup_time", "");
        }
        JsonObject sender = Json.o(b, "sender");
        JsonArray dropIn = b.has("drop_off") && b.get("drop_off").isJsonArray() ? b.getAsJsonArray("drop_off") : Json.a(b, "drop_off");
        JsonObject receiver = Json.o(b, "receiver");
        JsonArray receivers = new JsonArray();
        JsonObject res = Json.obj("journey_id", id, "reference_number", ref, "jou_uuid", "jou-" + id,
                "pickup_pin", pin(), "isHub", c.s("isHub").isEmpty() ? "100" : c.s("isHub"), "req_status", "1");
        for (int i = 0; i < dropIn.size(); i++) {
            JsonObject d = dropIn.get(i).getAsJsonObject().deepCopy();
            if (Json.s(d, "receiver_name").isEmpty()) {
                d.addProperty("receiver_name", Json.s(receiver, "receiver_name"));
                d.addProperty("receiver_contact", Json.s(receiver, "receiver_contact"));
            }
            d.addProperty("drop_off_pin", pin());
            d.addProperty("journey_receiver_id", id + "0" + (i + 1));
            d.addProperty("drop_off_collection_pin", d.has("hub_address_id") && !Json.s(d, "hub_address_id").isEmpty() ? pin() : "");
            d.addProperty("collection_pin_verify_datetime", "");
            if (!d.has("parcels")) {
                d.add("parcels", Json.a(b, "parcels"));
            }
            receivers.add(d);
            res.addProperty("d" + (i + 1) + "_dropoff_pin", Json.s(d, "drop_off_pin"));
            res.addProperty("d" + (i + 1) + "_drop_off_collection_pin", Json.s(d, "drop_off_collection_pin"));
        }
        res.addProperty("drop_off_pin", receivers.size() > 0 ? Json.s(receivers.get(0).getAsJsonObject(), "drop_off_pin") : "");
        String pickupCollection = Json.s(pickup, "hub_address_id").isEmpty() ? "" : pin();
        res.addProperty("pickup_collection_pin", pickupCollection);
        res.addProperty("tracking_number", "TRK" + ref);
        res.addProperty("long_distance_charge", Json.i(q, "long_distance_charge"));
        res.addProperty("shap_coin_msg", "You will earn " + shapCoins(st, pay) + " ShapCoins with this delivery");
        res.addProperty("node_parameters", "");

        JsonArray images = new JsonArray();
        for (JsonElement img : Json.a(b, "images")) {
            if (img.isJsonPrimitive() && !img.getAsString().isEmpty()) {
                images.add(Json.obj("image", st.upload(img.getAsString())));
            }
        }
        JsonObject j = Json.obj("journey_id", id, "user_id", Json.s(u, "user_id"), "reference_number", ref,
                "jou_uuid", "jou-" + id, "tracking_number", Json.s(res, "tracking_number"),
                "isHub", Json.s(res, "isHub"), "isIntercity", "100", "journey_status", "1",
                "type_delivery_id", Json.s(type, "type_delivery_id"), "delivery_type_name", Json.s(type, "name"),
                "vehicle_type_id", Json.s(v, "vehicle_type_id"), "vehicle_type", Json.s(v, "vehicle_type"),
                "created_at", Store.now(), "status_time", Store.now(), "created_ms", System.currentTimeMillis(),
                "pickup_lat", Json.d(pickup, "pickup_lat"), "pickup_lon", Json.d(pickup, "pickup_lon"),
                "pickup_address", Json.s(pickup, "pickup_address"), "pickup_time", Json.s(pickup, "pickup_time"),
                "pickup_pin", Json.s(res, "pickup_pin"), "pickup_collection_pin", pickupCollection,
                "hub_pickup_name", Json.s(pickup, "hub_pickup_name"), "hub_pickup_contact", Json.s(pickup, "hub_pickup_contact"),
                "hub_address_id", Json.s(pickup, "hub_address_id"),
                "sender", sender.size() > 0 ? sender : Json.obj("sender_name", Json.s(u, "name"), "sender_contact", Json.s(u, "contact")),
                "receiverList", receivers, "description", c.s("description"), "instructions", c.s("description"),
                "isInsured", insured ? "101" : "100", "parcel_estimated_value", c.s("parcel_estimated_value"),
                "isInvoice", c.s("isInvoice").isEmpty() ? "100" : c.s("isInvoice"), "paymentFrom", c.s("paymentFrom"),
                "pickupFrom", c.s("pickupFrom"), "km", Json.d(q, "km"), "trip_minutes", Json.i(q, "minutes"),
                "estimated_fare", Json.s(q, "estimated_fare"), "estimated_distance", Json.s(q, "distance"),
                "distance", Json.s(q, "distance"), "long_distance_charge", Json.s(q, "long_distance_charge"),
                "outstanding_amount", String.valueOf(Json.money(outstanding)), "shap_coins", "0",
                "parcels", new JsonArray(), "journeyImages", images, "isComplaint", 0, "complaint_count", 0,
                "payment", Json.obj("base_fare", Json.s(q, "base_fare"), "surge_charge", Json.s(q, "surge_charge"),
                        "tolltax_amount", "0", "driver_commisssion", "", "discount_amount", disc == null ? "" : String.valueOf(Json.money(discountAmount)),
                        "discount_name", disc == null ? "" : Json.s(disc, "discount_name"),
                        "final_fare", String.valueOf(Json.money(pay)), "invoice_amount", c.s("invoice_amount").isEmpty() ? "0" : c.s("invoice_amount"),
                        "payment_type", c.s("payment_type").isEmpty() ? "1" : (wallet ? "4" : c.s("payment_type")),
                        // 3: the fare is paid, the receiver's invoice is still due
                        "payment_status", wallet || "2".equals(c.s("payment_type"))
                                ? ("101".equals(c.s("isInvoice")) && c.d("invoice_amount") > 0 ? "3" : "2") : "1", "demurrage_charge", "0",
                        "transfer_cost", "0", "station_to_dropoff_cost", "0", "pickup_to_station_cost", "0"),
                "WC_for_user_at_pickup", Json.obj("amount", 0), "WC_for_user_at_dropoff", new JsonArray());
        for (JsonObject p : parcels(b)) {
            j.getAsJsonArray("parcels").add(Json.obj("parcel", Json.s(p, "parcel"), "quantity", Json.s(p, "quantity"),
                    "items", Json.s(p, "items"), "weight", Json.s(p, "weight")));
        }
        st.journeys.put(id, j);
        rememberAddresses(st, u, j);
        assignDriver(st, j, c.s("driver_id"));
        st.notify(Json.s(u, "user_id"), "1", "4", id, "Your delivery " + ref + " is booked"
                + ("2".equals(Json.s(j, "journey_status")) ? ", " + Json.s(j.getAsJsonObject("driver"), "driver_name") + " is on the way" : ", we are looking for a rider"));
        return ok("Your delivery is booked, reference " + ref, res);
    }

    /** Finds the nearest free driver of the journey's vehicle; the journey is assigned (2) or has none (-3). */
    static void assignDriver(Store st, JsonObject j, String wanted) {
        JsonObject v = vehicle(st, Json.s(j, "vehicle_type_id"));
        List<JsonObject> drivers = driversNear(st, Json.s(v, "vehicle_type_id"), Json.d(j, "pickup_lat"), Json.d(j, "pickup_lon"), searchRadius(v));
        JsonObject d = null;
        for (JsonObject x : drivers) {
            if (d == null || Json.s(x, "driver_id").equals(wanted)) {
                d = x;
            }
        }
        j.addProperty("status_time", Store.now());
        if (d == null) {
            j.addProperty("journey_status", "-3");
            return;
        }
        int toPickup = minutes(v, Json.d(d, "distance")) + 2;
        j.addProperty("journey_status", "2");
        j.addProperty("driver_id", Json.s(d, "driver_id"));
        j.addProperty("assigned_ms", System.currentTimeMillis());
        j.addProperty("pickup_minutes", toPickup);
        j.add("driver", Json.obj("driver_id", Json.s(d, "driver_id"), "driver_name", Json.s(d, "driver_name"),
                "vehicle_type", Json.s(v, "vehicle_type"), "vehicle_type_id", Json.s(v, "vehicle_type_id"),
                "licence_number", Json.s(d, "licence_number"), "rating", Json.s(d, "rating"), "contact", Json.s(d, "contact"),
                "dr_uuid", Json.s(d, "dr_uuid"), "driver_lat", Json.d(d, "lat"), "driver_lon", Json.d(d, "lon"),
                "driver_image", Json.s(d, "driver_image")));
    }

    /**
     * Moves an assigned journey on with the clock (the seed's time_scale speeds it up): the driver
     * reaches the pickup, waits two minutes, drives the route and delivers. Delivery settles cash,
     * earns ShapCoins and adds a notification.
     */
    static void advance(Store st, JsonObject j) {
        String status = Json.s(j, "journey_status");
        if (!status.equals("2") && !status.equals("3") && !status.equals("4")) {
            return;
        }
        double elapsed = (System.currentTimeMillis() - j.get("assigned_ms").getAsLong()) / 60000.0 * st.setting("time_scale");
        double toPickup = Json.d(j, "pickup_minutes");
        double trip = Json.d(j, "trip_minutes");
        String next = elapsed < toPickup ? "2" : elapsed < toPickup + 2 ? "3" : elapsed < toPickup + 2 + trip ? "4" : "5";
        JsonObject driver = j.getAsJsonObject("driver");
        JsonArray path = new JsonArray();
        double[] from = {Json.d(j, "pickup_lat"), Json.d(j, "pickup_lon")};
        if (next.equals("4") || next.equals("5")) {
            double part = Math.min(1, (elapsed - toPickup - 2) / trip);
            JsonObject last = j.getAsJsonArray("receiverList").get(j.getAsJsonArray("receiverList").size() - 1).getAsJsonObject();
            double[] to = {Json.d(last, "drop_off_lat"), Json.d(last, "drop_off_lon")};
            for (int i = 0; i <= 10 && i <= part * 10; i++) {
                path.add(Json.obj("travel_lat", from[0] + (to[0] - from[0]) * i / 10, "travel_long", from[1] + (to[1] - from[1]) * i / 10));
            }
            driver.addProperty("driver_lat", from[0] + (to[0] - from[0]) * part);
            driver.addProperty("driver_lon", from[1] + (to[1] - from[1]) * part);
            PubNubApi.publishRider(st, Json.s(j, "vehicle_type_id"), driver);
        }
        j.add("journey_path", path);
        j.addProperty("pickup_actual_minutes", Math.max(0, (int) Math.ceil(toPickup - elapsed)) + " min");
        j.addProperty("dropoff_actual_minutes", Math.max(0, (int) Math.ceil(toPickup + 2 + trip - elapsed)) + " min");
        j.addProperty("estimated_pickup_time", String.valueOf((int) Math.ceil(toPickup)));
        j.addProperty("estimated_delivery_time", String.valueOf((int) Math.ceil(toPickup + 2 + trip)));
        if (next.equals(status)) {
            return;
        }
        j.addProperty("journey_status", next);
        j.addProperty("status_time", Store.now());
        String uid = Json.s(j, "user_id");
        String ref = Json.s(j, "reference_number");
        switch (next) {
            case "3":
                st.notify(uid, "3", "4", Json.s(j, "journey_id"), Json.s(driver, "driver_name") + " has arrived at the pickup for " + ref);
                break;
            case "4":
                st.notify(uid, "4", "4", Json.s(j, "journey_id"), "Your parcel " + ref + " is on its way");
                break;
            default:
                JsonObject pay = j.getAsJsonObject("payment");
                pay.addProperty("payment_status", "2");
                int coins = shapCoins(st, Json.d(pay, "final_fare"));
                j.addProperty("shap_coins", String.valueOf(coins));
                JsonObject u = st.users.get(uid);
                if (u != null && coins > 0) {
                    u.addProperty("shap_coin", Json.i(u, "shap_coin") + coins);
                    st.shapCoinEarnings.add(Json.obj("user_id", uid, "journey_id", Json.s(j, "journey_id"), "shap_coins", String.valueOf(coins),
                            "created_date", Store.now(), "isredeemed", "100", "isexpiry", "100",
                            "expiry_date", Store.at(System.currentTimeMillis() + 365L * 24 * 3600 * 1000)));
                }
                // 17 with industry 4 is the push the app turns into the rider's rating prompt
                JsonObject done = st.notify(uid, "17", "4", Json.s(j, "journey_id"), "Your parcel " + ref + " has been delivered by " + Json.s(driver, "driver_name"));
                for (String k : new String[]{"journey_id", "driver_id", "reference_number"}) {
                    done.addProperty(k, Json.s(j, k));
                }
                done.addProperty("driver_name", Json.s(driver, "driver_name"));
                done.addProperty("driver_contact", Json.s(driver, "contact"));
                if (u != null) {
                    WalletApi.referralTrip(st, u);
                }
                break;
        }
    }

    /** The pickup and each drop-off go into the user's address history (journeyPreviousAddressHistory). */
    private static void rememberAddresses(Store st, JsonObject u, JsonObject j) {
        JsonObject sender = j.getAsJsonObject("sender");
        remember(st, u, "sender", Json.s(j, "pickup_address"), Json.s(sender, "sender_contact"), Json.s(sender, "sender_name"),
                Json.s(j, "pickup_lat"), Json.s(j, "pickup_lon"));
        for (JsonElement e : j.getAsJsonArray("receiverList")) {
            JsonObject d = e.getAsJsonObject();
            remember(st, u, "receiver", Json.s(d, "drop_off_address"), Json.s(d, "receiver_contact"), Json.s(d, "receiver_name"),
                    Json.s(d, "drop_off_lat"), Json.s(d, "drop_off_lon"));
        }
    }

    private static void remember(Store st, JsonObject u, String role, String address, String contact, String name, String lat, String lon) {
        if (address.isEmpty()) {
            return;
        }
        for (JsonObject a : st.addresses.values()) {
            if (Json.s(a, "kind").equals(role) && Json.s(a, "user_id").equals(Json.s(u, "user_id"))
                    && Json.s(a, "address").equals(address) && Json.s(a, "contact").equals(contact)) {
                return;
            }
        }
        String id = st.nextId("address");
        st.addresses.put(id, Json.obj("kind", role, "journey_sender_id", id, "user_id", Json.s(u, "user_id"),
                "address", address, "contact", contact, "username", name, "lat", lat, "lon", lon, "label", ""));
    }

    static JsonObject journeyOf(Call c, String id) {
        JsonObject u = c.requireUser();
        JsonObject j = c.store.journeys.get(id);
        if (j == null || !Json.s(j, "user_id").equals(Json.s(u, "user_id"))) {
            throw new ApiException(404, "No such delivery");
        }
        advance(c.store, j);
        return j;
    }

    private static JsonElement getJourney(Call c) {
        JsonObject j = journeyOf(c, c.s("journey_id"));
        JsonObject r = Json.without(j, "created_ms", "assigned_ms", "km", "trip_minutes", "pickup_minutes");
        long since = (System.currentTimeMillis() - j.get("created_ms").getAsLong()) / 1000;
        r.addProperty("total_diff_second", since);
        if (!r.has("journey_path")) {
            r.add("journey_path", new JsonArray());
        }
        return ok("Delivery details", r);
    }

    static JsonObject listItem(JsonObject j) {
        JsonArray rec = j.getAsJsonArray("receiverList");
        JsonObject first = rec.size() > 0 ? rec.get(0).getAsJsonObject() : new JsonObject();
        JsonObject last = rec.size() > 0 ? rec.get(rec.size() - 1).getAsJsonObject() : new JsonObject();
        return Json.obj("journey_id", Json.s(j, "journey_id"), "reference_number", Json.s(j, "reference_number"),
                "journey_status", Json.s(j, "journey_status"), "pickup_address", Json.s(j, "pickup_address"),
                "drop_off_address", Json.s(last, "drop_off_address"), "receiver_name", Json.s(first, "receiver_name"),
                "receiver_contact", Json.s(first, "receiver_contact"), "estimated_fare", Json.s(j, "estimated_fare"),
                "shap_coins", Json.s(j, "shap_coins"), "status_time", Json.s(j, "status_time"),
                "vehicle_type_id", Json.s(j, "vehicle_type_id"), "created_at", Json.s(j, "created_at"),
                "total_diff_second", (System.currentTimeMillis() - j.get("created_ms").getAsLong()) / 1000,
                "isIntercity", Json.s(j, "isIntercity"), "total_dropoff_address_count", String.valueOf(rec.size()),
                "pickup_actual_minutes", Json.s(j, "pickup_actual_minutes"), "dropoff_actual_minutes", Json.s(j, "dropoff_actual_minutes"),
                "pickup_lat", Json.s(j, "pickup_lat"), "pickup_lon", Json.s(j, "pickup_lon"),
                "drop_off_lat", Json.s(last, "drop_off_lat"), "drop_off_lon", Json.s(last, "drop_off_lon"),
                "drop_off_pin", Json.s(last, "drop_off_pin"), "jou_uuid", Json.s(j, "jou_uuid"),
                "description", Json.s(j, "description"), "delivery_date", Json.s(j, "status_time"));
    }

    static JsonElement pagedList(JsonArray all, int limit, int offset, String empty) {
        JsonArray page = AccountApi.page(all, limit, offset);
        if (page.size() == 0) {
            throw new ApiException(404, empty, new JsonArray());
        }
        return ok("List", page);
    }

    private static JsonElement userJourneys(Call c) {
        String uid = c.uid();
        JsonArray all = new JsonArray();
        List<JsonObject> mine = new ArrayList<>(c.store.journeys.values());
        for (int i = mine.size() - 1; i >= 0; i--) {
            JsonObject j = mine.get(i);
            if (Json.s(j, "user_id").equals(uid)) {
                advance(c.store, j);
                all.add(listItem(j));
            }
        }
        return pagedList(all, c.i("limit"), c.i("offset"), "You have no deliveries yet");
    }

    /** Deliveries other users send to this user's number. */
    private static JsonElement thirdPartyJourneys(Call c) {
        JsonObject u = c.requireUser();
        String me = Store.normContact(Json.s(u, "contact"));
        JsonArray all = new JsonArray();
        List<JsonObject> list = new ArrayList<>(c.store.journeys.values());
        for (int i = list.size() - 1; i >= 0; i--) {
            JsonObject j = list.get(i);
            if (Json.s(j, "user_id").equals(Json.s(u, "user_id"))) {
                continue;
            }
            for (JsonElement e : j.getAsJsonArray("receiverList")) {
                if (Store.normContact(Json.s(e.getAsJsonObject(), "receiver_contact")).equals(me)) {
                    advance(c.store, j);
                    all.add(listItem(j));
                    break;
                }
            }
        }
        return pagedList(all, c.i("limit"), c.i("offset"), "No deliveries are on their way to you");
    }

    private static JsonElement cancel(Call c) {
        Store st = c.store;
        JsonObject j = journeyOf(c, c.s("journey_id"));
        String status = Json.s(j, "journey_status");
        if (!status.equals("0") && !status.equals("1") && !status.equals("2") && !status.equals("-3")) {
            throw new ApiException(409, "This delivery can no longer be cancelled");
        }
        JsonObject pay = j.getAsJsonObject("payment");
        JsonObject u = st.users.get(Json.s(j, "user_id"));
        String next = "-1";
        if ("2".equals(Json.s(pay, "payment_status")) && "4".equals(Json.s(pay, "payment_type"))) {
            st.credit(u, Json.d(pay, "final_fare"), "Refund for cancelled delivery " + Json.s(j, "reference_number"));
            next = "-4";
        }
        j.addProperty("journey_status", next);
        j.addProperty("status_time", Store.now());
        j.addProperty("cancel_reason", c.s("cancel_reason"));
        j.addProperty("cancellation_reason_id", c.s("cancellation_reason_id"));
        st.notify(Json.s(j, "user_id"), "-1", "4", Json.s(j, "journey_id"), "Your delivery " + Json.s(j, "reference_number") + " was cancelled");
        return ok("Your delivery has been cancelled", Json.obj("journey_id", Json.s(j, "journey_id"), "journey_status", next));
    }

    private static JsonElement retry(Call c) {
        JsonObject j = journeyOf(c, c.s("journey_id"));
        if (!"-3".equals(Json.s(j, "journey_status"))) {
            throw new ApiException(409, "This delivery already has a rider");
        }
        assignDriver(c.store, j, "");
        if (!"2".equals(Json.s(j, "journey_status"))) {
            throw new ApiException(404, "No rider is available yet, please try again in a while");
        }
        c.store.notify(Json.s(j, "user_id"), "2", "4", Json.s(j, "journey_id"),
                Json.s(j.getAsJsonObject("driver"), "driver_name") + " accepted your delivery " + Json.s(j, "reference_number"));
        return ok("A rider has accepted your delivery", Json.obj("journey_id", Json.s(j, "journey_id"), "journey_status", "2"));
    }

    private static JsonElement smsToReceiver(Call c) {
        JsonObject u = c.requireUser();
        String to = c.s("receiver_contact");
        if (Store.normContact(to).length() < 9) {
            throw new ApiException(408, "Please enter a valid receiver number");
        }
        String text = Json.s(u, "name") + " asks you to pay \u20a6" + c.s("trip_amount") + " for a delivery to you. Reply YES to accept.";
        c.store.smsSent.add(Json.obj("to", to, "text", text, "sent_at", Store.now()));
        BackendServer.log("SMS to " + to + ": " + text);
        return ok("We have sent the payment request to " + to, null);
    }

    private static JsonElement ratingToDriver(Call c) {
        Store st = c.store;
        String uid = c.uid();
        if (!c.s("journey_id").isEmpty()) {
            JsonObject j = journeyOf(c, c.s("journey_id"));
            if (!"5".equals(Json.s(j, "journey_status"))) {
                throw new ApiException(409, "You can rate the rider once the delivery is done");
            }
            j.addProperty("rating", c.s("rating"));
        }
        JsonObject d = st.find("drivers", "driver_id", c.s("driver_id"));
        if (d == null) {
            throw new ApiException(404, "No such rider");
        }
        int n = Json.i(d, "rating_count") + 10;
        double avg = (Json.d(d, "rating") * n + c.d("rating")) / (n + 1);
        d.addProperty("rating", String.valueOf(Store.round1(avg)));
        d.addProperty("rating_count", n - 9);
        st.ratings.add(Json.obj("kind", "driver", "user_id", uid, "driver_id", c.s("driver_id"), "journey_id", c.s("journey_id"),
                "rating", c.s("rating"), "review", c.s("review"), "created_at", Store.now()));
        return ok("Thank you for rating the rider", null);
    }

    private static JsonElement ratingToApp(Call c) {
        String uid = c.uid();
        if (c.d("rating") <= 0) {
            throw new ApiException(400, "Please choose a rating");
        }
        c.store.ratings.add(Json.obj("kind", "app", "user_id", uid, "rating", c.s("rating"), "review", c.s("review"), "created_at", Store.now()));
        return ok("Thank you for your feedback", null);
    }

    // ---- address book ----

    private static JsonElement addressList(Call c) {
        String uid = c.uid();
        JsonArray out = new JsonArray();
        for (JsonObject a : c.store.addresses.values()) {
            if ("custom".equals(Json.s(a, "kind")) && Json.s(a, "user_id").equals(uid)) {
                out.add(Json.without(a, "kind", "user_id"));
            }
        }
        if (out.size() == 0) {
            throw new ApiException(404, "You have no saved addresses", out);
        }
        return ok("Addresses", out);
    }

    private static JsonElement addUpdateAddress(Call c) {
        Store st = c.store;
        String uid = c.uid();
        if (c.s("address").isEmpty() || c.s("lat").isEmpty()) {
            throw new ApiException(400, "Please choose the address");
        }
        String id = c.s("address_id");
        JsonObject a = id.isEmpty() ? null : st.addresses.get(id);
        if (!id.isEmpty() && (a == null || !Json.s(a, "user_id").equals(uid))) {
            throw new ApiException(404, "No such address");
        }
        if (a == null) {
            id = st.nextId("address");
            a = Json.obj("kind", "custom", "address_id", id, "user_id", uid);
            st.addresses.put(id, a);
        }
        a.addProperty("name", c.s("name"));
        a.addProperty("contact_number", c.s("contact_number"));
        a.addProperty("address", c.s("address"));
        a.addProperty("landmark", c.s("landmark"));
        a.addProperty("label", c.s("label"));
        a.addProperty("lat", c.d("lat"));
        a.addProperty("lon", c.d("lon"));
        return ok(c.s("address_id").isEmpty() ? "The address has been added" : "The address has been updated",
                Json.obj("address_id", id));
    }

    private static JsonElement deleteAddress(Call c) {
        String uid = c.uid();
        JsonObject a = c.store.addresses.get(c.s("address_id"));
        if (a == null || !Json.s(a, "user_id").equals(uid) || !"custom".equals(Json.s(a, "kind"))) {
            throw new ApiException(404, "No such address");
        }
        c.store.addresses.remove(c.s("address_id"));
        return ok("The address has been deleted", null);
    }

    private static JsonElement previousAddresses(Call c) {
        String uid = c.uid();
        String kind = "1".equals(c.s("receiver")) ? "receiver" : "sender";
        JsonArray out = new JsonArray();
        for (JsonObject a : c.store.addresses.values()) {
            if (kind.equals(Json.s(a, "kind")) && Json.s(a, "user_id").equals(uid)) {
                out.add(Json.without(a, "kind", "user_id"));
            }
        }
        if (out.size() == 0) {
            throw new ApiException(404, "No previous addresses yet", out);
        }
        return ok("Previous addresses", out);
    }

    private static JsonElement relabelPreviousAddress(Call c) {
        String uid = c.uid();
        JsonObject a = c.store.addresses.get(c.s("journey_sender_id"));
        if (a == null || !Json.s(a, "user_id").equals(uid) || "custom".equals(Json.s(a, "kind"))) {
            throw new ApiException(404, "No such address");
        }
        a.addProperty("label", c.s("label", "labelId"));
        return ok("The label has been saved", null);
    }

    // ---- hubs ----

    private static JsonElement hubDetails(Call c) {
        JsonObject u = c.requireUser();
        if (!"101".equals(Json.s(u, "isHubUser"))) {
            throw new ApiException(404, "You are not a hub user");
        }
        return ok("Hub user", Json.obj("user_id", Json.s(u, "user_id")));
    }

    private static JsonElement hubJourneys(Call c) {
        String uid = c.uid();
        boolean pickup = "101".equals(c.s("isPickup"));
        JsonArray all = new JsonArray();
        for (JsonObject j : c.store.journeys.values()) {
            if (!Json.s(j, "user_id").equals(uid)) {
                continue;
            }
            advance(c.store, j);
            JsonObject pay = j.getAsJsonObject("payment");
            if (pickup && !Json.s(j, "pickup_collection_pin").isEmpty()) {
                all.add(Json.obj("journey_id", Json.s(j, "journey_id"), "hub_pickup_name", Json.s(j, "hub_pickup_name"),
                        "hub_pickup_contact", Json.s(j, "hub_pickup_contact"), "pickup_pin", Json.s(j, "pickup_pin"),
                        "tracking_number", Json.s(j, "tracking_number"), "journey_status", Json.s(j, "journey_status"),
                        "created_at", Json.s(j, "created_at"), "total_fare", Json.s(pay, "final_fare"),
                        "payment_status", Json.s(pay, "payment_status"),
                        "collection_pin_verify_datetime", Json.s(j, "collection_pin_verify_datetime"),
                        "dropoff_at_time", Json.s(j, "status_time"), "pickup_collection_pin", Json.s(j, "pickup_collection_pin")));
            }
            if (!pickup) {
                for (JsonElement e : j.getAsJsonArray("receiverList")) {
                    JsonObject d = e.getAsJsonObject();
                    if (!Json.s(d, "drop_off_collection_pin").isEmpty()) {
                        all.add(Json.obj("journey_id", Json.s(j, "journey_id"), "tracking_number", Json.s(j, "tracking_number"),
                                "total_fare", Json.s(pay, "final_fare"), "journey_status", Json.s(j, "journey_status"),
                                "hub_receiver_name", Json.s(d, "hub_receiver_name"), "hub_receiver_contact", Json.s(d, "hub_receiver_contact"),
                                "drop_off_pin", Json.s(d, "drop_off_pin"), "journey_receiver_id", Json.s(d, "journey_receiver_id"),
                                "collection_pin_verify_datetime", Json.s(d, "collection_pin_verify_datetime"),
                                "dropoff_at_time", Json.s(j, "status_time"), "payment_status", Json.s(pay, "payment_status"),
                                "created_at", Json.s(j, "created_at"), "drop_off_collection_pin", Json.s(d, "drop_off_collection_pin")));
                    }
                }
            }
        }
        return pagedList(all, c.i("limit"), c.i("offset"), "No hub deliveries yet");
    }

    private static JsonElement verifyHubPin(Call c) {
        String uid = c.uid();
        if (!c.s("journey_receiver_id").isEmpty()) {
            for (JsonObject j : c.store.journeys.values()) {
                for (JsonElement e : j.getAsJsonArray("receiverList")) {
                    JsonObject d = e.getAsJsonObject();
                    if (Json.s(d, "journey_receiver_id").equals(c.s("journey_receiver_id")) && Json.s(j, "user_id").equals(uid)) {
                        if (!Json.s(d, "drop_off_collection_pin").equals(c.s("drop_off_collection_pin"))) {
                            throw new ApiException(411, "The PIN is not correct");
                        }
                        d.addProperty("collection_pin_verify_datetime", Store.now());
                        return ok("The PIN is verified", null);
                    }
                }
            }
            throw new ApiException(404, "No such drop-off");
        }
        JsonObject j = journeyOf(c, c.s("journey_id"));
        if (Json.s(j, "pickup_collection_pin").isEmpty() || !Json.s(j, "pickup_collection_pin").equals(c.s("pickup_collection_pin"))) {
            throw new ApiException(411, "The PIN is not correct");
        }
        j.addProperty("collection_pin_verify_datetime", Store.now());
        return ok("The PIN is verified", null);
    }

    // ---- intercity ----

    private static JsonObject city(Store st, String name) {
        for (JsonElement e : st.list("cities")) {
            if (Json.s(e.getAsJsonObject(), "station_city").equalsIgnoreCase(name.trim())) {
                return e.getAsJsonObject();
            }
        }
        throw new ApiException(404, "We have no station in " + name);
    }

    /** Pickup → pickup-city station → drop-off-city station → drop-off, priced per leg. */
    private static JsonObject intercityCost(Store st, JsonObject body) {
        JsonObject src = Json.o(body, "source");
        JsonObject dst = Json.o(body, "destination");
        JsonObject from = city(st, Json.s(src, "pickup_city"));
        JsonObject to = city(st, Json.s(dst, "dropoff_city"));
        if (from == to) {
            throw new ApiException(409, "Pickup and drop-off are in the same city, book a city delivery instead");
        }
        JsonObject v = vehicle(st, Json.s(body, "vehicle_type_id").isEmpty() ? "2" : Json.s(body, "vehicle_type_id"));
        JsonObject ic = v.getAsJsonObject("intercity");
        if (Json.d(ic, "icity_rateper_km") <= 0) {
            throw new ApiException(409, "A " + Json.s(v, "vehicle_type").toLowerCase() + " does not travel between cities");
        }
        double pickupKm = Store.km(Json.d(src, "pickup_lat"), Json.d(src, "pickup_lon"), Json.d(from, "lat"), Json.d(from, "lon"));
        double dropKm = Store.km(Json.d(to, "lat"), Json.d(to, "lon"), Json.d(dst, "drop_off_lat"), Json.d(dst, "drop_off_lon"));
        double lineKm = Store.km(Json.d(from, "lat"), Json.d(from, "lon"), Json.d(to, "lat"), Json.d(to, "lon"));
        double pickupCost = baseFare(vehicle(st, "2")) + distanceFare(vehicle(st, "2"), pickupKm);
        double dropCost = baseFare(vehicle(st, "2")) + distanceFare(vehicle(st, "2"), dropKm);
        double transfer = Json.d(ic, "icity_base_fare") + Math.max(0, lineKm - Json.d(ic, "icity_base_km")) * Json.d(ic, "icity_rateper_km")
                + st.setting("intercity_transfer_cost");
        double insurance = "101".equals(Json.s(body, "isInsured")) ? Json.d(body, "parcel_estimated_value") * st.setting("insurance_percent") / 100 : 0;
        JsonObject type = deliveryType(st, Json.s(body, "delivery_type_id"));
        // the delivery type's multiplier applies to every leg; the parts add up to the total
        double m = Json.d(type, "multiplier");
        long base = Json.money(Json.d(ic, "icity_base_fare") * m);
        long transferPart = Json.money((transfer - Json.d(ic, "icity_base_fare")) * m);
        long pickupPart = Json.money(pickupCost * m);
        long dropPart = Json.money(dropCost * m);
        long total = base + transferPart + pickupPart + dropPart + Json.money(insurance);
        return Json.obj("base_fare", String.valueOf(base),
                "insurance_cost", String.valueOf(Json.money(insurance)), "distance", Store.round1(pickupKm + lineKm + dropKm) + "km",
                "distance_fare", String.valueOf(transferPart), "extra_pay", "0",
                "delivery_fare", String.valueOf(total - Json.money(insurance)), "estimated_fare", String.valueOf(total),
                "total_fare", String.valueOf(total), "final_fare", String.valueOf(total),
                "vehicle_type_id", Json.s(v, "vehicle_type_id"), "delivery_type_id", Json.s(type, "delivery_type_id"),
                "delivery_type_name", Json.s(type, "name"), "pickup_to_station", pickupPart,
                "transfer_cost", String.valueOf(transferPart), "station_to_dropoff", dropPart,
                "pickup_transfer_cost", String.valueOf(pickupPart), "dropoff_transfer_cost", String.valueOf(dropPart),
                "from_city", Json.s(from, "station_city"), "to_city", Json.s(to, "station_city"));
    }

    private static JsonElement checkIntercity(Call c) {
        JsonObject cost = intercityCost(c.store, c.body);
        JsonObject src = Json.o(c.body, "source");
        JsonObject v = vehicle(c.store, Json.s(cost, "vehicle_type_id"));
        if (driversNear(c.store, Json.s(v, "vehicle_type_id"), Json.d(src, "pickup_lat"), Json.d(src, "pickup_lon"), 60).isEmpty()) {
            throw new ApiException(404, "No " + Json.s(v, "vehicle_type").toLowerCase() + " is available in " + Json.s(cost, "from_city") + " now");
        }
        return ok("Drivers are available from " + Json.s(cost, "from_city") + " to " + Json.s(cost, "to_city"), null);
    }

    private static JsonElement intercityFare(Call c) {
        return ok("Estimated fare", intercityCost(c.store, c.body));
    }

    private static JsonElement requestIntercity(Call c) {
        Store st = c.store;
        JsonObject u = c.requireUser();
        JsonObject cost = intercityCost(st, c.body);
        JsonObject src = Json.o(c.body, "source");
        JsonObject dst = Json.o(c.body, "destination");
        String id = st.nextId("journey");
        String ref = String.valueOf(100000 + Integer.parseInt(id));
        charge(st, u, c.body, Json.d(cost, "final_fare"), "Intercity delivery " + ref);
        boolean wallet = "4".equals(c.s("payment_type")) || "101".equals(c.s("isPaymentFromWallet"));
        JsonObject drop = Json.obj("drop_off_address", Json.s(dst, "drop_off_address"), "drop_off_lat", Json.d(dst, "drop_off_lat"),
                "drop_off_lon", Json.d(dst, "drop_off_lon"), "receiver_name", Json.s(dst, "receiver_name"),
                "receiver_contact", Json.s(dst, "receiver_contact"), "drop_off_pin", pin(), "isInvoice", "100", "invoice_amount", "0",
                "journey_receiver_id", id + "01", "drop_off_collection_pin", "");
        JsonArray statuses = Json.arr(Json.obj("parcel_status", "0", "message", "Parcel requested", "created_at", Store.now()));
        JsonObject j = Json.obj("journey_id", id, "user_id", Json.s(u, "user_id"), "reference_number", ref, "jou_uuid", "jou-" + id,
                "isIntercity", "101", "isHub", "100", "journey_status", "0", "type_delivery_id", Json.s(cost, "delivery_type_id"),
                "delivery_type_name", Json.s(cost, "delivery_type_name"), "vehicle_type_id", Json.s(cost, "vehicle_type_id"),
                "created_at", Store.now(), "status_time", Store.now(), "created_ms", System.currentTimeMillis(),
                "pickup_lat", Json.d(src, "pickup_lat"), "pickup_lon", Json.d(src, "pickup_lon"),
                "pickup_address", Json.s(src, "pickup_address"), "pickup_time", Json.s(src, "pickup_time"), "pickup_pin", pin(),
                // a user sending for themself leaves the sender empty: their profile's, as requestJourney
                "pickup_collection_pin", "", "sender", Json.obj("sender_name", Json.s(src, "sender_name").isEmpty() ? Json.s(u, "name") : Json.s(src, "sender_name"),
                        "sender_contact", Json.s(src, "sender_contact").isEmpty() ? Json.s(u, "contact") : Json.s(src, "sender_contact")),
                "receiverList", Json.arr(drop), "description", c.s("description"), "instructions", c.s("description"),
                "estimated_fare", Json.s(cost, "final_fare"), "estimated_distance", Json.s(cost, "distance"), "distance", Json.s(cost, "distance"),
                "long_distance_charge", "0", "outstanding_amount", "0", "shap_coins", "0", "parcels", Json.a(c.body, "parcels"),
                "journeyImages", new JsonArray(), "isComplaint", 0, "complaint_count", 0, "parcel_statuses", statuses,
                "collectionPoint", Json.obj("address", Json.s(cost, "to_city") + " station"),
                "payment", Json.obj("base_fare", Json.s(cost, "base_fare"), "final_fare", Json.s(cost, "final_fare"),
                        "transfer_cost", Json.s(cost, "transfer_cost"), "pickup_to_station_cost", Json.s(cost, "pickup_transfer_cost"),
                        "station_to_dropoff_cost", Json.s(cost, "dropoff_transfer_cost"), "payment_type", wallet ? "4" : c.s("payment_type"),
                        "payment_status", wallet ? "2" : "1", "invoice_amount", "0", "demurrage_charge", "0", "tolltax_amount", "0",
                        "surge_charge", "0", "discount_amount", "", "driver_commisssion", ""),
                "WC_for_user_at_pickup", Json.obj("amount", 0), "WC_for_user_at_dropoff", new JsonArray());
        st.journeys.put(id, j);
        st.notify(Json.s(u, "user_id"), "1", "4", id, "Your intercity delivery " + ref + " to " + Json.s(cost, "to_city") + " is booked");
        return ok("Your intercity delivery is booked, reference " + ref, Json.obj("journey_id", id, "reference_number", ref,
                "pickup_pin", Json.s(j, "pickup_pin"), "drop_off_pin", Json.s(drop, "drop_off_pin"), "jou_uuid", "jou-" + id));
    }

    /**
     * Moves an intercity parcel on with the clock (the seed's time_scale speeds it up): a motorbike
     * fetches it to the pickup city's station, it leaves on the next transfer (half an hour), the
     * journey's vehicle takes it to the drop-off city's station, and after half an hour a motorbike
     * takes it to the receiver. Each step keeps the time it was reached.
     */
    private static void stepParcel(Store st, JsonObject j, String[] names) {
        JsonArray steps = Json.a(j, "parcel_statuses");
        if (steps.size() == 0 || steps.size() >= names.length) {
            return;
        }
        double[] p = {Json.d(j, "pickup_lat"), Json.d(j, "pickup_lon")};
        JsonObject receiver = j.getAsJsonArray("receiverList").get(0).getAsJsonObject();
        double[] d = {Json.d(receiver, "drop_off_lat"), Json.d(receiver, "drop_off_lon")};
        JsonObject from = station(st, p);
        JsonObject to = station(st, d);
        JsonObject bike = vehicle(st, "2");
        double pickupKm = Store.km(p[0], p[1], Json.d(from, "lat"), Json.d(from, "lon"));
        double[] legs = {minutes(bike, pickupKm), minutes(bike, pickupKm), 30,
            minutes(vehicle(st, Json.s(j, "vehicle_type_id")), Store.km(Json.d(from, "lat"), Json.d(from, "lon"), Json.d(to, "lat"), Json.d(to, "lon"))),
            30, minutes(bike, Store.km(Json.d(to, "lat"), Json.d(to, "lon"), d[0], d[1]))};
        double scale = st.setting("time_scale");
        long booked = j.get("created_ms").getAsLong();
        double elapsed = (System.currentTimeMillis() - booked) / 60000.0 * scale;
        double at = 0;
        for (int i = 0; i < legs.length; i++) {
            at += legs[i];
            if (steps.size() == i + 1 && elapsed >= at) {
                steps.add(Json.obj("parcel_status", String.valueOf(i + 1), "message", names[i + 1],
                        "created_at", Store.at(booked + (long) (at / scale * 60000))));
            }
        }
    }

    /** The city station nearest to a point. */
    private static JsonObject station(Store st, double[] p) {
        JsonObject best = null;
        for (JsonElement e : st.list("cities")) {
            JsonObject c = e.getAsJsonObject();
            if (best == null || Store.km(p[0], p[1], Json.d(c, "lat"), Json.d(c, "lon")) < Store.km(p[0], p[1], Json.d(best, "lat"), Json.d(best, "lon"))) {
                best = c;
            }
        }
        return best;
    }

    private static JsonElement parcelTracking(Call c) {
        JsonObject j = journeyOf(c, c.s("journey_id"));
        String[] names = {"Parcel requested", "Parcel collected by driver", "Received at pickup station",
            "Dispatch to dropoff station", "Parcel collected by dropoff station", "Out for delivery", "Delivered"};
        stepParcel(c.store, j, names);
        JsonArray steps = Json.a(j, "parcel_statuses");
        if (steps.size() == 0) {
            steps = Json.arr(Json.obj("parcel_status", Json.s(j, "journey_status"), "message", "Delivery " + Json.s(j, "reference_number"),
                    "created_at", Json.s(j, "created_at")));
        }
        JsonArray out = new JsonArray();
        for (int i = 0; i < names.length; i++) {
            JsonObject reached = i < steps.size() ? steps.get(i).getAsJsonObject() : null;
            out.add(Json.obj("is_active", reached != null ? 101 : 100, "journey_id", Json.s(j, "journey_id"), "message", names[i],
                    "industry_type", "4", "notification_type", String.valueOf(i), "created_at", reached == null ? "" : Json.s(reached, "created_at"),
                    "parcel_status", String.valueOf(i)));
        }
        return ok("Parcel tracking", Json.obj("intercity_journey_id", Json.s(j, "journey_id"), "journey_id", Json.s(j, "journey_id"),
                "parcel_status", Json.s(j, "journey_status"), "created_at", Json.s(j, "created_at"),
                "current_active", steps.size() - 1, "response", out));
    }

    // ---- saved cards (added only by confirmed card payments) ----

    private static JsonElement savedCards(Call c) {
        String uid = c.uid();
        JsonArray out = new JsonArray();
        for (JsonObject card : c.store.savedCards.values()) {
            if (Json.s(card, "user_id").equals(uid)) {
                out.add(card);
            }
        }
        if (out.size() == 0) {
            throw new ApiException(404, "You have no saved cards", out);
        }
        return ok("Saved cards", out);
    }

    private static JsonObject card(Call c) {
        JsonObject card = c.store.savedCards.get(c.s("save_card_id"));
        if (card == null || !Json.s(card, "user_id").equals(c.uid())) {
            throw new ApiException(404, "No such card");
        }
        return card;
    }

    private static JsonElement primaryCard(Call c) {
        JsonObject card = card(c);
        for (JsonObject other : c.store.savedCards.values()) {
            if (Json.s(other, "user_id").equals(Json.s(card, "user_id"))) {
                other.addProperty("isPrimaryCard", other == card ? "101" : "100");
            }
        }
        return ok("The card is now your primary card", null);
    }

    private static JsonElement deleteCard(Call c) {
        JsonObject card = card(c);
        c.store.savedCards.remove(Json.s(card, "save_card_id"));
        return ok("The card has been deleted", null);
    }
}
