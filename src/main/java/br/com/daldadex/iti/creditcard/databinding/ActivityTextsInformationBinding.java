/*
 * Inflates the activity_texts_information layout, or binds to a view already inflated from it. It
 * exposes the ConstraintLayout root plus a RecyclerView, a ShimmerFrameLayout, an ItiHeaderView
 * and a NestedScrollView as final fields. Both inflate overloads end in bind, which finds each
 * child by id and throws at the first one that is absent, so a returned binding always holds four
 * non-null children.
 */
package br.com.daldadex.iti.creditcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.creditcard.R;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.elrerix.headerview.ItiHeaderView;

public final class ActivityTextsInformationBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView rvTextsInformation;

    @NonNull
    public final ShimmerFrameLayout shimmerTextsInformation;

    @NonNull
    public final ItiHeaderView textsInformationHeaderView;

    @NonNull
    public final NestedScrollView viewCardDoubts;

    private ActivityTextsInformationBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView rvTextsInformation,
            @NonNull ShimmerFrameLayout shimmerTextsInformation,
            @NonNull ItiHeaderView textsInformationHeaderView,
            @NonNull NestedScrollView viewCardDoubts) {
        this.rootView = rootView;
        this.rvTextsInformation = rvTextsInformation;
        this.shimmerTextsInformation = shimmerTextsInformation;
        this.textsInformationHeaderView = textsInformationHeaderView;
        this.viewCardDoubts = viewCardDoubts;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTextsInformationBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes get no LayoutParams from a parent and
        // the view is attached nowhere, so the caller must place it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTextsInformationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the inflater returns the layout's own root rather than
        // the parent. The parent only supplies LayoutParams, and the addView below does the
        // attaching.
        View root = inflater.inflate(R.layout.activity_texts_information, parent, false);
        // parent must be non-null when attachToParent is true, or addView is called on null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTextsInformationBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.rvTextsInformation;
            RecyclerView rvTextsInformation = rootView.findViewById(id);
            if (rvTextsInformation == null) {
                break missingId;
            }

            id = R.id.shimmerTextsInformation;
            ShimmerFrameLayout shimmerTextsInformation = rootView.findViewById(id);
            if (shimmerTextsInformation == null) {
                break missingId;
            }

            // The layout id is textsInformationHeader while the field is
            // textsInformationHeaderView. Renaming either one must keep this lookup matching the
            // id used in the layout.
            id = R.id.textsInformationHeader;
            ItiHeaderView textsInformationHeaderView = rootView.findViewById(id);
            if (textsInformationHeaderView == null) {
                break missingId;
            }

            id = R.id.viewCardDoubts;
            NestedScrollView viewCardDoubts = rootView.findViewById(id);
            if (viewCardDoubts == null) {
                break missingId;
            }

            return new ActivityTextsInformationBinding((ConstraintLayout) rootView, rvTextsInformation,
                    shimmerTextsInformation, textsInformationHeaderView, viewCardDoubts);
        }
        // Reached only through a break, with id still set to the first id that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
