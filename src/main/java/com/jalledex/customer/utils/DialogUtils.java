package com.jalledex.customer.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalledex.customer.R;
import com.jalledex.customer.adapter.BankListAdapter;
import com.jalledex.customer.interfaces.AddMoreDetailClickListener;
import com.jalledex.customer.interfaces.BankListListener;
import com.jalledex.customer.interfaces.ReceiverParcelSubmitListner;
import com.jalledex.customer.marketPlace.eat.adapter.ReportShortageAdapter;
import com.jalledex.customer.marketPlace.eat.model.responseDTO.responseReportShortage.Product;
import com.jalledex.customer.marketPlace.shop.adapter.OrderConfirmationAdapter;
import com.jalledex.customer.marketPlace.shop.listener.CancelListener;
import com.jalledex.customer.marketPlace.shop.shopModel.responseDTOShop.ProductUpdate;
import com.jalledex.customer.model.ItemBankList;
import com.jalledex.customer.model.journeyDto.journeyReq.ParcelAddMore;
import com.jalledex.customer.model.journeyDto.journeyReq.ParcelDataList;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The app's dialogs. Every button carries its Dialog in the view tag, so a caller's listener can
 * fetch it with getTag() and dismiss it. All show at once except createProgressDialog.
 */
public class DialogUtils {

