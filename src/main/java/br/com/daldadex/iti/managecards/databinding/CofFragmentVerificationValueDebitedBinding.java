/*
 * Binds the cof_fragment_verification_value_debited layout, whose root is a ConstraintLayout. It
 * exposes sixteen required child views: two action buttons, a close button, icon texts, an image,
 * three LinearLayout groups, a marker title, a nested scroll view, and five text views. inflate
 * builds the tree and hands it to bind. bind runs one lookup per field in a fixed order and either
 * constructs the instance with every field non-null or throws at the first id it cannot find. The
 * class holds only references and adds no behaviour to the views.
 */
package br.com.daldadex.iti.managecards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.cardonfile.libraries.customview.iconitau.ButtonIcon;
import br.com.daldadex.iti.cardonfile.libraries.customview.iconitau.TextViewIcon;
import br.com.daldadex.iti.cardonfile.libraries.customview.markertitle.MarkerTitle;
import br.com.daldadex.iti.managecards.R;

public final class CofFragmentVerificationValueDebitedBinding implements ViewBinding {
    /**
     * Root of the bound tree, returned by getRoot. bind requires it to be a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button verifyLaterButton;

    @NonNull
    public final Button verifyNowButton;

    @NonNull
    public final ButtonIcon closeButton;

    /**
     * authorizeIcon and invoiceIcon are TextViewIcon views although their ids, ivAutoriza and
     * ivFatura, use the same prefix as the image view ivCard. The declared field type, not the id,
     * decides what bind assigns.
     */
    @NonNull
    public final TextViewIcon authorizeIcon;

    @NonNull
    public final AppCompatImageView cardImage;

    @NonNull
    public final TextViewIcon invoiceIcon;

    /**
     * Three LinearLayout groups found by the ids layoutBlock01, layoutBlock02 and llButtons. All
     * three are mandatory, so removing any of them from the layout makes bind throw.
     */
    @NonNull
    public final LinearLayout block01Layout;

    @NonNull
    public final LinearLayout block02Layout;

    @NonNull
    public final LinearLayout buttonsLayout;

    @NonNull
    public final MarkerTitle markerTitle;

    /**
     * A NestedScrollView located by id under the root, distinct from the ConstraintLayout root
     * itself.
     */
    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final AppCompatTextView message01Text;

    @NonNull
    public final AppCompatTextView message02Text;

    @NonNull
    public final AppCompatTextView message03Text;

    @NonNull
    public final AppCompatTextView title01Text;

    @NonNull
    public final AppCompatTextView title02Text;

