/*
 * Binds the views of the managecards_fragment_card_details layout, one of which is an included
 * sub-layout wrapped in ManagecardsWarningVerifyCardBinding. inflate builds the layout unattached,
 * optionally adds it to the parent and hands it to bind. bind looks up fourteen required children
 * in a fixed order and stops at the first that is missing. The included layout is resolved last:
 * its view is found first, then passed to ManagecardsWarningVerifyCardBinding.bind, and that
 * result is stored instead of the raw view.
 */
package br.com.daldadex.iti.managecards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.managecards.R;
import br.com.daldadex.iti.managecards.ui.customviews.header.simple.HeaderSimpleView;
import br.com.daldadex.iti.managecards.ui.customviews.textview.TextViewWithSubText;

import com.elrerix.headerextension.ItiHeaderExtensionView;
import com.elrerix.iticreditcardview.ItiCreditCardView;

public final class ManagecardsFragmentCardDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button manageCardsBtVerifyCard;

  @NonNull
  public final ConstraintLayout manageCardsClCardInfo;

  @NonNull
  public final ItiCreditCardView manageCardsCreditCardView;

  @NonNull
  public final HeaderSimpleView manageCardsHeaderSimpleViewRounded;

  @NonNull
  public final ItiHeaderExtensionView manageCardsIvRoundedBottom;

  @NonNull
  public final LinearLayout manageCardsLlRoundedBottom;

  @NonNull
  public final NestedScrollView manageCardsNestedScrollView;

  @NonNull
  public final TextViewWithSubText manageCardsTvDocumentNumber;

  @NonNull
  public final TextViewWithSubText manageCardsTvExpirationDate;

  @NonNull
  public final TextViewWithSubText manageCardsTvName;

  @NonNull
  public final TextViewWithSubText manageCardsTvNickname;

  @NonNull
  public final TextViewWithSubText manageCardsTvNumber;

  @NonNull
  public final View manageCardsViewWeight;

  @NonNull
  public final ManagecardsWarningVerifyCardBinding manageCardsWarningVerifyCardLayout;

  private ManagecardsFragmentCardDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button manageCardsBtVerifyCard, @NonNull ConstraintLayout manageCardsClCardInfo,
      @NonNull ItiCreditCardView manageCardsCreditCardView,
      @NonNull HeaderSimpleView manageCardsHeaderSimpleViewRounded,
      @NonNull ItiHeaderExtensionView manageCardsIvRoundedBottom,
      @NonNull LinearLayout manageCardsLlRoundedBottom,
      @NonNull NestedScrollView manageCardsNestedScrollView,
      @NonNull TextViewWithSubText manageCardsTvDocumentNumber,
      @NonNull TextViewWithSubText manageCardsTvExpirationDate,
      @NonNull TextViewWithSubText manageCardsTvName,
      @NonNull TextViewWithSubText manageCardsTvNickname,
      @NonNull TextViewWithSubText manageCardsTvNumber, @NonNull View manageCardsViewWeight,
      @NonNull ManagecardsWarningVerifyCardBinding manageCardsWarningVerifyCardLayout) {
    this.rootView = rootView;
    this.manageCardsBtVerifyCard = manageCardsBtVerifyCard;
    this.manageCardsClCardInfo = manageCardsClCardInfo;
    this.manageCardsCreditCardView = manageCardsCreditCardView;
    this.manageCardsHeaderSimpleViewRounded = manageCardsHeaderSimpleViewRounded;
    this.manageCardsIvRoundedBottom = manageCardsIvRoundedBottom;
    this.manageCardsLlRoundedBottom = manageCardsLlRoundedBottom;
    this.manageCardsNestedScrollView = manageCardsNestedScrollView;
    this.manageCardsTvDocumentNumber = manageCardsTvDocumentNumber;
    this.manageCardsTvExpirationDate = manageCardsTvExpirationDate;
    this.manageCardsTvName = manageCardsTvName;
    this.manageCardsTvNickname = manageCardsTvNickname;
    this.manageCardsTvNumber = manageCardsTvNumber;
    this.manageCardsViewWeight = manageCardsViewWeight;
    this.manageCardsWarningVerifyCardLayout = manageCardsWarningVerifyCardLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ManagecardsFragmentCardDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view as the layout root, which bind needs, while
    // passing parent still lets the inflater build layout params from it.
    View root = inflater.inflate(R.layout.managecards_fragment_card_details, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ManagecardsFragmentCardDetailsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Fourteen ids are checked in declaration order, so if manageCardsTvName and
    // manageCardsTvNumber are both missing, only manageCardsTvName appears in the exception.
    missingId: {
      id = R.id.manageCardsBtVerifyCard;
      // Each assignment narrows the View from findViewById to the declared type; a matching id on
      // a view of another class throws ClassCastException instead of breaking out.
      Button manageCardsBtVerifyCard = rootView.findViewById(id);
      if (manageCardsBtVerifyCard == null) {
        break missingId;
      }

      id = R.id.manageCardsClCardInfo;
      ConstraintLayout manageCardsClCardInfo = rootView.findViewById(id);
      if (manageCardsClCardInfo == null) {
        break missingId;
      }

      id = R.id.manageCardsCreditCardView;
      // bind only checks that a view with this id exists and is of this class; nothing about its
      // state is read here.
      ItiCreditCardView manageCardsCreditCardView = rootView.findViewById(id);
      if (manageCardsCreditCardView == null) {
        break missingId;
      }

      id = R.id.manageCardsHeaderSimpleViewRounded;
      HeaderSimpleView manageCardsHeaderSimpleViewRounded = rootView.findViewById(id);
      if (manageCardsHeaderSimpleViewRounded == null) {
        break missingId;
      }

      id = R.id.manageCardsIvRoundedBottom;
      ItiHeaderExtensionView manageCardsIvRoundedBottom = rootView.findViewById(id);
      if (manageCardsIvRoundedBottom == null) {
        break missingId;
      }

      id = R.id.manageCardsLlRoundedBottom;
      LinearLayout manageCardsLlRoundedBottom = rootView.findViewById(id);
      if (manageCardsLlRoundedBottom == null) {
        break missingId;
      }

      id = R.id.manageCardsNestedScrollView;
      NestedScrollView manageCardsNestedScrollView = rootView.findViewById(id);
      if (manageCardsNestedScrollView == null) {
        break missingId;
      }

      id = R.id.manageCardsTvDocumentNumber;
      TextViewWithSubText manageCardsTvDocumentNumber = rootView.findViewById(id);
      if (manageCardsTvDocumentNumber == null) {
        break missingId;
      }

      id = R.id.manageCardsTvExpirationDate;
      TextViewWithSubText manageCardsTvExpirationDate = rootView.findViewById(id);
      if (manageCardsTvExpirationDate == null) {
        break missingId;
      }

      id = R.id.manageCardsTvName;
      TextViewWithSubText manageCardsTvName = rootView.findViewById(id);
      if (manageCardsTvName == null) {
        break missingId;
      }

      id = R.id.manageCardsTvNickname;
      TextViewWithSubText manageCardsTvNickname = rootView.findViewById(id);
      if (manageCardsTvNickname == null) {
        break missingId;
      }

      id = R.id.manageCardsTvNumber;
      TextViewWithSubText manageCardsTvNumber = rootView.findViewById(id);
      if (manageCardsTvNumber == null) {
        break missingId;
      }

      id = R.id.manageCardsViewWeight;
      View manageCardsViewWeight = rootView.findViewById(id);
      if (manageCardsViewWeight == null) {
        break missingId;
      }

      id = R.id.manageCardsWarningVerifyCardLayout;
      // Fetched as a plain View because only its presence is checked here; its children are
      // resolved by the nested bind call below.
      View manageCardsWarningVerifyCardLayout = rootView.findViewById(id);
      if (manageCardsWarningVerifyCardLayout == null) {
        break missingId;
      }
      // This call sits inside the labeled block but is not guarded by it: any exception it throws
      // propagates directly rather than through the missingId message below.
      ManagecardsWarningVerifyCardBinding binding_manageCardsWarningVerifyCardLayout = ManagecardsWarningVerifyCardBinding.bind(manageCardsWarningVerifyCardLayout);

      // Reached only when every lookup succeeded; the root cast still requires a ConstraintLayout.
      return new ManagecardsFragmentCardDetailsBinding((ConstraintLayout) rootView,
          manageCardsBtVerifyCard, manageCardsClCardInfo, manageCardsCreditCardView,
          manageCardsHeaderSimpleViewRounded, manageCardsIvRoundedBottom,
          manageCardsLlRoundedBottom, manageCardsNestedScrollView, manageCardsTvDocumentNumber,
          manageCardsTvExpirationDate, manageCardsTvName, manageCardsTvNickname, manageCardsTvNumber,
          manageCardsViewWeight, binding_manageCardsWarningVerifyCardLayout);
    }
    // id still holds the value assigned just before the failing lookup, so getResourceName yields
    // the full name of exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
