/*
 * View binding for the FAQ screen layout. It inflates activity_bio_faq and holds typed references
 * to the root LinearLayout, the policy text, the list and the navigation header. inflate always
 * inflates the layout detached, attaches it by hand when asked, and passes the root to bind. bind
 * looks up each required child by id in turn and throws, naming the first one that is missing. A
 * caller therefore gets a binding with all views set, or an exception.
 */
package br.com.daldadex.sdk.auth_bio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.daldadex.sdk.auth_bio.R;

import com.daldadex.ids.components.navigationHeader.IdsNavigationHeader;

public final class ActivityBioFaqBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView biometricsFaqPolicyTv;

    @NonNull
    public final RecyclerView biometricsFaqRv;

    @NonNull
    public final IdsNavigationHeader navigationHeader;

    private ActivityBioFaqBinding(@NonNull LinearLayout rootView, @NonNull TextView biometricsFaqPolicyTv,
            @NonNull RecyclerView biometricsFaqRv, @NonNull IdsNavigationHeader navigationHeader) {
        this.rootView = rootView;
        this.biometricsFaqPolicyTv = biometricsFaqPolicyTv;
        this.biometricsFaqRv = biometricsFaqRv;
        this.navigationHeader = navigationHeader;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBioFaqBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBioFaqBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated with attach set to false so the returned view is the layout's own root, not the
        // parent, and bind receives that root. Passing attachToParent true requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.activity_bio_faq, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBioFaqBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so after a failed lookup it still holds the missing
        // id. For example, if the list is absent, id is biometrics_faq_rv when the error is built.
        int id = R.id.biometrics_faq_policy_tv;
        TextView biometricsFaqPolicyTv = ViewBindings.findChildViewById(rootView, id);
        if (biometricsFaqPolicyTv != null) {
            id = R.id.biometrics_faq_rv;
            RecyclerView biometricsFaqRv = ViewBindings.findChildViewById(rootView, id);
            if (biometricsFaqRv != null) {
                id = R.id.navigationHeader;
                IdsNavigationHeader navigationHeader = ViewBindings.findChildViewById(rootView, id);
                if (navigationHeader != null) {
                    // The cast requires the layout's root view to be a LinearLayout.
                    return new ActivityBioFaqBinding((LinearLayout) rootView, biometricsFaqPolicyTv, biometricsFaqRv,
                            navigationHeader);
                }
            }
        }
        // Reached only when one of the nested lookups returned null; the resource name of that id
        // goes into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
