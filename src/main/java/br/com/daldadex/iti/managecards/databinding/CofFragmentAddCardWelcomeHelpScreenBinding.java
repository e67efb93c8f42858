/*
 * Binds the add-card welcome help screen. inflate creates the tree from its layout resource and
 * passes it to bind. bind looks up fourteen children by ID in a fixed order and hands them to the
 * private constructor, which stores them in final fields. The root must be a RelativeLayout,
 * because bind casts it to that type. Callers reach the views through these fields after
 * construction, and a missing child stops binding with an exception that names its resource.
 */
package br.com.daldadex.iti.managecards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.cardonfile.libraries.customview.iconitau.ButtonIcon;
import br.com.daldadex.iti.cardonfile.libraries.customview.iconitau.TextViewIcon;
import br.com.daldadex.iti.managecards.R;

public final class CofFragmentAddCardWelcomeHelpScreenBinding implements ViewBinding {
  /**
   * Root RelativeLayout. getRoot returns it as a plain View and getRootLayout returns it as its
   * concrete type.
   */
  private final RelativeLayout rootLayout;

  @NonNull
  public final ButtonIcon closeButton;

  @NonNull
  public final Button starAddCardButton;

  @NonNull
  public final ConstraintLayout messagesLayout;

  @NonNull
  public final AppCompatImageView treeImage;

  @NonNull
  public final NestedScrollView messageScrollView;

  /**
   * A RelativeLayout found by ID, separate from the root field. findViewById also checks the root
   * itself, so it would match the root only if the root carried this ID.
   */
  @NonNull
  public final RelativeLayout closeLayout;

  @NonNull
  public final TextViewIcon noTaxIcon;

  @NonNull
  public final TextViewIcon payAndTransferIcon;

  @NonNull
  public final AppCompatTextView noTaxDesc;

  @NonNull
  public final AppCompatTextView payOrTransferDesc;

  @NonNull
  public final AppCompatTextView payOrTransferTitle;

  @NonNull
  public final AppCompatTextView titleNoTax;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView titleHelp;

  private CofFragmentAddCardWelcomeHelpScreenBinding(RelativeLayout rootLayout,
      ButtonIcon closeButton, Button starAddCardButton, ConstraintLayout messagesLayout,
      AppCompatImageView treeImage, NestedScrollView messageScrollView,
      RelativeLayout closeLayout, TextViewIcon noTaxIcon, TextViewIcon payAndTransferIcon,
      AppCompatTextView noTaxDesc, AppCompatTextView payOrTransferDesc,
      AppCompatTextView payOrTransferTitle, AppCompatTextView titleNoTax, AppCompatTextView title,
      AppCompatTextView titleHelp) {
    this.rootLayout = rootLayout;
    this.closeButton = closeButton;
    this.starAddCardButton = starAddCardButton;
    this.messagesLayout = messagesLayout;
    this.treeImage = treeImage;
    this.messageScrollView = messageScrollView;
    this.closeLayout = closeLayout;
    this.noTaxIcon = noTaxIcon;
    this.payAndTransferIcon = payAndTransferIcon;
    this.noTaxDesc = noTaxDesc;
    this.payOrTransferDesc = payOrTransferDesc;
    this.payOrTransferTitle = payOrTransferTitle;
    this.titleNoTax = titleNoTax;
    this.title = title;
    this.titleHelp = titleHelp;
  }

  @Override
  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    return rootLayout;
  }

  @NonNull
  public static CofFragmentAddCardWelcomeHelpScreenBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params here; attaching happens
    // explicitly in the branch below.
    View view = inflater.inflate(R.layout.cof_fragment_add_card_welcome_help_screen, parent, false);
    // Attaching happens before bind, so a layout missing a child is already in parent when the
    // exception is thrown.
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static CofFragmentAddCardWelcomeHelpScreenBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this block with id still set to the ID that was not found.
    // The code after the block turns that ID into the exception message. Only the first missing
    // view in this order is reported, even when several are absent.
    missingId: {
      // The lookup order matches the constructor's parameter order. For example, if both
      // cofTvNoTaxDesc and cofTvTittle are missing, only cofTvNoTaxDesc is reported, because it is
      // checked first.
      id = R.id.cofBtHelpContextualizedClose;
      ButtonIcon closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.cofBtStarAddCard;
      Button starAddCardButton = rootView.findViewById(id);
      if (starAddCardButton == null) {
        break missingId;
      }

      id = R.id.cofClHolderMessages;
      ConstraintLayout messagesLayout = rootView.findViewById(id);
      if (messagesLayout == null) {
        break missingId;
      }

      id = R.id.cofIVTreeCards;
      AppCompatImageView treeImage = rootView.findViewById(id);
      if (treeImage == null) {
        break missingId;
      }

      id = R.id.cofNsvHoldeMessage;
      NestedScrollView messageScrollView = rootView.findViewById(id);
      if (messageScrollView == null) {
        break missingId;
      }

      id = R.id.cofRlHoldIvAndBtClose;
      RelativeLayout closeLayout = rootView.findViewById(id);
      if (closeLayout == null) {
        break missingId;
      }

      id = R.id.cofTvIconNoTax;
      TextViewIcon noTaxIcon = rootView.findViewById(id);
      if (noTaxIcon == null) {
        break missingId;
      }

      id = R.id.cofTvIconPayAndTransfer;
      TextViewIcon payAndTransferIcon = rootView.findViewById(id);
      if (payAndTransferIcon == null) {
        break missingId;
      }

      id = R.id.cofTvNoTaxDesc;
      AppCompatTextView noTaxDesc = rootView.findViewById(id);
      if (noTaxDesc == null) {
        break missingId;
      }

      id = R.id.cofTvPayOrTransferDesc;
      AppCompatTextView payOrTransferDesc = rootView.findViewById(id);
      if (payOrTransferDesc == null) {
        break missingId;
      }

      id = R.id.cofTvPayOrTransferTitle;
      AppCompatTextView payOrTransferTitle = rootView.findViewById(id);
      if (payOrTransferTitle == null) {
        break missingId;
      }

      id = R.id.cofTvTitleNoTax;
      AppCompatTextView titleNoTax = rootView.findViewById(id);
      if (titleNoTax == null) {
        break missingId;
      }

      id = R.id.cofTvTittle;
      AppCompatTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.cofTvTittleHelp;
      AppCompatTextView titleHelp = rootView.findViewById(id);
      if (titleHelp == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups return non-null. The RelativeLayout cast throws
      // ClassCastException for a root of another type, instead of the missing-view error.
      return new CofFragmentAddCardWelcomeHelpScreenBinding((RelativeLayout) rootView, closeButton,
          starAddCardButton, messagesLayout, treeImage, messageScrollView, closeLayout, noTaxIcon,
          payAndTransferIcon, noTaxDesc, payOrTransferDesc, payOrTransferTitle, titleNoTax, title,
          titleHelp);
    }
    // getResourceName gives the full package:type/entry name of the missing ID, which is appended
    // to the fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