    /**
     * Closes the dialog held in the clicked button's tag.
     */
    private static final View.OnClickListener DISMISS = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ((Dialog) v.getTag()).dismiss();
        }
    };

    public DialogUtils() {
    }

    /**
     * A spinner dialog, not shown: HttpConnector shows and hides it around a request. The style
     * argument is ignored; every progress dialog is a spinner.
     */
    public static Dialog createProgressDialog(Context context, int style) {
        Dialog dialog = newDialog(context, R.layout.dialog_progress);
        dialog.setCancelable(false);
        return dialog;
    }

    /**
     * Message with an OK button that calls the listener; the listener dismisses. Back does not
     * close it, so the caller's follow-up always runs.
     */
    public static Dialog showOkDialog(Context context, String message, View.OnClickListener listener) {
        Dialog dialog = okDialog(context, message, listener);
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }

    /**
     * Message with an OK button that only closes it.
     */
    public static Dialog showOkDialogWithDismiss(Context context, String message) {
        Dialog dialog = okDialog(context, message, DISMISS);
        dialog.show();
        return dialog;
    }

    /**
     * Like showOkDialogWithDismiss, for push messages: nothing is shown over a closing screen.
     */
    public static Dialog showOkDialogWithDismissFcm(Context context, String message) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return null;
        }
        return showOkDialogWithDismiss(context, message);
    }

    /**
     * Message whose OK button only calls the listener; neither OK nor back closes it by itself.
     */
    public static Dialog showOkWithoutDismissDialog(Context context, String message, View.OnClickListener listener) {
        Dialog dialog = okDialog(context, message, listener);
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }

    /**
     * Title, message and two buttons with their own listeners; each listener dismisses.
     */
    public static Dialog showOkCancelDialog(Context context, String title, String message, String okText,
                                            String cancelText, View.OnClickListener okListener,
                                            View.OnClickListener cancelListener) {
        Dialog dialog = twoButtonDialog(context, title, message, okText, cancelText, okListener, cancelListener);
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }

    /**
     * Same as showOkCancelDialog; used for the saved-card questions.
     */
    public static Dialog saveCardDialog(Context context, String title, String message, String yesText,
                                        String noText, View.OnClickListener yesListener,
                                        View.OnClickListener noListener) {
        return showOkCancelDialog(context, title, message, yesText, noText, yesListener, noListener);
    }

    /**
     * Yes calls the listener; No closes the dialog.
     */
    public static Dialog showYESNoDialog(Context context, String message, View.OnClickListener yesListener) {
        Dialog dialog = twoButtonDialog(context, "", message, "Yes", "No", yesListener, DISMISS);
        dialog.show();
        return dialog;
    }

    /**
     * Asks a guest to log in; Login calls the listener. With closeScreen set the screen cannot be
     * used as a guest, so Cancel also finishes the activity and back does nothing.
     */
    public static Dialog showLoginDialog(final Context context, final boolean closeScreen, View.OnClickListener loginListener) {
        Dialog dialog = twoButtonDialog(context, "Login required", "Please log in to continue.", "Login", "Cancel",
                loginListener, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((Dialog) v.getTag()).dismiss();
                        if (closeScreen && context instanceof Activity) {
                            ((Activity) context).finish();
                        }
                    }
                });
        dialog.setCancelable(!closeScreen);
        dialog.show();
        return dialog;
    }

    /**
     * The only way on is Update, which calls the listener; the dialog stays up.
     */
    public static Dialog showForceFullyAppUpdateDialog(Context context, String title, String message, View.OnClickListener updateListener) {
        Dialog dialog = twoButtonDialog(context, title, message, "Update", null, updateListener, null);
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }

    /**
     * Update calls the listener; Later closes the dialog.
     */
    public static Dialog showSoftAppUpdateDialog(Context context, String title, String message, View.OnClickListener updateListener) {
        Dialog dialog = twoButtonDialog(context, title, message, "Update", "Later", updateListener, DISMISS);
        dialog.show();
        return dialog;
    }

    /**
     * Offers to retry an order nobody answered; Retry calls the listener. An empty message
     * gets the standard text.
     */
    public static Dialog showRetryOrderDialog(Context context, String orderId, String message, View.OnClickListener retryListener) {
        if (TextUtils.isEmpty(message)) {
            message = "Your order got no response yet. Do you want to retry it?";
        }
        Dialog dialog = twoButtonDialog(context, "Order #" + orderId, message, "Retry", "Cancel", retryListener, DISMISS);
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }

    /**
     * Delivered order; Feedback calls the listener, Later closes the dialog.
     */
    public static Dialog showOrderDeliverDialog(Context context, String title, String message, View.OnClickListener feedbackListener) {
        Dialog dialog = twoButtonDialog(context, title, message, "Feedback", "Later", feedbackListener, DISMISS);
        dialog.show();
        return dialog;
    }

    /**
     * Success notice; OK calls the listener.
     */
    public static Dialog showFeedbackSumittedDialog(Context context, View.OnClickListener listener) {
        return showOkDialog(context, "Submitted successfully.", listener);
    }

    /**
     * Redeem calls the listener; Later closes the dialog.
     */
    public static Dialog showShapCoinDialog(Context context, String message, View.OnClickListener redeemListener) {
        Dialog dialog = twoButtonDialog(context, "ShapCoins", message, "Redeem", "Later", redeemListener, DISMISS);
        dialog.show();
        return dialog;
    }

    /**
     * Redemption done; OK calls the listener.
     */
    public static Dialog showShapCoinSuccessDialog(Context context, String message, View.OnClickListener listener) {
        return showOkDialog(context, message, listener);
    }

    /**
     * Tells of a night discount; OK closes it.
     */
    public static Dialog showSurgeChargeDiscountDialog(Context context, String message) {
        return showOkDialogWithDismiss(context, message);
    }

    /**
     * Explains what3words. The link text calls the listener (which opens it); OK closes.
     */
    public static Dialog showW3WDialogWithDismiss(Context context, String link, String message, View.OnClickListener linkListener) {
        Dialog dialog = newDialog(context, R.layout.dialog_link);
        ((TextView) dialog.findViewById(R.id.tv_dialog_message)).setText(message);
        TextView tvLink = (TextView) dialog.findViewById(R.id.tv_dialog_link);
        tvLink.setText(link);
        setButton(dialog, R.id.tv_dialog_link, linkListener);
        setButton(dialog, R.id.btn_dialog_ok, DISMISS);
        dialog.show();
        return dialog;
    }

    /**
     * Choose how to pay by card: Rave or Paystack, each calling its listener.
     */
    public static Dialog selectCardPaymentDialog(Context context, View.OnClickListener raveListener, View.OnClickListener paystackListener) {
        Dialog dialog = newDialog(context, R.layout.dialog_payment_mode);
        setButton(dialog, R.id.btn_pay_rave, raveListener);
        setButton(dialog, R.id.btn_pay_paystack, paystackListener);
        dialog.show();
        return dialog;
    }

    /**
     * Bank picker with a search box. A tap hands the bank and this dialog to the listener.
     */
    public static Dialog bankList(Context context, final ArrayList<ItemBankList> banks, BankListListener listener) {
        Dialog dialog = newDialog(context, R.layout.dialog_bank_list);
        RecyclerView rvBanks = (RecyclerView) dialog.findViewById(R.id.rv_bank_list);
        rvBanks.setLayoutManager(new LinearLayoutManager(context));
        final BankListAdapter adapter = new BankListAdapter(banks, context, listener, dialog);
        rvBanks.setAdapter(adapter);
        EditText etSearch = (EditText) dialog.findViewById(R.id.et_bank_search);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String query = s.toString().trim().toLowerCase(Locale.ROOT);
                ArrayList<ItemBankList> shown = new ArrayList<>();
                if (banks != null) {
                    for (ItemBankList bank : banks) {
                        if (bank.getBankName() != null && bank.getBankName().toLowerCase(Locale.ROOT).contains(query)) {
                            shown.add(bank);
                        }
                    }
                }
                adapter.setList(shown);
            }
        });
        dialog.show();
        return dialog;
    }

    /**
     * Shows a picked photo; Close dismisses and then calls the listener.
     */
    public static Dialog showImageDialog(Context context, Bitmap bitmap, View.OnClickListener closeListener) {
        Dialog dialog = imageDialog(context, R.layout.dialog_image, closeListener);
        ((ImageView) dialog.findViewById(R.id.iv_dialog_image)).setImageBitmap(bitmap);
        dialog.show();
        return dialog;
    }

    /**
     * Shows a journey photo loaded from its URL; Close dismisses and then calls the listener.
     */
    public static Dialog showImageOrderDetail(Context context, String imageUrl, View.OnClickListener closeListener) {
        Dialog dialog = imageDialog(context, R.layout.dialog_image, closeListener);
        loadImage(imageUrl, (ImageView) dialog.findViewById(R.id.iv_dialog_image));
        dialog.show();
        return dialog;
    }

    /**
     * Shows an image by URI in a zoomable view; Close dismisses and then calls the listener.
     */
    public static Dialog showImageDialogZoom(Context context, String imageUri, View.OnClickListener closeListener) {
        Dialog dialog = imageDialog(context, R.layout.dialog_image_zoom, closeListener);
        loadImage(imageUri, (ImageView) dialog.findViewById(R.id.iv_dialog_image));
        dialog.show();
        return dialog;
    }

    /**
     * Breakdown of a quote. Surge (or, when negative, discount) and promo discount rows show only
     * when they apply. OK closes it.
     */
    public static Dialog quoteDetailsDialog(Context context, double totalAmount, String distance, String time,
                                            String nightCharge, String deliveryTypeName, String discountName,
                                            int discountAmount) {
        Dialog dialog = newDialog(context, R.layout.dialog_quote_details);
        TextView tvType = (TextView) dialog.findViewById(R.id.tv_quote_delivery_type);
        tvType.setText(deliveryTypeName);
        tvType.setVisibility(TextUtils.isEmpty(deliveryTypeName) ? View.GONE : View.VISIBLE);
        ((TextView) dialog.findViewById(R.id.tv_quote_distance)).setText("Distance: " + distance);
        ((TextView) dialog.findViewById(R.id.tv_quote_time)).setText("Estimated time: " + time);
        TextView tvNight = (TextView) dialog.findViewById(R.id.tv_quote_night_charge);
        double night = parseDouble(nightCharge);
        tvNight.setVisibility(night == 0 ? View.GONE : View.VISIBLE);
        tvNight.setText((night > 0 ? "Surge charge: " : "Discount: ") + naira(Math.abs(night)));
        TextView tvDiscount = (TextView) dialog.findViewById(R.id.tv_quote_discount);
        tvDiscount.setVisibility(discountAmount > 0 ? View.VISIBLE : View.GONE);
        tvDiscount.setText((TextUtils.isEmpty(discountName) ? "Discount" : discountName) + ": -" + naira(discountAmount));
        ((TextView) dialog.findViewById(R.id.tv_quote_total)).setText("Total: " + naira(totalAmount));
        setButton(dialog, R.id.btn_dialog_ok, DISMISS);
        dialog.show();
        return dialog;
    }

    /**
     * The journey is booked: shows its pins and reference. OK and Cancel call their listeners;
     * back cancels it, which the caller handles.
     */
    public static Dialog confirmationDialog(Context context, String pickupPin, String dropOffPin, String referenceNumber,
                                            View.OnClickListener okListener, View.OnClickListener cancelListener) {
        String message = "Pickup PIN: " + pickupPin + "\nDrop-off PIN: " + dropOffPin
                + "\nReference number: " + referenceNumber;
        Dialog dialog = twoButtonDialog(context, "Journey created", message, "OK", "Cancel", okListener, cancelListener);
        dialog.show();
        return dialog;
    }

    /**
     * Asks for the invoice amount; Submit calls the listener, which reads the returned field.
     */
    public static EditText invoiceAmount(Context context, View.OnClickListener submitListener) {
        Dialog dialog = amountDialog(context, "Invoice amount", "", submitListener);
        dialog.show();
        return (EditText) dialog.findViewById(R.id.et_dialog_amount);
    }

    /**
     * Asks how much to pay the shop from the wallet; Pay calls the listener, which reads the
     * returned field.
     */
    public static EditText showWalletAmtSubmitDialog(Context context, String shopName, String shopContact, String shopId,
                                                     View.OnClickListener payListener) {
        Dialog dialog = amountDialog(context, "Pay " + shopName, "Contact: " + shopContact, payListener);
        dialog.show();
        return (EditText) dialog.findViewById(R.id.et_dialog_amount);
    }

    /**
     * Blank parcel form for a receiver slot; Submit hands name, quantity and weight to the
     * context's AddMoreDetailClickListener.
     */
    public static Dialog showAddParcelDetailDialog(Context context, int position) {
        return showUpdateParcelDetailDialog(context, "", "", "", position);
    }

    /**
     * Parcel form for a receiver slot, filled with its current values; Submit hands them to the
     * context's AddMoreDetailClickListener.
     */
    public static Dialog showUpdateParcelDetailDialog(final Context context, String name, String quantity, String weight,
                                                      final int position) {
        final Dialog dialog = newDialog(context, R.layout.dialog_parcel_detail);
        final EditText etName = (EditText) dialog.findViewById(R.id.et_parcel_name);
        final EditText etQuantity = (EditText) dialog.findViewById(R.id.et_parcel_quantity);
        final EditText etWeight = (EditText) dialog.findViewById(R.id.et_parcel_weight);
        etName.setText(name);
        etQuantity.setText(quantity);
        etWeight.setText(weight);
        setButton(dialog, R.id.btn_parcel_submit, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (etName.getText().toString().trim().isEmpty() || etQuantity.getText().toString().trim().isEmpty()
                        || etWeight.getText().toString().trim().isEmpty()) {
                    Toast.makeText(context, "Please enter parcel name, quantity and weight", Toast.LENGTH_SHORT).show();
                    return;
                }
                dialog.dismiss();
                ((AddMoreDetailClickListener) context).addMoreDetailClick(etName.getText().toString().trim(),
                        etQuantity.getText().toString().trim(), etWeight.getText().toString().trim(), position);
            }
        });
        dialog.show();
        return dialog;
    }

    /**
     * Edits the parcel rows and invoice of receiver 1 to 4 (entry receiver - 1 of the list). Submit
     * writes them back into the list and hands it to the context's ReceiverParcelSubmitListner.
     */
    public static Dialog showAddParcelDetailDialogNew(final Context context, final int receiver,
                                                      final ArrayList<ParcelDataList> parcelDataLists) {
        final Dialog dialog = newDialog(context, R.layout.dialog_parcel_list);
        final ParcelDataList data = parcelDataLists.get(receiver - 1);
        final ArrayList<ParcelAddMore> parcels = data.getParcelPopupList();
        LinearLayout llRows = (LinearLayout) dialog.findViewById(R.id.ll_parcel_rows);
        final List<View> rows = new ArrayList<>();
        for (ParcelAddMore parcel : parcels) {
            View row = LayoutInflater.from(context).inflate(R.layout.dialog_parcel_row, llRows, false);
            ((EditText) row.findViewById(R.id.et_parcel_name)).setText(parcel.getParcel());
            ((EditText) row.findViewById(R.id.et_parcel_quantity)).setText(parcel.getQuantity());
            ((EditText) row.findViewById(R.id.et_parcel_weight)).setText(parcel.getWeight());
            llRows.addView(row);
            rows.add(row);
        }
        final CheckBox cbInvoice = (CheckBox) dialog.findViewById(R.id.cb_invoice);
        final EditText etAmount = (EditText) dialog.findViewById(R.id.et_dialog_amount);
        cbInvoice.setChecked("101".equals(data.getIsInvoice()));
        etAmount.setText(data.getAmount());
        setButton(dialog, R.id.btn_parcel_submit, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String amount = cbInvoice.isChecked() ? etAmount.getText().toString().trim() : "";
                if (cbInvoice.isChecked() && amount.isEmpty()) {
                    Toast.makeText(context, "Please enter the invoice amount", Toast.LENGTH_SHORT).show();
                    return;
                }
                for (int i = 0; i < rows.size(); i++) {
                    View row = rows.get(i);
                    parcels.get(i).setParcel(((EditText) row.findViewById(R.id.et_parcel_name)).getText().toString().trim());
                    parcels.get(i).setQuantity(((EditText) row.findViewById(R.id.et_parcel_quantity)).getText().toString().trim());
                    parcels.get(i).setWeight(((EditText) row.findViewById(R.id.et_parcel_weight)).getText().toString().trim());
                }
                parcelDataLists.set(receiver - 1, new ParcelDataList(parcels, cbInvoice.isChecked() ? "101" : "100", amount));
                dialog.dismiss();
                ((ReceiverParcelSubmitListner) context).parcelSubmitClick(receiver, parcelDataLists);
            }
        });
        dialog.show();
        return dialog;
    }

    /**
     * Lists the vendor's changed quantities. Confirm calls okListener; Cancel hands the dialog to
     * the CancelListener. Back does not close it, so the customer answers.
     */
    public void showConfirmationDialog(Context context, String message, List<ProductUpdate> products,
                                       View.OnClickListener okListener, CancelListener cancelListener) {
        productListDialog(context, message, new OrderConfirmationAdapter(context, products), okListener, cancelListener);
    }

    /**
     * Like showConfirmationDialog, for the products of a shortage report.
     */
    public void showConfirmationDialogReportShortage(Context context, String title, List<Product> products,
                                                     View.OnClickListener okListener, CancelListener cancelListener) {
        productListDialog(context, title, new ReportShortageAdapter(context, products), okListener, cancelListener);
    }

    private static Dialog newDialog(Context context, int layout) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        return dialog;
    }

    /**
     * Puts the dialog in the button's tag and sets its listener.
     */
    private static void setButton(Dialog dialog, int id, View.OnClickListener listener) {
        View button = dialog.findViewById(id);
        button.setTag(dialog);
        button.setOnClickListener(listener);
    }

    private static Dialog okDialog(Context context, String message, View.OnClickListener listener) {
        Dialog dialog = newDialog(context, R.layout.dialog_ok);
        ((TextView) dialog.findViewById(R.id.tv_dialog_message)).setText(message);
        setButton(dialog, R.id.btn_dialog_ok, listener);
        return dialog;
    }

    /**
     * An empty title is hidden; a null noText hides the second button.
     */
    private static Dialog twoButtonDialog(Context context, String title, String message, String yesText, String noText,
                                          View.OnClickListener yesListener, View.OnClickListener noListener) {
        Dialog dialog = newDialog(context, R.layout.dialog_two_buttons);
        TextView tvTitle = (TextView) dialog.findViewById(R.id.tv_dialog_title);
        tvTitle.setText(title);
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        ((TextView) dialog.findViewById(R.id.tv_dialog_message)).setText(message);
        TextView btnYes = (TextView) dialog.findViewById(R.id.btn_dialog_yes);
        btnYes.setText(yesText);
        setButton(dialog, R.id.btn_dialog_yes, yesListener);
        TextView btnNo = (TextView) dialog.findViewById(R.id.btn_dialog_no);
        if (noText == null) {
            btnNo.setVisibility(View.GONE);
        } else {
            btnNo.setText(noText);
            setButton(dialog, R.id.btn_dialog_no, noListener);
        }
        return dialog;
    }

    private static Dialog amountDialog(Context context, String title, String message, View.OnClickListener listener) {
        Dialog dialog = newDialog(context, R.layout.dialog_amount);
        ((TextView) dialog.findViewById(R.id.tv_dialog_title)).setText(title);
        TextView tvMessage = (TextView) dialog.findViewById(R.id.tv_dialog_message);
        tvMessage.setText(message);
        tvMessage.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        setButton(dialog, R.id.btn_dialog_ok, listener);
        return dialog;
    }

    /**
     * Close dismisses the dialog and then calls the caller's listener.
     */
    private static Dialog imageDialog(Context context, int layout, final View.OnClickListener closeListener) {
        Dialog dialog = newDialog(context, layout);
        setButton(dialog, R.id.btn_dialog_close, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Dialog) v.getTag()).dismiss();
                if (closeListener != null) {
                    closeListener.onClick(v);
                }
            }
        });
        return dialog;
    }

    private static void loadImage(String uri, ImageView imageView) {
        if (!TextUtils.isEmpty(uri)) {
            Picasso.get().load(uri).into(imageView);
        }
    }

    private static void productListDialog(Context context, String message, RecyclerView.Adapter<?> adapter,
                                          View.OnClickListener okListener, final CancelListener cancelListener) {
        Dialog dialog = newDialog(context, R.layout.dialog_product_list);
        ((TextView) dialog.findViewById(R.id.tv_dialog_message)).setText(message);
        RecyclerView rvProducts = (RecyclerView) dialog.findViewById(R.id.rv_products);
        rvProducts.setLayoutManager(new LinearLayoutManager(context));
        rvProducts.setAdapter(adapter);
        setButton(dialog, R.id.btn_dialog_yes, okListener);
        setButton(dialog, R.id.btn_dialog_no, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelListener.onCancel((Dialog) v.getTag());
            }
        });
        dialog.setCancelable(false);
        dialog.show();
    }

    private static double parseDouble(String value) {
        try {
            return Double.parseDouble(value.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static String naira(double amount) {
        return "\u20A6" + String.format(Locale.US, "%,.2f", amount);
    }
}
