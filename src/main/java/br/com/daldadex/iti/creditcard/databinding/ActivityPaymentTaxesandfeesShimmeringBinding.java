/*
 * Holds typed references to a ConstraintLayout root and fifteen IdsLoadingShimmer views found
 * under it by id. The static bind method looks up each view in a fixed order. If all are found, it
 * passes them to the private constructor; at the first lookup that returns null, it throws with
 * that view's resource name instead. Callers get an instance only through bind and then read the
 * public final fields or getRoot. Nothing is looked up again later, so the fields keep pointing at
 * the views found at bind time.
 */
package br.com.daldadex.iti.creditcard.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.creditcard.R;

import com.daldadex.ids.components.IdsLoadingShimmer;

public final class ActivityPaymentTaxesandfeesShimmeringBinding implements ViewBinding {
    /**
     * The view passed to bind, exposed through getRoot. It is cast to ConstraintLayout in bind, so
     * a root of any other type fails there.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public shimmer field is the view whose layout id matches its name. It is never null,
     * because bind throws before construction if any lookup fails.
     */
    @NonNull
    public final IdsLoadingShimmer idsLoadingShimmer;

    @NonNull
    public final IdsLoadingShimmer idsLoadingShimmer2;

    @NonNull
    public final IdsLoadingShimmer idsLoadingShimmer3;

    @NonNull
    public final IdsLoadingShimmer shimmerFive;

    @NonNull
    public final IdsLoadingShimmer shimmerFive2;

    @NonNull
    public final IdsLoadingShimmer shimmerFive3;

    @NonNull
    public final IdsLoadingShimmer shimmerFive4;

    @NonNull
    public final IdsLoadingShimmer shimmerFive5;

    @NonNull
    public final IdsLoadingShimmer shimmerFive6;

    @NonNull
    public final IdsLoadingShimmer shimmerFive7;

    @NonNull
    public final IdsLoadingShimmer shimmerFive8;

    @NonNull
    public final IdsLoadingShimmer shimmerFour;

    @NonNull
    public final IdsLoadingShimmer shimmerOne;

    @NonNull
    public final IdsLoadingShimmer shimmerThree;

    @NonNull
    public final IdsLoadingShimmer shimmerTwo;

    /**
     * Private, so instances come only from bind, which has already checked every argument against
     * null. It stores references and does no lookups of its own.
     */
    private ActivityPaymentTaxesandfeesShimmeringBinding(@NonNull ConstraintLayout rootView,
            @NonNull IdsLoadingShimmer idsLoadingShimmer, @NonNull IdsLoadingShimmer idsLoadingShimmer2,
            @NonNull IdsLoadingShimmer idsLoadingShimmer3, @NonNull IdsLoadingShimmer shimmerFive,
            @NonNull IdsLoadingShimmer shimmerFive2, @NonNull IdsLoadingShimmer shimmerFive3,
            @NonNull IdsLoadingShimmer shimmerFive4, @NonNull IdsLoadingShimmer shimmerFive5,
            @NonNull IdsLoadingShimmer shimmerFive6, @NonNull IdsLoadingShimmer shimmerFive7,
            @NonNull IdsLoadingShimmer shimmerFive8, @NonNull IdsLoadingShimmer shimmerFour,
            @NonNull IdsLoadingShimmer shimmerOne, @NonNull IdsLoadingShimmer shimmerThree,
            @NonNull IdsLoadingShimmer shimmerTwo) {
        this.rootView = rootView;
        this.idsLoadingShimmer = idsLoadingShimmer;
        this.idsLoadingShimmer2 = idsLoadingShimmer2;
        this.idsLoadingShimmer3 = idsLoadingShimmer3;
        this.shimmerFive = shimmerFive;
        this.shimmerFive2 = shimmerFive2;
        this.shimmerFive3 = shimmerFive3;
        this.shimmerFive4 = shimmerFive4;
        this.shimmerFive5 = shimmerFive5;
        this.shimmerFive6 = shimmerFive6;
        this.shimmerFive7 = shimmerFive7;
        this.shimmerFive8 = shimmerFive8;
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

    /**
     * Searches rootView and its descendants with findViewById for the fifteen ids in the order
     * written. Only the first absent view in that order is reported: if shimmerFive3 and
     * shimmerTwo are both absent, the error names shimmerFive3.
     */
    @NonNull
    public static ActivityPaymentTaxesandfeesShimmeringBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that after a break it still holds the id of the
        // failed lookup, which the throw below turns into a name.
        int id;
        // Any failed lookup breaks out of this block, skipping the constructor call and falling
        // through to the throw. Reaching the end of the block normally means all fifteen views
        // were found.
        missingId: {
            id = R.id.idsLoadingShimmer;
            IdsLoadingShimmer idsLoadingShimmer = rootView.findViewById(id);
            if (idsLoadingShimmer == null) {
                break missingId;
            }

            id = R.id.idsLoadingShimmer2;
            IdsLoadingShimmer idsLoadingShimmer2 = rootView.findViewById(id);
            if (idsLoadingShimmer2 == null) {
                break missingId;
            }

            id = R.id.idsLoadingShimmer3;
            IdsLoadingShimmer idsLoadingShimmer3 = rootView.findViewById(id);
            if (idsLoadingShimmer3 == null) {
                break missingId;
            }

            id = R.id.shimmerFive;
            IdsLoadingShimmer shimmerFive = rootView.findViewById(id);
            if (shimmerFive == null) {
                break missingId;
            }

            id = R.id.shimmerFive2;
            IdsLoadingShimmer shimmerFive2 = rootView.findViewById(id);
            if (shimmerFive2 == null) {
                break missingId;
            }

            id = R.id.shimmerFive3;
            IdsLoadingShimmer shimmerFive3 = rootView.findViewById(id);
            if (shimmerFive3 == null) {
                break missingId;
            }

            id = R.id.shimmerFive4;
            IdsLoadingShimmer shimmerFive4 = rootView.findViewById(id);
            if (shimmerFive4 == null) {
                break missingId;
            }

            id = R.id.shimmerFive5;
            IdsLoadingShimmer shimmerFive5 = rootView.findViewById(id);
            if (shimmerFive5 == null) {
                break missingId;
            }

            id = R.id.shimmerFive6;
            IdsLoadingShimmer shimmerFive6 = rootView.findViewById(id);
            if (shimmerFive6 == null) {
                break missingId;
            }

            id = R.id.shimmerFive7;
            IdsLoadingShimmer shimmerFive7 = rootView.findViewById(id);
            if (shimmerFive7 == null) {
                break missingId;
            }

            id = R.id.shimmerFive8;
            IdsLoadingShimmer shimmerFive8 = rootView.findViewById(id);
            if (shimmerFive8 == null) {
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

            // The cast requires the layout's root element to be a ConstraintLayout. Any other root
            // type throws ClassCastException here, even though every child lookup succeeded.
            return new ActivityPaymentTaxesandfeesShimmeringBinding((ConstraintLayout) rootView,
                    idsLoadingShimmer, idsLoadingShimmer2, idsLoadingShimmer3, shimmerFive,
                    shimmerFive2, shimmerFive3, shimmerFive4, shimmerFive5, shimmerFive6,
                    shimmerFive7, shimmerFive8, shimmerFour, shimmerOne, shimmerThree, shimmerTwo);
        }
        // getResourceName turns the numeric id into its package:type/entry name so the message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here means callers never receive a binding with an absent view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
