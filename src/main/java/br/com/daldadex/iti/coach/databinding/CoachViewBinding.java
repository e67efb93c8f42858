/*
 * Binds the coach view layout: a root constraint layout holding a Lottie animation and a title
 * text. Callers inflate it or pass an inflated root to bind, which looks up each child by id and
 * throws as soon as one is absent.
 */
package br.com.daldadex.iti.coach.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import br.com.daldadex.iti.coach.R;
import com.airbnb.lottie.LottieAnimationView;
import com.daldadex.ids.components.IdsText;

/** View binding of res/layout/coach_view.xml. */
public final class CoachViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView lottieCoach;

  @NonNull
  public final IdsText tvTitle;

  private CoachViewBinding(@NonNull ConstraintLayout rootView, LottieAnimationView lottieCoach, IdsText tvTitle) {
    this.rootView = rootView;
    this.lottieCoach = lottieCoach;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoachViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoachViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.coach_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoachViewBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id looked up, so breaking out of this block leaves the id of the
    // view that was not found; if lottie_coach is present but tv_title is not, the exception names
    // the tv_title entry.
    missingId: {
      id = R.id.lottie_coach;
      LottieAnimationView lottieCoach = rootView.findViewById(id);
      if (lottieCoach == null) {
        break missingId;
      }

      id = R.id.tv_title;
      IdsText tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new CoachViewBinding((ConstraintLayout) rootView, lottieCoach, tvTitle);
    }
    // getResourceName gives the full package:type/entry name, so the message points at the exact
    // layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
