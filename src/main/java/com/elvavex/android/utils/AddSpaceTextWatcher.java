package com.elvavex.android.utils;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Groups what is typed into an EditText with spaces (a bank card number as "6222 0000 1111 2222")
 * while keeping the cursor where the user was typing. Building one attaches it to the EditText
 * and limits the text, spaces included, to maxLength characters.
 */
public class AddSpaceTextWatcher implements TextWatcher {

    public enum SpaceType {
        /** Text left as typed. */
        defaultType,
        /** Digits only, in groups of four. */
        bankCardNumberType
    }

    private final EditText editText;
    private SpaceType spaceType = SpaceType.defaultType;
    private boolean formatting;

    public AddSpaceTextWatcher(EditText editText, int maxLength) {
        this.editText = editText;
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        editText.addTextChangedListener(this);
    }

    public void setSpaceType(SpaceType spaceType) {
        this.spaceType = spaceType;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (formatting || spaceType != SpaceType.bankCardNumberType) {
            return;
        }
        String text = s.toString();
        int cursor = editText.getSelectionEnd();
        if (cursor < 0 || cursor > text.length()) {
            cursor = text.length();
        }
        // Count the digits before the cursor, then rebuild and put the cursor after as many.
        int digitsBefore = 0;
        for (int i = 0; i < cursor; i++) {
            if (Character.isDigit(text.charAt(i))) {
                digitsBefore++;
            }
        }
        StringBuilder formatted = new StringBuilder();
        int digits = 0;
        int newCursor = 0;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (!Character.isDigit(c)) {
                continue;
            }
            if (digits > 0 && digits % 4 == 0) {
                formatted.append(' ');
            }
            formatted.append(c);
            digits++;
            if (digits == digitsBefore) {
                newCursor = formatted.length();
            }
        }
        String result = formatted.toString();
        if (result.equals(text)) {
            return;
        }
        formatting = true;
        s.replace(0, s.length(), result);
        formatting = false;
        editText.setSelection(Math.min(newCursor, editText.getText().length()));
    }
}
