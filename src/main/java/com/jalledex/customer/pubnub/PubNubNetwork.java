/*
 * Keeps one lazily built PubNub client shared across the app and relays the messages it receives
 * to Android handlers. When the client is first built, it takes its publish and subscribe keys and
 * its UUID from SharedPref. Messages on a single channel go through getIndividualDriver to
 * ShapHandler.hDriverHandler. Messages on a channel group go through getDrivers to
 * ShapHandler.CarUIHandler. In both cases the handler gets the JSON text in Message.obj. Every
 * subscribe and unsubscribe call goes through getInstance, so whichever one is called first builds
 * the client.
 */
package com.jalledex.customer.pubnub;

import android.os.Message;
import android.util.Log;

import com.pubnub.api.Callback;
import com.pubnub.api.Pubnub;
import com.pubnub.api.PubnubError;
import com.pubnub.api.PubnubException;
import com.jalledex.customer.handler.ShapHandler;
import com.jalledex.customer.utils.SharedPref;
import com.jalledex.customer.utils.Util;

import org.json.JSONException;
import org.json.JSONObject;

public class PubNubNetwork {
    public static final String TAG = "PubNubNetwork";
    /**
     * Set by init and reused by every later call; nothing in this class ever resets it to null.
     */
    private static Pubnub pubnub;

    /**
     * Builds the client and also stores it in the static field. The stored channel name doubles as
     * the client UUID. The presence heartbeat and its interval are both 60 seconds, and requests
     * other than subscribe give up after 20 seconds.
     */
    private static Pubnub init() {
        String uuid = new SharedPref().getChannelName();
        pubnub = new Pubnub(new SharedPref().getPublisherKey(),
                new SharedPref().getSubscribeKey()) {
            /**
             * The origin of every request: the setting jalledex.pubnub.url (e.g.
             * http://127.0.0.1:8080/pubnub), read at each request, else PubNub's own server.
             */
            @Override
            protected String getPubnubUrl() {
                String url = System.getProperty("jalledex.pubnub.url");
                return url == null ? super.getPubnubUrl() : url;
            }
        };
        pubnub.setUUID(uuid);
        pubnub.setHeartbeatInterval(60);
        pubnub.setHeartbeat(60);
        pubnub.setNonSubscribeTimeout(20);
        return pubnub;
    }

    /**
     * Returns the cached client and builds it only on the first call. Because of this, keys or a
     * channel name changed in SharedPref later are not applied to the existing client.
     */
    public static Pubnub getInstance() {
        if (pubnub == null) {
            pubnub = init();
        }
        return pubnub;
    }

