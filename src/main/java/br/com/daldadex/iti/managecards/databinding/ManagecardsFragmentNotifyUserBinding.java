/*
 * Maps twelve views of a layout rooted in a NestedScrollView to final fields. Unlike the other
 * bindings shown, this class offers only bind and no inflate, so callers must already have an
 * inflated view tree and pass its root in. bind looks up each view in a fixed order, stops at the
 * first missing one and throws with its resource name, and otherwise constructs the instance. All
 * fields, the root included, are set once and never change.
 */
package br.com.daldadex.iti.managecards.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.managecards.R;
import br.com.daldadex.iti.managecards.ui.customviews.iconitau.ButtonIcon;

public final class ManagecardsFragmentNotifyUserBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView rather than ConstraintLayout, so getRoot returns a scroll view, and
   * bind requires the root it receives to be one.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ButtonIcon backButton;

  @NonNull
  public final ButtonIcon closeButton;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  /**
   * Found under manageCardsConstraintLayout2 like any other child; it is stored apart from
   * rootView, which bind casts to NestedScrollView.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * The three Guideline fields are bound and required like any other view, so removing a guideline
   * from the layout makes bind throw even though guidelines draw nothing.
   */
  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final Guideline rightGuideline;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final ImageView notifyImage;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final TextView title;

  private ManagecardsFragmentNotifyUserBinding(@NonNull NestedScrollView rootView,
      @NonNull ButtonIcon backButton, @NonNull ButtonIcon closeButton,
      @NonNull Button primaryButton, @NonNull Button secondaryButton,
      @NonNull ConstraintLayout constraintLayout, @NonNull Guideline leftGuideline,
      @NonNull Guideline rightGuideline, @NonNull Guideline topGuideline,
      @NonNull ImageView notifyImage, @NonNull TextView description,
      @NonNull TextView headerTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.closeButton = closeButton;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.constraintLayout = constraintLayout;
    this.leftGuideline = leftGuideline;
    this.rightGuideline = rightGuideline;
    this.topGuideline = topGuideline;
    this.notifyImage = notifyImage;
    this.description = description;
    this.headerTitle = headerTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * The only entry point. It expects an already inflated tree whose root is the NestedScrollView
   * and searches it for twelve ids in the order of the checks below.
   */
  @NonNull
  public static ManagecardsFragmentNotifyUserBinding bind(@NonNull View rootView) {
    int id;
    // If both the right and top guidelines are missing, the first six lookups pass, the break
    // leaves id at manageCardsGuidelineWayoutRight, and the message names only that one.
    missingId: {
      id = R.id.manageCardsBtBack;
      ButtonIcon backButton = (ButtonIcon) rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.manageCardsBtClose;
      ButtonIcon closeButton = (ButtonIcon) rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.manageCardsBtPrimary;
      Button primaryButton = (Button) rootView.findViewById(id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.manageCardsBtSecondary;
      Button secondaryButton = (Button) rootView.findViewById(id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.manageCardsConstraintLayout2;
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.manageCardsGuidelineWayoutLeft;
      Guideline leftGuideline = (Guideline) rootView.findViewById(id);
      if (leftGuideline == null) {
        break missingId;
      }

      id = R.id.manageCardsGuidelineWayoutRight;
      Guideline rightGuideline = (Guideline) rootView.findViewById(id);
      if (rightGuideline == null) {
        break missingId;
      }

      id = R.id.manageCardsGuidelineWayoutTop;
      Guideline topGuideline = (Guideline) rootView.findViewById(id);
      if (topGuideline == null) {
        break missingId;
      }

      id = R.id.manageCardsIvNotifyUser;
      ImageView notifyImage = (ImageView) rootView.findViewById(id);
      if (notifyImage == null) {
        break missingId;
      }

      id = R.id.manageCardsTvDescription;
      TextView description = (TextView) rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.manageCardsTvHeaderTitle;
      TextView headerTitle = (TextView) rootView.findViewById(id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.manageCardsTvTitle;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root cast to NestedScrollView happens only after every child is found, so a root of
      // the wrong type fails with ClassCastException rather than with the missing-view message.
      return new ManagecardsFragmentNotifyUserBinding((NestedScrollView) rootView, backButton,
          closeButton, primaryButton, secondaryButton, constraintLayout, leftGuideline,
          rightGuideline, topGuideline, notifyImage, description, headerTitle, title);
    }
    // getResourceName converts the int id into a package:type/entry string for the message, and
    // throws Resources.NotFoundException instead if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
