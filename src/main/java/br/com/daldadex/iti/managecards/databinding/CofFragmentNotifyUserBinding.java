/*
 * Binds thirteen views of an already inflated tree whose root is a NestedScrollView: twelve
 * children found by id, plus the root itself. Callers use the buttons, texts, guidelines and image
 * through typed final fields. bind is the only way in shown here, so the caller must inflate the
 * layout first. bind looks up every id in turn and stops at the first missing one with a
 * NullPointerException naming it. Otherwise it builds the instance through the private
 * constructor.
 */
package br.com.daldadex.iti.managecards.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.cardonfile.libraries.customview.iconitau.ButtonIcon;
import br.com.daldadex.iti.managecards.R;

public final class CofFragmentNotifyUserBinding implements ViewBinding {
    /**
     * Outermost view, returned by getRoot. bind casts the given root to NestedScrollView, so the
     * layout's top element must be of that type.
     */
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final ButtonIcon backButton;

    @NonNull
    public final Button primaryButton;

    @NonNull
    public final Button secondaryButton;

    @NonNull
    public final ButtonIcon closeButton;

    @NonNull
    public final TextView headerTitleText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * The three Guideline fields are ConstraintLayout guides, found by id like any other child. A
     * layout without any of them fails bind even though guides draw nothing.
     */
    @NonNull
    public final Guideline guidelineLeft;

    @NonNull
    public final Guideline guidelineRight;

    @NonNull
    public final Guideline guidelineTop;

    @NonNull
    public final ImageView notifyImage;

    @NonNull
    public final TextView descriptionText;

    /**
     * Reachable only through bind, which guarantees that all thirteen references are non-null
     * views from the same tree.
     */
    private CofFragmentNotifyUserBinding(@NonNull NestedScrollView rootView,
            @NonNull ButtonIcon backButton, @NonNull Button primaryButton,
            @NonNull Button secondaryButton, @NonNull ButtonIcon closeButton,
            @NonNull TextView headerTitleText, @NonNull TextView titleText,
            @NonNull ConstraintLayout contentLayout, @NonNull Guideline guidelineLeft,
            @NonNull Guideline guidelineRight, @NonNull Guideline guidelineTop,
            @NonNull ImageView notifyImage, @NonNull TextView descriptionText) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.closeButton = closeButton;
        this.headerTitleText = headerTitleText;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.guidelineLeft = guidelineLeft;
        this.guidelineRight = guidelineRight;
        this.guidelineTop = guidelineTop;
        this.notifyImage = notifyImage;
        this.descriptionText = descriptionText;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static CofFragmentNotifyUserBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // Labelled block shared by all twelve lookups. A null result jumps past the return to the
        // throw, carrying in id the view that failed. Order matters for diagnosis: if btPrimary
        // and tvDescription were both absent, only btPrimary would be reported.
        missingId: {
            id = R.id.btBack;
            ButtonIcon backButton = rootView.findViewById(id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.btPrimary;
            Button primaryButton = rootView.findViewById(id);
            if (primaryButton == null) {
                break missingId;
            }

            id = R.id.btSecondary;
            Button secondaryButton = rootView.findViewById(id);
            if (secondaryButton == null) {
                break missingId;
            }

            id = R.id.cofBtClose;
            ButtonIcon closeButton = rootView.findViewById(id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.cofTvHeaderTitle;
            TextView headerTitleText = rootView.findViewById(id);
            if (headerTitleText == null) {
                break missingId;
            }

            id = R.id.cofTvTitle;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            // contentLayout is found through the id constraintLayout2, so renaming that id in the
            // layout means changing this line as well.
            id = R.id.constraintLayout2;
            ConstraintLayout contentLayout = rootView.findViewById(id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.guidelineWayoutLeft;
            Guideline guidelineLeft = rootView.findViewById(id);
            if (guidelineLeft == null) {
                break missingId;
            }

            id = R.id.guidelineWayoutRight;
            Guideline guidelineRight = rootView.findViewById(id);
            if (guidelineRight == null) {
                break missingId;
            }

            id = R.id.guidelineWayoutTop;
            Guideline guidelineTop = rootView.findViewById(id);
            if (guidelineTop == null) {
                break missingId;
            }

            id = R.id.ivNotifyUser;
            ImageView notifyImage = rootView.findViewById(id);
            if (notifyImage == null) {
                break missingId;
            }

            id = R.id.tvDescription;
            TextView descriptionText = rootView.findViewById(id);
            if (descriptionText == null) {
                break missingId;
            }

            // Reached only when all twelve lookups succeeded. The cast throws ClassCastException
            // if the root passed in is not a NestedScrollView.
            return new CofFragmentNotifyUserBinding((NestedScrollView) rootView, backButton,
                    primaryButton, secondaryButton, closeButton, headerTitleText, titleText,
                    contentLayout, guidelineLeft, guidelineRight, guidelineTop, notifyImage,
                    descriptionText);
        }
        // Turns the failing numeric id into a package:id/entry name, so the exception message
        // identifies the view that was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
