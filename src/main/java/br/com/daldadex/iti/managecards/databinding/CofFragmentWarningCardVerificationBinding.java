/*
 * Implements ViewBinding with only a private RelativeLayout field, which getRoot returns
 * unchanged; it looks up no child views.
 */
package br.com.daldadex.iti.managecards.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class CofFragmentWarningCardVerificationBinding implements ViewBinding {
    private RelativeLayout rootView;

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
