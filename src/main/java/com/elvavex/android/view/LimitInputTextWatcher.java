package com.elvavex.android.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.regex.Pattern;

/**
 * Keeps only Chinese characters, letters and digits in an EditText (search boxes): any other
 * character typed or pasted is removed at once and the cursor is kept at the end.
 */
public class LimitInputTextWatcher implements TextWatcher {

    private static final Pattern NOT_ALLOWED = Pattern.compile("[^a-zA-Z0-9\\u4E00-\\u9FA5]");

    private final EditText editText;

    public LimitInputTextWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String text = editable.toString();
        String cleaned = NOT_ALLOWED.matcher(text).replaceAll("");
        if (!text.equals(cleaned)) {
            // setText runs this watcher again, which then finds nothing to remove.
            editText.setText(cleaned);
            editText.setSelection(cleaned.length());
        }
    }
}
