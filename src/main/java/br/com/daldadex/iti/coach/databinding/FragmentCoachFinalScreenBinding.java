/*
 * Binds the coach's final screen layout: a linear layout root with a coach view and a finish
 * button. inflate always inflates unattached, adds the root to parent itself when asked, and hands
 * the root to bind.
 */
package br.com.daldadex.iti.coach.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import br.com.daldadex.iti.coach.R;
import br.com.daldadex.iti.coach.presentation.component.CoachView;

/** View binding of res/layout/fragment_coach_final_screen.xml. */
public final class FragmentCoachFinalScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CoachView coachView;

  @NonNull
  public final Button btFinish;

  private FragmentCoachFinalScreenBinding(@NonNull LinearLayout rootView, CoachView coachView, Button btFinish) {
    this.rootView = rootView;
    this.coachView = coachView;
    this.btFinish = btFinish;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCoachFinalScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCoachFinalScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_coach_final_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCoachFinalScreenBinding bind(@NonNull View rootView) {
    int id;
    // Looks up coach_view and then bt_finish; the first one that is absent breaks out with its id
    // still in id, so the exception names that view and no binding is built.
    missingId: {
      id = R.id.coach_view;
      CoachView coachView = rootView.findViewById(id);
      if (coachView == null) {
        break missingId;
      }

      id = R.id.bt_finish;
      Button btFinish = rootView.findViewById(id);
      if (btFinish == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose root is another type fails here with a
      // ClassCastException rather than a missing-id error.
      return new FragmentCoachFinalScreenBinding((LinearLayout) rootView, coachView, btFinish);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
