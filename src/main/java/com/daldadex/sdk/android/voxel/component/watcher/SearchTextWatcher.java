package com.daldadex.sdk.android.voxel.component.watcher;

import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;

import com.daldadex.sdk.android.voxel.component.action.Action1;

/**
 * Realiza uma busca a partir do texto digitado pelo usuário. Existe um tempo de delay da busca
 */
public final class SearchTextWatcher implements TextWatcher {

    /**
     * Bound to the main looper, so the listener always runs on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Action1<String> listener;
    private Runnable pendingSearch = null;
    private long delayMillis;
    private int minLength;

    /**
     * @param listener callback invocado com o texto buscado
     * @param delayMillis tempo de espera antes da busca, em milissegundos
     * @param minLength quantidade mínima de caracteres para buscar
     */
    public SearchTextWatcher(final Action1<String> listener, final int delayMillis, final int minLength) {
        this.listener = listener;
        this.delayMillis = delayMillis;
        this.minLength = minLength;
    }

    /**
     * Drops a queued search. Does nothing when none is pending.
     */
    public void cancelPendingSearch() {
        if (pendingSearch != null) {
            handler.removeCallbacks(pendingSearch);
            pendingSearch = null;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public void afterTextChanged(Editable s) {
        // Each edit cancels the previous search, so only text left unchanged for delayMillis is
        // searched.
        cancelPendingSearch();
        // Copied to a String so the search gets the text as it was now, not the Editable after
        // later edits.
        final String text = s.toString();
        // Text shorter than minLength schedules nothing. Because the earlier search was already
        // cancelled, deleting below the limit drops it.
        if (text.length() >= minLength) {
            pendingSearch = new Runnable() {
                @Override
                public void run() {
                    listener.invoke(text);
                }
            };
            handler.postDelayed(pendingSearch, delayMillis);
        }
    }

}
