/*
 * Gives typed, non-null references to the carousel screen's eleven child views: a ViewPager2, a
 * tracker indicator, a title and eight ImageViews. inflate builds the screen from its layout and
 * hands the root to bind, which resolves the children by id in a fixed order and throws on the
 * first one it cannot find, so a constructed binding never holds a null view.
 */
package br.com.daldadex.iti.setup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import br.com.daldadex.iti.setup.R;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;
import com.daldadex.ids.components.IdsText;
import com.elrerix.ititrackerindicator.ItiTrackerIndicator;

/** View binding of R.layout.activity_carousel. */
public final class ActivityCarouselBinding implements ViewBinding {
  /**
   * The top ConstraintLayout of the layout; kept private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final ItiTrackerIndicator trackerIndicator;

  @NonNull
  public final IdsText carouselTitle;

  /**
   * This and the seven ImageView fields after it are plain lookups by id; nothing here sets their
   * images or positions.
   */
  @NonNull
  public final ImageView ivSetupFullCircleSetup;

  @NonNull
  public final ImageView ivFirstPageSetup;

  @NonNull
  public final ImageView ivSecondPageSetup;

  @NonNull
  public final ImageView ivThirdPageSetup;

  @NonNull
  public final ImageView ivBottomCoinSetup;

  @NonNull
  public final ImageView ivBadgeSetup;

  @NonNull
  public final ImageView ivStarLeftTopSetup;

  @NonNull
  public final ImageView ivStarRightBottomSetup;

  private ActivityCarouselBinding(@NonNull ConstraintLayout rootView, @NonNull ViewPager2 viewPager, @NonNull ItiTrackerIndicator trackerIndicator, @NonNull IdsText carouselTitle, @NonNull ImageView ivSetupFullCircleSetup, @NonNull ImageView ivFirstPageSetup, @NonNull ImageView ivSecondPageSetup, @NonNull ImageView ivThirdPageSetup, @NonNull ImageView ivBottomCoinSetup, @NonNull ImageView ivBadgeSetup, @NonNull ImageView ivStarLeftTopSetup, @NonNull ImageView ivStarRightBottomSetup) {
    this.rootView = rootView;
    this.viewPager = viewPager;
    this.trackerIndicator = trackerIndicator;
    this.carouselTitle = carouselTitle;
    this.ivSetupFullCircleSetup = ivSetupFullCircleSetup;
    this.ivFirstPageSetup = ivFirstPageSetup;
    this.ivSecondPageSetup = ivSecondPageSetup;
    this.ivThirdPageSetup = ivThirdPageSetup;
    this.ivBottomCoinSetup = ivBottomCoinSetup;
    this.ivBadgeSetup = ivBadgeSetup;
    this.ivStarLeftTopSetup = ivStarLeftTopSetup;
    this.ivStarRightBottomSetup = ivStarRightBottomSetup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the view is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCarouselBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params at inflation; it receives the view as a
    // child only when attachToParent is true, and bind runs either way.
    View root = inflater.inflate(R.layout.activity_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCarouselBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first stores its id, so when a miss breaks out of this labelled block the error
    // below can name that exact view; the order decides only which id is reported when several are
    // missing, starting with the pager and ending with the right-bottom star.
    missingId: {
      id = R.id.view_pager_setup;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.tracker_indicator_setup;
      ItiTrackerIndicator trackerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (trackerIndicator == null) {
        break missingId;
      }

      id = R.id.carousel_title_setup;
      IdsText carouselTitle = ViewBindings.findChildViewById(rootView, id);
      if (carouselTitle == null) {
        break missingId;
      }

      // The eight images follow in the same order as their fields, each checked before the next
      // search.
      id = R.id.iv_setup_full_circle_setup;
      ImageView ivSetupFullCircleSetup = ViewBindings.findChildViewById(rootView, id);
      if (ivSetupFullCircleSetup == null) {
        break missingId;
      }

      id = R.id.iv_first_page_setup;
      ImageView ivFirstPageSetup = ViewBindings.findChildViewById(rootView, id);
      if (ivFirstPageSetup == null) {
        break missingId;
      }

      id = R.id.iv_second_page_setup;
      ImageView ivSecondPageSetup = ViewBindings.findChildViewById(rootView, id);
      if (ivSecondPageSetup == null) {
        break missingId;
      }

      id = R.id.iv_third_page_setup;
      ImageView ivThirdPageSetup = ViewBindings.findChildViewById(rootView, id);
      if (ivThirdPageSetup == null) {
        break missingId;
      }

      id = R.id.iv_bottom_coin_setup;
      ImageView ivBottomCoinSetup = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomCoinSetup == null) {
        break missingId;
      }

      id = R.id.iv_badge_setup;
      ImageView ivBadgeSetup = ViewBindings.findChildViewById(rootView, id);
      if (ivBadgeSetup == null) {
        break missingId;
      }

      id = R.id.iv_star_left_top_setup;
      ImageView ivStarLeftTopSetup = ViewBindings.findChildViewById(rootView, id);
      if (ivStarLeftTopSetup == null) {
        break missingId;
      }

      id = R.id.iv_star_right_bottom_setup;
      ImageView ivStarRightBottomSetup = ViewBindings.findChildViewById(rootView, id);
      if (ivStarRightBottomSetup == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the root must itself be a
      // ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityCarouselBinding((ConstraintLayout) rootView, viewPager, trackerIndicator, carouselTitle, ivSetupFullCircleSetup, ivFirstPageSetup, ivSecondPageSetup, ivThirdPageSetup, ivBottomCoinSetup, ivBadgeSetup, ivStarLeftTopSetup, ivStarRightBottomSetup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if iv_badge_setup is absent, the first eight lookups pass, the ninth breaks out and
    // the exception names that resource; the two star images are never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
