/*
 * Inflates the activity_texts_information_ids layout, or binds to a view already inflated from it,
 * and exposes its children as final fields. One child, textsInformationShimmer, is exposed as a
 * nested TextsInformationIdsLoadingPlaceholderBinding rather than a plain view. That placeholder's
 * own bind runs in the middle of the lookup sequence. Both inflate overloads end in bind, which
 * throws at the first absent view, so a returned binding always has every field set.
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

import com.daldadex.ids.components.IdsText;
import com.daldadex.ids.components.navigationHeader.IdsNavigationHeader;

public final class ActivityTextsInformationIdsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final IdsText textsInformationDescription;

    @NonNull
    public final IdsNavigationHeader textsInformationHeader;

    @NonNull
    public final RecyclerView textsInformationItems;

    @NonNull
    public final NestedScrollView textsInformationScrollView;

    /**
     * A nested binding over the view with id textsInformationShimmer. Its own children are reached
     * through its fields, not through this class.
     */
    @NonNull
    public final TextsInformationIdsLoadingPlaceholderBinding textsInformationShimmer;

    @NonNull
    public final IdsText textsInformationTitle;

    private ActivityTextsInformationIdsBinding(@NonNull ConstraintLayout rootView,
            @NonNull IdsText textsInformationDescription,
            @NonNull IdsNavigationHeader textsInformationHeader,
            @NonNull RecyclerView textsInformationItems,
            @NonNull NestedScrollView textsInformationScrollView,
            @NonNull TextsInformationIdsLoadingPlaceholderBinding textsInformationShimmer,
            @NonNull IdsText textsInformationTitle) {
        this.rootView = rootView;
        this.textsInformationDescription = textsInformationDescription;
        this.textsInformationHeader = textsInformationHeader;
        this.textsInformationItems = textsInformationItems;
        this.textsInformationScrollView = textsInformationScrollView;
        this.textsInformationShimmer = textsInformationShimmer;
        this.textsInformationTitle = textsInformationTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTextsInformationIdsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTextsInformationIdsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the returned view is the layout root itself. parent, if
        // given, only supplies LayoutParams.
        View root = inflater.inflate(R.layout.activity_texts_information_ids, parent, false);
        // When attachToParent is true, parent must be non-null, or addView is called on null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTextsInformationIdsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.textsInformationDescription;
            IdsText textsInformationDescription = rootView.findViewById(id);
            if (textsInformationDescription == null) {
                break missingId;
            }

            id = R.id.textsInformationHeader;
            IdsNavigationHeader textsInformationHeader = rootView.findViewById(id);
            if (textsInformationHeader == null) {
                break missingId;
            }

            id = R.id.textsInformationItems;
            RecyclerView textsInformationItems = rootView.findViewById(id);
            if (textsInformationItems == null) {
                break missingId;
            }

            id = R.id.textsInformationScrollView;
            NestedScrollView textsInformationScrollView = rootView.findViewById(id);
            if (textsInformationScrollView == null) {
                break missingId;
            }

            id = R.id.textsInformationShimmer;
            // Looked up as a plain View because only its presence is checked here. Its children
            // are resolved by the nested bind call that follows.
            View textsInformationShimmer = rootView.findViewById(id);
            if (textsInformationShimmer == null) {
                break missingId;
            }
            // The nested bind runs before textsInformationTitle is looked up. If the placeholder
            // itself lacks a required child, that binding's own bind decides the outcome before
            // the title is checked.
            TextsInformationIdsLoadingPlaceholderBinding binding_textsInformationShimmer = TextsInformationIdsLoadingPlaceholderBinding.bind(textsInformationShimmer);

            id = R.id.textsInformationTitle;
            IdsText textsInformationTitle = rootView.findViewById(id);
            if (textsInformationTitle == null) {
                break missingId;
            }

            // The nested binding object, not the raw placeholder view, is what gets stored. The
            // root cast requires the layout's root element to be a ConstraintLayout.
            return new ActivityTextsInformationIdsBinding((ConstraintLayout) rootView,
                    textsInformationDescription, textsInformationHeader, textsInformationItems,
                    textsInformationScrollView, binding_textsInformationShimmer,
                    textsInformationTitle);
        }
        // Reached only via a break, with id holding the first id in lookup order that was not
        // found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
