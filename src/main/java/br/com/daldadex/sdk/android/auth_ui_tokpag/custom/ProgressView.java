/*
 * Loading overlay that inflates its own layout in every constructor and tints the indeterminate
 * spinner with the theme primary color. Callers toggle it with show and hide. hide uses GONE, so
 * the overlay takes no layout space while it is hidden.
 */
package br.com.daldadex.sdk.android.auth_ui_tokpag.custom;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import br.com.daldadex.sdk.android.auth_ui_tokpag.R;
import br.com.daldadex.sdk.android.auth_ui_tokpag.theme.ThemeUtils;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;

public class ProgressView extends LinearLayout {

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public ProgressView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        // Attaching to this view makes the inflated children its own, so the findViewById calls
        // below can find them.
        LayoutInflater.from(getContext()).inflate(R.layout.itausdkauth_view_loading, this, true);
        ProgressBar progressBar = findViewById(R.id.progressBar);
        View mContainer = findViewById(R.id.container);
        InstrumentationCallbacks.setOnClickListenerCalled(mContainer, null);
        // SRC_IN replaces the spinner's color with the primary color and keeps the drawable's
        // alpha shape.
        progressBar.getIndeterminateDrawable()
                .setColorFilter(ContextCompat.getColor(getContext(), ThemeUtils.getCustomPrimaryColor()), PorterDuff.Mode.SRC_IN);
    }

    public void hide() {
        setVisibility(GONE);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    /**
     * Both INVISIBLE and GONE count as not showing.
     */
    public boolean isShowing() {
        return getVisibility() == VISIBLE;
    }
}
