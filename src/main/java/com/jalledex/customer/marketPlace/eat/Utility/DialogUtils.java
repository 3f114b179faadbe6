/*
 * Builds custom no-title Android dialogs from layout resources. They cover error and OK notices, a
 * cancel notice, cart-clearing confirmations, a generic two-button dialog, a quantity editor and a
 * fare breakdown. Each builder clears the window background to a transparent color so the layout's
 * own shape shows, then finds the layout's views by id and fills them. Where a button's action
 * comes from the caller, the dialog is stored in that button's tag, so the caller's listener can
 * get it from the clicked view and dismiss it. Every builder except serverErrorDialog shows the
 * dialog before returning.
 */
package com.jalledex.customer.marketPlace.eat.Utility;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.jalledex.customer.R;
import com.jalledex.customer.marketPlace.eat.interfaces_.TwoButtonDialogClickListener;
import com.jalledex.customer.marketPlace.eat.model.responseDTO.CalculateFareResponse.EstimatedFare;

@SuppressWarnings("ALL")
public class DialogUtils {

    public static final String TAG = DialogUtils.class.getSimpleName();

    public DialogUtils() {
    }

    /**
     * errorMessage is a string resource id, passed to setText(int). The dialog is returned without
     * being shown, so the caller must call show(); the OK button dismisses it.
     */
    public static Dialog serverErrorDialog(Context context, int errorMessage) {
        final Dialog dialog = new Dialog(context);
        // requestWindowFeature must come before setContentView, because Android rejects feature
        // requests once content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // Touches outside do not close the dialog, but the back key still can, because
        // setCancelable is left at its default.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.server_error_dialog);
        TextView messageTv = (TextView) dialog.findViewById(R.id.message_tv);
        messageTv.setText(errorMessage);
        TextView okBtn = (TextView) dialog.findViewById(R.id.ok_btn);
        okBtn.setTag(dialog);
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        return dialog;
    }

