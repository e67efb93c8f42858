/*
 * Binds salesimulator_fragment_walk_through_idl: its root FrameLayout and the onboarding view.
 * Callers either inflate through this class or bind a root already inflated; both paths end in
 * bind.
 */
package br.com.daldadex.iti.salesimulator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import br.com.daldadex.iti.salesimulator.R;
import com.daldadex.ids.components.IdsTemplateOnboarding;

/** View binding of res/layout/salesimulator_fragment_walk_through_idl.xml. */
public final class SalesimulatorFragmentWalkThroughIdlBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final IdsTemplateOnboarding onboarding;

  private SalesimulatorFragmentWalkThroughIdlBinding(@NonNull FrameLayout rootView, @NonNull IdsTemplateOnboarding onboarding) {
    this.rootView = rootView;
    this.onboarding = onboarding;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SalesimulatorFragmentWalkThroughIdlBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root takes no layout params from one and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SalesimulatorFragmentWalkThroughIdlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets its layout params; attachToRoot stays false and
    // attaching happens just below when asked.
    View root = inflater.inflate(R.layout.salesimulator_fragment_walk_through_idl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SalesimulatorFragmentWalkThroughIdlBinding bind(@NonNull View rootView) {
    // rootView must be the layout's FrameLayout or the cast throws ClassCastException; onboarding
    // is looked up by its id.
    return new SalesimulatorFragmentWalkThroughIdlBinding((FrameLayout) rootView,
        rootView.findViewById(R.id.onboarding));
  }
}
