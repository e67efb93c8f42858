/*
 * Implements ViewBinding with only a private FrameLayout field, which getRoot returns unchanged;
 * no child views are bound.
 */
package br.com.daldadex.iti.managecards.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class CofNotifyUserDialogBinding implements ViewBinding {
    private FrameLayout rootView;

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
