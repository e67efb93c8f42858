/*
 * Inflates the bottom_sheet_dialog_view layout, or binds to a view already inflated from it. It
 * exposes two Buttons, an inner ConstraintLayout, a ProgressBar, two TextViews and an IdsIcon.
 * Their field names differ from their layout ids. inflate ends in bind, which looks up seven
 * children in a fixed order and either builds the binding or throws naming the first absent id.
 */
package br.com.daldadex.iti.creditcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.creditcard.R;

import com.daldadex.ids.components.IdsIcon;

public final class BottomSheetDialogViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Field names here do not follow the layout ids. Each field's id appears only in bind, so
     * renaming a layout id means changing the matching lookup there.
     */
    @NonNull
    public final Button blackActionButton;

    @NonNull
    public final Button pinkActionButton;

    @NonNull
    public final ConstraintLayout pinkLoadingLayout;

    /**
     * Bound to the id loadingOnButton.
     */
    @NonNull
    public final ProgressBar loadingIndicator;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final IdsIcon topArrowIcon;

    private BottomSheetDialogViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button blackActionButton, @NonNull Button pinkActionButton,
            @NonNull ConstraintLayout pinkLoadingLayout, @NonNull ProgressBar loadingIndicator,
            @NonNull TextView descriptionText, @NonNull TextView titleText,
            @NonNull IdsIcon topArrowIcon) {
        this.rootView = rootView;
        this.blackActionButton = blackActionButton;
        this.pinkActionButton = pinkActionButton;
        this.pinkLoadingLayout = pinkLoadingLayout;
        this.loadingIndicator = loadingIndicator;
        this.descriptionText = descriptionText;
        this.titleText = titleText;
        this.topArrowIcon = topArrowIcon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The only inflate entry point, so callers must always supply the parent and attach arguments.
     * parent must be non-null when attachToParent is true, or addView is called on null.
     */
    @NonNull
    public static BottomSheetDialogViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the layout root rather than parent. parent
        // only supplies LayoutParams before the manual addView.
        View root = inflater.inflate(R.layout.bottom_sheet_dialog_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetDialogViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The field blackActionButton comes from the id btnBottomSheetOutlineBlackAction; each
            // lookup below pairs a field with a differently named id in the same way.
            id = R.id.btnBottomSheetOutlineBlackAction;
            Button blackActionButton = rootView.findViewById(id);
            if (blackActionButton == null) {
                break missingId;
            }

            id = R.id.btnBottomSheetOutlinePinkAction;
            Button pinkActionButton = rootView.findViewById(id);
            if (pinkActionButton == null) {
                break missingId;
            }

            id = R.id.clPinkLoading;
            ConstraintLayout pinkLoadingLayout = rootView.findViewById(id);
            if (pinkLoadingLayout == null) {
                break missingId;
            }

            id = R.id.loadingOnButton;
            ProgressBar loadingIndicator = rootView.findViewById(id);
            if (loadingIndicator == null) {
                break missingId;
            }

            id = R.id.tvBottomSheetDescription;
            TextView descriptionText = rootView.findViewById(id);
            if (descriptionText == null) {
                break missingId;
            }

            id = R.id.tvBottomSheetTitle;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.tvBottomSheetTopArrow;
            IdsIcon topArrowIcon = rootView.findViewById(id);
            if (topArrowIcon == null) {
                break missingId;
            }

            // The root cast requires the layout's root element to be a ConstraintLayout; any other
            // root type throws ClassCastException here.
            return new BottomSheetDialogViewBinding((ConstraintLayout) rootView, blackActionButton,
                    pinkActionButton, pinkLoadingLayout, loadingIndicator, descriptionText,
                    titleText, topArrowIcon);
        }
        // Reached only through a break. id holds the layout id that failed, so the message shows
        // names like tvBottomSheetTitle rather than the field name titleText.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
