/*
 * Binds the cof_fragment_register_card layout, whose root is a ConstraintLayout, exposing eight
 * required child views as typed final fields. These include a card preview, a theme selector, a
 * card data input with its wrapping layout, and colour-choice texts. inflate creates the tree and
 * delegates to bind. bind finds each child by id in a fixed order and throws on the first one that
 * is missing, so a returned instance always has every field set.
 */
package br.com.daldadex.iti.managecards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.cardonfile.libraries.customview.edittext.EditTextInputLayoutFormTransfer;
import br.com.daldadex.iti.managecards.R;

import com.google.android.material.textfield.TextInputEditText;
import com.elrerix.iticreditcardthemeselectorview.ItiCreditCardThemeSelectorView;
import com.elrerix.iticreditcardview.ItiCreditCardView;

public final class CofFragmentRegisterCardBinding implements ViewBinding {
    /**
     * Root of the tree; bind casts the view it receives to ConstraintLayout to fill this field.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout colorChooseLayout;

    @NonNull
    public final AppCompatTextView clearButton;

    @NonNull
    public final ItiCreditCardThemeSelectorView themeSelector;

    @NonNull
    public final ItiCreditCardView creditCardView;

    /**
     * cardDataInput and cardDataLayout are looked up by separate ids, etCardData and etlCardData.
     * The text field and its surrounding layout are therefore both required and both reachable
     * directly, without walking from one to the other.
     */
    @NonNull
    public final TextInputEditText cardDataInput;

    @NonNull
    public final EditTextInputLayoutFormTransfer cardDataLayout;

    @NonNull
    public final AppCompatTextView selectColorDescText;

    @NonNull
    public final AppCompatTextView selectColorTitleText;

    /**
     * Private, so every instance passes through bind's null checks before any field is assigned.
     */
    private CofFragmentRegisterCardBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout colorChooseLayout, @NonNull AppCompatTextView clearButton,
            @NonNull ItiCreditCardThemeSelectorView themeSelector,
            @NonNull ItiCreditCardView creditCardView, @NonNull TextInputEditText cardDataInput,
            @NonNull EditTextInputLayoutFormTransfer cardDataLayout,
            @NonNull AppCompatTextView selectColorDescText,
            @NonNull AppCompatTextView selectColorTitleText) {
        this.rootView = rootView;
        this.colorChooseLayout = colorChooseLayout;
        this.clearButton = clearButton;
        this.themeSelector = themeSelector;
        this.creditCardView = creditCardView;
        this.cardDataInput = cardDataInput;
        this.cardDataLayout = cardDataLayout;
        this.selectColorDescText = selectColorDescText;
        this.selectColorTitleText = selectColorTitleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CofFragmentRegisterCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false gives the root parent-based layout params but returns
        // the root itself. The manual addView below then attaches it when asked, and in that case
        // parent must not be null.
        View root = inflater.inflate(R.layout.cof_fragment_register_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CofFragmentRegisterCardBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // Each step stores the id before searching, so if the search returns null the break leaves
        // id pointing at the missing view. For example, a layout without creditCardThemeSelector
        // stops after two successful lookups and reports that id.
        missingId: {
            id = R.id.clColorChoose;
            ConstraintLayout colorChooseLayout = rootView.findViewById(id);
            if (colorChooseLayout == null) {
                break missingId;
            }

            id = R.id.cofTvClearButton;
            AppCompatTextView clearButton = rootView.findViewById(id);
            if (clearButton == null) {
                break missingId;
            }

            id = R.id.creditCardThemeSelector;
            ItiCreditCardThemeSelectorView themeSelector = rootView.findViewById(id);
            if (themeSelector == null) {
                break missingId;
            }

            id = R.id.creditCardView;
            ItiCreditCardView creditCardView = rootView.findViewById(id);
            if (creditCardView == null) {
                break missingId;
            }

            id = R.id.etCardData;
            TextInputEditText cardDataInput = rootView.findViewById(id);
            if (cardDataInput == null) {
                break missingId;
            }

            id = R.id.etlCardData;
            EditTextInputLayoutFormTransfer cardDataLayout = rootView.findViewById(id);
            if (cardDataLayout == null) {
                break missingId;
            }

            id = R.id.tvSelectColorDesc;
            AppCompatTextView selectColorDescText = rootView.findViewById(id);
            if (selectColorDescText == null) {
                break missingId;
            }

            id = R.id.tvSelectColorTitle;
            AppCompatTextView selectColorTitleText = rootView.findViewById(id);
            if (selectColorTitleText == null) {
                break missingId;
            }

            // Reached only after all eight lookups succeed. A root that is not a ConstraintLayout
            // fails the cast with ClassCastException.
            return new CofFragmentRegisterCardBinding((ConstraintLayout) rootView,
                    colorChooseLayout, clearButton, themeSelector, creditCardView, cardDataInput,
                    cardDataLayout, selectColorDescText, selectColorTitleText);
        }
        // Resolves the failing id to its package:id/entry name for the NullPointerException
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
