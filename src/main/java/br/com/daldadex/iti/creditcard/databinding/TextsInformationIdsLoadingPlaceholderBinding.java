/*
 * Holds typed references to the views of a scrolling loading placeholder: two dividers, five
 * guidelines and twenty-seven shimmer views, all under a NestedScrollView root. The constructor is
 * private, so the static bind method is the only way to build an instance. bind looks up each
 * child by resource ID in a fixed order and throws with that ID's resource name at the first one
 * not found. When every lookup succeeds, it casts the root and hands all the views to the
 * constructor. Both root accessors return the same stored scroll view.
 */
package br.com.daldadex.iti.creditcard.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.creditcard.R;

import com.daldadex.ids.components.IdsDivider;
import com.daldadex.ids.components.IdsLoadingShimmer;

/**
 * Every reference is final and set once, so a binding reflects the view tree as it stood when bind
 * ran; views added or replaced afterwards are not picked up.
 */
public final class TextsInformationIdsLoadingPlaceholderBinding implements ViewBinding {
  /**
   * The view passed to bind, kept private and exposed through getRoot and getRootScrollView; bind
   * casts it to NestedScrollView before storing it.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Divider views found under viewDividerInformation_01 and _02; non-null because bind refuses to
   * construct a binding when either lookup fails.
   */
  @NonNull
  public final IdsDivider dividerInformation01;

  @NonNull
  public final IdsDivider dividerInformation02;

  /**
   * References to the five Guideline views looked up by bind; the binding only stores them and
   * never reads or changes them.
   */
  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineLongEnd;

  @NonNull
  public final Guideline guidelineMediumEnd;

  @NonNull
  public final Guideline guidelineShortEnd;

  @NonNull
  public final Guideline guidelineStart;

  /**
   * Shimmer fields map one to one onto viewTextInformation_01 to _27 in the same numeric order, so
   * shimmer N always comes from ID suffix N.
   */
  @NonNull
  public final IdsLoadingShimmer textInformationShimmer01;

  @NonNull
  public final IdsLoadingShimmer textInformationShimmer02;

  @NonNull
  public final IdsLoadingShimmer textInformationShimmer03;

  @NonNull
  public final IdsLoadingShimmer textInformationShimmer04;

  @NonNull
  public final IdsLoadingShimmer textInformationShimmer05;

  @NonNull
  public final IdsLoadingShimmer textInformationShimmer06;

  @NonNull
  public final IdsLoadingShimmer textInformationShimmer07;

  @NonNull
  public final IdsLoadingShimmer textInformationShimmer08;

  @NonNull
  public final IdsLoadingShimmer textInformationShimmer09;

  @NonNull
  public final IdsLoadingShimmer textInformationShimmer10;

  @NonNull
  public final IdsLoadingShimmer textInformationShimmer11;

  @NonNull
  public final IdsLoadingShimmer textInformationShimmer12;

  @NonNull
  public final IdsLoadingShimmer textInformationShimmer13;

  @NonNull
  public final IdsLoadingShimmer textInformationShimmer14;

  @NonNull
  public final IdsLoadingShimmer textInformationShimmer15;

  @NonNull
  public final IdsLoadingShimmer textInformationShimmer16;

  @NonNull
  public final IdsLoadingShimmer textInformationShimmer17;

  @NonNull
  public final IdsLoadingShimmer textInformationShimmer18;

  @NonNull
  public final IdsLoadingShimmer textInformationShimmer19;

  @NonNull
  public final IdsLoadingShimmer textInformationShimmer20;

  @NonNull
  public final IdsLoadingShimmer textInformationShimmer21;

  @NonNull
  public final IdsLoadingShimmer textInformationShimmer22;

  @NonNull
  public final IdsLoadingShimmer textInformationShimmer23;

  @NonNull
  public final IdsLoadingShimmer textInformationShimmer24;

  @NonNull
  public final IdsLoadingShimmer textInformationShimmer25;

  @NonNull
  public final IdsLoadingShimmer textInformationShimmer26;

  @NonNull
  public final IdsLoadingShimmer textInformationShimmer27;

