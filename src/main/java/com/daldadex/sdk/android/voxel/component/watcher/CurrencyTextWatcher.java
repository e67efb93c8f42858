/*
 * Reformats an EditText's contents as a decimal amount on each change: afterTextChanged strips
 * every non-digit, formatValue turns those digits into a BigDecimal shifted by the format's
 * fraction digits, and applyText writes the result back with the cursor at the end. lastText holds
 * the last text written, so an unchanged text returns early.
 */
package com.daldadex.sdk.android.voxel.component.watcher;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * Formata um EditText para um formato de moeda ao ser preenchido.
 */
public final class CurrencyTextWatcher  implements TextWatcher {

    private DecimalFormat decimalFormat;
    private String defaultValue;
    private CharSequence lastText;
    private EditText editText;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public void afterTextChanged(Editable s) {
        if (TextUtils.isEmpty(s) || s.equals(lastText)) {
            return;
        }

        // The watcher is removed while writing so that setText does not re-enter afterTextChanged.
        editText.removeTextChangedListener(this);
        applyText(formatValue(stripNonDigits(s.toString())));
        editText.addTextChangedListener(this);
    }

    private void applyText(String value) {
        lastText = value;
        editText.setText(value);
        editText.setSelection(value.length());
    }

    private String formatValue(String value) {
        if (isDeletion(value)) {
            return "";
        }

        BigDecimal newValue = TextUtils.isEmpty(value) ? new BigDecimal(defaultValue) : parseValue(value);
        // Non-breaking spaces produced by the format are removed from the output.
        return decimalFormat.format(newValue).replaceAll("\u00A0", "");
    }

    private boolean isDeletion(String value) {
        // True when the previous text's digits equal defaultValue and the new digits are
        // defaultValue minus its last character, so one backspace on the default value clears the
        // field.
        return lastText != null && stripNonDigits(lastText.toString()).equals(defaultValue) && value.equals(defaultValue.subSequence(0, defaultValue.length() - 1).toString());
    }

    private BigDecimal parseValue(String value) {
        int digits = decimalFormat.getMaximumFractionDigits();
        // With two fraction digits, "1234" is scaled to 1234.00 and divided by 100, giving 12.34.
        int factor = (int) Math.pow(10.0, digits);
        return new BigDecimal(value).setScale(digits,
                RoundingMode.HALF_DOWN).divide(new BigDecimal(digits == 0 ? 1 : factor),
                RoundingMode.HALF_DOWN);
    }

    private String stripNonDigits(String input) {
        return input.replaceAll("[^0-9]", "");
    }

}