    /**
     * Uses the same layout as serverErrorDialog but takes literal text and shows the dialog
     * itself.
     */
    public static Dialog showOkDialog(Context context, String errorMessage) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.server_error_dialog);
        TextView messageTv = (TextView) dialog.findViewById(R.id.message_tv);
        messageTv.setText(errorMessage);
        TextView okBtn = (TextView) dialog.findViewById(R.id.ok_btn);
        okBtn.setTag(dialog);
        dialog.show();
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        return dialog;
    }

    /**
     * The OK button is relabelled "Cancel" and given only the caller's listener. Closing the
     * dialog from that button is therefore up to the listener, which can reach the dialog through
     * the button's tag.
     */
    public static Dialog showCancelDialog(Context context, String errorMessage, View.OnClickListener listner) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.server_error_dialog);
        TextView messageTv = (TextView) dialog.findViewById(R.id.message_tv);
        messageTv.setText(errorMessage);
        TextView okBtn = (TextView) dialog.findViewById(R.id.ok_btn);

        okBtn.setTag(dialog);
        okBtn.setText("Cancel");
        dialog.show();
        okBtn.setOnClickListener(listner);
        return dialog;

    }

    /**
     * Neither outside touches nor the back key close this dialog, so its two buttons are the only
     * way out. The message view keeps the layout's own text.
     */
    public static Dialog showClearCartDialog(Context context, View.OnClickListener listener) {

        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.setContentView(R.layout.layout_dialog_clear_cart);
        TextView messageTv = (TextView) dialog.findViewById(R.id.message_tv);

        TextView noBtn = (TextView) dialog.findViewById(R.id.cancel_btn);
        noBtn.setTag(dialog);
        noBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        TextView okBtn = (TextView) dialog.findViewById(R.id.ok_btn);
        okBtn.setTag(dialog);
        okBtn.setOnClickListener(listener);
        dialog.show();
        return dialog;
    }

    /**
     * Reuses the clear-cart layout with a custom message. Unlike showClearCartDialog it can still
     * be cancelled with the back key, and the dialog is also stored as the tag of the message
     * view.
     */
    public static Dialog showOkDialogWithClick(Context context, String errorMessage, View.OnClickListener onClickListener) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.layout_dialog_clear_cart);
        TextView titleTv = (TextView) dialog.findViewById(R.id.title_tv);
        TextView messageTv = (TextView) dialog.findViewById(R.id.message_tv);
        messageTv.setText(errorMessage);
        TextView noBtn = (TextView) dialog.findViewById(R.id.cancel_btn);
        noBtn.setTag(dialog);
        noBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        TextView okBtn = (TextView) dialog.findViewById(R.id.ok_btn);
        okBtn.setTag(dialog);
        okBtn.setOnClickListener(onClickListener);
        dialog.show();
        messageTv.setTag(dialog);
        return dialog;

    }


    /**
     * A null title or message hides that text, and a null button text hides that button. Nothing
     * is returned, so the clicked view passed to the listener, with the dialog in its tag, is the
     * only handle for dismissing it.
     */
    public static void showTwoButtonDialog(Context context, String title, String message, String btnText1, String btnText2, final TwoButtonDialogClickListener listener) {
        Log.d(TAG, "inside showTwoButtonDialog");

        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.setContentView(R.layout.layout_two_button_dialog);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        View view = dialog.findViewById(R.id.view);

        TextView titleTv = (TextView) dialog.findViewById(R.id.tv_title);
        if (title != null) {
            titleTv.setText(title);
        } else {
            titleTv.setVisibility(View.GONE);
            // The divider is hidden if either text is missing, so it shows only when both the
            // title and the message are present.
            view.setVisibility(View.GONE);
        }

        TextView messageTv = (TextView) dialog.findViewById(R.id.tv_message);
        if (message != null) {
            messageTv.setText(message);
        } else {
            messageTv.setVisibility(View.GONE);
            view.setVisibility(View.GONE);
        }

        TextView btnOne = (TextView) dialog.findViewById(R.id.btn_one);
        if (btnText1 != null) {
            btnOne.setText(btnText1);
            btnOne.setTag(dialog);
            btnOne.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onButtonOneClick(v);
                }
            });
        } else {
            btnOne.setVisibility(View.GONE);
        }

        TextView btnTwo = (TextView) dialog.findViewById(R.id.btn_two);
        if (btnText2 != null) {
            btnTwo.setText(btnText2);
            btnTwo.setTag(dialog);
            btnTwo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onButtonTwoClick(v);
                }
            });
        } else {
            btnTwo.setVisibility(View.GONE);
        }

        dialog.show();
    }

    /**
     * Returns the EditText rather than the Dialog. Its tag holds the dialog, so the OK listener
     * can read the entered quantity and dismiss the dialog through that tag.
     */
    public static EditText showQuantityupdateDialog(Context context, int quantity, final View.OnClickListener onClickListener) {

        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // Asks for the soft keyboard to be shown when the window gets focus, so the quantity can
        // be typed straight away.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        dialog.setContentView(R.layout.ok_edittex_dialog);
        TextView titleTv = (TextView) dialog.findViewById(R.id.title_tv);
        EditText messageTv = (EditText) dialog.findViewById(R.id.message_tv);
        messageTv.setText(quantity + "");
        // Puts the cursor after the prefilled quantity; for a quantity of 3 it lands at position
        // 1.
        messageTv.setSelection(messageTv.getText().length());

        TextView noBtn = (TextView) dialog.findViewById(R.id.cancel_btn);
        noBtn.setTag(dialog);
        noBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        TextView okBtn = (TextView) dialog.findViewById(R.id.ok_btn);
        okBtn.setTag(dialog);
        okBtn.setOnClickListener(onClickListener);
        dialog.show();
        messageTv.setTag(dialog);

        return messageTv;

    }

    /**
     * Tapping outside closes this dialog. Each fare value is written as String.valueOf of its
     * getter, with no further formatting.
     */
    public static Dialog showEstimatedChargesDialog(Context context, EstimatedFare model) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(R.layout.dialog_estimated_charges);
        TextView messageTv = (TextView) dialog.findViewById(R.id.message_tv);
        TextView estmFareTv = (TextView) dialog.findViewById(R.id.tv_estimated_fare);
        TextView baseFareTv = (TextView) dialog.findViewById(R.id.tv_base_fare);
        TextView nightChargesTv = (TextView) dialog.findViewById(R.id.tv_night_charge);
        TextView distCharges = (TextView) dialog.findViewById(R.id.tv_distance_charge);

        estmFareTv.setText(String.valueOf(model.getEstimatedFare()));
        baseFareTv.setText(String.valueOf(model.getBaseFare()));
        nightChargesTv.setText(String.valueOf(model.getNightCharge()));
        distCharges.setText(String.valueOf(model.getDistanceFare()));
        dialog.show();

        return dialog;
    }
}
