package com.jalledex.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.jalledex.backend.BackendServer.ApiException;
import com.jalledex.backend.BackendServer.Call;

import java.util.ArrayList;
import java.util.List;

import static com.jalledex.backend.BackendServer.ok;

/** Help desk endpoints: tickets with their discussions, issue types, FAQs, inquiries and complaints. */
final class SupportApi {

    private SupportApi() {
    }

    static void register(BackendServer s) {
        s.route("User/v2/helpdesk/Helpdesk_issue_type/listIssueType", true, c -> ok("Issue types", c.store.list("issue_types")));
        s.route("User/v2/helpdesk/Helpdesk_user/createTicket", false, SupportApi::createTicket);
        s.route("User/v2/helpdesk/Helpdesk_user/listTickets", false, SupportApi::listTickets);
        s.route("User/v2/helpdesk/Helpdesk_user/ticketDetails", false, SupportApi::ticketDetails);
        s.route("User/v2/helpdesk/Helpdesk_user/discussionList", false, SupportApi::discussions);
        s.route("User/v2/helpdesk/Helpdesk_user/createDiscussionFromUser", false, SupportApi::sendMessage);
        s.route("User/v2/helpdesk/Helpdesk_user/getJournies", false, SupportApi::trips);
        s.route("User/v2/Faq/getQuestionAnswers", true, SupportApi::faq);
        s.route("User/Inquiry/placeInquiry", false, SupportApi::placeInquiry);
        s.route("User/Inquiry/getAllInquiry", false, SupportApi::inquiries);
        s.route("User/Complaint/placeComplaint", false, SupportApi::placeComplaint);
        s.route("User/Complaint/getAllComplaint", false, SupportApi::complaints);
        s.route("User/Complaint/tripComplaints", false, SupportApi::complaints);
    }

    private static JsonObject ticketOf(Call c) {
        JsonObject t = c.store.tickets.get(c.s("ticket_id"));
        if (t == null || !Json.s(t, "user_id").equals(c.uid())) {
            throw new ApiException(404, "No such ticket");
        }
        return t;
    }

    private static JsonObject message(Store st, JsonObject t, String senderId, String receiverId, String text, String image, String userImage) {
        JsonObject m = Json.obj("discussion_id", st.nextId("discussion"), "ticket_id", Json.s(t, "ticket_id"),
                "sender_id", senderId, "receiver_id", receiverId, "message", text, "discussion_dt", Store.now(),
                "msg_image", image, "user", Json.obj("image", userImage.isEmpty() ? null : userImage));
        st.discussions.add(m);
        return m;
    }

    /** A ticket about a delivery (industry 4) or an order (1 shop, 2 eat) of the user; the desk acknowledges it. */
    private static JsonElement createTicket(Call c) {
        Store st = c.store;
        JsonObject u = c.requireUser();
        String uid = Json.s(u, "user_id");
        if (c.s("subject").trim().isEmpty()) {
            throw new ApiException(400, "Please enter a subject");
        }
        if (st.find("issue_types", "issue_type_id", c.s("issue_type_id")) == null) {
            throw new ApiException(400, "Please choose an issue type");
        }
        String industry = c.s("industry_type");
        String about = c.s("journey_id");
        String journeyId = "";
        String orderId = "";
        if (!about.isEmpty()) {
            if ("4".equals(industry)) {
                JsonObject j = DeliveryApi.journeyOf(c, about);
                j.addProperty("complaint_count", Json.i(j, "complaint_count") + 1);
                j.addProperty("isComplaint", 1);
                journeyId = about;
            } else {
                JsonObject o = MarketApi.orderOf(c, about);
                o.addProperty("complaints_count", Json.i(o, "complaints_count") + 1);
                orderId = about;
            }
        }
        String id = st.nextId("ticket");
        JsonArray images = new JsonArray();
        for (JsonElement e : Json.a(c.body, "images")) {
            JsonObject img = e.getAsJsonObject();
            String url = st.upload(Json.s(img, "image_url"));
            if (!url.isEmpty()) {
                images.add(Json.obj("ticket_id", id, "ticket_image_id", st.nextId("ticket_image"), "ticket_image", url,
                        "public_id", "ticket_" + id, "is_main", Json.s(img, "is_main")));
            }
        }
        JsonObject t = Json.obj("ticket_id", id, "ticket_reference_no", "TKT" + (1000 + Integer.parseInt(id)), "user_id", uid,
                "user_type", "1", "user_email_id", Json.s(u, "email_id"), "issue_type_id", c.s("issue_type_id"),
                "subject", c.s("subject").trim(), "ticket_dt", Store.now(), "ticket_status", "1", "industry_type", industry,
                "journey_id", journeyId, "order_id", orderId, "ticket_images", images);
        st.tickets.put(id, t);
        message(st, t, uid, "0", c.s("message_description"), images.size() > 0 ? Json.s(images.get(0).getAsJsonObject(), "ticket_image") : "",
                Json.s(u, "image"));
        message(st, t, "0", uid, "We have received your ticket " + Json.s(t, "ticket_reference_no")
                + " and will get back to you shortly.", "", "");
        st.notify(uid, "31", industry, orderId.isEmpty() ? journeyId : orderId, "Ticket " + Json.s(t, "ticket_reference_no") + " has been raised");
        return ok("Your ticket " + Json.s(t, "ticket_reference_no") + " has been raised", Json.obj("ticket_id", id));
    }

