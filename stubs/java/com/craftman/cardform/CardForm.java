/*
 * Builds three numeric fields and a Pay button in code. pay() strips spaces and dashes from the
 * number, reads MM/YY as month and 2000 plus YY, and marks every failing field. It calls the
 * listener with a Card only when all fields pass and a listener is set.
 */
package com.craftman.cardform;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.util.Calendar;

/**
 * Stand-in for craftman CardForm 0.0.2 (com.craftman.cardform.CardForm): a card form with number,
 * expiry (MM/YY) and CVC fields and a pay button. The button checks the number (Luhn), the expiry
 * (a month not yet past) and the CVC (3 or 4 digits); a wrong field shows an error, a valid form
 * goes to the listener.
 */
public class CardForm extends LinearLayout {

    private final EditText cardNumber;
    private final EditText expiry;
    private final EditText cvc;
    private OnPayBtnClickListner listener;

    public CardForm(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        cardNumber = field(context, "Card number", 19);
        expiry = field(context, "MM/YY", 5);
        expiry.setInputType(InputType.TYPE_CLASS_DATETIME);
        cvc = field(context, "CVC", 4);
        Button pay = new Button(context);
        pay.setText("Pay");
        pay.setOnClickListener(v -> pay());
        addView(pay);
    }

    public void setPayBtnClickListner(OnPayBtnClickListner listener) {
        this.listener = listener;
    }

    private EditText field(Context context, String hint, int length) {
        EditText editText = new EditText(context);
        editText.setHint(hint);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText.setFilters(new android.text.InputFilter[]{new android.text.InputFilter.LengthFilter(length)});
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return editText;
    }

    private void pay() {
        String number = cardNumber.getText().toString().replaceAll("[\\s-]", "");
        String[] monthYear = expiry.getText().toString().trim().split("/");
        String code = cvc.getText().toString().trim();
        boolean valid = true;
        if (!luhn(number)) {
            cardNumber.setError("Invalid card number");
            valid = false;
        }
        Integer month = null;
        Integer year = null;
        if (monthYear.length == 2 && monthYear[0].matches("\\d{1,2}") && monthYear[1].matches("\\d{2}")) {
            month = Integer.parseInt(monthYear[0]);
            year = 2000 + Integer.parseInt(monthYear[1]);
        }
        Calendar now = Calendar.getInstance();
        int thisMonth = now.get(Calendar.YEAR) * 12 + now.get(Calendar.MONTH) + 1;
        if (month == null || month < 1 || month > 12 || year * 12 + month < thisMonth) {
            expiry.setError("Invalid expiry date");
            valid = false;
        }
        if (!code.matches("\\d{3,4}")) {
            cvc.setError("Invalid CVC");
            valid = false;
        }
        if (valid && listener != null) {
            listener.onClick(new Card(number, month, year, code));
        }
    }

    private static boolean luhn(String number) {
        if (!number.matches("\\d{12,19}")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int digit = number.charAt(number.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                digit = digit * 2 > 9 ? digit * 2 - 9 : digit * 2;
            }
            sum += digit;
        }
        return sum % 10 == 0;
    }
}
