package br.com.daldadex.iti.creditprofile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.creditprofile.R;

import com.daldadex.ids.components.IdsText;
import com.daldadex.ids.components.button.IdsFixedButtonLayout;
import com.daldadex.ids.components.navigationHeader.IdsNavigationHeader;

/**
 * Typed references to the views of activity_stimulus_action. Instances come only from bind, which
 * throws on the first absent view, so every field is non-null.
 */
public final class ActivityStimulusActionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IdsFixedButtonLayout btnAdvance;

  @NonNull
  public final ImageView imgStimulusAction;

  @NonNull
  public final ConstraintLayout layoutStimulusAction;

  @NonNull
  public final IdsNavigationHeader navigationHeaderStimulusAction;

  @NonNull
  public final NestedScrollView nestedScrool;

  @NonNull
  public final IdsText txtDescription;

  @NonNull
  public final IdsText txtTitle;

  private ActivityStimulusActionBinding(@NonNull ConstraintLayout rootView,
      @NonNull IdsFixedButtonLayout btnAdvance, @NonNull ImageView imgStimulusAction,
      @NonNull ConstraintLayout layoutStimulusAction,
      @NonNull IdsNavigationHeader navigationHeaderStimulusAction,
      @NonNull NestedScrollView nestedScrool, @NonNull IdsText txtDescription,
      @NonNull IdsText txtTitle) {
    this.rootView = rootView;
    this.btnAdvance = btnAdvance;
    this.imgStimulusAction = imgStimulusAction;
    this.layoutStimulusAction = layoutStimulusAction;
    this.navigationHeaderStimulusAction = navigationHeaderStimulusAction;
    this.nestedScrool = nestedScrool;
    this.txtDescription = txtDescription;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout without attaching it to a parent.
   *
   * @param inflater The LayoutInflater used to inflate the binding.
   * @return The new ActivityStimulusActionBinding instance.
   */
  @NonNull
  public static ActivityStimulusActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout to have access to all the bindings on it.
   *
   * @param inflater The LayoutInflater used to inflate the binding.
   * @param parent Per {@link LayoutInflater#inflate(int, ViewGroup, boolean)}, an optional view to
   *               be the parent of the generated hierarchy (if {@code attachToParent} is true),
   *               or else simply an object that provides a set of LayoutParams values for root of
   *               the returned hierarchy (if {@code attachToParent} is false.)
   * @param attachToParent Whether the inflated hierarchy should be attached to the parent.
   *                       {@code parent} must not be {@code null} if this is true.
   * @return The new ActivityStimulusActionBinding instance.
   */
  @NonNull
  public static ActivityStimulusActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so it returns the new root rather than the parent. A given parent
    // only supplies LayoutParams.
    View root = inflater.inflate(R.layout.activity_stimulus_action, parent, false);
    if (attachToParent) {
      // Attached by hand after inflating. If parent is null here, this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStimulusActionBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each failed lookup breaks out with id still holding the view that was not found. The lookup
    // order only decides which missing view is reported first.
    missingId: {
      id = R.id.btnAdvance;
      IdsFixedButtonLayout btnAdvance = rootView.findViewById(id);
      if (btnAdvance == null) {
        break missingId;
      }

      id = R.id.imgStimulusAction;
      ImageView imgStimulusAction = rootView.findViewById(id);
      if (imgStimulusAction == null) {
        break missingId;
      }

      // This is a nested ConstraintLayout found by id; it is separate from the root.
      id = R.id.layoutStimulusAction;
      ConstraintLayout layoutStimulusAction = rootView.findViewById(id);
      if (layoutStimulusAction == null) {
        break missingId;
      }

      id = R.id.navigationHeaderStimulusAction;
      IdsNavigationHeader navigationHeaderStimulusAction = rootView.findViewById(id);
      if (navigationHeaderStimulusAction == null) {
        break missingId;
      }

      id = R.id.nestedScrool;
      NestedScrollView nestedScrool = rootView.findViewById(id);
      if (nestedScrool == null) {
        break missingId;
      }

      id = R.id.txtDescription;
      IdsText txtDescription = rootView.findViewById(id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      IdsText txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root. It runs only after all seven lookups succeed, so a
      // wrong root type shows up as ClassCastException, not a missing view.
      return new ActivityStimulusActionBinding((ConstraintLayout) rootView, btnAdvance,
          imgStimulusAction, layoutStimulusAction, navigationHeaderStimulusAction, nestedScrool,
          txtDescription, txtTitle);
    }
    // The message uses the full "package:id/entry" name, e.g. ending in ":id/txtTitle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
