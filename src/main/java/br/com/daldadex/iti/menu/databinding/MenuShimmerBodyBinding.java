/*
 * Binds the menu body placeholder: a ConstraintLayout root with two guidelines and loading
 * shimmers laid out as a quick-access group and two sections of buttons.
 * MenuActivityServerDrivenBinding.bind passes the included body view here, so any exception from
 * bind surfaces while the whole menu screen is bound. There are no inflate methods, so the layout
 * must already exist inside a larger inflated tree. bind checks eighteen children one at a time
 * and builds the instance only after all of them are found.
 */
package br.com.daldadex.iti.menu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.menu.R;

import com.daldadex.ids.components.IdsLoadingShimmer;

public final class MenuShimmerBodyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind assigns both from the one root.
   */
  @NonNull
  public final ConstraintLayout layout;

  /**
   * Guidelines only position other views, but bind still requires them, so removing either from
   * the layout makes bind throw.
   */
  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  /**
   * Shimmer for the quick-access block. The quick-access button shimmers that follow are named
   * One, Two, Four and Five, with no Three.
   */
  @NonNull
  public final IdsLoadingShimmer quickAccess;

  @NonNull
  public final IdsLoadingShimmer quickAccessButtonFive;

  @NonNull
  public final IdsLoadingShimmer quickAccessButtonFour;

  @NonNull
  public final IdsLoadingShimmer quickAccessButtonOne;

  @NonNull
  public final IdsLoadingShimmer quickAccessButtonTwo;

  /**
   * Section header shimmers: section one has three button shimmers and section two has six.
   */
  @NonNull
  public final IdsLoadingShimmer sectionOne;

  @NonNull
  public final IdsLoadingShimmer sectionOneButtonOne;

  @NonNull
  public final IdsLoadingShimmer sectionOneButtonThree;

  @NonNull
  public final IdsLoadingShimmer sectionOneButtonTwo;

  @NonNull
  public final IdsLoadingShimmer sectionTwo;

  @NonNull
  public final IdsLoadingShimmer sectionTwoButtonFive;

  @NonNull
  public final IdsLoadingShimmer sectionTwoButtonFour;

  @NonNull
  public final IdsLoadingShimmer sectionTwoButtonOne;

  @NonNull
  public final IdsLoadingShimmer sectionTwoButtonSix;

  @NonNull
  public final IdsLoadingShimmer sectionTwoButtonThree;

  @NonNull
  public final IdsLoadingShimmer sectionTwoButtonTwo;

  /**
   * Most parameters share the type IdsLoadingShimmer, so two arguments swapped in the call from
   * bind would still compile and would put views into the wrong fields.
   */
  private MenuShimmerBodyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull IdsLoadingShimmer quickAccess,
      @NonNull IdsLoadingShimmer quickAccessButtonFive,
      @NonNull IdsLoadingShimmer quickAccessButtonFour,
      @NonNull IdsLoadingShimmer quickAccessButtonOne,
      @NonNull IdsLoadingShimmer quickAccessButtonTwo, @NonNull IdsLoadingShimmer sectionOne,
      @NonNull IdsLoadingShimmer sectionOneButtonOne,
      @NonNull IdsLoadingShimmer sectionOneButtonThree,
      @NonNull IdsLoadingShimmer sectionOneButtonTwo, @NonNull IdsLoadingShimmer sectionTwo,
      @NonNull IdsLoadingShimmer sectionTwoButtonFive,
      @NonNull IdsLoadingShimmer sectionTwoButtonFour,
      @NonNull IdsLoadingShimmer sectionTwoButtonOne,
      @NonNull IdsLoadingShimmer sectionTwoButtonSix,
      @NonNull IdsLoadingShimmer sectionTwoButtonThree,
      @NonNull IdsLoadingShimmer sectionTwoButtonTwo) {
    this.rootView = rootView;
    this.layout = layout;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.quickAccess = quickAccess;
    this.quickAccessButtonFive = quickAccessButtonFive;
    this.quickAccessButtonFour = quickAccessButtonFour;
    this.quickAccessButtonOne = quickAccessButtonOne;
    this.quickAccessButtonTwo = quickAccessButtonTwo;
    this.sectionOne = sectionOne;
    this.sectionOneButtonOne = sectionOneButtonOne;
    this.sectionOneButtonThree = sectionOneButtonThree;
    this.sectionOneButtonTwo = sectionOneButtonTwo;
    this.sectionTwo = sectionTwo;
    this.sectionTwoButtonFive = sectionTwoButtonFive;
    this.sectionTwoButtonFour = sectionTwoButtonFour;
    this.sectionTwoButtonOne = sectionTwoButtonOne;
    this.sectionTwoButtonSix = sectionTwoButtonSix;
    this.sectionTwoButtonThree = sectionTwoButtonThree;
    this.sectionTwoButtonTwo = sectionTwoButtonTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuShimmerBodyBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      // The root is cast before any id is assigned, so a wrong root type throws ClassCastException
      // without any lookup; no break can occur before id is first set below, which keeps id
      // defined at the throw.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      // Lookups run in a fixed order: guidelines, quick-access, section one, section two. Within
      // each group the buttons go in name order, e.g. Five before Four before One, not by number.
      // Reordering them changes which id is reported when several views are missing.
      id = R.id.menuShimmerBodyGuidelineEnd;
      Guideline guidelineEnd = (Guideline) rootView.findViewById(id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.menuShimmerBodyGuidelineStart;
      Guideline guidelineStart = (Guideline) rootView.findViewById(id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.menuShimmerQuickAccess;
      IdsLoadingShimmer quickAccess = (IdsLoadingShimmer) rootView.findViewById(id);
      if (quickAccess == null) {
        break missingId;
      }

      id = R.id.menuShimmerQuickAccessButtonFive;
      IdsLoadingShimmer quickAccessButtonFive = (IdsLoadingShimmer) rootView.findViewById(id);
      if (quickAccessButtonFive == null) {
        break missingId;
      }

      id = R.id.menuShimmerQuickAccessButtonFour;
      IdsLoadingShimmer quickAccessButtonFour = (IdsLoadingShimmer) rootView.findViewById(id);
      if (quickAccessButtonFour == null) {
        break missingId;
      }

      id = R.id.menuShimmerQuickAccessButtonOne;
      IdsLoadingShimmer quickAccessButtonOne = (IdsLoadingShimmer) rootView.findViewById(id);
      if (quickAccessButtonOne == null) {
        break missingId;
      }

      id = R.id.menuShimmerQuickAccessButtonTwo;
      IdsLoadingShimmer quickAccessButtonTwo = (IdsLoadingShimmer) rootView.findViewById(id);
      if (quickAccessButtonTwo == null) {
        break missingId;
      }

      id = R.id.menuShimmerSectionOne;
      IdsLoadingShimmer sectionOne = (IdsLoadingShimmer) rootView.findViewById(id);
      if (sectionOne == null) {
        break missingId;
      }

      id = R.id.menuShimmerSectionOneButtonOne;
      IdsLoadingShimmer sectionOneButtonOne = (IdsLoadingShimmer) rootView.findViewById(id);
      if (sectionOneButtonOne == null) {
        break missingId;
      }

      id = R.id.menuShimmerSectionOneButtonThree;
      IdsLoadingShimmer sectionOneButtonThree = (IdsLoadingShimmer) rootView.findViewById(id);
      if (sectionOneButtonThree == null) {
        break missingId;
      }

      id = R.id.menuShimmerSectionOneButtonTwo;
      IdsLoadingShimmer sectionOneButtonTwo = (IdsLoadingShimmer) rootView.findViewById(id);
      if (sectionOneButtonTwo == null) {
        break missingId;
      }

      id = R.id.menuShimmerSectionTwo;
      IdsLoadingShimmer sectionTwo = (IdsLoadingShimmer) rootView.findViewById(id);
      if (sectionTwo == null) {
        break missingId;
      }

      id = R.id.menuShimmerSectionTwoButtonFive;
      IdsLoadingShimmer sectionTwoButtonFive = (IdsLoadingShimmer) rootView.findViewById(id);
      if (sectionTwoButtonFive == null) {
        break missingId;
      }

      id = R.id.menuShimmerSectionTwoButtonFour;
      IdsLoadingShimmer sectionTwoButtonFour = (IdsLoadingShimmer) rootView.findViewById(id);
      if (sectionTwoButtonFour == null) {
        break missingId;
      }

      id = R.id.menuShimmerSectionTwoButtonOne;
      IdsLoadingShimmer sectionTwoButtonOne = (IdsLoadingShimmer) rootView.findViewById(id);
      if (sectionTwoButtonOne == null) {
        break missingId;
      }

      id = R.id.menuShimmerSectionTwoButtonSix;
      IdsLoadingShimmer sectionTwoButtonSix = (IdsLoadingShimmer) rootView.findViewById(id);
      if (sectionTwoButtonSix == null) {
        break missingId;
      }

      id = R.id.menuShimmerSectionTwoButtonThree;
      IdsLoadingShimmer sectionTwoButtonThree = (IdsLoadingShimmer) rootView.findViewById(id);
      if (sectionTwoButtonThree == null) {
        break missingId;
      }

      id = R.id.menuShimmerSectionTwoButtonTwo;
      IdsLoadingShimmer sectionTwoButtonTwo = (IdsLoadingShimmer) rootView.findViewById(id);
      if (sectionTwoButtonTwo == null) {
        break missingId;
      }

      // Each local here is non-null, since every lookup above breaks out on null; rootView is cast
      // again even though layout already holds the same object.
      return new MenuShimmerBodyBinding((ConstraintLayout) rootView, layout, guidelineEnd,
          guidelineStart, quickAccess, quickAccessButtonFive, quickAccessButtonFour,
          quickAccessButtonOne, quickAccessButtonTwo, sectionOne, sectionOneButtonOne,
          sectionOneButtonThree, sectionOneButtonTwo, sectionTwo, sectionTwoButtonFive,
          sectionTwoButtonFour, sectionTwoButtonOne, sectionTwoButtonSix, sectionTwoButtonThree,
          sectionTwoButtonTwo);
    }
    // Example: if only sectionTwoButtonSix is absent, the fifteen lookups before it pass, id is
    // left at that shimmer's id, and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