  /**
   * Private, so only bind can build a binding, and every argument has already been checked for
   * null by then. The parameter order must match the call in bind exactly: all shimmer parameters
   * share one type, so a swapped pair would still compile.
   */
  private TextsInformationIdsLoadingPlaceholderBinding(@NonNull NestedScrollView rootView,
      @NonNull IdsDivider dividerInformation01, @NonNull IdsDivider dividerInformation02,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineLongEnd,
      @NonNull Guideline guidelineMediumEnd, @NonNull Guideline guidelineShortEnd,
      @NonNull Guideline guidelineStart, @NonNull IdsLoadingShimmer textInformationShimmer01,
      @NonNull IdsLoadingShimmer textInformationShimmer02,
      @NonNull IdsLoadingShimmer textInformationShimmer03,
      @NonNull IdsLoadingShimmer textInformationShimmer04,
      @NonNull IdsLoadingShimmer textInformationShimmer05,
      @NonNull IdsLoadingShimmer textInformationShimmer06,
      @NonNull IdsLoadingShimmer textInformationShimmer07,
      @NonNull IdsLoadingShimmer textInformationShimmer08,
      @NonNull IdsLoadingShimmer textInformationShimmer09,
      @NonNull IdsLoadingShimmer textInformationShimmer10,
      @NonNull IdsLoadingShimmer textInformationShimmer11,
      @NonNull IdsLoadingShimmer textInformationShimmer12,
      @NonNull IdsLoadingShimmer textInformationShimmer13,
      @NonNull IdsLoadingShimmer textInformationShimmer14,
      @NonNull IdsLoadingShimmer textInformationShimmer15,
      @NonNull IdsLoadingShimmer textInformationShimmer16,
      @NonNull IdsLoadingShimmer textInformationShimmer17,
      @NonNull IdsLoadingShimmer textInformationShimmer18,
      @NonNull IdsLoadingShimmer textInformationShimmer19,
      @NonNull IdsLoadingShimmer textInformationShimmer20,
      @NonNull IdsLoadingShimmer textInformationShimmer21,
      @NonNull IdsLoadingShimmer textInformationShimmer22,
      @NonNull IdsLoadingShimmer textInformationShimmer23,
      @NonNull IdsLoadingShimmer textInformationShimmer24,
      @NonNull IdsLoadingShimmer textInformationShimmer25,
      @NonNull IdsLoadingShimmer textInformationShimmer26,
      @NonNull IdsLoadingShimmer textInformationShimmer27) {
    // Plain assignments with no checks; the binding holds references into the live view tree, not
    // copies of the views.
    this.rootView = rootView;
    this.dividerInformation01 = dividerInformation01;
    this.dividerInformation02 = dividerInformation02;
    this.guidelineEnd = guidelineEnd;
    this.guidelineLongEnd = guidelineLongEnd;
    this.guidelineMediumEnd = guidelineMediumEnd;
    this.guidelineShortEnd = guidelineShortEnd;
    this.guidelineStart = guidelineStart;
    this.textInformationShimmer01 = textInformationShimmer01;
    this.textInformationShimmer02 = textInformationShimmer02;
    this.textInformationShimmer03 = textInformationShimmer03;
    this.textInformationShimmer04 = textInformationShimmer04;
    this.textInformationShimmer05 = textInformationShimmer05;
    this.textInformationShimmer06 = textInformationShimmer06;
    this.textInformationShimmer07 = textInformationShimmer07;
    this.textInformationShimmer08 = textInformationShimmer08;
    this.textInformationShimmer09 = textInformationShimmer09;
    this.textInformationShimmer10 = textInformationShimmer10;
    this.textInformationShimmer11 = textInformationShimmer11;
    this.textInformationShimmer12 = textInformationShimmer12;
    this.textInformationShimmer13 = textInformationShimmer13;
    this.textInformationShimmer14 = textInformationShimmer14;
    this.textInformationShimmer15 = textInformationShimmer15;
    this.textInformationShimmer16 = textInformationShimmer16;
    this.textInformationShimmer17 = textInformationShimmer17;
    this.textInformationShimmer18 = textInformationShimmer18;
    this.textInformationShimmer19 = textInformationShimmer19;
    this.textInformationShimmer20 = textInformationShimmer20;
    this.textInformationShimmer21 = textInformationShimmer21;
    this.textInformationShimmer22 = textInformationShimmer22;
    this.textInformationShimmer23 = textInformationShimmer23;
    this.textInformationShimmer24 = textInformationShimmer24;
    this.textInformationShimmer25 = textInformationShimmer25;
    this.textInformationShimmer26 = textInformationShimmer26;
    this.textInformationShimmer27 = textInformationShimmer27;
  }

  /**
   * Satisfies the ViewBinding contract with the same object getRootScrollView returns, typed as a
   * plain View for generic callers.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Returns the root typed as NestedScrollView so callers can use scroll methods without casting;
   * the cast was already done once in bind.
   */
  @NonNull
  public NestedScrollView getRootScrollView() {
    return rootView;
  }