    /**
     * Private constructor. Its seventeen parameters, the root plus sixteen children, arrive from
     * bind already null-checked, in the same order as the lookups.
     */
    private CofFragmentVerificationValueDebitedBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button verifyLaterButton, @NonNull Button verifyNowButton,
            @NonNull ButtonIcon closeButton, @NonNull TextViewIcon authorizeIcon,
            @NonNull AppCompatImageView cardImage, @NonNull TextViewIcon invoiceIcon,
            @NonNull LinearLayout block01Layout, @NonNull LinearLayout block02Layout,
            @NonNull LinearLayout buttonsLayout, @NonNull MarkerTitle markerTitle,
            @NonNull NestedScrollView scrollView, @NonNull AppCompatTextView message01Text,
            @NonNull AppCompatTextView message02Text, @NonNull AppCompatTextView message03Text,
            @NonNull AppCompatTextView title01Text, @NonNull AppCompatTextView title02Text) {
        this.rootView = rootView;
        this.verifyLaterButton = verifyLaterButton;
        this.verifyNowButton = verifyNowButton;
        this.closeButton = closeButton;
        this.authorizeIcon = authorizeIcon;
        this.cardImage = cardImage;
        this.invoiceIcon = invoiceIcon;
        this.block01Layout = block01Layout;
        this.block02Layout = block02Layout;
        this.buttonsLayout = buttonsLayout;
        this.markerTitle = markerTitle;
        this.scrollView = scrollView;
        this.message01Text = message01Text;
        this.message02Text = message02Text;
        this.message03Text = message03Text;
        this.title01Text = title01Text;
        this.title02Text = title02Text;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CofFragmentVerificationValueDebitedBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with parent only for layout params and attach false, so the returned view is
        // the layout's root rather than parent. The root is then added to parent by hand when
        // attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.cof_fragment_verification_value_debited, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CofFragmentVerificationValueDebitedBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // Sixteen lookups share one labelled block. Each one writes id first, and a null result
        // breaks straight to the throw, so the exception names only the first absent view in this
        // order. For example, if both btVerifyNow and tvTitle02 are missing, btVerifyNow is
        // reported and the rest are never searched.
        missingId: {
            id = R.id.btVerifyLater;
            Button verifyLaterButton = rootView.findViewById(id);
            if (verifyLaterButton == null) {
                break missingId;
            }

            id = R.id.btVerifyNow;
            Button verifyNowButton = rootView.findViewById(id);
            if (verifyNowButton == null) {
                break missingId;
            }

            // The id cofBtClose also appears in the notify-user binding. findViewById searches
            // only within the rootView given here, so the two bindings never pick up each other's
            // button.
            id = R.id.cofBtClose;
            ButtonIcon closeButton = rootView.findViewById(id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.ivAutoriza;
            TextViewIcon authorizeIcon = rootView.findViewById(id);
            if (authorizeIcon == null) {
                break missingId;
            }

            id = R.id.ivCard;
            AppCompatImageView cardImage = rootView.findViewById(id);
            if (cardImage == null) {
                break missingId;
            }

            id = R.id.ivFatura;
            TextViewIcon invoiceIcon = rootView.findViewById(id);
            if (invoiceIcon == null) {
                break missingId;
            }

            id = R.id.layoutBlock01;
            LinearLayout block01Layout = rootView.findViewById(id);
            if (block01Layout == null) {
                break missingId;
            }

            id = R.id.layoutBlock02;
            LinearLayout block02Layout = rootView.findViewById(id);
            if (block02Layout == null) {
                break missingId;
            }

            id = R.id.llButtons;
            LinearLayout buttonsLayout = rootView.findViewById(id);
            if (buttonsLayout == null) {
                break missingId;
            }

            id = R.id.markerTitle;
            MarkerTitle markerTitle = rootView.findViewById(id);
            if (markerTitle == null) {
                break missingId;
            }

            id = R.id.scrollView;
            NestedScrollView scrollView = rootView.findViewById(id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.tvMessage01;
            AppCompatTextView message01Text = rootView.findViewById(id);
            if (message01Text == null) {
                break missingId;
            }

            id = R.id.tvMessage02;
            AppCompatTextView message02Text = rootView.findViewById(id);
            if (message02Text == null) {
                break missingId;
            }

            id = R.id.tvMessage03;
            AppCompatTextView message03Text = rootView.findViewById(id);
            if (message03Text == null) {
                break missingId;
            }

            id = R.id.tvTitle01;
            AppCompatTextView title01Text = rootView.findViewById(id);
            if (title01Text == null) {
                break missingId;
            }

            id = R.id.tvTitle02;
            AppCompatTextView title02Text = rootView.findViewById(id);
            if (title02Text == null) {
                break missingId;
            }

            // All sixteen children were found. The cast fails with ClassCastException if the root
            // passed to bind is not a ConstraintLayout.
            return new CofFragmentVerificationValueDebitedBinding((ConstraintLayout) rootView,
                    verifyLaterButton, verifyNowButton, closeButton, authorizeIcon, cardImage,
                    invoiceIcon, block01Layout, block02Layout, buttonsLayout, markerTitle,
                    scrollView, message01Text, message02Text, message03Text, title01Text,
                    title02Text);
        }
        // Maps the failing numeric id to its package:id/entry resource name, so the error message
        // is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
