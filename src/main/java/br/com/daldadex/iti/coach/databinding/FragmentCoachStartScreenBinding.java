/*
 * Binds the coach start screen layout: a frame layout root holding an included shimmer loading
 * layout and a linear layout group with a button, the coach view and the fixed start button. bind
 * resolves the include first, turning it into its own nested binding, then checks the other four
 * views by id and throws naming the first that is absent.
 */
package br.com.daldadex.iti.coach.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import br.com.daldadex.iti.coach.R;
import br.com.daldadex.iti.coach.presentation.component.CoachView;
import com.daldadex.ids.components.button.IdsFixedButtonLayout;

/** View binding of res/layout/fragment_coach_start_screen.xml. */
public final class FragmentCoachStartScreenBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Nested binding of the included shimmer layout; its root is the view found under the include's
   * shimmer_loading id.
   */
  @NonNull
  public final CoachShimmerLoadingBinding shimmerLoading;

  @NonNull
  public final LinearLayout viewGroup;

  @NonNull
  public final Button button;

  @NonNull
  public final CoachView coachView;

  @NonNull
  public final IdsFixedButtonLayout btStartCoach;

  private FragmentCoachStartScreenBinding(@NonNull FrameLayout rootView, CoachShimmerLoadingBinding shimmerLoading, LinearLayout viewGroup, Button button, CoachView coachView, IdsFixedButtonLayout btStartCoach) {
    this.rootView = rootView;
    this.shimmerLoading = shimmerLoading;
    this.viewGroup = viewGroup;
    this.button = button;
    this.coachView = coachView;
    this.btStartCoach = btStartCoach;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCoachStartScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCoachStartScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; the root is added to parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_coach_start_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCoachStartScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.shimmer_loading;
      // An include is found by the id set on the include tag, which replaces the id of the
      // included layout's root; the view is fetched as a plain View and only typed by the nested
      // bind.
      View shimmerLoadingView = rootView.findViewById(id);
      if (shimmerLoadingView == null) {
        break missingId;
      }
      // CoachShimmerLoadingBinding.bind casts this view to ShimmerFrameLayout, so a root of
      // another type under this id throws there, before the remaining lookups.
      CoachShimmerLoadingBinding shimmerLoading = CoachShimmerLoadingBinding.bind(shimmerLoadingView);

      id = R.id.view_group;
      LinearLayout viewGroup = rootView.findViewById(id);
      if (viewGroup == null) {
        break missingId;
      }

      id = R.id.button;
      Button button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.coach_view;
      CoachView coachView = rootView.findViewById(id);
      if (coachView == null) {
        break missingId;
      }

      id = R.id.bt_start_coach;
      IdsFixedButtonLayout btStartCoach = rootView.findViewById(id);
      if (btStartCoach == null) {
        break missingId;
      }

      return new FragmentCoachStartScreenBinding((FrameLayout) rootView, shimmerLoading, viewGroup, button, coachView, btStartCoach);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
