/*
 * Inflates the analysis_credit_activity layout, or binds to a view already inflated from it. It
 * exposes an IdsFinishTemplate, an inner ConstraintLayout named layoutshimmer, and seven
 * IdsLoadingShimmer views as final fields. inflate always finishes through bind. bind looks up the
 * nine children in a fixed order and either builds the binding with all of them or throws with the
 * resource name of the first one that is absent. The fields are set once and never looked up
 * again.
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
import com.daldadex.ids.components.IdsLoadingShimmer;

public final class AnalysisCreditActivityBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final IdsFinishTemplate analysisTemplate;

    /**
     * A ConstraintLayout child distinct from rootView; both share a type, but only rootView is
     * returned by getRoot.
     */
    @NonNull
    public final ConstraintLayout layoutshimmer;

    @NonNull
    public final IdsLoadingShimmer shimmerButtonOne;

    @NonNull
    public final IdsLoadingShimmer shimmerButtonThree;

    /**
     * The three button shimmers and four plain shimmers are separate fields, each matched by the
     * id that shares its name.
     */
    @NonNull
    public final IdsLoadingShimmer shimmerButtonTwo;

    @NonNull
    public final IdsLoadingShimmer shimmerFour;

    @NonNull
    public final IdsLoadingShimmer shimmerOne;

    @NonNull
    public final IdsLoadingShimmer shimmerThree;

    @NonNull
    public final IdsLoadingShimmer shimmerTwo;

    /**
     * Private, so every instance comes from bind with all nine children already checked against
     * null.
     */
    private AnalysisCreditActivityBinding(@NonNull ConstraintLayout rootView,
            @NonNull IdsFinishTemplate analysisTemplate,
            @NonNull ConstraintLayout layoutshimmer,
            @NonNull IdsLoadingShimmer shimmerButtonOne,
            @NonNull IdsLoadingShimmer shimmerButtonThree,
            @NonNull IdsLoadingShimmer shimmerButtonTwo,
            @NonNull IdsLoadingShimmer shimmerFour, @NonNull IdsLoadingShimmer shimmerOne,
            @NonNull IdsLoadingShimmer shimmerThree, @NonNull IdsLoadingShimmer shimmerTwo) {
        this.rootView = rootView;
        this.analysisTemplate = analysisTemplate;
        this.layoutshimmer = layoutshimmer;
        this.shimmerButtonOne = shimmerButtonOne;
        this.shimmerButtonThree = shimmerButtonThree;
        this.shimmerButtonTwo = shimmerButtonTwo;
        this.shimmerFour = shimmerFour;
        this.shimmerOne = shimmerOne;
        this.shimmerThree = shimmerThree;
        this.shimmerTwo = shimmerTwo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AnalysisCreditActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root receives no LayoutParams from a parent and stays
        // unattached until the caller places it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AnalysisCreditActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false so the inflater returns the layout's own root instead of
        // parent. parent only supplies LayoutParams.
        View root = inflater.inflate(R.layout.analysis_credit_activity, parent, false);
        // With attachToParent true, parent must be non-null, or addView is called on null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AnalysisCreditActivityBinding bind(@NonNull View rootView) {
        int id;
        // A break from any lookup skips the return below and lands on the throw, with id still
        // holding the failed lookup's id.
        missingId: {
            id = R.id.analysisTemplate;
            IdsFinishTemplate analysisTemplate = rootView.findViewById(id);
            if (analysisTemplate == null) {
                break missingId;
            }

            id = R.id.layoutshimmer;
            ConstraintLayout layoutshimmer = rootView.findViewById(id);
            if (layoutshimmer == null) {
                break missingId;
            }

            id = R.id.shimmerButtonOne;
            IdsLoadingShimmer shimmerButtonOne = rootView.findViewById(id);
            if (shimmerButtonOne == null) {
                break missingId;
            }

            id = R.id.shimmerButtonThree;
            IdsLoadingShimmer shimmerButtonThree = rootView.findViewById(id);
            if (shimmerButtonThree == null) {
                break missingId;
            }

            id = R.id.shimmerButtonTwo;
            IdsLoadingShimmer shimmerButtonTwo = rootView.findViewById(id);
            if (shimmerButtonTwo == null) {
                break missingId;
            }

            id = R.id.shimmerFour;
            IdsLoadingShimmer shimmerFour = rootView.findViewById(id);
            if (shimmerFour == null) {
                break missingId;
            }

            id = R.id.shimmerOne;
            IdsLoadingShimmer shimmerOne = rootView.findViewById(id);
            if (shimmerOne == null) {
                break missingId;
            }

            id = R.id.shimmerThree;
            IdsLoadingShimmer shimmerThree = rootView.findViewById(id);
            if (shimmerThree == null) {
                break missingId;
            }

            id = R.id.shimmerTwo;
            IdsLoadingShimmer shimmerTwo = rootView.findViewById(id);
            if (shimmerTwo == null) {
                break missingId;
            }

            // The root cast requires the layout's root element to be a ConstraintLayout. Another
            // root type throws ClassCastException even though every child was found.
            return new AnalysisCreditActivityBinding((ConstraintLayout) rootView, analysisTemplate,
                    layoutshimmer, shimmerButtonOne, shimmerButtonThree, shimmerButtonTwo,
                    shimmerFour, shimmerOne, shimmerThree, shimmerTwo);
        }
        // getResourceName converts the numeric id into its package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