    // driver connection
    public static void subscribeDriver(String channelName) {
        try {
            // Each message's text is parsed as a JSON object before it is forwarded. Text that is
            // not a JSON object throws JSONException, which is printed, and that message is
            // dropped.
            getInstance().subscribe(channelName, new Callback() {
                @Override
                public void successCallback(String channel, Object message) {
                    super.successCallback(channel, message);
                    Util.showLogE("subscribeDriver", message.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(message.toString());
                        getIndividualDriver(jsonObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void connectCallback(String channel, Object message) {
                    super.connectCallback(channel, message);
                    Util.showLogE("subscribe", message.toString());
                }

                @Override
                public void disconnectCallback(String channel, Object message) {
                    super.disconnectCallback(channel, message);
                    Util.showLog("subscribe", message.toString());
                }

                @Override
                public void errorCallback(String channel, PubnubError error) {
                    super.errorCallback(channel, error);
                    Util.showLog("subscribe", error.toString());

                }
            });
        } catch (PubnubException e) {
            e.printStackTrace();
        }
    }

    /**
     * Expects a payload whose data object holds a message object. The title comes from data.title
     * if present, otherwise from the data string inside message. Any missing key throws
     * JSONException, which is printed. The result is only logged.
     */
    private static void pushNotification(Object message) {
        try {
            JSONObject jsonObject = new JSONObject(message.toString()).getJSONObject("data");
            JSONObject jsonMessage = jsonObject.getJSONObject("message");
            String pub_title;
            if (jsonObject.has("title")) {
                pub_title = jsonObject.getString("title");
            } else {
                pub_title = jsonMessage.getString("data");
            }
            Util.showLog("PubKey : ", "" + jsonObject.getString("type"));
            Util.showLog("PubTitle : ", "" + pub_title);
            Util.showLog("PubMessage : ", "" + jsonMessage);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    // car connection
    public static void subscribeCar(String channelName) {
        try {
            getInstance().subscribe(channelName, new Callback() {
                @Override
                public void successCallback(String channel, Object message) {
                    super.successCallback(channel, message);
                    Message msg = new Message();
                    msg.obj = message.toString();
                }
            });
        } catch (PubnubException e) {
            e.printStackTrace();
        }
    }

    /**
     * Goes through getInstance, so calling this before any subscribe still builds a client first.
     */
    public static void unSubscribeDriver(String channelName) {
        getInstance().unsubscribe(channelName);
    }

    public static void subscribeChannelGroup(String channelGroup) {
        try {
            // Listens on a whole channel group rather than one channel, and forwards each JSON
            // message to the car UI handler through getDrivers. The timetoken and V2 overrides
            // only defer to the library defaults.
            getInstance().channelGroupSubscribe(channelGroup, new Callback() {
                @Override
                public void successCallback(String channel, Object message) {
                    super.successCallback(channel, message);
                    try {
                        JSONObject jsonObject = new JSONObject(message.toString());
                        Log.e("PubnubNetwork_driver", "" + message.toString());
                        getDrivers(jsonObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void successCallback(String channel, Object message, String timetoken) {
                    super.successCallback(channel, message, timetoken);
                }

                @Override
                public void successCallbackV2(String subscribedchannel, Object messageOrObject, JSONObject originalPublish) {
                    super.successCallbackV2(subscribedchannel, messageOrObject, originalPublish);
                }

                @Override
                public void errorCallback(String channel, PubnubError error) {
                    super.errorCallback(channel, error);
                    Log.e("error group", error.toString());
                    Log.e(TAG, "channel error -successcallbackgroup" + error.toString());
                }

                @Override
                public void connectCallback(String channel, Object message) {
                    super.connectCallback(channel, message);
                    Log.e(TAG, "channel connectCallback -successcallbackgroup" + message.toString());
                }

                @Override
                public void reconnectCallback(String channel, Object message) {
                    super.reconnectCallback(channel, message);
                    Log.e(TAG, "channel reconnectCallback -successcallbackgroup" + message.toString());
                }

                @Override
                public void disconnectCallback(String channel, Object message) {
                    super.disconnectCallback(channel, message);
                    Log.e(TAG, "channel disconnectCallback -successcallbackgroup" + message.toString());
                }
            });
        } catch (PubnubException e) {
            e.printStackTrace();
        }

    }

    /**
     * The JSONObject is sent as its string form, so the handler receives a String in msg.obj and
     * must parse it again. hDriverHandler must already be set when a message arrives.
     */
    private static void getIndividualDriver(JSONObject jsonObject) {
        Message msg = new Message();
        msg.obj = jsonObject.toString();
        ShapHandler.hDriverHandler.sendMessage(msg);
    }

    private static void getDrivers(JSONObject jsonObject) {
        jsonObject.optString("dr_uuid");
        Message msg = new Message();
        msg.obj = jsonObject.toString();
        // Posts to CarUIHandler, which must be set before the first group message arrives.
        ShapHandler.CarUIHandler.sendMessage(msg);

    }

    public static void unSubscribeChannelGroup(String channelGroup) {

        // The callbacks only log the outcome; nothing in this class tracks whether the group is
        // still subscribed.
        getInstance().channelGroupUnsubscribe(channelGroup, new Callback() {
            @Override
            public void successCallback(String channel, Object message) {
                super.successCallback(channel, message);
                Log.e("unsubcribeChannel", message.toString());

            }

            @Override
            public void errorCallback(String channel, PubnubError error) {
                super.errorCallback(channel, error);
                Log.e("unsubcribeChannelerror", error.toString());

            }

            @Override
            public void reconnectCallback(String channel, Object message) {
                super.reconnectCallback(channel, message);
                Log.e("unsubcribeReconnect", message.toString());

            }

            @Override
            public void disconnectCallback(String channel, Object message) {
                super.disconnectCallback(channel, message);
                Log.e("unsubcribeDisconnect", message.toString());

            }
        });
    }
}
