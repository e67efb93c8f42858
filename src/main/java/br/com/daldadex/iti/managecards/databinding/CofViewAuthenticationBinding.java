/*
 * Implements ViewBinding with only a private View field, which getRoot returns unchanged; no child
 * views are bound.
 */
package br.com.daldadex.iti.managecards.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class CofViewAuthenticationBinding implements ViewBinding {
    private View rootView;

    @Override
    public View getRoot() {
        return rootView;
    }
}
