/*
 * Wraps the cof_fragment_idl_itau_password layout so callers reach its six required child views
 * through typed final fields instead of repeated lookups. inflate builds the view tree and passes
 * it to bind. bind resolves every child by id and either returns a fully populated instance or
 * throws. bind can also be called directly on a tree inflated elsewhere, as long as that tree's
 * root is a RelativeLayout.
 */
package br.com.daldadex.iti.managecards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.managecards.R;

import com.daldadex.ids.components.IdsCardBase;
import com.daldadex.ids.components.IdsCardHolderAvatar;
import com.daldadex.ids.components.IdsPasswordCode;
import com.daldadex.ids.components.IdsText;
import com.daldadex.ids.components.button.IdsFixedButtonLayout;
import com.daldadex.ids.components.navigationHeader.IdsNavigationHeader;

public final class CofFragmentIdlItauPasswordBinding implements ViewBinding {
    /**
     * Top of the bound tree, kept private and handed out through getRoot so that the ViewBinding
     * contract returns the layout's RelativeLayout type.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final IdsFixedButtonLayout buttonLayout;

    @NonNull
    public final IdsPasswordCode passwordCode;

    @NonNull
    public final IdsText subTitleText;

    @NonNull
    public final IdsCardHolderAvatar cardHolderAvatar;

    @NonNull
    public final IdsNavigationHeader navigationHeader;

    @NonNull
    public final IdsCardBase passwordCard;

    /**
     * Private so that instances come only from bind, which passes each argument only after
     * checking that it is a non-null view found under rootView.
     */
    private CofFragmentIdlItauPasswordBinding(@NonNull RelativeLayout rootView,
            @NonNull IdsFixedButtonLayout buttonLayout, @NonNull IdsPasswordCode passwordCode,
            @NonNull IdsText subTitleText, @NonNull IdsCardHolderAvatar cardHolderAvatar,
            @NonNull IdsNavigationHeader navigationHeader, @NonNull IdsCardBase passwordCard) {
        this.rootView = rootView;
        this.buttonLayout = buttonLayout;
        this.passwordCode = passwordCode;
        this.subTitleText = subTitleText;
        this.cardHolderAvatar = cardHolderAvatar;
        this.navigationHeader = navigationHeader;
        this.passwordCard = passwordCard;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CofFragmentIdlItauPasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attach set to false lets the layout take its layout params
        // from parent while the call still returns the inflated root rather than parent. The root
        // is then added by hand when attachToParent is true, which requires a non-null parent.
        View root = inflater.inflate(R.layout.cof_fragment_idl_itau_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CofFragmentIdlItauPasswordBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // Each lookup sets id first, and a null result breaks out of this labelled block to the
        // throw below. The block otherwise ends only in the return, so reaching the throw means a
        // lookup failed. Lookups run in a fixed order, so when several ids are absent only the
        // first is reported; for example, a layout lacking both cofIdsPasswordCode and
        // cofIvCardBrand reports cofIdsPasswordCode.
        missingId: {
            id = R.id.cofIdsFixedButtonLayout;
            IdsFixedButtonLayout buttonLayout = rootView.findViewById(id);
            if (buttonLayout == null) {
                break missingId;
            }

            id = R.id.cofIdsPasswordCode;
            IdsPasswordCode passwordCode = rootView.findViewById(id);
            if (passwordCode == null) {
                break missingId;
            }

            id = R.id.cofIdsTextSubTitle;
            IdsText subTitleText = rootView.findViewById(id);
            if (subTitleText == null) {
                break missingId;
            }

            id = R.id.cofIvCardBrand;
            IdsCardHolderAvatar cardHolderAvatar = rootView.findViewById(id);
            if (cardHolderAvatar == null) {
                break missingId;
            }

            id = R.id.cofNavigationHeader;
            IdsNavigationHeader navigationHeader = rootView.findViewById(id);
            if (navigationHeader == null) {
                break missingId;
            }

            id = R.id.cofPasswordCardLayout;
            IdsCardBase passwordCard = rootView.findViewById(id);
            if (passwordCard == null) {
                break missingId;
            }

            // The cast requires the tree's root to be a RelativeLayout. Any other root type fails
            // here with ClassCastException, after all six children were found.
            return new CofFragmentIdlItauPasswordBinding((RelativeLayout) rootView, buttonLayout,
                    passwordCode, subTitleText, cardHolderAvatar, navigationHeader, passwordCard);
        }
        // Converts the numeric id into its resource name, of the form package:id/entry, so the
        // exception names the missing view readably.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
