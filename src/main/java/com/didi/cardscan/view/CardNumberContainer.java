/*
 * A LinearLayout that builds one numeric EditText in code, spanning its full width. setCardNumber
 * writes that field, and getCardNumber reads back whatever the user left in it.
 */
package com.didi.cardscan.view;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Shows a scanned card number in an editable field, so the user can correct it before confirming.
 */
public class CardNumberContainer extends LinearLayout {
    private final EditText numberView;

    public CardNumberContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        numberView = new EditText(context);
        numberView.setInputType(InputType.TYPE_CLASS_NUMBER);
        addView(numberView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setCardNumber(String cardNumber) {
        numberView.setText(cardNumber);
    }

    /** The number as the field now holds it, without spaces. */
    public String getCardNumber() {
        // Only plain spaces are removed, so "4111 1111" reads back as "41111111". An empty field
        // gives the empty string.
        return numberView.getText().toString().replace(" ", "");
    }
}
