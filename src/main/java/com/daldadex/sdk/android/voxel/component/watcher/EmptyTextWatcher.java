package com.daldadex.sdk.android.voxel.component.watcher;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.daldadex.sdk.android.voxel.component.action.Action1;

/**
 * Alerta o listener sobre o campo estar vazio ou não.
 */
public final class EmptyTextWatcher implements TextWatcher {

    private final Action1<Boolean> callback;
    /**
     * Null means nothing has been reported yet, so the first afterTextChanged always calls the
     * callback.
     */
    private Boolean lastEmptyState;

    /**
     * @param listener O listener a ser alertado sobre o campo estar vazio ou não
     */
    public EmptyTextWatcher(Action1<Boolean> listener) {
        lastEmptyState = null;
        callback = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public void afterTextChanged(Editable s) {
        // After the first call, the callback fires only when the field switches between empty and
        // non-empty, not on every keystroke.
        if(lastEmptyState == null || lastEmptyState != TextUtils.isEmpty(s)) {
            lastEmptyState = TextUtils.isEmpty(s);
            this.callback.invoke(lastEmptyState);
        }
    }
}
