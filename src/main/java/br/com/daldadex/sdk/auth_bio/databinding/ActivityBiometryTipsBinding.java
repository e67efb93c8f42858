/*
 * View binding for the tips screen. It inflates activity_biometry_tips and exposes the root
 * LinearLayout and the tips list. inflate always inflates the layout detached, attaches it by hand
 * when asked, and hands the root to bind. bind requires the list to be present and throws with its
 * resource name otherwise.
 */
package br.com.daldadex.sdk.auth_bio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.daldadex.sdk.auth_bio.R;

public final class ActivityBiometryTipsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView biometryTipsRv;

    private ActivityBiometryTipsBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView biometryTipsRv) {
        this.rootView = rootView;
        this.biometryTipsRv = biometryTipsRv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBiometryTipsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBiometryTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is false here so the returned view is the layout root, not the parent;
        // attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_biometry_tips, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBiometryTipsBinding bind(@NonNull View rootView) {
        int id = R.id.biometry_tips_rv;
        RecyclerView biometryTipsRv = ViewBindings.findChildViewById(rootView, id);
        // A missing list fails at once with an exception naming its resource, so a binding with a
        // null list is never built.
        if (biometryTipsRv == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast requires the layout's root view to be a LinearLayout.
        return new ActivityBiometryTipsBinding((LinearLayout) rootView, biometryTipsRv);
    }
}