    private static JsonElement listTickets(Call c) {
        String uid = c.uid();
        JsonArray all = new JsonArray();
        List<JsonObject> list = new ArrayList<>(c.store.tickets.values());
        for (int i = list.size() - 1; i >= 0; i--) {
            if (Json.s(list.get(i), "user_id").equals(uid)) {
                all.add(Json.without(list.get(i), "ticket_images", "industry_type", "journey_id", "order_id"));
            }
        }
        if (all.size() == 0) {
            throw new ApiException(404, "You have no tickets yet", Json.obj("total_rows", 0, "list_of_tickets", all));
        }
        return ok("Tickets", Json.obj("total_rows", all.size(), "list_of_tickets", AccountApi.page(all, c.i("limit"), c.i("offset"))));
    }

    private static JsonArray thread(Store st, JsonObject t) {
        JsonArray out = new JsonArray();
        for (JsonObject m : st.discussions) {
            if (Json.s(m, "ticket_id").equals(Json.s(t, "ticket_id"))) {
                out.add(Json.without(m, "ticket_id"));
            }
        }
        return out;
    }

    private static JsonElement ticketDetails(Call c) {
        JsonObject t = ticketOf(c);
        return ok("Ticket", Json.obj("ticket_id", Json.s(t, "ticket_id"), "ticket_reference_no", Json.s(t, "ticket_reference_no"),
                "subject", Json.s(t, "subject"), "order_id", orNull(Json.s(t, "order_id")), "journey_id", orNull(Json.s(t, "journey_id")),
                "issue_type_id", Json.s(t, "issue_type_id"), "industry_type", Json.s(t, "industry_type"),
                "ticket_status", Json.s(t, "ticket_status"), "discussions", thread(c.store, t), "ticket_images", t.get("ticket_images")));
    }

    /** An absent order or trip id goes out as null: the screen shows whichever id is not null. */
    private static String orNull(String id) {
        return id.isEmpty() ? null : id;
    }

    private static JsonElement discussions(Call c) {
        JsonObject t = ticketOf(c);
        return ok("Discussion", AccountApi.page(thread(c.store, t), c.i("limit"), c.i("offset")));
    }

    private static JsonElement sendMessage(Call c) {
        Store st = c.store;
        JsonObject u = c.requireUser();
        JsonObject t = ticketOf(c);
        if (c.s("message").trim().isEmpty() && c.s("msg_image").isEmpty()) {
            throw new ApiException(400, "Please write a message");
        }
        if (!"1".equals(Json.s(t, "ticket_status"))) {
            throw new ApiException(409, "This ticket is closed");
        }
        JsonObject m = message(st, t, Json.s(u, "user_id"), "0", c.s("message").trim(), st.upload(c.s("msg_image")), Json.s(u, "image"));
        return ok("Message sent", Json.without(m, "ticket_id"));
    }

