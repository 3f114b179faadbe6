/*
 * Searches for a place as the user types, then resolves the chosen place to coordinates and hands
 * it on. Text with two or more dots goes to what3words autosuggest on a background task. Any other
 * text goes to Google Places autocomplete limited to Nigeria, with a worldwide retry when that
 * finds nothing. An async result is dropped unless its query still equals searchText. A tap is
 * resolved by place id, and moveToMapScreen then either returns a result or opens the next screen,
 * according to the intent flags read in onCreate.
 */
package com.jalledex.customer.utils.autoplace;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.TypeFilter;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.jalledex.customer.R;
import com.jalledex.customer.JalledexApplication;
import com.jalledex.customer.activity.GuestDemoActivity;
import com.jalledex.customer.base.BaseActivity;
import com.jalledex.customer.model.addressResDto.AllAddressRes;
import com.jalledex.customer.network.ApiClient;
import com.jalledex.customer.network.ApiInterface;
import com.jalledex.customer.newDeliveryFLow.DeliveryTypeActivity;
import com.jalledex.customer.newDeliveryFLow.SelectDropOffActivity;
import com.jalledex.customer.utils.SharedPref;
import com.jalledex.customer.utils.Util;
import com.what3words.javawrapper.response.Autosuggest;
import com.what3words.javawrapper.response.ConvertToCoordinates;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchPlaceActivity extends BaseActivity implements TextWatcher, PlaceSelectListener {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.rv_places)
    RecyclerView rvPlaces;
    @BindView(R.id.powered_by_google)
    ImageView poweredByGoogle;
    /**
     * Current list of suggestions; each source swaps in a new list rather than adding to the old
     * one.
     */
    ArrayList<PlaceModel> addressList;
    ArrayList<ConvertToCoordinates> w3wPlacesList;

    /**
     * Created in onCreate after Places is initialized; every Google autocomplete and place fetch
     * goes through it.
     */
    PlacesClient placesClient;
    /**
     * Replaced with a fresh adapter on every insertion in onTextChanged; async callbacks write to
     * whichever instance is current when they finish.
     */
    W3WPlaceAdapter w3WPlaceAdapter;
    SaveAddressesAdapter saveAddressesAdapter;

    Context mContext;
    /**
     * Latest text seen by onTextChanged; async callbacks compare their own query with it to throw
     * away stale answers.
     */
    String searchText = "";
    /**
     * A value of 1 makes the saved-address request ask for sender addresses; any other value asks
     * for receiver addresses.
     */
    int isForPickup=0;
    /**
     * Routing flags from the intent, each 0 when absent; moveToMapScreen checks
     * isFromPickupOrDropOff before isFromOrderDetail.
     */
    private int isFromPickupOrDropOff = 0, isForCustomAddress = 0, isFromOrderDetail = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_place);
        ButterKnife.bind(this);
        mContext = this;
        isFromPickupOrDropOff = getIntent().getIntExtra("is_from_pickup_or_drop_off", 0);
        isForCustomAddress = getIntent().getIntExtra("is_for_custom_address", 0);
        isFromOrderDetail = getIntent().getIntExtra("is_from_order_detail_address", 0);
         isForPickup=getIntent().getIntExtra("isForPickup",0);

        // Places has to be initialized with the key before createClient can build a client.
        Places.initialize(getApplicationContext(), getString(R.string.google_api_key));
        placesClient = Places.createClient(this);
        rvPlaces.setLayoutManager(new LinearLayoutManager(this));
        // Registered after the list and the client are set up, because from here on every text
        // change can start a lookup.
        etSearch.addTextChangedListener(this);

    }

    /**
     * Clearing the text fires onTextChanged with an empty string, which hides the clear icon and
     * starts no lookup; the adapter's list is then emptied so old suggestions disappear.
     */
    @OnClick(R.id.iv_clear)
    public void onViewClicked() {
        etSearch.setText("");
        if (w3WPlaceAdapter != null)
            w3WPlaceAdapter.clearGooglePlaceList();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // count is the number of characters just inserted, so typing or pasting builds a new
        // adapter while deleting keeps the old one.
        if (count > 0) {
            w3WPlaceAdapter = new W3WPlaceAdapter(this, this);
            rvPlaces.setAdapter(w3WPlaceAdapter);
            ivClear.setVisibility(View.VISIBLE);
        } else {
            if (!TextUtils.isEmpty(etSearch.getText().toString())) {

            }
            ivClear.setVisibility(View.GONE);
        }
        searchText = s.toString();
        // A lookup runs on every change that leaves text in the box, deletions included; an empty
        // box only updates searchText.
        if (!(searchText.equals(""))) {
            // more than one dot is taken as a what3words address
            int wordCount = getTextCount(searchText);
            // For example "one.two.three" has two dots and goes to what3words, while "12 Broad
            // St." has one dot and goes to Google.
            if (wordCount > 1) {
                Log.e("w3w -", "called");
                // Reset here; W3WTask replaces addressList with its own results when it finishes.
                addressList = new ArrayList<>();
                callW3WApi(searchText);
            } else {
                Log.e("GooglePicker -", "called");
                getAddressFromCustomPicker(searchText);
                // Reports each Google lookup to the backend; it runs alongside the autocomplete
                // call, and its outcome is only logged.
                callGoogleCountApi();

            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    void callW3WApi(String query) {
        new W3WTask().execute(query);
    }

    /**
     * Counts '.' characters anywhere in the text: "a.b.c" gives 2, and "a..b" also gives 2, since
     * the dots need not separate words.
     */
    int getTextCount(String query) {
        int count = 0;
        for (int i = 0; i < query.length(); i++) {
            if (query.charAt(i) == '.') {
                count++;
            }
        }
        return count;
    }

    /**
     * Results go to the adapter with type 1; the retry reuses the same session token, so both
     * requests share one session.
     */
    public void getAddressFromCustomPicker(String queryString) {

        // Create a new token for the autocomplete session.
        AutocompleteSessionToken token = AutocompleteSessionToken.newInstance();

        // Use the builder to create a FindAutocompletePredictionsRequest.
        FindAutocompletePredictionsRequest request = FindAutocompletePredictionsRequest.builder()
                .setTypeFilter(TypeFilter.ADDRESS)
                .setCountry("NG")
                .setSessionToken(token)
                .setQuery(queryString)
                .build();
        placesClient.findAutocompletePredictions(request).addOnSuccessListener((response) -> {
            // Skips a response whose query is no longer the box's text, for example when "Le" was
            // typed, then "Lek", and the answer for "Le" arrives late.
            if (!queryString.equals(searchText)) return;
            addressList=new ArrayList<>();
            // An empty first answer is not shown; the list keeps its old rows until the retry
            // answers.
            if(response.getAutocompletePredictions().size()>0){
                for (AutocompletePrediction prediction : response.getAutocompletePredictions()) {
                    Log.e("SearchActivity ", prediction.getPlaceId());
                    Log.e("ADDRESS ", prediction.getFullText(null).toString());
                    PlaceModel placeModel = new PlaceModel();
                    placeModel.setPlaceId(prediction.getPlaceId());
                    placeModel.setAddress(prediction.getFullText(null).toString());
                    addressList.add(placeModel);
                }
                w3WPlaceAdapter.setGooglePlaceList(addressList, 1);
                Log.e("address_list", "" + addressList.size());
            }
            else {
                // no address in the country, search again without filters
                FindAutocompletePredictionsRequest request1 = FindAutocompletePredictionsRequest.builder()
                        .setSessionToken(token)
                        .setQuery(queryString)

                        .build();
                // The retry has no type or country filter, so it may return places of any kind
                // anywhere; its answer replaces the list even when it is empty.
                placesClient.findAutocompletePredictions(request1).addOnSuccessListener((response1) -> {
                    // The same stale check is needed because the retry can also finish after later
                    // typing.
                    if (!queryString.equals(searchText)) return;
                    addressList=new ArrayList<>();
                    for (AutocompletePrediction prediction : response1.getAutocompletePredictions()) {
                        Log.e("SearchActivity ", prediction.getPlaceId());
                        Log.e("ADDRESS ", prediction.getFullText(null).toString());
                        PlaceModel placeModel = new PlaceModel();
                        placeModel.setPlaceId(prediction.getPlaceId());
                        placeModel.setAddress(prediction.getFullText(null).toString());
                        addressList.add(placeModel);
                    }
                    w3WPlaceAdapter.setGooglePlaceList(addressList, 1);
                }).addOnFailureListener((exception) -> {
                    if (exception instanceof ApiException) {
                        ApiException apiException = (ApiException) exception;
                        Log.e("SearchActivity ", "Place not found: " + apiException.getStatusCode());
                    }

                });
            }
        }).addOnFailureListener((exception) -> {
            // A failure is only logged with its status code; the list keeps whatever it showed
            // before.
            if (exception instanceof ApiException) {
                ApiException apiException = (ApiException) exception;
                Log.e("SearchActivity ", "Place not found: " + apiException.getStatusCode());

            }
        });
    }

    /**
     * Picks the resolver by place id: "1" marks a saved address whose coordinates are already set,
     * any other non-empty id is a Google place, and an empty id is a what3words suggestion.
     */
    @Override
    public void onPlaceClick(PlaceModel data) {
        if (data.getPlaceId().equalsIgnoreCase("1")) {
            moveToMapScreen(data);
        } else if (!data.getPlaceId().equalsIgnoreCase("")) {
            getLatLongByPlaceId(data);
        } else {
            getLatLongByW3W(data);
        }
    }

    void getLatLongByPlaceId(PlaceModel data) {
        // Only the id, name and coordinates are requested; the coordinates are written onto the
        // tapped model itself before it is forwarded.
        List<Place.Field> fields = Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG);

        final FetchPlaceRequest request = FetchPlaceRequest.newInstance(data.getPlaceId(), fields);

        placesClient.fetchPlace(request).addOnSuccessListener((response) -> {
            Place place = response.getPlace();
            data.setLat(place.getLatLng().latitude);
            data.setLon(place.getLatLng().longitude);
            moveToMapScreen(data);
        }).addOnFailureListener((exception) -> {
            if (exception instanceof ApiException) {
                final ApiException apiException = (ApiException) exception;
                final int statusCode = apiException.getStatusCode();
                Log.e("By_place_id", "Place not found: " + exception.getMessage());
            }
            // Every failure shows this toast, whether or not it is an ApiException.
            Util.showToast(mContext, "Could not load this place. Please try again.");
        });
    }

    /**
     * Branches are tried top to bottom and the first match wins. For example, with
     * isFromPickupOrDropOff 20 and isFromOrderDetail 100, the 20 branch returns the result and the
     * 100 branch is never reached.
     */
    void moveToMapScreen(PlaceModel placeModel) {
        // With 10, custom address 101 returns the place to the caller; otherwise
        // SelectDropOffActivity opens on top and this screen stays open.
        if (isFromPickupOrDropOff == 10) {
            if (isForCustomAddress == 101) {
                Intent intent = new Intent();
                intent.putExtra("is_from_pickup_or_drop_off", isFromPickupOrDropOff);
                intent.putExtra("placeModel", placeModel);
                setResult(RESULT_OK, intent);
                finish();
            } else {
                Intent intent = new Intent(SearchPlaceActivity.this, SelectDropOffActivity.class);
                intent.putExtra("is_from_pickup_or_drop_off", isFromPickupOrDropOff);
                intent.putExtra("placeModel", placeModel);
                startActivity(intent);
            }
        } else if (isFromPickupOrDropOff == 20) {
            Intent intent = new Intent();
            intent.putExtra("placeModel", placeModel);
            setResult(RESULT_OK, intent);
            finish();
        } else if (isFromPickupOrDropOff == 50) {
            Intent intent = new Intent();
            intent.putExtra("placeModel", placeModel);
            setResult(RESULT_OK, intent);
            finish();
        } else if (isFromPickupOrDropOff == 60) {
            Intent intent = new Intent();
            intent.putExtra("placeModel", placeModel);
            setResult(RESULT_OK, intent);
            finish();
        } else if (isFromOrderDetail == 100) {
            Intent intent = new Intent();
            intent.putExtra("is_from_order_detail_address", isFromOrderDetail);
            intent.putExtra("placeModel", placeModel);
            setResult(RESULT_OK, intent);
            finish();
        } else if (isFromOrderDetail == 200) {
            Intent intent = new Intent();
            intent.putExtra("is_from_pickup_or_drop_off", isFromPickupOrDropOff);
            intent.putExtra("placeModel", placeModel);
            setResult(RESULT_OK, intent);
            finish();
        } else if (isFromOrderDetail == 300) {
            Intent intent = new Intent();
            intent.putExtra("is_from_pickup_or_drop_off", isFromPickupOrDropOff);
            intent.putExtra("placeModel", placeModel);
            setResult(RESULT_OK, intent);
            finish();
        } else if (isFromOrderDetail == 400) {
            Intent intent = new Intent();
            intent.putExtra("is_from_pickup_or_drop_off", isFromPickupOrDropOff);
            intent.putExtra("placeModel", placeModel);
            setResult(RESULT_OK, intent);
            finish();
        } else if (isFromOrderDetail == 500) {
            Intent intent = new Intent();
            intent.putExtra("is_from_pickup_or_drop_off", isFromPickupOrDropOff);
            intent.putExtra("placeModel", placeModel);
            setResult(RESULT_OK, intent);
            finish();
        }
        else {
            if (Util.isFromGuest(SearchPlaceActivity.this)) {
                callGuestLogin();
            } else {
                if (isForCustomAddress == 101) {
                    Intent intent = new Intent();
                    intent.putExtra("is_from_pickup_or_drop_off", isFromPickupOrDropOff);
                    intent.putExtra("placeModel", placeModel);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                else if (isForCustomAddress == 102) {
                    Intent intent = new Intent();
                    intent.putExtra("is_from_pickup_or_drop_off", isFromPickupOrDropOff);
                    intent.putExtra("placeModel", placeModel);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                else {
                    Intent intent = new Intent(SearchPlaceActivity.this, DeliveryTypeActivity.class);
                    intent.putExtra("is_from_pickup_or_drop_off", isFromPickupOrDropOff);
                    intent.putExtra("placeModel", placeModel);
                    startActivity(intent);
                }
            }
        }
    }


    /**
     * The what3words call blocks, so it runs on a new thread. On success the model gets the
     * returned words, its point and the square's north-east and south-west corners, and is then
     * forwarded from that same thread.
     */
    void getLatLongByW3W(PlaceModel placeModel) {

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    ConvertToCoordinates coordinates = JalledexApplication.w3wApi.convertToCoordinates(placeModel.getW3wAddress()).execute();
                    System.out.println("ConvertToCoordinates : " + coordinates);
                    // Null coordinates mean the words did not resolve. Then nothing is forwarded
                    // and a message is shown.
                    if (coordinates.getCoordinates() != null) {
                        placeModel.setW3wAddress(coordinates.getWords());
                        placeModel.setLat(coordinates.getCoordinates().getLat());
                        placeModel.setLon(coordinates.getCoordinates().getLng());
                        placeModel.setNorthEast(new LatLng(coordinates.getSquare().getNortheast().getLat(), coordinates.getSquare().getNortheast().getLng()));
                        placeModel.setSouthWest(new LatLng(coordinates.getSquare().getSouthwest().getLat(), coordinates.getSquare().getSouthwest().getLng()));
                        moveToMapScreen(placeModel);
                        // Returning here keeps the failure toast from showing after a success.
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Reached when the words did not resolve or the call threw; the toast needs the
                // main thread, hence runOnUiThread.
                runOnUiThread(() -> Util.showToast(mContext, "Could not load this place. Please try again."));
            }
        }).start();
    }

    /**
     * Fetches what3words suggestions off the main thread into a list of its own.
     * onPostExecute then runs on the main thread and, if the text is still the one looked up,
     * stores that list in addressList and hands it over with type 2.
     */
    private class W3WTask extends AsyncTask<String, Void, String> {

        /**
         * Each task has its own list, so a late task cannot add to the list of a newer one.
         */
        private final ArrayList<PlaceModel> results = new ArrayList<>();
        /**
         * Set in doInBackground and read in onPostExecute; AsyncTask makes the value visible
         * across the two threads.
         */
        private String query;

        protected String doInBackground(String... path) {
            query = path[0];
            try {
                // Uses the text passed to execute, so each task looks up the text typed when it was
                // queued.
                Autosuggest coordinates = JalledexApplication.w3wApi.autosuggest(query).execute();
                // An unsuccessful response leaves the list empty.
                if (coordinates.isSuccessful()) {
                    // Each suggestion becomes a model with the nearest place as its display text
                    // and the words kept for later conversion; no place id is set here.
                    int z = coordinates.getSuggestions().size();
                    if (z > 0) {
                        for (int i = 0; i < coordinates.getSuggestions().size(); i++) {
                            PlaceModel placeModel = new PlaceModel();
                            placeModel.setAddress(coordinates.getSuggestions().get(i).getNearestPlace());
                            placeModel.setW3wAddress(coordinates.getSuggestions().get(i).getWords());
                            results.add(placeModel);
                        }
                    } else {
                        results.clear();
                    }
                }
                Log.e("Coordinates", "" + coordinates);
            } catch (Exception e) {
                Log.e("Exception ", "" + e);
                e.printStackTrace();
            }
            // The return value is unused; the results travel through the results field.
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // A result for text that has since changed is discarded, so a slow task never
            // overwrites a newer list.
            if (!query.equals(searchText)) return;
            addressList = results;
            w3WPlaceAdapter.setGooglePlaceList(addressList, 2);

        }
    }

    /**
     * Sends a fixed set of values that tag a Google autocomplete use on this screen; the call is
     * queued without waiting, and success or failure is only logged.
     */
    void callGoogleCountApi() {

        HashMap<String, String> map = new HashMap<>();
        map.put("user_id", "");
        map.put("os_type", "1");
        map.put("api_work", "GOOGLE_AUTO_COMPLETE_QUERY_WHILE_SEARCH_TEXT");
        map.put("screen_name","Search Screen");
        Call<ResponseBody> call = ApiClient.getClient().create(ApiInterface.class).callGoogleCountApi(map);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    Log.e("google_count", " pushed");
                } else {
                    Log.e("google_count", response.message());
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.e("google_count", String.valueOf(t.getMessage()));
            }
        });
    }
    /**
     * Asks the backend for the user's saved sender or receiver addresses and, when it returns
     * some, shows them in a SaveAddressesAdapter in place of the suggestion list.
     */
    private void callSaveAddressApi() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("user_id", new SharedPref().getUserId());
        if(isForPickup==1){
            map.put("sender", 1);
        }
        else {
            map.put("receiver", 1);
        }

        Call<AllAddressRes> call = ApiClient.getClient().create(ApiInterface.class).callSaveAddressApi(map);
        call.enqueue(new Callback<AllAddressRes>() {
            @Override
            public void onResponse(Call<AllAddressRes> call, Response<AllAddressRes> response) {
                if (response.isSuccessful()) {
                    AllAddressRes allAddress = response.body();
                    // A false status or an empty list leaves the current list as it is; a failed
                    // call is ignored as well.
                    if (allAddress.getStatus() && allAddress.getAddressDetails().size() > 0) {
                        addressList = new ArrayList<>();
                        for (int i = 0; i < allAddress.getAddressDetails().size(); i++) {
                            // Entries without both coordinates are skipped, because a saved row is
                            // forwarded without any lookup; the coordinate strings are parsed to
                            // doubles.
                            if (allAddress.getAddressDetails().get(i).getLat() != null && allAddress.getAddressDetails().get(i).getLon() != null) {
                                PlaceModel placeModel = new PlaceModel();
                                placeModel.setPlaceId("1"); // saved address, coordinates already known
                                placeModel.setAddress(allAddress.getAddressDetails().get(i).getAddress());
                                placeModel.setContactNo(allAddress.getAddressDetails().get(i).getContact());
                                placeModel.setName(allAddress.getAddressDetails().get(i).getUsername());
                                placeModel.setLat(Double.parseDouble(allAddress.getAddressDetails().get(i).getLat()));
                                placeModel.setLon(Double.parseDouble(allAddress.getAddressDetails().get(i).getLon()));
                                addressList.add(placeModel);
                            }
                        }
                        // This activity is the listener, so a tap comes back to onPlaceClick and,
                        // through id "1", goes straight to moveToMapScreen.
                        saveAddressesAdapter = new SaveAddressesAdapter(SearchPlaceActivity.this, addressList, SearchPlaceActivity.this);
                        rvPlaces.setAdapter(saveAddressesAdapter);

                    }
                }

            }

            @Override
            public void onFailure(Call<AllAddressRes> call, Throwable t) {

            }
        });
    }
    /**
     * Uses the base class's animated start; this screen is not finished, so it stays open
     * underneath.
     */
    private void callGuestLogin() {
        Intent intent = new Intent(this, GuestDemoActivity.class);
        startActivityWithAnim(intent);
    }
}
