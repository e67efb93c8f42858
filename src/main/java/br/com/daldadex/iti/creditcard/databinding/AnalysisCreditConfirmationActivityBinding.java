/*
 * Inflates the analysis_credit_confirmation_activity layout, or binds to an existing view from it.
 * It exposes the ConstraintLayout root and one IdsFinishTemplate child. With a single child to
 * find, bind uses a plain null check instead of a labeled block, and it throws with the child's
 * resource name when the child is absent.
 */
package br.com.daldadex.iti.creditcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.creditcard.R;

import com.daldadex.ids.components.IdsFinishTemplate;

public final class AnalysisCreditConfirmationActivityBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final IdsFinishTemplate analysisConfirmationTemplate;

    private AnalysisCreditConfirmationActivityBinding(@NonNull ConstraintLayout rootView,
            @NonNull IdsFinishTemplate analysisConfirmationTemplate) {
        this.rootView = rootView;
        this.analysisConfirmationTemplate = analysisConfirmationTemplate;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AnalysisCreditConfirmationActivityBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is not attached and its layout_ attributes get no
        // parent LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AnalysisCreditConfirmationActivityBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root, not parent. When
        // attachToParent is true, parent must be non-null for the addView below.
        View root = inflater.inflate(R.layout.analysis_credit_confirmation_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AnalysisCreditConfirmationActivityBinding bind(@NonNull View rootView) {
        // The only lookup, so the thrown message, if any, always names
        // analysisConfirmationTemplate.
        int id = R.id.analysisConfirmationTemplate;
        IdsFinishTemplate analysisConfirmationTemplate = rootView.findViewById(id);
        if (analysisConfirmationTemplate == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root cast requires the layout's root element to be a ConstraintLayout, or it throws
        // ClassCastException.
        return new AnalysisCreditConfirmationActivityBinding((ConstraintLayout) rootView,
                analysisConfirmationTemplate);
    }
}