    private static JsonElement trips(Call c) {
        String uid = c.uid();
        JsonArray journeys = new JsonArray();
        JsonArray eat = new JsonArray();
        JsonArray shop = new JsonArray();
        for (JsonObject j : c.store.journeys.values()) {
            if (Json.s(j, "user_id").equals(uid)) {
                journeys.add(Json.obj("journey_id", Json.s(j, "journey_id")));
            }
        }
        for (JsonObject o : c.store.orders.values()) {
            if (Json.s(o, "user_id").equals(uid)) {
                (MarketApi.eat(o) ? eat : shop).add(Json.obj("order_id", Json.s(o, "order_id")));
            }
        }
        return ok("Your deliveries and orders", Json.obj("journeyIds", journeys, "eatOrdersIds", eat, "shopOrdersIds", shop));
    }

    private static JsonElement faq(Call c) {
        JsonArray all = new JsonArray();
        for (JsonElement e : c.store.list("faqs")) {
            JsonObject f = e.getAsJsonObject();
            if (!c.body.has("question_type") || Json.s(f, "question_type").equals(c.s("question_type"))) {
                all.add(Json.without(f, "question_type"));
            }
        }
        JsonArray page = AccountApi.page(all, c.i("limit"), c.i("offset"));
        JsonObject r = page.size() == 0 ? BackendServer.envelope(false, 404, "No more questions", null) : ok("FAQ", null);
        r.add("question_answers", page);
        return r;
    }

    private static JsonElement placeInquiry(Call c) {
        String uid = c.uid();
        if (c.s("subject").trim().isEmpty()) {
            throw new ApiException(400, "Please enter subject");
        }
        String id = c.store.nextId("inquiry");
        c.store.inquiries.add(Json.obj("inquiry_id", Integer.parseInt(id), "user_id", uid, "subject", c.s("subject").trim(),
                "inquiry_type", c.i("inquiry_type"), "note", c.s("note"), "created_at", Store.now()));
        return ok("Your inquiry #" + id + " has been sent, we will reply by e-mail", Json.obj("inquiry_id", id));
    }

    private static JsonElement inquiries(Call c) {
        String uid = c.uid();
        JsonArray out = new JsonArray();
        for (int i = c.store.inquiries.size() - 1; i >= 0; i--) {
            JsonObject q = c.store.inquiries.get(i);
            if (Json.s(q, "user_id").equals(uid)) {
                out.add(Json.without(q, "user_id"));
            }
        }
        if (out.size() == 0) {
            throw new ApiException(404, "You have no inquiries yet", out);
        }
        return ok("Inquiries", out);
    }

    private static JsonElement placeComplaint(Call c) {
        Store st = c.store;
        String uid = c.uid();
        if (c.s("subject").trim().isEmpty()) {
            throw new ApiException(400, "Please enter subject");
        }
        JsonObject journey = null;
        for (JsonObject j : st.journeys.values()) {
            if (Json.s(j, "reference_number").equalsIgnoreCase(c.s("reference_number").trim()) && Json.s(j, "user_id").equals(uid)) {
                journey = j;
            }
        }
        if (journey == null) {
            throw new ApiException(404, "No delivery of yours has the reference " + c.s("reference_number"));
        }
        journey.addProperty("complaint_count", Json.i(journey, "complaint_count") + 1);
        journey.addProperty("isComplaint", 1);
        String id = st.nextId("complaint");
        st.complaints.add(Json.obj("complaint_id", Integer.parseInt(id), "user_id", uid, "reference_number", Json.s(journey, "reference_number"),
                "subject", c.s("subject").trim(), "complaint_type", c.i("complaint_type"), "note", c.s("note"), "created_at", Store.now()));
        return ok("Your complaint #" + id + " has been registered", Json.obj("complaint_id", id));
    }

    private static JsonElement complaints(Call c) {
        String uid = c.uid();
        String ref = c.s("reference_number");
        JsonArray out = new JsonArray();
        for (int i = c.store.complaints.size() - 1; i >= 0; i--) {
            JsonObject q = c.store.complaints.get(i);
            if (Json.s(q, "user_id").equals(uid) && (ref.isEmpty() || ref.equals("0") || Json.s(q, "reference_number").equalsIgnoreCase(ref))) {
                out.add(Json.without(q, "user_id"));
            }
        }
        if (out.size() == 0) {
            throw new ApiException(404, "You have no complaints yet", out);
        }
        return ok("Complaints", out);
    }
}