  /**
   * Checks that all 34 expected views exist under rootView before building the binding. Nothing is
   * inflated here, so the caller must supply a view tree already built from the matching layout.
   */
  @NonNull
  public static TextsInformationIdsLoadingPlaceholderBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; because it is assigned just before each
    // findViewById, at the moment of a break it names exactly the view that was missing.
    int id;
    // Labeled block used as a forward jump: any break leaves the block and falls through to the
    // error path after it, while the success path returns from inside, so the code after the block
    // runs only on failure.
    missingId: {
      // Lookups run in declaration order, so when several views are absent only the first in this
      // sequence is reported; for example, if both viewGuidelineEnd and viewTextInformation_05 are
      // missing, the exception names viewGuidelineEnd.
      id = R.id.viewDividerInformation_01;
      IdsDivider dividerInformation01 = rootView.findViewById(id);
      // A null here means no view with this ID exists in the tree under rootView; a view of the
      // wrong type fails earlier with a ClassCastException at the assignment and never reaches
      // this check.
      if (dividerInformation01 == null) {
        break missingId;
      }

      // Each step reassigns id before searching, so an ID from an earlier successful lookup can
      // never end up in the error message.
      id = R.id.viewDividerInformation_02;
      IdsDivider dividerInformation02 = rootView.findViewById(id);
      if (dividerInformation02 == null) {
        break missingId;
      }

      // Guidelines are checked as required views just like visible ones; removing one from the
      // layout makes bind throw even though this class never uses it.
      id = R.id.viewGuidelineEnd;
      Guideline guidelineEnd = rootView.findViewById(id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.viewGuidelineLongEnd;
      Guideline guidelineLongEnd = rootView.findViewById(id);
      if (guidelineLongEnd == null) {
        break missingId;
      }

      id = R.id.viewGuidelineMediumEnd;
      Guideline guidelineMediumEnd = rootView.findViewById(id);
      if (guidelineMediumEnd == null) {
        break missingId;
      }

      id = R.id.viewGuidelineShortEnd;
      Guideline guidelineShortEnd = rootView.findViewById(id);
      if (guidelineShortEnd == null) {
        break missingId;
      }

      id = R.id.viewGuidelineStart;
      Guideline guidelineStart = rootView.findViewById(id);
      if (guidelineStart == null) {
        break missingId;
      }

      // The shimmer lookups repeat the same pattern twenty-seven times, one per numbered ID.
      id = R.id.viewTextInformation_01;
      IdsLoadingShimmer textInformationShimmer01 = rootView.findViewById(id);
      if (textInformationShimmer01 == null) {
        break missingId;
      }

      id = R.id.viewTextInformation_02;
      IdsLoadingShimmer textInformationShimmer02 = rootView.findViewById(id);
      if (textInformationShimmer02 == null) {
        break missingId;
      }

      id = R.id.viewTextInformation_03;
      IdsLoadingShimmer textInformationShimmer03 = rootView.findViewById(id);
      if (textInformationShimmer03 == null) {
        break missingId;
      }

      id = R.id.viewTextInformation_04;
      IdsLoadingShimmer textInformationShimmer04 = rootView.findViewById(id);
      if (textInformationShimmer04 == null) {
        break missingId;
      }

      id = R.id.viewTextInformation_05;
      IdsLoadingShimmer textInformationShimmer05 = rootView.findViewById(id);
      if (textInformationShimmer05 == null) {
        break missingId;
      }

      id = R.id.viewTextInformation_06;
      IdsLoadingShimmer textInformationShimmer06 = rootView.findViewById(id);
      if (textInformationShimmer06 == null) {
        break missingId;
      }

      id = R.id.viewTextInformation_07;
      IdsLoadingShimmer textInformationShimmer07 = rootView.findViewById(id);
      if (textInformationShimmer07 == null) {
        break missingId;
      }

      id = R.id.viewTextInformation_08;
      IdsLoadingShimmer textInformationShimmer08 = rootView.findViewById(id);
      if (textInformationShimmer08 == null) {
        break missingId;
      }

      id = R.id.viewTextInformation_09;
      IdsLoadingShimmer textInformationShimmer09 = rootView.findViewById(id);
      if (textInformationShimmer09 == null) {
        break missingId;
      }

      id = R.id.viewTextInformation_10;
      IdsLoadingShimmer textInformationShimmer10 = rootView.findViewById(id);
      if (textInformationShimmer10 == null) {
        break missingId;
      }

      id = R.id.viewTextInformation_11;
      IdsLoadingShimmer textInformationShimmer11 = rootView.findViewById(id);
      if (textInformationShimmer11 == null) {
        break missingId;
      }

      id = R.id.viewTextInformation_12;
      IdsLoadingShimmer textInformationShimmer12 = rootView.findViewById(id);
      if (textInformationShimmer12 == null) {
        break missingId;
      }

      id = R.id.viewTextInformation_13;
      IdsLoadingShimmer textInformationShimmer13 = rootView.findViewById(id);
      if (textInformationShimmer13 == null) {
        break missingId;
      }

      id = R.id.viewTextInformation_14;
      IdsLoadingShimmer textInformationShimmer14 = rootView.findViewById(id);
      if (textInformationShimmer14 == null) {
        break missingId;
      }

      id = R.id.viewTextInformation_15;
      IdsLoadingShimmer textInformationShimmer15 = rootView.findViewById(id);
      if (textInformationShimmer15 == null) {
        break missingId;
      }

      id = R.id.viewTextInformation_16;
      IdsLoadingShimmer textInformationShimmer16 = rootView.findViewById(id);
      if (textInformationShimmer16 == null) {
        break missingId;
      }

      id = R.id.viewTextInformation_17;
      IdsLoadingShimmer textInformationShimmer17 = rootView.findViewById(id);
      if (textInformationShimmer17 == null) {
        break missingId;
      }

      id = R.id.viewTextInformation_18;
      IdsLoadingShimmer textInformationShimmer18 = rootView.findViewById(id);
      if (textInformationShimmer18 == null) {
        break missingId;
      }

      id = R.id.viewTextInformation_19;
      IdsLoadingShimmer textInformationShimmer19 = rootView.findViewById(id);
      if (textInformationShimmer19 == null) {
        break missingId;
      }

      id = R.id.viewTextInformation_20;
      IdsLoadingShimmer textInformationShimmer20 = rootView.findViewById(id);
      if (textInformationShimmer20 == null) {
        break missingId;
      }

      id = R.id.viewTextInformation_21;
      IdsLoadingShimmer textInformationShimmer21 = rootView.findViewById(id);
      if (textInformationShimmer21 == null) {
        break missingId;
      }

      id = R.id.viewTextInformation_22;
      IdsLoadingShimmer textInformationShimmer22 = rootView.findViewById(id);
      if (textInformationShimmer22 == null) {
        break missingId;
      }

      id = R.id.viewTextInformation_23;
      IdsLoadingShimmer textInformationShimmer23 = rootView.findViewById(id);
      if (textInformationShimmer23 == null) {
        break missingId;
      }

      id = R.id.viewTextInformation_24;
      IdsLoadingShimmer textInformationShimmer24 = rootView.findViewById(id);
      if (textInformationShimmer24 == null) {
        break missingId;
      }

      id = R.id.viewTextInformation_25;
      IdsLoadingShimmer textInformationShimmer25 = rootView.findViewById(id);
      if (textInformationShimmer25 == null) {
        break missingId;
      }

      id = R.id.viewTextInformation_26;
      IdsLoadingShimmer textInformationShimmer26 = rootView.findViewById(id);
      if (textInformationShimmer26 == null) {
        break missingId;
      }

      // The last lookup; once it passes, every earlier check has also passed and construction can
      // go ahead.
      id = R.id.viewTextInformation_27;
      IdsLoadingShimmer textInformationShimmer27 = rootView.findViewById(id);
      if (textInformationShimmer27 == null) {
        break missingId;
      }

      // Reached only after all 34 lookups succeed. The root is cast only here, so a missing view
      // is reported before a wrong root type would be, and a wrong root type throws
      // ClassCastException rather than the missing-ID error.
      return new TextsInformationIdsLoadingPlaceholderBinding((NestedScrollView) rootView,
          dividerInformation01, dividerInformation02, guidelineEnd, guidelineLongEnd,
          guidelineMediumEnd, guidelineShortEnd, guidelineStart, textInformationShimmer01,
          textInformationShimmer02, textInformationShimmer03, textInformationShimmer04,
          textInformationShimmer05, textInformationShimmer06, textInformationShimmer07,
          textInformationShimmer08, textInformationShimmer09, textInformationShimmer10,
          textInformationShimmer11, textInformationShimmer12, textInformationShimmer13,
          textInformationShimmer14, textInformationShimmer15, textInformationShimmer16,
          textInformationShimmer17, textInformationShimmer18, textInformationShimmer19,
          textInformationShimmer20, textInformationShimmer21, textInformationShimmer22,
          textInformationShimmer23, textInformationShimmer24, textInformationShimmer25,
          textInformationShimmer26, textInformationShimmer27);
    }
    // Turns the numeric ID into its full resource name, in the form package:id/entry, to make the
    // message readable; getResourceName throws Resources.NotFoundException if rootView's resources
    // do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a layout that does not match this binding; for example, a tree lacking
    // viewTextInformation_12 yields a message ending in id/viewTextInformation_12.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
