/*
 * Binds the views of the activity's layout to the activity's fields and routes clicks on seventeen
 * of them to a single onViewClicked method on the activity. Construction looks up every id under
 * one root view and stops with an exception at the first id that is missing or has the wrong type.
 * It gives each clickable view a debouncing listener and keeps its own reference to that view.
 * unbind reverses this: it clears every view field on the activity, then detaches each listener
 * through the kept references. Construction must come first, and unbind may run only once, because
 * a second call throws.
 */
package com.jalledex.customer.map.moreDetail;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;
import com.jalledex.customer.R;
import com.jalledex.customer.utils.ShapTextView;
import com.jalledex.customer.utils.TextViewJalleDex;
import com.jalledex.customer.view.ShapTextViewBold;

/**
 * Implements the library's Unbinder so the activity can hold this object and release all view
 * references with one call. The object is live from construction until unbind, which moves it to a
 * cleared state it never leaves.
 */
public class MoreDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from the constructor until unbind. unbind treats null here as the sign that
     * bindings were already cleared.
     */
    private MoreDetailActivity target;

    /**
     * Each field holds the plain View for one click-bound id. The activity's typed fields are
     * nulled before listeners are removed, so unbind detaches the listeners through these
     * references instead.
     */
    private View tvAddMoreDetail1View;
    private View tvUpdateParcel1View;
    private View ivContactReceiver2View;
    private View tvAddMoreDetail2View;
    private View tvUpdateParcel2View;
    private View ivContactReceiver3View;
    private View tvAddMoreDetail3View;
    private View tvUpdateParcel3View;
    private View ivContactReceiver4View;
    private View tvAddMoreDetail4View;
    private View tvUpdateParcel4View;
    private View ivAddParcelDetail1View;
    private View ivAddParcelDetail2View;
    private View ivAddParcelDetail3View;
    private View ivAddParcelDetail4View;
    private View rlAddPromocodeView;
    private View tvRemoveView;

    /**
     * Uses the window's decor view as the search root, so the layout must already be set on the
     * activity. Otherwise the first required lookup finds nothing and throws.
     */
    public MoreDetailActivity_ViewBinding(MoreDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup searches the subtree under source by id. A missing id throws
     * IllegalStateException whose message includes the quoted field or method description. Fields
     * assigned before the failing line stay set on the target, because nothing is rolled back.
     */
    public MoreDetailActivity_ViewBinding(final MoreDetailActivity target, View source) {
        // Stored before any lookup so that unbind works on the same target the listeners below
        // capture.
        this.target = target;

        // findRequiredViewAsType does the lookup and the cast in one step. The class token must be
        // assignable to the target's field type, and a view of another class in the layout throws
        // IllegalStateException instead of a raw ClassCastException.
        target.llPaymentOption = Utils.findRequiredViewAsType(source, R.id.ll_payment_option, "field 'llPaymentOption'", LinearLayout.class);
        // Reused for each click-bound view. It holds the untyped result so the same object can be
        // cast for the field, saved for unbind and given a listener.
        View view;
        // Lookup and cast are split for click-bound views. The description names both the field
        // and onViewClicked, so an error message points at both uses of the id.
        view = Utils.findRequiredView(source, R.id.tv_add_more_detail_1, "field 'tvAddMoreDetail1' and method 'onViewClicked'");
        // castView checks the type and throws IllegalStateException naming the field if the view
        // is not a TextView or a subclass of it.
        target.tvAddMoreDetail1 = Utils.castView(view, R.id.tv_add_more_detail_1, "field 'tvAddMoreDetail1'", TextView.class);
        // Saved here because unbind nulls target.tvAddMoreDetail1 before it removes the listener.
        tvAddMoreDetail1View = view;
        // The library's debouncing listener disables a shared flag, posts a re-enable to the view,
        // then calls doClick. A second tap arriving before that post runs is dropped, so a double
        // tap reaches the activity once. The flag is shared by every debouncing listener, so this
        // also holds across different bound views.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Each of the seventeen listeners calls this same method with the clicked view, so
                // onViewClicked has to tell them apart by the view passed in, for example by its
                // id.
                target.onViewClicked(p0);
            }
        });
        // The cast target here is ShapTextViewBold, so the layout must use that class or a
        // subclass for this id, or binding stops with an exception.
        view = Utils.findRequiredView(source, R.id.tv_update_parcel_1, "field 'tvUpdateParcel1' and method 'onViewClicked'");
        target.tvUpdateParcel1 = Utils.castView(view, R.id.tv_update_parcel_1, "field 'tvUpdateParcel1'", ShapTextViewBold.class);
        tvUpdateParcel1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Name, quantity and weight text for the first parcel entry are bound without listeners.
        // Only the activity's own code sets or reads them.
        target.tvParcelName1 = Utils.findRequiredViewAsType(source, R.id.tv_parcel_name_1, "field 'tvParcelName1'", TextView.class);
        target.tvParcelQuantity1 = Utils.findRequiredViewAsType(source, R.id.tv_parcel_quantity_1, "field 'tvParcelQuantity1'", TextView.class);
        target.tvParcelWeight1 = Utils.findRequiredViewAsType(source, R.id.tv_parcel_weight_1, "field 'tvParcelWeight1'", TextView.class);
        // Container for the first receiver block. It is a separate id and field from the receiver
        // inputs bound further down.
        target.llReceiverDetail1 = Utils.findRequiredViewAsType(source, R.id.ll_receiver_detail_1, "field 'llReceiverDetail1'", LinearLayout.class);
        // From entry 2 onward each entry starts with a contact icon that has a click listener. No
        // numbered contact icon or receiver inputs are bound for entry 1 here; the unnumbered
        // receiver set comes later in this constructor.
        view = Utils.findRequiredView(source, R.id.iv_contact_receiver_2, "field 'ivContactReceiver2' and method 'onViewClicked'");
        target.ivContactReceiver2 = Utils.castView(view, R.id.iv_contact_receiver_2, "field 'ivContactReceiver2'", ImageView.class);
        ivContactReceiver2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The RelativeLayout and LinearLayout receiver containers for entry 2 use distinct ids, so
        // both must exist in the layout.
        target.rlReceiverDetail2 = Utils.findRequiredViewAsType(source, R.id.rl_receiver_detail_2, "field 'rlReceiverDetail2'", RelativeLayout.class);
        // Name and phone for receiver 2 are bound as EditText, so the layout views must be
        // EditText or a subclass.
        target.etFullNameReciever2 = Utils.findRequiredViewAsType(source, R.id.et_fullName_reciever_2, "field 'etFullNameReciever2'", EditText.class);
        target.etPhoneNumberReciever2 = Utils.findRequiredViewAsType(source, R.id.et_phoneNumber_reciever_2, "field 'etPhoneNumberReciever2'", EditText.class);
        // Bound as TextView, so any TextView subclass, EditText included, passes the type check
        // despite the field's prefix.
        target.etAddressReciever2 = Utils.findRequiredViewAsType(source, R.id.et_address_reciever_2, "field 'etAddressReciever2'", TextView.class);
        // Same split lookup, cast, save and listen sequence as entry 1. A click here also reaches
        // onViewClicked.
        view = Utils.findRequiredView(source, R.id.tv_add_more_detail_2, "field 'tvAddMoreDetail2' and method 'onViewClicked'");
        target.tvAddMoreDetail2 = Utils.castView(view, R.id.tv_add_more_detail_2, "field 'tvAddMoreDetail2'", TextView.class);
        tvAddMoreDetail2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The update control for entry 2 must be a ShapTextViewBold, as it is for entry 1.
        view = Utils.findRequiredView(source, R.id.tv_update_parcel_2, "field 'tvUpdateParcel2' and method 'onViewClicked'");
        target.tvUpdateParcel2 = Utils.castView(view, R.id.tv_update_parcel_2, "field 'tvUpdateParcel2'", ShapTextViewBold.class);
        tvUpdateParcel2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Summary texts for parcel 2 follow the same pattern as entry 1 and have no listeners.
        target.tvParcelName2 = Utils.findRequiredViewAsType(source, R.id.tv_parcel_name_2, "field 'tvParcelName2'", TextView.class);
        target.tvParcelQuantity2 = Utils.findRequiredViewAsType(source, R.id.tv_parcel_quantity_2, "field 'tvParcelQuantity2'", TextView.class);
        target.tvParcelWeight2 = Utils.findRequiredViewAsType(source, R.id.tv_parcel_weight_2, "field 'tvParcelWeight2'", TextView.class);
        target.llReceiverDetail2 = Utils.findRequiredViewAsType(source, R.id.ll_receiver_detail_2, "field 'llReceiverDetail2'", LinearLayout.class);
        // Entry 3 repeats the entry 2 block with ids ending in 3. Changing the layout for one
        // entry means each id used here must still be present.
        view = Utils.findRequiredView(source, R.id.iv_contact_receiver_3, "field 'ivContactReceiver3' and method 'onViewClicked'");
        target.ivContactReceiver3 = Utils.castView(view, R.id.iv_contact_receiver_3, "field 'ivContactReceiver3'", ImageView.class);
        ivContactReceiver3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Receiver 3 container and inputs have the same types as receiver 2.
        target.rlReceiverDetail3 = Utils.findRequiredViewAsType(source, R.id.rl_receiver_detail_3, "field 'rlReceiverDetail3'", RelativeLayout.class);
        target.etFullNameReciever3 = Utils.findRequiredViewAsType(source, R.id.et_fullName_reciever_3, "field 'etFullNameReciever3'", EditText.class);
        target.etPhoneNumberReciever3 = Utils.findRequiredViewAsType(source, R.id.et_phoneNumber_reciever_3, "field 'etPhoneNumberReciever3'", EditText.class);
        target.etAddressReciever3 = Utils.findRequiredViewAsType(source, R.id.et_address_reciever_3, "field 'etAddressReciever3'", TextView.class);
        // Add-more-detail control for entry 3 is wired to the shared click handler.
        view = Utils.findRequiredView(source, R.id.tv_add_more_detail_3, "field 'tvAddMoreDetail3' and method 'onViewClicked'");
        target.tvAddMoreDetail3 = Utils.castView(view, R.id.tv_add_more_detail_3, "field 'tvAddMoreDetail3'", TextView.class);
        tvAddMoreDetail3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Update control for entry 3 is also wired to the shared handler and cast to
        // ShapTextViewBold.
        view = Utils.findRequiredView(source, R.id.tv_update_parcel_3, "field 'tvUpdateParcel3' and method 'onViewClicked'");
        target.tvUpdateParcel3 = Utils.castView(view, R.id.tv_update_parcel_3, "field 'tvUpdateParcel3'", ShapTextViewBold.class);
        tvUpdateParcel3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Parcel 3 summary texts.
        target.tvParcelName3 = Utils.findRequiredViewAsType(source, R.id.tv_parcel_name_3, "field 'tvParcelName3'", TextView.class);
        target.tvParcelQuantity3 = Utils.findRequiredViewAsType(source, R.id.tv_parcel_quantity_3, "field 'tvParcelQuantity3'", TextView.class);
        target.tvParcelWeight3 = Utils.findRequiredViewAsType(source, R.id.tv_parcel_weight_3, "field 'tvParcelWeight3'", TextView.class);
        target.llReceiverDetail3 = Utils.findRequiredViewAsType(source, R.id.ll_receiver_detail_3, "field 'llReceiverDetail3'", LinearLayout.class);
        // Entry 4 is the last numbered entry bound. No id ending in 5 is looked up, so the screen
        // binds at most four numbered entries.
        view = Utils.findRequiredView(source, R.id.iv_contact_receiver_4, "field 'ivContactReceiver4' and method 'onViewClicked'");
        target.ivContactReceiver4 = Utils.castView(view, R.id.iv_contact_receiver_4, "field 'ivContactReceiver4'", ImageView.class);
        ivContactReceiver4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Receiver 4 container and inputs.
        target.rlReceiverDetail4 = Utils.findRequiredViewAsType(source, R.id.rl_receiver_detail_4, "field 'rlReceiverDetail4'", RelativeLayout.class);
        target.etFullNameReciever4 = Utils.findRequiredViewAsType(source, R.id.et_fullName_reciever_4, "field 'etFullNameReciever4'", EditText.class);
        target.etPhoneNumberReciever4 = Utils.findRequiredViewAsType(source, R.id.et_phoneNumber_reciever_4, "field 'etPhoneNumberReciever4'", EditText.class);
        target.etAddressReciever4 = Utils.findRequiredViewAsType(source, R.id.et_address_reciever_4, "field 'etAddressReciever4'", TextView.class);
        // Add-more-detail control for entry 4.
        view = Utils.findRequiredView(source, R.id.tv_add_more_detail_4, "field 'tvAddMoreDetail4' and method 'onViewClicked'");
        target.tvAddMoreDetail4 = Utils.castView(view, R.id.tv_add_more_detail_4, "field 'tvAddMoreDetail4'", TextView.class);
        tvAddMoreDetail4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Update control for entry 4.
        view = Utils.findRequiredView(source, R.id.tv_update_parcel_4, "field 'tvUpdateParcel4' and method 'onViewClicked'");
        target.tvUpdateParcel4 = Utils.castView(view, R.id.tv_update_parcel_4, "field 'tvUpdateParcel4'", ShapTextViewBold.class);
        tvUpdateParcel4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Parcel 4 summary texts and receiver container end the numbered entry blocks.
        target.tvParcelName4 = Utils.findRequiredViewAsType(source, R.id.tv_parcel_name_4, "field 'tvParcelName4'", TextView.class);
        target.tvParcelQuantity4 = Utils.findRequiredViewAsType(source, R.id.tv_parcel_quantity_4, "field 'tvParcelQuantity4'", TextView.class);
        target.tvParcelWeight4 = Utils.findRequiredViewAsType(source, R.id.tv_parcel_weight_4, "field 'tvParcelWeight4'", TextView.class);
        target.llReceiverDetail4 = Utils.findRequiredViewAsType(source, R.id.ll_receiver_detail_4, "field 'llReceiverDetail4'", LinearLayout.class);
        // Estimate, surge, wallet and difference texts are bound as plain TextView fields with no
        // listeners. The activity fills them in itself.
        target.tvEstimateBal = Utils.findRequiredViewAsType(source, R.id.tv_estimate_bal, "field 'tvEstimateBal'", TextView.class);
        target.tvSurgeCharge = Utils.findRequiredViewAsType(source, R.id.tv_surge_charge, "field 'tvSurgeCharge'", TextView.class);
        target.tvSurgeName = Utils.findRequiredViewAsType(source, R.id.tv_surge_name, "field 'tvSurgeName'", TextView.class);
        target.tvWalletBalance = Utils.findRequiredViewAsType(source, R.id.tv_wallet_balance, "field 'tvWalletBalance'", TextView.class);
        target.tvDifferenceToPayBal = Utils.findRequiredViewAsType(source, R.id.tv_difference_to_pay_bal, "field 'tvDifferenceToPayBal'", TextView.class);
        // The container for the difference row is bound separately from its text, so the activity
        // can show or hide the row without touching the value.
        target.rlDiffPayble = Utils.findRequiredViewAsType(source, R.id.rl_diff_payble, "field 'rlDiffPayble'", RelativeLayout.class);
        // The description repeats the field name exactly as declared, underscores included,
        // because error messages quote it to locate the field.
        target.tv_difference_to_pay_bal_text = Utils.findRequiredViewAsType(source, R.id.tv_difference_to_pay_bal_text, "field 'tv_difference_to_pay_bal_text'", TextView.class);
        // The four pickup containers are bound here, apart from the entry blocks above, and none
        // of them gets a click listener.
        target.llParcelPickup1 = Utils.findRequiredViewAsType(source, R.id.ll_parcel_pickup_1, "field 'llParcelPickup1'", LinearLayout.class);
        target.llParcelPickup2 = Utils.findRequiredViewAsType(source, R.id.ll_parcel_pickup_2, "field 'llParcelPickup2'", LinearLayout.class);
        target.llParcelPickup3 = Utils.findRequiredViewAsType(source, R.id.ll_parcel_pickup_3, "field 'llParcelPickup3'", LinearLayout.class);
        target.llParcelPickup4 = Utils.findRequiredViewAsType(source, R.id.ll_parcel_pickup_4, "field 'llParcelPickup4'", LinearLayout.class);
        // The card and cash buttons are bound individually. Their group, rgPaymentMethod, is bound
        // further down under its own id.
        target.rbCard = Utils.findRequiredViewAsType(source, R.id.rb_card, "field 'rbCard'", RadioButton.class);
        target.rbCash = Utils.findRequiredViewAsType(source, R.id.rb_cash, "field 'rbCash'", RadioButton.class);
        // The four add-parcel-detail icons share the same debounced path into onViewClicked as the
        // entry controls above.
        view = Utils.findRequiredView(source, R.id.iv_add_parcel_detail_1, "field 'ivAddParcelDetail1' and method 'onViewClicked'");
        target.ivAddParcelDetail1 = Utils.castView(view, R.id.iv_add_parcel_detail_1, "field 'ivAddParcelDetail1'", ImageView.class);
        ivAddParcelDetail1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Second add-parcel-detail icon.
        view = Utils.findRequiredView(source, R.id.iv_add_parcel_detail_2, "field 'ivAddParcelDetail2' and method 'onViewClicked'");
        target.ivAddParcelDetail2 = Utils.castView(view, R.id.iv_add_parcel_detail_2, "field 'ivAddParcelDetail2'", ImageView.class);
        ivAddParcelDetail2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Third add-parcel-detail icon.
        view = Utils.findRequiredView(source, R.id.iv_add_parcel_detail_3, "field 'ivAddParcelDetail3' and method 'onViewClicked'");
        target.ivAddParcelDetail3 = Utils.castView(view, R.id.iv_add_parcel_detail_3, "field 'ivAddParcelDetail3'", ImageView.class);
        ivAddParcelDetail3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Fourth and last add-parcel-detail icon.
        view = Utils.findRequiredView(source, R.id.iv_add_parcel_detail_4, "field 'ivAddParcelDetail4' and method 'onViewClicked'");
        target.ivAddParcelDetail4 = Utils.castView(view, R.id.iv_add_parcel_detail_4, "field 'ivAddParcelDetail4'", ImageView.class);
        ivAddParcelDetail4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // From here on, toolbar, parcel-type, sender, receiver and payment views are bound as
        // fields only. Any click handling on them must be set up by the activity.
        target.rlWalletBalance = Utils.findRequiredViewAsType(source, R.id.rl_wallet_balance, "field 'rlWalletBalance'", RelativeLayout.class);
        target.backBtnIv = Utils.findRequiredViewAsType(source, R.id.back_btn_iv, "field 'backBtnIv'", ImageView.class);
        target.titleToolbarTv = Utils.findRequiredViewAsType(source, R.id.title_toolbar_tv, "field 'titleToolbarTv'", ShapTextViewBold.class);
        // nextBtn gets no listener in this class, unlike the seventeen views wired above.
        target.nextBtn = Utils.findRequiredViewAsType(source, R.id.next_btn, "field 'nextBtn'", ShapTextViewBold.class);
        target.searchtoolBar = Utils.findRequiredViewAsType(source, R.id.searchtool_bar, "field 'searchtoolBar'", RelativeLayout.class);
        target.selectParcelTypeTv = Utils.findRequiredViewAsType(source, R.id.select_parcel_type_tv, "field 'selectParcelTypeTv'", ShapTextViewBold.class);
        // ShapTextView is a different class from ShapTextViewBold. Each id must match the class
        // given here.
        target.tvMaximumOverload = Utils.findRequiredViewAsType(source, R.id.tv_maximum_overload, "field 'tvMaximumOverload'", ShapTextView.class);
        target.ivMaximumOverload = Utils.findRequiredViewAsType(source, R.id.iv_maximum_overload, "field 'ivMaximumOverload'", ImageView.class);
        target.addParcelIv = Utils.findRequiredViewAsType(source, R.id.add_parcel_iv, "field 'addParcelIv'", ImageView.class);
        // The list view is bound as a field only. Its adapter and item clicks are not touched
        // here.
        target.sellerParcelListView = Utils.findRequiredViewAsType(source, R.id.seller_parcel_list_view, "field 'sellerParcelListView'", ListView.class);
        target.dropDownPickupFromLl = Utils.findRequiredViewAsType(source, R.id.dropDown_pickupFrom_ll, "field 'dropDownPickupFromLl'", LinearLayout.class);
        // A third-party switch widget from the imported switchbutton package. The layout must use
        // that class for this id.
        target.pickUpFromSb = Utils.findRequiredViewAsType(source, R.id.pickUpFrom_sb, "field 'pickUpFromSb'", SwitchButton.class);
        target.meTv = Utils.findRequiredViewAsType(source, R.id.me_tv, "field 'meTv'", ShapTextView.class);
        target.someOneElseTv = Utils.findRequiredViewAsType(source, R.id.someOneElse_tv, "field 'someOneElseTv'", ShapTextView.class);
        // Sender input and detail views are bound without listeners.
        target.etShapIdPickFrom = Utils.findRequiredViewAsType(source, R.id.et_shapId_pickFrom, "field 'etShapIdPickFrom'", EditText.class);
        target.tvSenderDetail = Utils.findRequiredViewAsType(source, R.id.tv_sender_detail, "field 'tvSenderDetail'", ShapTextViewBold.class);
        // The sender contact icon is bound as an ImageView field only. Its click is not routed to
        // onViewClicked by this class.
        target.ivContactSender = Utils.findRequiredViewAsType(source, R.id.iv_contact_sender, "field 'ivContactSender'", ImageView.class);
        target.etFullNameSender = Utils.findRequiredViewAsType(source, R.id.et_fullName_sender, "field 'etFullNameSender'", EditText.class);
        target.etPhoneNumberSender = Utils.findRequiredViewAsType(source, R.id.et_phoneNumber_sender, "field 'etPhoneNumberSender'", EditText.class);
        // The sender address is bound as TextView, like the numbered receiver addresses.
        target.etAddressSender = Utils.findRequiredViewAsType(source, R.id.et_address_sender, "field 'etAddressSender'", TextView.class);
        target.llSender = Utils.findRequiredViewAsType(source, R.id.ll_sender, "field 'llSender'", LinearLayout.class);
        target.senderDetailLl = Utils.findRequiredViewAsType(source, R.id.sender_detail_ll, "field 'senderDetailLl'", LinearLayout.class);
        // The unnumbered receiver set has the same field types as receivers 2 to 4 but no listener
        // on its contact icon.
        target.ivContactReceiver = Utils.findRequiredViewAsType(source, R.id.iv_contact_receiver, "field 'ivContactReceiver'", ImageView.class);
        target.rlReceiverDetail = Utils.findRequiredViewAsType(source, R.id.rl_receiver_detail, "field 'rlReceiverDetail'", RelativeLayout.class);
        target.etFullNameReciever = Utils.findRequiredViewAsType(source, R.id.et_fullName_reciever, "field 'etFullNameReciever'", EditText.class);
        target.etPhoneNumberReciever = Utils.findRequiredViewAsType(source, R.id.et_phoneNumber_reciever, "field 'etPhoneNumberReciever'", EditText.class);
        target.etAddressReciever = Utils.findRequiredViewAsType(source, R.id.et_address_reciever, "field 'etAddressReciever'", TextView.class);
        // The instruction input and its container are bound under separate ids.
        target.etPickupDeliveryInstruction = Utils.findRequiredViewAsType(source, R.id.et_pickup_delivery_instruction, "field 'etPickupDeliveryInstruction'", EditText.class);
        target.llPickupDeliveryInstruction = Utils.findRequiredViewAsType(source, R.id.ll_pickup_delivery_instruction, "field 'llPickupDeliveryInstruction'", LinearLayout.class);
        target.ivPaymentFromInfo = Utils.findRequiredViewAsType(source, R.id.iv_payment_from_info, "field 'ivPaymentFromInfo'", ImageView.class);
        // The payment-from switch uses the same third-party switch class as pickUpFromSb.
        target.paymentFromSb = Utils.findRequiredViewAsType(source, R.id.paymentFrom_sb, "field 'paymentFromSb'", SwitchButton.class);
        target.mePaymentTv = Utils.findRequiredViewAsType(source, R.id.me_payment_tv, "field 'mePaymentTv'", ShapTextView.class);
        target.someOneElsePaymentTv = Utils.findRequiredViewAsType(source, R.id.someOneElse_payment_tv, "field 'someOneElsePaymentTv'", ShapTextView.class);
        // The group for the card and cash buttons bound earlier. Both the group and its buttons
        // must exist under their own ids.
        target.rgPaymentMethod = Utils.findRequiredViewAsType(source, R.id.rg_paymentMethod, "field 'rgPaymentMethod'", RadioGroup.class);
        target.ivCash = Utils.findRequiredViewAsType(source, R.id.iv_cash, "field 'ivCash'", ImageView.class);
        target.llPaymentMethod = Utils.findRequiredViewAsType(source, R.id.ll_paymentMethod, "field 'llPaymentMethod'", LinearLayout.class);
        target.ivPickupPoint = Utils.findRequiredViewAsType(source, R.id.iv_pickup_point, "field 'ivPickupPoint'", ImageView.class);
        // The pickup and drop-off texts use the custom TextViewJalleDex class, so the layout must
        // declare that class or a subclass for these ids.
        target.tvPickupPoint = Utils.findRequiredViewAsType(source, R.id.tv_pickup_point, "field 'tvPickupPoint'", TextViewJalleDex.class);
        target.ivDropOffPoint = Utils.findRequiredViewAsType(source, R.id.iv_drop_off_point, "field 'ivDropOffPoint'", ImageView.class);
        target.tvDropOffPoint = Utils.findRequiredViewAsType(source, R.id.tv_drop_off_point, "field 'tvDropOffPoint'", TextViewJalleDex.class);
        target.llPaymentSomeoneElseN = Utils.findRequiredViewAsType(source, R.id.ll_paymentSomeoneElse_n, "field 'llPaymentSomeoneElseN'", LinearLayout.class);
        // The three address option buttons and their group, rgAddress, are bound separately, as
        // with the payment method group.
        target.rbViaJalledexId = Utils.findRequiredViewAsType(source, R.id.rb_via_jalledex_id, "field 'rbViaJalledexId'", RadioButton.class);
        target.rbPickupPoint = Utils.findRequiredViewAsType(source, R.id.rb_pickupPoint, "field 'rbPickupPoint'", RadioButton.class);
        target.rbDropoffPoint = Utils.findRequiredViewAsType(source, R.id.rb_dropoffPoint, "field 'rbDropoffPoint'", RadioButton.class);
        target.rgAddress = Utils.findRequiredViewAsType(source, R.id.rg_address, "field 'rgAddress'", RadioGroup.class);
        target.llPaymentSomeOneElse = Utils.findRequiredViewAsType(source, R.id.ll_paymentSomeOneElse, "field 'llPaymentSomeOneElse'", LinearLayout.class);
        // Bound as EditText despite the dropDown prefix. The layout view must be an EditText or
        // subclass.
        target.dropDownPaymentFromEt = Utils.findRequiredViewAsType(source, R.id.dropDown_paymentFrom_et, "field 'dropDownPaymentFromEt'", EditText.class);
        // Verify-contact text, its container and the response text are bound without listeners.
        target.tvVerifyContact = Utils.findRequiredViewAsType(source, R.id.tv_verify_contact, "field 'tvVerifyContact'", TextViewJalleDex.class);
        target.llVerifyContact = Utils.findRequiredViewAsType(source, R.id.ll_verify_contact, "field 'llVerifyContact'", LinearLayout.class);
        target.tvResponse = Utils.findRequiredViewAsType(source, R.id.tv_response, "field 'tvResponse'", TextViewJalleDex.class);
        target.tvAddInvoiceAmount = Utils.findRequiredViewAsType(source, R.id.tv_add_invoice_amount, "field 'tvAddInvoiceAmount'", ShapTextViewBold.class);
        // Switch here is android.widget.Switch, a different class from the third-party switch used
        // above.
        target.switchAddInvoiceAmount = Utils.findRequiredViewAsType(source, R.id.switch_add_invoice_amount, "field 'switchAddInvoiceAmount'", Switch.class);
        target.ivAddInvoiceInfo = Utils.findRequiredViewAsType(source, R.id.iv_add_invoice_info, "field 'ivAddInvoiceInfo'", ImageView.class);
        target.llAddInvoiceAmount = Utils.findRequiredViewAsType(source, R.id.ll_addInvoiceAmount, "field 'llAddInvoiceAmount'", LinearLayout.class);
        // Invoice amount input and its layout container.
        target.etInvoiceAmount = Utils.findRequiredViewAsType(source, R.id.et_invoice_amount, "field 'etInvoiceAmount'", EditText.class);
        target.llAddInvoiceLayout = Utils.findRequiredViewAsType(source, R.id.ll_add_invoice_layout, "field 'llAddInvoiceLayout'", LinearLayout.class);
        target.rlSurgeView = Utils.findRequiredViewAsType(source, R.id.rl_surge_view, "field 'rlSurgeView'", RelativeLayout.class);
        // The scroll container is bound so the activity can read or change the scroll position
        // itself.
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        // Written with its full package because the imported TextView name already refers to
        // android.widget.TextView. The layout must use this other class for this id.
        target.tvEstimateDeleiveryTime = Utils.findRequiredViewAsType(source, R.id.tv_estimateDeleiveryTime, "field 'tvEstimateDeleiveryTime'", in.raveesh.customtype.TextView.class);
        // Plain findRequiredView does no type check, so any view class with this id binds, as long
        // as the field type accepts a View.
        target.vehicleOverlay = Utils.findRequiredView(source, R.id.vehicle_overlay, "field 'vehicleOverlay'");
        // Vehicle overlay image and its RelativeLayout holder.
        target.vehicleOverlayImage = Utils.findRequiredViewAsType(source, R.id.vehicle_overlay_image, "field 'vehicleOverlayImage'", ImageView.class);
        target.vehicleOverlayImageRl = Utils.findRequiredViewAsType(source, R.id.vehicle_overlay_image_rl, "field 'vehicleOverlayImageRl'", RelativeLayout.class);
        target.rlMoreDetails = Utils.findRequiredViewAsType(source, R.id.rl_more_details, "field 'rlMoreDetails'", RelativeLayout.class);
        // The frame layout is bound by the id framLayout exactly as spelled in the resources.
        target.framLayout = Utils.findRequiredViewAsType(source, R.id.framLayout, "field 'framLayout'", FrameLayout.class);
        target.tvNextBottom = Utils.findRequiredViewAsType(source, R.id.tv_next_bottom, "field 'tvNextBottom'", TextViewJalleDex.class);
        // Promo code and discount texts use the custom text classes.
        target.tvPromocode = Utils.findRequiredViewAsType(source, R.id.tv_promocode, "field 'tvPromocode'", TextViewJalleDex.class);
        target.tvDiscountAmount = Utils.findRequiredViewAsType(source, R.id.tv_discount_amount, "field 'tvDiscountAmount'", ShapTextView.class);
        // Cast to RelativeLayout despite the ll prefix, so the layout view with this id must be a
        // RelativeLayout or subclass.
        target.llPromoDiscount = Utils.findRequiredViewAsType(source, R.id.ll_promo_discount, "field 'llPromoDiscount'", RelativeLayout.class);
        // The add-promo-code row is the first of two promo controls wired to the shared click
        // handler.
        view = Utils.findRequiredView(source, R.id.rl_add_promocode, "field 'rlAddPromocode' and method 'onViewClicked'");
        target.rlAddPromocode = Utils.castView(view, R.id.rl_add_promocode, "field 'rlAddPromocode'", RelativeLayout.class);
        rlAddPromocodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvPromocodeApplied = Utils.findRequiredViewAsType(source, R.id.tv_promocode_applied, "field 'tvPromocodeApplied'", TextView.class);
        // The remove control is the last click-bound view. Its saved View is cleared last in
        // unbind.
        view = Utils.findRequiredView(source, R.id.tv_remove, "field 'tvRemove' and method 'onViewClicked'");
        target.tvRemove = Utils.castView(view, R.id.tv_remove, "field 'tvRemove'", TextView.class);
        tvRemoveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The last two plain field bindings. Nothing follows them, so a failure here leaves every
        // earlier field already set.
        target.rlShowPromocode = Utils.findRequiredViewAsType(source, R.id.rl_show_promocode, "field 'rlShowPromocode'", RelativeLayout.class);
        target.tvTotalAmountPayble = Utils.findRequiredViewAsType(source, R.id.tv_total_amount_payble, "field 'tvTotalAmountPayble'", TextView.class);
    }

    /**
     * Releases the bindings once. The order is guard, then clear the activity's fields, then
     * detach listeners through this object's own saved views.
     */
    @Override
    public void unbind() {
        // Copied to a local because the field is nulled on the next lines while the activity is
        // still needed below.
        MoreDetailActivity target = this.target;
        // Makes a second unbind fail loudly instead of nulling fields on an activity that was
        // already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before any other work, so even a call that arrives during this method hits the
        // guard.
        this.target = null;

        // After these assignments every listed view field on the activity is null. Activity code
        // that runs after unbind and reads one of them would throw NullPointerException.
        target.llPaymentOption = null;
        target.tvAddMoreDetail1 = null;
        target.tvUpdateParcel1 = null;
        target.tvParcelName1 = null;
        target.tvParcelQuantity1 = null;
        target.tvParcelWeight1 = null;
        target.llReceiverDetail1 = null;
        target.ivContactReceiver2 = null;
        target.rlReceiverDetail2 = null;
        target.etFullNameReciever2 = null;
        target.etPhoneNumberReciever2 = null;
        target.etAddressReciever2 = null;
        target.tvAddMoreDetail2 = null;
        target.tvUpdateParcel2 = null;
        target.tvParcelName2 = null;
        target.tvParcelQuantity2 = null;
        target.tvParcelWeight2 = null;
        target.llReceiverDetail2 = null;
        target.ivContactReceiver3 = null;
        target.rlReceiverDetail3 = null;
        target.etFullNameReciever3 = null;
        target.etPhoneNumberReciever3 = null;
        target.etAddressReciever3 = null;
        target.tvAddMoreDetail3 = null;
        target.tvUpdateParcel3 = null;
        target.tvParcelName3 = null;
        target.tvParcelQuantity3 = null;
        target.tvParcelWeight3 = null;
        target.llReceiverDetail3 = null;
        target.ivContactReceiver4 = null;
        target.rlReceiverDetail4 = null;
        target.etFullNameReciever4 = null;
        target.etPhoneNumberReciever4 = null;
        target.etAddressReciever4 = null;
        target.tvAddMoreDetail4 = null;
        target.tvUpdateParcel4 = null;
        target.tvParcelName4 = null;
        target.tvParcelQuantity4 = null;
        target.tvParcelWeight4 = null;
        target.llReceiverDetail4 = null;
        target.tvEstimateBal = null;
        target.tvSurgeCharge = null;
        target.tvSurgeName = null;
        target.tvWalletBalance = null;
        target.tvDifferenceToPayBal = null;
        target.rlDiffPayble = null;
        target.tv_difference_to_pay_bal_text = null;
        target.llParcelPickup1 = null;
        target.llParcelPickup2 = null;
        target.llParcelPickup3 = null;
        target.llParcelPickup4 = null;
        target.rbCard = null;
        target.rbCash = null;
        target.ivAddParcelDetail1 = null;
        target.ivAddParcelDetail2 = null;
        target.ivAddParcelDetail3 = null;
        target.ivAddParcelDetail4 = null;
        target.rlWalletBalance = null;
        target.backBtnIv = null;
        target.titleToolbarTv = null;
        target.nextBtn = null;
        target.searchtoolBar = null;
        target.selectParcelTypeTv = null;
        target.tvMaximumOverload = null;
        target.ivMaximumOverload = null;
        target.addParcelIv = null;
        target.sellerParcelListView = null;
        target.dropDownPickupFromLl = null;
        target.pickUpFromSb = null;
        target.meTv = null;
        target.someOneElseTv = null;
        target.etShapIdPickFrom = null;
        target.tvSenderDetail = null;
        target.ivContactSender = null;
        target.etFullNameSender = null;
        target.etPhoneNumberSender = null;
        target.etAddressSender = null;
        target.llSender = null;
        target.senderDetailLl = null;
        target.ivContactReceiver = null;
        target.rlReceiverDetail = null;
        target.etFullNameReciever = null;
        target.etPhoneNumberReciever = null;
        target.etAddressReciever = null;
        target.etPickupDeliveryInstruction = null;
        target.llPickupDeliveryInstruction = null;
        target.ivPaymentFromInfo = null;
        target.paymentFromSb = null;
        target.mePaymentTv = null;
        target.someOneElsePaymentTv = null;
        target.rgPaymentMethod = null;
        target.ivCash = null;
        target.llPaymentMethod = null;
        target.ivPickupPoint = null;
        target.tvPickupPoint = null;
        target.ivDropOffPoint = null;
        target.tvDropOffPoint = null;
        target.llPaymentSomeoneElseN = null;
        target.rbViaJalledexId = null;
        target.rbPickupPoint = null;
        target.rbDropoffPoint = null;
        target.rgAddress = null;
        target.llPaymentSomeOneElse = null;
        target.dropDownPaymentFromEt = null;
        target.tvVerifyContact = null;
        target.llVerifyContact = null;
        target.tvResponse = null;
        target.tvAddInvoiceAmount = null;
        target.switchAddInvoiceAmount = null;
        target.ivAddInvoiceInfo = null;
        target.llAddInvoiceAmount = null;
        target.etInvoiceAmount = null;
        target.llAddInvoiceLayout = null;
        target.rlSurgeView = null;
        target.scrollView = null;
        target.tvEstimateDeleiveryTime = null;
        target.vehicleOverlay = null;
        target.vehicleOverlayImage = null;
        target.vehicleOverlayImageRl = null;
        target.rlMoreDetails = null;
        target.framLayout = null;
        target.tvNextBottom = null;
        target.tvPromocode = null;
        target.tvDiscountAmount = null;
        target.llPromoDiscount = null;
        target.rlAddPromocode = null;
        target.tvPromocodeApplied = null;
        target.tvRemove = null;
        target.rlShowPromocode = null;
        target.tvTotalAmountPayble = null;

        // The saved views are non-null here, because construction either assigned all seventeen or
        // threw before returning an object. Removing each listener drops the listener's captured
        // reference to the activity.
        tvAddMoreDetail1View.setOnClickListener(null);
        tvAddMoreDetail1View = null;
        tvUpdateParcel1View.setOnClickListener(null);
        tvUpdateParcel1View = null;
        ivContactReceiver2View.setOnClickListener(null);
        ivContactReceiver2View = null;
        tvAddMoreDetail2View.setOnClickListener(null);
        tvAddMoreDetail2View = null;
        tvUpdateParcel2View.setOnClickListener(null);
        tvUpdateParcel2View = null;
        ivContactReceiver3View.setOnClickListener(null);
        ivContactReceiver3View = null;
        tvAddMoreDetail3View.setOnClickListener(null);
        tvAddMoreDetail3View = null;
        tvUpdateParcel3View.setOnClickListener(null);
        tvUpdateParcel3View = null;
        ivContactReceiver4View.setOnClickListener(null);
        ivContactReceiver4View = null;
        tvAddMoreDetail4View.setOnClickListener(null);
        tvAddMoreDetail4View = null;
        tvUpdateParcel4View.setOnClickListener(null);
        tvUpdateParcel4View = null;
        ivAddParcelDetail1View.setOnClickListener(null);
        ivAddParcelDetail1View = null;
        ivAddParcelDetail2View.setOnClickListener(null);
        ivAddParcelDetail2View = null;
        ivAddParcelDetail3View.setOnClickListener(null);
        ivAddParcelDetail3View = null;
        ivAddParcelDetail4View.setOnClickListener(null);
        ivAddParcelDetail4View = null;
        // Promo row listener removed, then its saved reference cleared.
        rlAddPromocodeView.setOnClickListener(null);
        rlAddPromocodeView = null;
        // Last listener removed. After this the object keeps no view or activity references.
        tvRemoveView.setOnClickListener(null);
        tvRemoveView = null;
    }
}
