/*
 * Holds typed references to the views of the managecards_fragment_retention layout so callers can
 * reach them without repeated lookups. inflate builds the layout from its resource and passes the
 * root to bind. bind finds each of the sixteen child views by id in a fixed order and hands them,
 * with the root, to the private constructor. A successful bind yields an object whose fields are
 * all non-null and final, so they stay fixed for the life of the binding. If any child is absent,
 * bind stops at the first missing one and throws a NullPointerException naming that id instead of
 * returning a partial binding.
 */
package br.com.daldadex.iti.managecards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.managecards.R;
import br.com.daldadex.iti.managecards.ui.customviews.header.simple.HeaderSimpleView;

import com.elrerix.headerextension.ItiHeaderExtensionView;

public final class ManagecardsFragmentRetentionBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which the ViewBinding interface requires. It is
   * the same view bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  /**
   * Typed only as View, so bind accepts a view of any class with this id and performs no cast for
   * it.
   */
  @NonNull
  public final View line;

  @NonNull
  public final Button manageCardsBtnContinue;

  @NonNull
  public final CardView manageCardsCardView;

  @NonNull
  public final ConstraintLayout manageCardsExternalConstraint;

  @NonNull
  public final HeaderSimpleView manageCardsHeaderSimpleViewRounded;

  /**
   * The view with this id must be this custom header extension class or a subclass of it.
   * Otherwise the cast in bind throws ClassCastException.
   */
  @NonNull
  public final ItiHeaderExtensionView manageCardsIvRoundedBottom;

  @NonNull
  public final LinearLayout manageCardsLlRoundedBottom;

  @NonNull
  public final NestedScrollView manageCardsNestedScrollView;

  @NonNull
  public final ScrollView manageCardsScrollView;

  @NonNull
  public final TextView manageCardsTvSubTitle;

  @NonNull
  public final View manageCardsViewWeight;

  @NonNull
  public final TextView managecardsDeleteCardTitle;

  /**
   * Typed as AppCompatTextView, so a view with this id that is not an AppCompatTextView fails the
   * cast in bind.
   */
  @NonNull
  public final AppCompatTextView managedcardsRetentionText1;

  @NonNull
  public final AppCompatTextView managedcardsRetentionText2;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null. The constructor itself only stores references and does no checks.
   */
  private ManagecardsFragmentRetentionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView image1, @NonNull ImageView image2, @NonNull View line,
      @NonNull Button manageCardsBtnContinue, @NonNull CardView manageCardsCardView,
      @NonNull ConstraintLayout manageCardsExternalConstraint,
      @NonNull HeaderSimpleView manageCardsHeaderSimpleViewRounded,
      @NonNull ItiHeaderExtensionView manageCardsIvRoundedBottom,
      @NonNull LinearLayout manageCardsLlRoundedBottom,
      @NonNull NestedScrollView manageCardsNestedScrollView,
      @NonNull ScrollView manageCardsScrollView, @NonNull TextView manageCardsTvSubTitle,
      @NonNull View manageCardsViewWeight, @NonNull TextView managecardsDeleteCardTitle,
      @NonNull AppCompatTextView managedcardsRetentionText1,
      @NonNull AppCompatTextView managedcardsRetentionText2) {
    this.rootView = rootView;
    this.image1 = image1;
    this.image2 = image2;
    this.line = line;
    this.manageCardsBtnContinue = manageCardsBtnContinue;
    this.manageCardsCardView = manageCardsCardView;
    this.manageCardsExternalConstraint = manageCardsExternalConstraint;
    this.manageCardsHeaderSimpleViewRounded = manageCardsHeaderSimpleViewRounded;
    this.manageCardsIvRoundedBottom = manageCardsIvRoundedBottom;
    this.manageCardsLlRoundedBottom = manageCardsLlRoundedBottom;
    this.manageCardsNestedScrollView = manageCardsNestedScrollView;
    this.manageCardsScrollView = manageCardsScrollView;
    this.manageCardsTvSubTitle = manageCardsTvSubTitle;
    this.manageCardsViewWeight = manageCardsViewWeight;
    this.managecardsDeleteCardTitle = managecardsDeleteCardTitle;
    this.managedcardsRetentionText1 = managedcardsRetentionText1;
    this.managedcardsRetentionText2 = managedcardsRetentionText2;
  }

  /**
   * Returns the root as a ConstraintLayout, narrower than the View the interface declares, so
   * callers can use it without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passing false makes inflate return the layout's own root rather than the parent, and bind
   * needs that root. The parent still supplies layout parameters, and attaching is done separately
   * below.
   */
  @NonNull
  public static ManagecardsFragmentRetentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.managecards_fragment_retention, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and all its descendants, so the children may be nested at any
   * depth. Each result is cast to its field type, so a view of the wrong class throws
   * ClassCastException rather than taking the missing-id path.
   */
  @NonNull
  public static ManagecardsFragmentRetentionBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Any failed lookup breaks out of this labeled block to the error code below, skipping the
    // return. For example, if image1 and image2 resolve but line does not, id still holds
    // R.id.line and the thrown message names that resource.
    missingId: {
      id = R.id.image1;
      ImageView image1 = (ImageView) rootView.findViewById(id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image2;
      ImageView image2 = (ImageView) rootView.findViewById(id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.manageCardsBtnContinue;
      Button manageCardsBtnContinue = (Button) rootView.findViewById(id);
      if (manageCardsBtnContinue == null) {
        break missingId;
      }

      id = R.id.manageCardsCardView;
      CardView manageCardsCardView = (CardView) rootView.findViewById(id);
      if (manageCardsCardView == null) {
        break missingId;
      }

      id = R.id.manageCardsExternalConstraint;
      ConstraintLayout manageCardsExternalConstraint = (ConstraintLayout) rootView.findViewById(id);
      if (manageCardsExternalConstraint == null) {
        break missingId;
      }

      id = R.id.manageCardsHeaderSimpleViewRounded;
      HeaderSimpleView manageCardsHeaderSimpleViewRounded = (HeaderSimpleView) rootView.findViewById(id);
      if (manageCardsHeaderSimpleViewRounded == null) {
        break missingId;
      }

      id = R.id.manageCardsIvRoundedBottom;
      ItiHeaderExtensionView manageCardsIvRoundedBottom = (ItiHeaderExtensionView) rootView.findViewById(id);
      if (manageCardsIvRoundedBottom == null) {
        break missingId;
      }

      id = R.id.manageCardsLlRoundedBottom;
      LinearLayout manageCardsLlRoundedBottom = (LinearLayout) rootView.findViewById(id);
      if (manageCardsLlRoundedBottom == null) {
        break missingId;
      }

      id = R.id.manageCardsNestedScrollView;
      NestedScrollView manageCardsNestedScrollView = (NestedScrollView) rootView.findViewById(id);
      if (manageCardsNestedScrollView == null) {
        break missingId;
      }

      id = R.id.manageCardsScrollView;
      ScrollView manageCardsScrollView = (ScrollView) rootView.findViewById(id);
      if (manageCardsScrollView == null) {
        break missingId;
      }

      id = R.id.manageCardsTvSubTitle;
      TextView manageCardsTvSubTitle = (TextView) rootView.findViewById(id);
      if (manageCardsTvSubTitle == null) {
        break missingId;
      }

      id = R.id.manageCardsViewWeight;
      View manageCardsViewWeight = rootView.findViewById(id);
      if (manageCardsViewWeight == null) {
        break missingId;
      }

      id = R.id.managecards_delete_card_title;
      TextView managecardsDeleteCardTitle = (TextView) rootView.findViewById(id);
      if (managecardsDeleteCardTitle == null) {
        break missingId;
      }

      id = R.id.managedcards_retention_text1;
      AppCompatTextView managedcardsRetentionText1 = (AppCompatTextView) rootView.findViewById(id);
      if (managedcardsRetentionText1 == null) {
        break missingId;
      }

      id = R.id.managedcards_retention_text2;
      AppCompatTextView managedcardsRetentionText2 = (AppCompatTextView) rootView.findViewById(id);
      if (managedcardsRetentionText2 == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. The root itself must be a
      // ConstraintLayout, or this cast throws ClassCastException.
      return new ManagecardsFragmentRetentionBinding((ConstraintLayout) rootView, image1, image2,
          line, manageCardsBtnContinue, manageCardsCardView, manageCardsExternalConstraint,
          manageCardsHeaderSimpleViewRounded, manageCardsIvRoundedBottom, manageCardsLlRoundedBottom,
          manageCardsNestedScrollView, manageCardsScrollView, manageCardsTvSubTitle,
          manageCardsViewWeight, managecardsDeleteCardTitle, managedcardsRetentionText1,
          managedcardsRetentionText2);
    }
    // Turns the numeric id into its package-qualified resource name, so the message shows which
    // view is absent rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking the view fails here at bind time, instead of leaving a null field to be
    // found later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
