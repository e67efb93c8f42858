/*
 * Binds the coach pager screen layout: a linear layout root holding a button, the ViewPager2 that
 * shows the coach's pages, a fixed page indicator and previous and next buttons. bind checks all
 * five views in layout order and returns a binding only when every one is found; otherwise it
 * throws, naming the first absent id.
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
import androidx.viewpager2.widget.ViewPager2;
import br.com.daldadex.iti.coach.R;
import com.daldadex.ids.components.fixedpageindicator.IdsFixedPageIndicator;

/** View binding of res/layout/fragment_coach_screen.xml. */
public final class FragmentCoachScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final ViewPager2 viewPagerCoach;

  @NonNull
  public final IdsFixedPageIndicator indicator;

  @NonNull
  public final Button btPrevious;

  @NonNull
  public final Button btNext;

  private FragmentCoachScreenBinding(@NonNull LinearLayout rootView, Button button, ViewPager2 viewPagerCoach, IdsFixedPageIndicator indicator, Button btPrevious, Button btNext) {
    this.rootView = rootView;
    this.button = button;
    this.viewPagerCoach = viewPagerCoach;
    this.indicator = indicator;
    this.btPrevious = btPrevious;
    this.btNext = btNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCoachScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCoachScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params from parent
    // without adding the view; the add happens just below when attachToParent is set.
    View root = inflater.inflate(R.layout.fragment_coach_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCoachScreenBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so on a break id is the view that failed: with
    // button and view_pager_coach present but indicator absent, the message names indicator and
    // the later views are never looked up.
    missingId: {
      id = R.id.button;
      Button button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.view_pager_coach;
      ViewPager2 viewPagerCoach = rootView.findViewById(id);
      if (viewPagerCoach == null) {
        break missingId;
      }

      id = R.id.indicator;
      IdsFixedPageIndicator indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.bt_previous;
      Button btPrevious = rootView.findViewById(id);
      if (btPrevious == null) {
        break missingId;
      }

      id = R.id.bt_next;
      Button btNext = rootView.findViewById(id);
      if (btNext == null) {
        break missingId;
      }

      // Reached only after all five lookups have succeeded.
      return new FragmentCoachScreenBinding((LinearLayout) rootView, button, viewPagerCoach, indicator, btPrevious, btNext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
