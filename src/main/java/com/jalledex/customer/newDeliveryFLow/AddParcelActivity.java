/*
 * Lets the user edit up to five parcel rows, plus an optional invoice amount, for one drop-off of
 * a delivery order. init copies the stored entry DeliveryOrderDetailActivity.dataset.get(index)
 * into the local parcelDataList, fills the five row holders and starts the category request.
 * showData and showHideLayouts then redraw the rows from parcelDataList, and they run again after
 * every add, remove and category response. Rows behave as a stack: addParcel validates the filled
 * rows and opens the next empty one, removeParcel drops the last one, and row one always stays.
 * submitParcel validates each filled row, writes the rows and invoice state back to the shared
 * entry and, unless the invoice amount is missing, goes back.
 */
package com.jalledex.customer.newDeliveryFLow;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalledex.customer.R;
import com.jalledex.customer.network.ApiClient;
import com.jalledex.customer.network.ApiInterface;
import com.jalledex.customer.newDeliveryFLow.model.categoryList.CategoryListInitRes;
import com.jalledex.customer.newDeliveryFLow.model.categoryList.CategoryListRes;
import com.jalledex.customer.newDeliveryFLow.model.parcelModel.ParcelDataHolder;
import com.jalledex.customer.newDeliveryFLow.model.parcelModel.ParcelDataItems;
import com.jalledex.customer.newDeliveryFLow.model.parcelModel.ParcelDataList;
import com.jalledex.customer.utils.ShapTextView;
import com.jalledex.customer.utils.WhiteProgressDialog;
import com.jalledex.customer.view.ShapTextViewBold;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Each row is addressed two ways that must stay in step: as slot One to Five of parcelDataList and
 * as index 0 to 4 of parcelDataHolders.
 */
public class AddParcelActivity extends AppCompatActivity {
    /**
     * Base list for every type spinner. In showData, rows two to five rebuild their lists from it,
     * minus the types chosen in earlier rows.
     */
    public static final String[] spinner_items = {"Envelope","Bag","Small Box","Big Box","Luggage"};

