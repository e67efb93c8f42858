/*
 * Wraps the inflated welcome-screen layout in an object holding typed references to its root
 * ConstraintLayout and thirteen child views. Callers either use an inflate overload, which always
 * ends in bind, or pass an already inflated view straight to bind. bind resolves each child by ID
 * in a fixed order and builds the object only when every lookup succeeds. The public fields are
 * therefore set once in the constructor and are never null afterwards.
 */
package br.com.daldadex.iti.financiallife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import br.com.daldadex.iti.financiallife.R;

import com.elrerix.ititrackerindicator.ItiTrackerIndicator;

public final class FlWelcomeScreenActivityBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind obtains it by casting the view it was given, so that view must
   * itself be a ConstraintLayout.
   */
  private final ConstraintLayout rootLayout;

  public final ItiTrackerIndicator trackerIndicator;

  public final ImageView bottomCoinImage;

  public final ImageView starLeftTopImage;

  public final ImageView starRightBottomImage;

  public final ImageView topCoinImage;

  public final ImageView welcomeBalancesImage;

  public final ImageView welcomeBellImage;

  public final ImageView welcomeCellPhoneImage;

  public final ImageView welcomeFullCircleImage;

  public final TextView welcomeSubTitleText;

  public final TextView welcomeTitleText;

  public final ViewPager2 welcomePager;

  public final RelativeLayout relativeLayout;

  /**
   * Reached only from bind, after every view has been found, so no argument is null.
   */
  private FlWelcomeScreenActivityBinding(ConstraintLayout rootLayout,
      ItiTrackerIndicator trackerIndicator, ImageView bottomCoinImage,
      ImageView starLeftTopImage, ImageView starRightBottomImage, ImageView topCoinImage,
      ImageView welcomeBalancesImage, ImageView welcomeBellImage, ImageView welcomeCellPhoneImage,
      ImageView welcomeFullCircleImage, TextView welcomeSubTitleText, TextView welcomeTitleText,
      ViewPager2 welcomePager, RelativeLayout relativeLayout) {
    this.rootLayout = rootLayout;
    this.trackerIndicator = trackerIndicator;
    this.bottomCoinImage = bottomCoinImage;
    this.starLeftTopImage = starLeftTopImage;
    this.starRightBottomImage = starRightBottomImage;
    this.topCoinImage = topCoinImage;
    this.welcomeBalancesImage = welcomeBalancesImage;
    this.welcomeBellImage = welcomeBellImage;
    this.welcomeCellPhoneImage = welcomeCellPhoneImage;
    this.welcomeFullCircleImage = welcomeFullCircleImage;
    this.welcomeSubTitleText = welcomeSubTitleText;
    this.welcomeTitleText = welcomeTitleText;
    this.welcomePager = welcomePager;
    this.relativeLayout = relativeLayout;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Passes no parent, so the root's layout parameters are not resolved against any container and
   * the returned view is detached.
   */
  public static FlWelcomeScreenActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FlWelcomeScreenActivityBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Always inflates with attach set to false and adds the view by hand below, so the view handed
    // to bind is the layout's own root rather than the parent. When attachToParent is true, parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fl_welcome_screen_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FlWelcomeScreenActivityBinding bind(View rootView) {
    // Looks up every required view; the first missing one is reported by its resource name.
    int id;
    // Each step sets id before its lookup, so breaking out on a null result leaves id naming
    // exactly the view that was not found. That lets the code after the block report it.
    missingId: {
      id = R.id.flIntroIndexTracker;
      ItiTrackerIndicator trackerIndicator = rootView.findViewById(id);
      if (trackerIndicator == null) {
        break missingId;
      }

      id = R.id.flIvBottomCoin;
      ImageView bottomCoinImage = rootView.findViewById(id);
      if (bottomCoinImage == null) {
        break missingId;
      }

      id = R.id.flIvStarLeftTop;
      ImageView starLeftTopImage = rootView.findViewById(id);
      if (starLeftTopImage == null) {
        break missingId;
      }

      id = R.id.flIvStarRightBottom;
      ImageView starRightBottomImage = rootView.findViewById(id);
      if (starRightBottomImage == null) {
        break missingId;
      }

      id = R.id.flIvTopCoin;
      ImageView topCoinImage = rootView.findViewById(id);
      if (topCoinImage == null) {
        break missingId;
      }

      id = R.id.flIvWelcomeBalances;
      ImageView welcomeBalancesImage = rootView.findViewById(id);
      if (welcomeBalancesImage == null) {
        break missingId;
      }

      id = R.id.flIvWelcomeBell;
      ImageView welcomeBellImage = rootView.findViewById(id);
      if (welcomeBellImage == null) {
        break missingId;
      }

      id = R.id.flIvWelcomeCellPhone;
      ImageView welcomeCellPhoneImage = rootView.findViewById(id);
      if (welcomeCellPhoneImage == null) {
        break missingId;
      }

      id = R.id.flIvWelcomeFullCircle;
      ImageView welcomeFullCircleImage = rootView.findViewById(id);
      if (welcomeFullCircleImage == null) {
        break missingId;
      }

      id = R.id.flTvWelcomeSubTitle;
      TextView welcomeSubTitleText = rootView.findViewById(id);
      if (welcomeSubTitleText == null) {
        break missingId;
      }

      id = R.id.flTvWelcomeTitle;
      TextView welcomeTitleText = rootView.findViewById(id);
      if (welcomeTitleText == null) {
        break missingId;
      }

      id = R.id.flWelcomeViewPager;
      ViewPager2 welcomePager = rootView.findViewById(id);
      if (welcomePager == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = rootView.findViewById(id);
      if (relativeLayout == null) {
        break missingId;
      }

      // Runs only when all thirteen lookups succeeded. The cast throws ClassCastException if the
      // root is some other view type.
      return new FlWelcomeScreenActivityBinding((ConstraintLayout) rootView, trackerIndicator,
          bottomCoinImage, starLeftTopImage, starRightBottomImage, topCoinImage, welcomeBalancesImage,
          welcomeBellImage, welcomeCellPhoneImage, welcomeFullCircleImage, welcomeSubTitleText,
          welcomeTitleText, welcomePager, relativeLayout);
    }
    // Converts the failing integer ID into its resource name, so a missing welcome pager is
    // reported by a readable name rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
