/*
 * Shows the details of one errand journey: the drop-off address, the recipient, the notes, the
 * customer's and the driver's attachments, and the completed tasks. onCreate binds the views,
 * reads the journey id from the launching intent and attaches three vertical lists to adapters
 * backed by activity-owned lists. It then sends one network request. On a successful reply the
 * attachments are split by who added them, the tasks are copied in, and the lists and their
 * placeholder texts are shown or hidden. The adapters and lists must exist before the request,
 * because the callback fills them.
 */
package com.jalledex.customer.errand.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalledex.customer.R;
import com.jalledex.customer.base.BaseActivity;
import com.jalledex.customer.errand.adapter.CompleteTaskAdapter;
import com.jalledex.customer.errand.adapter.DocumentsAdapter;
import com.jalledex.customer.errand.adapter.DriverDocumentsAdapter;
import com.jalledex.customer.errand.models.errandDetail.Attachment;
import com.jalledex.customer.errand.models.errandDetail.ErrandDetailInitRes;
import com.jalledex.customer.errand.models.errandDetail.ErrandDetailResponse;
import com.jalledex.customer.errand.models.errandDetail.Task;
import com.jalledex.customer.network.ApiClient;
import com.jalledex.customer.network.ApiInterface;
import com.jalledex.customer.utils.SharedPref;
import com.jalledex.customer.utils.WhiteProgressDialog;
import com.jalledex.customer.view.ShapTextViewBold;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ErrandDetailsActivity extends BaseActivity {

    @BindView(R.id.tv_destination_address)
    TextView tvDestinationAddress;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_additional_notes)
    TextView tvAdditionalNotes;
    @BindView(R.id.rv_documents)
    RecyclerView rvDocuments;
    private LinearLayoutManager mLayoutManager;
    /**
     * Backed by attachmentList, which holds only the attachments whose isAddedBy is "1".
     */
    DocumentsAdapter documentsAdapter;

    ArrayList<Attachment> attachmentList;

    @BindView(R.id.tv_no_doc)
    TextView tvNoDocResponse;

    @BindView(R.id.rv_tasks)
    RecyclerView rvTasks;
    @BindView(R.id.rv_driver_docs)
    RecyclerView rvDriverDocs;
    DriverDocumentsAdapter driverDocumentsAdapter;

    /**
     * Holds only the attachments whose isAddedBy is "2". It is filled from the same response array
     * as attachmentList.
     */
    ArrayList<Attachment> driverAttachmentList;

    CompleteTaskAdapter completeTaskAdapter;
    ArrayList<Task> taskArrayList;

    Context mContext;
    SharedPref sharedPref;
    WhiteProgressDialog progressDialog;
    /**
     * Stays null if the intent lacks the extra, and callErrandDetailsApi() then fails when it
     * parses it.
     */
    String errandJourneyId = null;
    private Intent intent;
    @BindView(R.id.tv_no_driver_doc)
    TextView tvNoDriverDocs;
    @BindView(R.id.tv_title_relevant_doc)
    TextView tvTitleRelevantDoc;
    @BindView(R.id.tv_toolbar_title)
    ShapTextViewBold tvToolbarTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_errand_details);
        // Binding must happen before init(), because init() writes to tvToolbarTitle.
        ButterKnife.bind(this);
        init();
        setDocumentsRecyclerView();
        setTasksRecyclerView();
        setDriverDocRecyclerView();
        // The request goes last because its callback writes into the lists and adapters that the
        // three setup calls create.
        callErrandDetailsApi();
    }

    private void init() {
        mContext = this;
        tvToolbarTitle.setText("Job Details");
        sharedPref = new SharedPref();
        progressDialog = new WhiteProgressDialog(mContext, 0);
        progressDialog.setCanceledOnTouchOutside(false);
        attachmentList = new ArrayList<>();
        taskArrayList = new ArrayList<>();
        driverAttachmentList = new ArrayList<>();

        intent = getIntent();
        // getIntent() on a started activity returns the launching intent, and getStringExtra
        // returns null when "errand_journey_id" was not supplied.
        if (getIntent() != null) {
            errandJourneyId = intent.getStringExtra("errand_journey_id");
        }
    }

    private void setDocumentsRecyclerView() {
        // Each RecyclerView needs its own layout manager, so every setup method creates a fresh
        // one. The shared field ends up holding the manager of the last list set up.
        mLayoutManager = new LinearLayoutManager(mContext);
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvDocuments.setLayoutManager(mLayoutManager);
        // The adapter gets the same list object that the response callback later appends to and
        // passes back through setData.
        documentsAdapter = new DocumentsAdapter(mContext, attachmentList);
        rvDocuments.setAdapter(documentsAdapter);
    }

    private void setTasksRecyclerView() {
        mLayoutManager = new LinearLayoutManager(mContext);
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvTasks.setLayoutManager(mLayoutManager);
        completeTaskAdapter = new CompleteTaskAdapter(mContext, taskArrayList);
        rvTasks.setAdapter(completeTaskAdapter);
    }

    private void setDriverDocRecyclerView() {
        mLayoutManager = new LinearLayoutManager(mContext);
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvDriverDocs.setLayoutManager(mLayoutManager);
        driverDocumentsAdapter = new DriverDocumentsAdapter(mContext, driverAttachmentList);
        rvDriverDocs.setAdapter(driverDocumentsAdapter);
    }

    private void callErrandDetailsApi() {
        HashMap<String, Object> map = new HashMap<>();
        // The id is sent as an integer, so errandJourneyId must be a decimal string. Null or
        // non-numeric text throws NumberFormatException before any request is made.
        map.put("errand_journey_id", Integer.parseInt(errandJourneyId));
        Call<ErrandDetailInitRes> call = ApiClient.getClient().create(ApiInterface.class).callErrandDetails(map);
        // Retrofit on Android runs these callbacks on the main thread, which lets them update
        // views directly.
        call.enqueue(new Callback<ErrandDetailInitRes>() {
            @Override
            public void onResponse(Call<ErrandDetailInitRes> call, Response<ErrandDetailInitRes> response) {
                if (response.isSuccessful()) {
                    ErrandDetailInitRes errandDetailInitRes = response.body();
                    // A successful HTTP reply still carries an application-level status, and
                    // nothing on screen changes when that status is false.
                    if (errandDetailInitRes.getStatus()) {
                        ErrandDetailResponse errandDetailInfo = errandDetailInitRes.getResponse();
                        tvDestinationAddress.setText(errandDetailInfo.getDropOffAddress());
                        // Appending "" turns a null recipient name into the text "null" instead of
                        // passing null to setText.
                        tvName.setText(errandDetailInfo.getRecipientName() + "");
                        // Attachments added by the customer ("1")
                        if (errandDetailInfo.getAttachments() != null) {
                            if (errandDetailInfo.getAttachments().size() > 0) {
                                // The match ignores case. For example, isAddedBy values "1", "2"
                                // and "1" put two items here and one in driverAttachmentList. The
                                // lists are only appended to, so running this callback a second
                                // time would duplicate them.
                                for (int i = 0; i < errandDetailInfo.getAttachments().size(); i++) {
                                    if (errandDetailInfo.getAttachments().get(i).getIsAddedBy().equalsIgnoreCase("1")) {
                                        attachmentList.add(errandDetailInfo.getAttachments().get(i));
                                    }
                                    documentsAdapter.setData(attachmentList);
                                }
                                // An empty attachment array skips this whole block, and the
                                // document views then keep the visibility set by the layout.
                                if (!attachmentList.isEmpty()) {
                                    rvDocuments.setVisibility(View.VISIBLE);
                                    tvNoDocResponse.setVisibility(View.GONE);
                                } else {
                                    rvDocuments.setVisibility(View.GONE);
                                    tvNoDocResponse.setVisibility(View.VISIBLE);

                                }
                            }
                        } else {
                            tvNoDocResponse.setVisibility(View.VISIBLE);
                            rvDocuments.setVisibility(View.GONE);
                        }
                        // Attachments added by the driver ("2")
                        if (errandDetailInfo.getAttachments() != null) {
                            if (errandDetailInfo.getAttachments().size() > 0) {
                                // This scans the same attachments again, this time for
                                // driver-added items. The relevant-documents title is shown
                                // whether or not any are found.
                                for (int j = 0; j < errandDetailInfo.getAttachments().size(); j++) {
                                    if (errandDetailInfo.getAttachments().get(j).getIsAddedBy().equalsIgnoreCase("2")) {
                                        driverAttachmentList.add(errandDetailInfo.getAttachments().get(j));
                                    }
                                    driverDocumentsAdapter.setData(driverAttachmentList);
                                }
                                if (!driverAttachmentList.isEmpty()) {
                                    rvDriverDocs.setVisibility(View.VISIBLE);
                                    tvNoDriverDocs.setVisibility(View.GONE);
                                    tvTitleRelevantDoc.setVisibility(View.VISIBLE);
                                } else {
                                    rvDriverDocs.setVisibility(View.GONE);
                                    tvNoDriverDocs.setVisibility(View.VISIBLE);
                                    tvTitleRelevantDoc.setVisibility(View.VISIBLE);
                                }
                            }
                        } else {
                            tvNoDriverDocs.setVisibility(View.VISIBLE);
                            rvDriverDocs.setVisibility(View.GONE);
                        }
                        // All tasks are copied without filtering, and the adapter is refreshed
                        // once after the loop. A null or empty task array leaves the task list
                        // empty.
                        if (errandDetailInfo.getTasks() != null) {
                            if (errandDetailInfo.getTasks().size() > 0) {

                                for (int i = 0; i < errandDetailInfo.getTasks().size(); i++) {
                                    taskArrayList.add(errandDetailInfo.getTasks().get(i));
                                }
                                completeTaskAdapter.setData(taskArrayList);
                            }
                        }
                        tvAdditionalNotes.setText(errandDetailInfo.getDescription());

                    }
                } else {
                    // Error responses are only logged, and the screen keeps its initial empty
                    // views.
                    Log.d("ErrandDetailError", ": onResponse " + response.message());
                }
            }

            @Override
            public void onFailure(Call<ErrandDetailInitRes> call, Throwable t) {
                // On a network or conversion failure the error is logged and a long toast is
                // shown. The views keep their initial state.
                Log.e("ErrandDetailFailure", " : onFailure " + t.getMessage());
                Toast.makeText(mContext, "Could not load job details. Please check your connection and try again.", Toast.LENGTH_LONG).show();
            }
        });
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        // Only the back icon is routed here, and it closes the screen.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
