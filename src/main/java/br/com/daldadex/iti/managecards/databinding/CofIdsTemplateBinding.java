/*
 * Binds the cof_ids_template layout, exposing an image, a fixed button layout, a navigation header
 * and a subtitle text as typed final fields. containerLayout is the ConstraintLayout root itself.
 * Two inflate overloads funnel into bind, which finds the four children by id in order, throws on
 * the first one missing, and otherwise builds a fully populated instance.
 */
package br.com.daldadex.iti.managecards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.managecards.R;

import com.daldadex.ids.components.IdsText;
import com.daldadex.ids.components.button.IdsFixedButtonLayout;
import com.daldadex.ids.components.navigationHeader.IdsNavigationHeader;

public final class CofIdsTemplateBinding implements ViewBinding {
    /**
     * Root of the tree, returned by getRoot. It is the same object as containerLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final IdsFixedButtonLayout buttonLayout;

    @NonNull
    public final IdsNavigationHeader navigationHeader;

    @NonNull
    public final IdsText subTitleText;

    /**
     * Not looked up by id: bind assigns the root view here. containerLayout and getRoot()
     * therefore always refer to one object.
     */
    @NonNull
    public final ConstraintLayout containerLayout;

    private CofIdsTemplateBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView imageView, @NonNull IdsFixedButtonLayout buttonLayout,
            @NonNull IdsNavigationHeader navigationHeader, @NonNull IdsText subTitleText,
            @NonNull ConstraintLayout containerLayout) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.buttonLayout = buttonLayout;
        this.navigationHeader = navigationHeader;
        this.subTitleText = subTitleText;
        this.containerLayout = containerLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating with no parent and no attachment. The root then gets no parent-based
     * layout params until someone adds it to a container.
     */
    @NonNull
    public static CofIdsTemplateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CofIdsTemplateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent with attach false, so the inflated root is returned rather than
        // parent. When attachToParent is true the root is added manually afterwards, which needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.cof_ids_template, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CofIdsTemplateBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // Each lookup records its id before searching, and a null result breaks to the throw with
        // that id. With several ids absent, only the earliest in this order is named; for example,
        // cofAppCompatImageView is reported ahead of cofIdsTextSubTitle.
        missingId: {
            id = R.id.cofAppCompatImageView;
            AppCompatImageView imageView = rootView.findViewById(id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.cofIdsFixedButtonLayout;
            IdsFixedButtonLayout buttonLayout = rootView.findViewById(id);
            if (buttonLayout == null) {
                break missingId;
            }

            id = R.id.cofIdsNavigationHeader;
            IdsNavigationHeader navigationHeader = rootView.findViewById(id);
            if (navigationHeader == null) {
                break missingId;
            }

            id = R.id.cofIdsTextSubTitle;
            IdsText subTitleText = rootView.findViewById(id);
            if (subTitleText == null) {
                break missingId;
            }

            // The root stands in for the container, so a root that is not a ConstraintLayout
            // throws ClassCastException here, after the four lookups succeeded.
            ConstraintLayout containerLayout = (ConstraintLayout) rootView;

            return new CofIdsTemplateBinding((ConstraintLayout) rootView, imageView, buttonLayout,
                    navigationHeader, subTitleText, containerLayout);
        }
        // Converts the failing id into its package:id/entry name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