    @BindView(R.id.view_invoice_amount)
    View invoiceAmountLayout;
    @BindView(R.id.et_invoice_amount)
    EditText etInvoiceAmount;
    @BindView(R.id.switch_add_invoice_amount)
    Switch invoiceSwitch;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_toolbar_title)
    ShapTextViewBold tvToolbarTitle;
    @BindView(R.id.iv_add_parcel)
    ImageView ivAddParcel;
    @BindView(R.id.iv_remove_parcel)
    ImageView ivRemoveParcel;
    @BindView(R.id.tv_submit)
    ShapTextView tvSubmit;


    @BindView(R.id.add_parcel_one_layout)
    View viewOne;
    @BindView(R.id.add_parcel_two_layout)
    View viewTwo;
    @BindView(R.id.add_parcel_three_layout)
    View viewThree;
    @BindView(R.id.add_parcel_four_layout)
    View viewFour;
    @BindView(R.id.add_parcel_five_layout)
    View viewFive;

    @BindView(R.id.spinner_select_type_one)
    Spinner spinnerOne;
    @BindView(R.id.spinner_select_type_two)
    Spinner spinnerTwo;
    @BindView(R.id.spinner_select_type_three)
    Spinner spinnerThree;
    @BindView(R.id.spinner_select_type_four)
    Spinner spinnerFour;
    @BindView(R.id.spinner_select_type_five)
    Spinner spinnerFive;


    @BindView(R.id.et_quantity_one)
    EditText etQuantityOne;
    @BindView(R.id.et_quantity_two)
    EditText etQuantityTwo;
    @BindView(R.id.et_quantity_three)
    EditText etQuantityThree;
    @BindView(R.id.et_quantity_four)
    EditText etQuantityFour;
    @BindView(R.id.et_quantity_five)
    EditText etQuantityFive;


    @BindView(R.id.spinner_select_category_one)
    Spinner spinnerCategoryOne;
    @BindView(R.id.spinner_select_category_two)
    Spinner spinnerCategoryTwo;
    @BindView(R.id.spinner_select_category_three)
    Spinner spinnerCategoryThree;
    @BindView(R.id.spinner_select_category_four)
    Spinner spinnerCategoryFour;
    @BindView(R.id.spinner_select_category_five)
    Spinner spinnerCategoryFive;


    @BindView(R.id.et_item_name_one)
    EditText etItemNameOne;
    @BindView(R.id.et_item_name_two)
    EditText etItemNameTwo;
    @BindView(R.id.et_item_name_three)
    EditText etItemNameThree;
    @BindView(R.id.et_item_name_four)
    EditText etItemNameFour;
    @BindView(R.id.et_item_name_five)
    EditText etItemNameFive;


    /**
     * Working copy of the drop-off's rows, where a null slot means that row is not in use. This
     * activity writes it back to the dataset only in submitParcel.
     */
    ParcelDataList parcelDataList;
    /**
     * Row widgets, filled once in init in slot order, so position k belongs to slot k+1 and get(0)
     * pairs with getParcelDataOne.
     */
    List<ParcelDataHolder> parcelDataHolders;

    Context mContext;
    WhiteProgressDialog progressDialog;

    private List<CategoryListRes> categoryList;  //store category list object
    ArrayList<String> categoryArrayList;    //store category list string
    /**
     * Starts as a zero-length array and is replaced with the downloaded category names when the
     * category response arrives.
     */
    public String[] category_items;


    private int i=0;

    public boolean update = false;
    /**
     * Key of the dataset entry being edited, starting at 1. Because it is static, its value is
     * shared by all instances, and both init and submitParcel read it.
     */
    public static int index = 1;
    /**
     * Drop-off number from the intent extra; 0 when the extra is missing.
     */
    public int isFromWhichDropOff = 0;


    public final int DROP_OFF_ONE_FOR_MAP = 1;
    public final int DROP_OFF_TWO_FOR_MAP = 2;
    public final int DROP_OFF_THREE_FOR_MAP = 3;
    public final int DROP_OFF_FOUR_FOR_MAP = 4;
    String invoiceAmount;
    /**
     * Set in init when the stored entry already holds any row.
     */
    boolean isForEdit = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must come before init, because init reads every bound view.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_parcel);
        ButterKnife.bind(this);

        init();


        getDataFromIntent();

        // This listener is attached after init, so the setChecked(true) that init may call fires
        // no listener; that is why init shows the invoice layout itself.
        invoiceSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    invoiceAmountLayout.setVisibility(View.VISIBLE);
                }
                else {
                    invoiceAmountLayout.setVisibility(View.GONE);
                }
            }
        });

    }

    /**
     * Reads the drop-off number from the launching intent and sets the toolbar title from it.
     */
    private void getDataFromIntent() {
        isFromWhichDropOff = getIntent().getIntExtra("is_from_which_drop_off",0);
        setWhichDropOff(isFromWhichDropOff);
    }

    /**
     * Only the values 1 to 4 change the title; any other value, including the default 0, leaves it
     * as it is.
     */
    private void setWhichDropOff(int isFromWhichDropOff) {
        switch (isFromWhichDropOff){
            case DROP_OFF_ONE_FOR_MAP:
                tvToolbarTitle.setText(getString(R.string.drop_off_one));
                break;
            case DROP_OFF_TWO_FOR_MAP:
                tvToolbarTitle.setText(getString(R.string.drop_off_two));

                break;
            case DROP_OFF_THREE_FOR_MAP:
                tvToolbarTitle.setText(getString(R.string.drop_off_three));
                break;
            case DROP_OFF_FOUR_FOR_MAP:
                tvToolbarTitle.setText(getString(R.string.drop_off_four));
                break;
        }
    }

    /**
     * Builds the row holders, copies the stored entry, fills the type spinners, then starts the
     * category request and draws the rows.
     */
    private void init() {
        mContext = this;
        progressDialog = new WhiteProgressDialog(mContext, 0);
        progressDialog.setCanceledOnTouchOutside(false);

        categoryArrayList = new ArrayList<>();
        category_items = new String[categoryArrayList.size()];


        // The holders are added in slot order, and every later get(0) to get(4) relies on this
        // order.
        parcelDataHolders = new ArrayList<>();
        parcelDataList = new ParcelDataList();

        parcelDataHolders.add(new ParcelDataHolder(viewOne,spinnerOne,etQuantityOne,etItemNameOne, spinnerCategoryOne));
        parcelDataHolders.add(new ParcelDataHolder(viewTwo,spinnerTwo,etQuantityTwo,etItemNameTwo, spinnerCategoryTwo));
        parcelDataHolders.add(new ParcelDataHolder(viewThree,spinnerThree,etQuantityThree,etItemNameThree,spinnerCategoryThree));
        parcelDataHolders.add(new ParcelDataHolder(viewFour,spinnerFour,etQuantityFour,etItemNameFour,spinnerCategoryFour));
        parcelDataHolders.add(new ParcelDataHolder(viewFive,spinnerFive,etQuantityFive,etItemNameFive,spinnerCategoryFive));

        // Each non-null stored row is copied into a new ParcelDataItems, so edits on this screen
        // change only parcelDataList until submitParcel stores them. Leaving through iv_back calls
        // finish without storing anything.
        ParcelDataList parcelDataLists = DeliveryOrderDetailActivity.dataset.get(index);

        if (parcelDataLists.getParcelDataOne() != null) {
            isForEdit = true;
            parcelDataList.setParcelDataOne(new ParcelDataItems(parcelDataLists.getParcelDataOne().getType(), parcelDataLists.getParcelDataOne().getCategory(), parcelDataLists.getParcelDataOne().getItemName(), parcelDataLists.getParcelDataOne().getQuantity(), parcelDataLists.getParcelDataOne().getCategoryId()));
        }

        if (parcelDataLists.getParcelDataTwo() != null) {
            isForEdit = true;
            parcelDataList.setParcelDataTwo(new ParcelDataItems(parcelDataLists.getParcelDataTwo().getType(), parcelDataLists.getParcelDataTwo().getCategory(), parcelDataLists.getParcelDataTwo().getItemName(), parcelDataLists.getParcelDataTwo().getQuantity(), parcelDataLists.getParcelDataTwo().getCategoryId()));
        }

        if (parcelDataLists.getParcelDataThree() != null) {
            isForEdit = true;
            parcelDataList.setParcelDataThree(new ParcelDataItems(parcelDataLists.getParcelDataThree().getType(), parcelDataLists.getParcelDataThree().getCategory(), parcelDataLists.getParcelDataThree().getItemName(), parcelDataLists.getParcelDataThree().getQuantity(), parcelDataLists.getParcelDataThree().getCategoryId()));
        }

        if (parcelDataLists.getParcelDataFour() != null) {
            isForEdit = true;
            parcelDataList.setParcelDataFour(new ParcelDataItems(parcelDataLists.getParcelDataFour().getType(), parcelDataLists.getParcelDataFour().getCategory(), parcelDataLists.getParcelDataFour().getItemName(), parcelDataLists.getParcelDataFour().getQuantity(), parcelDataLists.getParcelDataFour().getCategoryId()));
        }

        if (parcelDataLists.getParcelDataFive() != null) {
            isForEdit = true;
            parcelDataList.setParcelDataFive(new ParcelDataItems(parcelDataLists.getParcelDataFive().getType(), parcelDataLists.getParcelDataFive().getCategory(), parcelDataLists.getParcelDataFive().getItemName(), parcelDataLists.getParcelDataFive().getQuantity(), parcelDataLists.getParcelDataFive().getCategoryId()));
        }
        // A non-null isInvoice is what turns the switch back on. The layout is made visible
        // directly because the switch listener is not attached yet.
        if (parcelDataLists.getIsInvoice() != null) {
            parcelDataList.setIsInvoice(parcelDataLists.getIsInvoice());
            invoiceSwitch.setChecked(true);
            invoiceAmountLayout.setVisibility(View.VISIBLE);
        }
        if (parcelDataLists.getInvoiceAmount() != null) {
            parcelDataList.setInvoiceAmount(parcelDataLists.getInvoiceAmount());
            etInvoiceAmount.setText(parcelDataLists.getInvoiceAmount());

        }
        // showData reads row one without a null check, so a fresh entry gets a default row with an
        // empty item name and quantity.
        if (parcelDataList.getParcelDataOne() == null) {
            parcelDataList.setParcelDataOne(new ParcelDataItems("Envelop","Food","","",0));
        }


        // Each type spinner gets an adapter over the holder's own items list. showData later edits
        // that same list in place and calls notifyDataSetChanged to redraw the spinner.
        for (ParcelDataHolder holder : parcelDataHolders) {
            for (String selection : spinner_items) {
                holder.getItems().add(selection);
            }

            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                    android.R.layout.simple_spinner_item, holder.getItems());

            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

            holder.setAdapter(adapter);
            holder.getSpinner().setAdapter(adapter);
        }

        // The request is asynchronous, so this first showData runs before any category names exist
        // and cannot restore category selections; the response handler calls showData again.
        callCategoryListApi();
        showData();
        showHideLayouts();

    }

    @OnClick({R.id.iv_back, R.id.iv_add_parcel, R.id.tv_submit, R.id.iv_remove_parcel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_add_parcel:
                addParcel();
                break;
            case R.id.iv_remove_parcel:
                removeParcel();
                break;
            case R.id.tv_submit:
                submitParcel();
                break;
        }
    }

    /**
     * Validates the filled rows in slot order and stops at the first row without a quantity,
     * leaving the dataset untouched. Each passing call to setParcelDataTomodel also copies that
     * row's current widget values into its ParcelDataItems.
     */
    private void submitParcel() {

        if (parcelDataList.getParcelDataOne() != null) {
            if (!setParcelDataTomodel(parcelDataList.getParcelDataOne(),parcelDataHolders.get(0))){
                return;
            }
        }

        if (parcelDataList.getParcelDataTwo() != null) {
            if (!setParcelDataTomodel(parcelDataList.getParcelDataTwo(),parcelDataHolders.get(1))){
                return;
            }
        }

        if (parcelDataList.getParcelDataThree() != null) {
            if (!setParcelDataTomodel(parcelDataList.getParcelDataThree(),parcelDataHolders.get(2))){
                return;
            }
        }

        if (parcelDataList.getParcelDataFour() != null) {
            if (!setParcelDataTomodel(parcelDataList.getParcelDataFour(),parcelDataHolders.get(3))){
                return;
            }
        }

        if (parcelDataList.getParcelDataFive() != null) {
            if (!setParcelDataTomodel(parcelDataList.getParcelDataFive(),parcelDataHolders.get(4))){

                return;
            }
        }

        // All five slots are written, including nulls, so rows removed on this screen are cleared
        // from the stored entry too. This happens before the invoice check below, so a missing
        // invoice amount keeps the screen open with the rows already stored.
        DeliveryOrderDetailActivity.dataset.get(index).setParcelDataOne(parcelDataList.getParcelDataOne());
        DeliveryOrderDetailActivity.dataset.get(index).setParcelDataTwo(parcelDataList.getParcelDataTwo());
        DeliveryOrderDetailActivity.dataset.get(index).setParcelDataThree(parcelDataList.getParcelDataThree());
        DeliveryOrderDetailActivity.dataset.get(index).setParcelDataFour(parcelDataList.getParcelDataFour());
        DeliveryOrderDetailActivity.dataset.get(index).setParcelDataFive(parcelDataList.getParcelDataFive());

        // With the switch on, an empty amount blocks leaving. With it off, both invoice fields are
        // set to null, so init shows the switch off next time.
        if (invoiceSwitch.isChecked()) {
            invoiceAmount = etInvoiceAmount.getText().toString().trim();
            if (invoiceAmount.equals("")) {
                Toast.makeText(this, "Invoice Amount required.", Toast.LENGTH_SHORT).show();
                etInvoiceAmount.requestFocus();
            } else {
                invoiceAmount = etInvoiceAmount.getText().toString().trim();
                DeliveryOrderDetailActivity.dataset.get(index).setInvoiceAmount(invoiceAmount);
                // init only tests isInvoice against null; the value itself is stored as given.
                DeliveryOrderDetailActivity.dataset.get(index).setIsInvoice("101");
                onBackPressed();

            }
        } else {
            DeliveryOrderDetailActivity.dataset.get(index).setInvoiceAmount(null);
            DeliveryOrderDetailActivity.dataset.get(index).setIsInvoice(null);
            onBackPressed();
        }

        Log.e("index " ,""+index);

    }

    /**
     * Walks the slots in order, validating each filled one, then fills the first empty slot with a
     * blank row, redraws and stops. Example: with rows one and two filled and valid, slot three
     * gets the blank row and becomes visible. With all five filled, it only validates them, and
     * showHideLayouts has already hidden the add icon in that case.
     */
    private void addParcel() {

        if (parcelDataList.getParcelDataOne() != null) {
            if (!setParcelDataTomodel(parcelDataList.getParcelDataOne(),parcelDataHolders.get(0))){
                return;
            }
        }

        if (parcelDataList.getParcelDataTwo() == null ) {
            // The new row is blank, so its quantity must be filled before the next add or submit
            // passes validation.
            parcelDataList.setParcelDataTwo(new ParcelDataItems("","","","",0));

            showData();
            showHideLayouts();
            return;
        } else {
            if (!setParcelDataTomodel(parcelDataList.getParcelDataTwo(),parcelDataHolders.get(1))){
                return;
            }
        }

        if (parcelDataList.getParcelDataThree() == null ) {
            parcelDataList.setParcelDataThree(new ParcelDataItems("","","","",0));

            showData();
            showHideLayouts();
            return;
        } else {
            if (!setParcelDataTomodel(parcelDataList.getParcelDataThree(),parcelDataHolders.get(2))){
                return;
            }
        }

        if (parcelDataList.getParcelDataFour() == null ) {
            parcelDataList.setParcelDataFour(new ParcelDataItems("","","","",0));

            showData();
            showHideLayouts();
            return;
        } else {
            if (!setParcelDataTomodel(parcelDataList.getParcelDataFour(),parcelDataHolders.get(3))){
                return;
            }
        }

        if (parcelDataList.getParcelDataFive() == null ) {
            parcelDataList.setParcelDataFive(new ParcelDataItems("","","","",0));

            showData();
            showHideLayouts();
        } else {
            if (!setParcelDataTomodel(parcelDataList.getParcelDataFive(),parcelDataHolders.get(4))){
                return;
            }
        }

    }

    /**
     * Copies one row's widgets into its ParcelDataItems and returns true. When the trimmed
     * quantity is empty, it writes nothing, shows a toast, focuses the quantity field and returns
     * false. Quantity and item name are stored as trimmed strings, and the item name may be empty.
     */
    private boolean setParcelDataTomodel(ParcelDataItems parcelData, ParcelDataHolder holder) {
        String qty = "";
        try {
            // Any exception while reading a field leaves that value empty; for the quantity, this
            // then fails validation.
            qty = holder.getQty().getText().toString().trim();
        }catch (Exception e){}

        String item = "";
        try {
            item = holder.getItem().getText().toString().trim();
        }catch (Exception e){}

        if (qty.equals("")) {
            Toast.makeText(this, "Qty. required.", Toast.LENGTH_SHORT).show();
            holder.getQty().requestFocus();
            return false;
        } else {
            String spinnerSelectedItem = holder.getSpinner().getSelectedItem().toString();
            Object selectedCategory = holder.getSpinCategory().getSelectedItem();
            // A null selected category, as happens when the category spinner has nothing selected,
            // is stored as an empty name.
            parcelData.setCategory(selectedCategory != null ? selectedCategory.toString() : "");
            // The category id is the list position plus one: the first category gives 1, and no
            // selection, position -1, gives 0.
            parcelData.setCategoryId(holder.getSpinCategory().getSelectedItemPosition()+1);
            parcelData.setType(spinnerSelectedItem);
            parcelData.setItemName(item);
            parcelData.setQuantity(qty);
        }
        return true;
    }

    /**
     * Clears the highest filled slot, from five down to two. Row one is never removed, so with
     * only row one present nothing happens, and the removed row's values are not kept.
     */
    private void removeParcel() {
        if (parcelDataList.getParcelDataFive() != null) {
            parcelDataList.setParcelDataFive(null);
            showData();
            showHideLayouts();
        } else if (parcelDataList.getParcelDataFour() != null) {
            parcelDataList.setParcelDataFour(null);
            showData();
            showHideLayouts();
        } else if (parcelDataList.getParcelDataThree() != null) {
            parcelDataList.setParcelDataThree(null);
            showData();
            showHideLayouts();
        } else if (parcelDataList.getParcelDataTwo() != null) {
            parcelDataList.setParcelDataTwo(null);
            showData();
            showHideLayouts();
        }
    }

    /**
     * Redraws rows in slot order and stops at the first empty slot. Each row after the first gets
     * its type list rebuilt from spinner_items, minus the types of the rows above it, so no two
     * rows share a type. Only the last filled row keeps its type and category spinners enabled;
     * earlier rows lock them, while their quantity and name fields stay editable. Example: with
     * rows Envelope, Bag and a third row, the third spinner offers Small Box, Big Box and Luggage.
     */
    private void showData() {
        // Types chosen by the rows drawn so far, in slot order.
        List<String> tempList = new ArrayList<>();

        ParcelDataHolder holder1 = parcelDataHolders.get(0);
        ParcelDataItems data1 = parcelDataList.getParcelDataOne();
        // The text fields are always overwritten from the model, so anything typed since that row
        // was last copied by setParcelDataTomodel is replaced, for example after a remove.
        holder1.getQty().setText(""+data1.getQuantity());
        holder1.getItem().setText(""+data1.getItemName());

        try {
            // indexOf returns -1 when the stored type or category is not in the list, as with
            // every category before the names arrive; the try block swallows any exception from
            // the selection calls.
            holder1.getSpinner().setSelection(holder1.getItems().indexOf(data1.getType()));
            holder1.getSpinCategory().setSelection(holder1.getCategories().indexOf(data1.getCategory()));
        }catch (Exception e){}

        // The value is added after row one's spinners are handled, so row one itself is never
        // filtered.
        tempList.add(data1.getType());
        if (parcelDataList.getParcelDataTwo() == null) {
            holder1.getSpinner().setEnabled(true);
            holder1.getSpinCategory().setEnabled(true);
            return;
        }

        // Row one's spinners are locked once a row exists below it, because that later row's list
        // was built without row one's type.
        holder1.getSpinner().setEnabled(false);
        holder1.getSpinCategory().setEnabled(false);


        ParcelDataHolder holder2 = parcelDataHolders.get(1);
        ParcelDataItems data2 = parcelDataList.getParcelDataTwo();
        holder2.getQty().setText(""+data2.getQuantity());
        holder2.getItem().setText(""+data2.getItemName());

        // Row one's list is never rebuilt here, so it keeps all five types from init.
        holder2.getItems().clear();
        for (String selection : spinner_items) {
            holder2.getItems().add(selection);
        }
        // removeAll drops every entry equal to a type already used above. Because the adapter
        // shares this list, notifyDataSetChanged then redraws the spinner.
        holder2.getItems().removeAll(tempList);
        holder2.getAdapter().notifyDataSetChanged();
        try {
            holder2.getSpinner().setSelection(holder2.getItems().indexOf(data2.getType()));
            holder2.getSpinCategory().setSelection(holder2.getCategories().indexOf(data2.getCategory()));
        }catch (Exception e){}


        tempList.add(data2.getType());
        if (parcelDataList.getParcelDataThree() == null) {
            holder2.getSpinner().setEnabled(true);
            holder2.getSpinCategory().setEnabled(true);
            return;
        }

        holder2.getSpinner().setEnabled(false);
        holder2.getSpinCategory().setEnabled(false);


        ParcelDataHolder holder3 = parcelDataHolders.get(2);
        ParcelDataItems data3 = parcelDataList.getParcelDataThree();
        holder3.getQty().setText(""+data3.getQuantity());
        holder3.getItem().setText(""+data3.getItemName());

        holder3.getItems().clear();
        for (String selection : spinner_items) {
            holder3.getItems().add(selection);
        }
        holder3.getItems().removeAll(tempList);
        holder3.getAdapter().notifyDataSetChanged();
        try {
            holder3.getSpinner().setSelection(holder3.getItems().indexOf(data3.getType()));
            holder3.getSpinCategory().setSelection(holder3.getCategories().indexOf(data3.getCategory()));
        }catch (Exception e){}


        tempList.add(data3.getType());
        if (parcelDataList.getParcelDataFour() == null) {
            holder3.getSpinner().setEnabled(true);
            holder3.getSpinCategory().setEnabled(true);
            return;
        }

        holder3.getSpinner().setEnabled(false);
        holder3.getSpinCategory().setEnabled(false);


        ParcelDataHolder holder4 = parcelDataHolders.get(3);
        ParcelDataItems data4 = parcelDataList.getParcelDataFour();
        holder4.getQty().setText(""+data4.getQuantity());
        holder4.getItem().setText(""+data4.getItemName());

        holder4.getItems().clear();
        for (String selection : spinner_items) {
            holder4.getItems().add(selection);
        }
        holder4.getItems().removeAll(tempList);
        holder4.getAdapter().notifyDataSetChanged();
        try {
            holder4.getSpinner().setSelection(holder4.getItems().indexOf(data4.getType()));
            holder4.getSpinCategory().setSelection(holder4.getCategories().indexOf(data4.getCategory()));
        }catch (Exception e){}


        tempList.add(data4.getType());
        if (parcelDataList.getParcelDataFive() == null) {
            holder4.getSpinner().setEnabled(true);
            holder4.getSpinCategory().setEnabled(true);
            return;
        }

        holder4.getSpinner().setEnabled(false);
        holder4.getSpinCategory().setEnabled(false);


        ParcelDataHolder holder5 = parcelDataHolders.get(4);
        ParcelDataItems data5 = parcelDataList.getParcelDataFive();
        holder5.getQty().setText(""+data5.getQuantity());
        holder5.getItem().setText(""+data5.getItemName());

        holder5.getItems().clear();
        for (String selection : spinner_items) {
            holder5.getItems().add(selection);
        }
        holder5.getItems().removeAll(tempList);
        holder5.getAdapter().notifyDataSetChanged();
        try {
            holder5.getSpinner().setSelection(holder5.getItems().indexOf(data5.getType()));
            holder5.getSpinCategory().setSelection(holder5.getCategories().indexOf(data5.getCategory()));
        }catch (Exception e){}


    }

    /**
     * Makes row visibility match the slots. This method never hides row one. Rows two to five show
     * only when their slot is non-null, the remove icon shows only when row two exists, and the
     * add icon hides once row five exists.
     */
    private void showHideLayouts() {

        if (parcelDataList.getParcelDataTwo() == null) {
            ivRemoveParcel.setVisibility(View.GONE);
        } else {
            ivRemoveParcel.setVisibility(View.VISIBLE);
        }

        if (parcelDataList.getParcelDataTwo() == null) {
            parcelDataHolders.get(1).getLayout().setVisibility(View.GONE);
        } else {
            parcelDataHolders.get(1).getLayout().setVisibility(View.VISIBLE);
        }

        if (parcelDataList.getParcelDataThree() == null) {
            parcelDataHolders.get(2).getLayout().setVisibility(View.GONE);
        } else {
            parcelDataHolders.get(2).getLayout().setVisibility(View.VISIBLE);
        }

        if (parcelDataList.getParcelDataFour() == null) {
            parcelDataHolders.get(3).getLayout().setVisibility(View.GONE);
        } else {
            parcelDataHolders.get(3).getLayout().setVisibility(View.VISIBLE);
        }

        if (parcelDataList.getParcelDataFive() == null) {
            parcelDataHolders.get(4).getLayout().setVisibility(View.GONE);
        } else {
            parcelDataHolders.get(4).getLayout().setVisibility(View.VISIBLE);
        }

        if (parcelDataList.getParcelDataFive() == null) {
            ivAddParcel.setVisibility(View.VISIBLE);
        } else {
            ivAddParcel.setVisibility(View.GONE);
        }
    }

    /**
     * Loads all categories into the category spinners.
     */

    private void callCategoryListApi() {
        // The dialog is dismissed in both callbacks, and setCanceledOnTouchOutside(false) from
        // init keeps outside touches from closing it while waiting.
        progressDialog.show();
        final ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<CategoryListInitRes> initResCall = apiInterface.callCategoryListApi();

        initResCall.enqueue(new Callback<CategoryListInitRes>() {
            @Override
            public void onResponse(Call<CategoryListInitRes> call, Response<CategoryListInitRes> response) {

                progressDialog.dismiss();
                CategoryListInitRes categoryListInitRes = response.body();
                // On a null body or a false status, no names are added, but the rows are still
                // redrawn below.
                if (categoryListInitRes != null && categoryListInitRes.getStatus()) {
                    categoryList = categoryListInitRes.getCategoryListResList();
                    for (int i = 0; i < categoryList.size(); i++) {
                        categoryArrayList.add(categoryList.get(i).getCategoryName());

                    }


                    // Called with the zero-length array from init, toArray returns a new array
                    // sized to the names.
                    category_items = categoryArrayList.toArray(category_items);


                    // The category adapters are set only here, each over the holder's own
                    // categories list, which showData searches when restoring a stored category
                    // name.
                    for (ParcelDataHolder holder : parcelDataHolders) {
                        for (String selection : category_items) {
                            holder.getCategories().add(selection);
                        }

                        ArrayAdapter<String> adapter = new ArrayAdapter<>(mContext,
                                android.R.layout.simple_spinner_item, holder.getCategories());

                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                        holder.getSpinCategory().setAdapter(adapter);
                    }
                }
                // Runs again now that the category lists are filled, so stored category names can
                // be selected.
                showData();
                showHideLayouts();

            }

            @Override
            public void onFailure(Call<CategoryListInitRes> call, Throwable t) {
                // On failure the category lists stay empty and the rows are not redrawn. Rows can
                // still be added and submitted, since only the quantity is validated.
                progressDialog.dismiss();
            }
        });
    }
}
