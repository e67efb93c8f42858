/*
 * Collects twenty views of the managecards_fragment_how_to_verify layout into final fields, with
 * the root kept as a ConstraintLayout. inflate builds the tree from that layout and passes the
 * root to bind. bind checks each id in a fixed sequence, throws at the first view it cannot find,
 * and otherwise passes every found view to the private constructor. After that the references
 * never change, and callers read them directly from the public fields.
 */
package br.com.daldadex.iti.managecards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.managecards.R;
import br.com.daldadex.iti.managecards.ui.customviews.iconitau.TextViewIcon;
import br.com.daldadex.iti.managecards.ui.customviews.markertitle.MarkerTitle;

import com.elrerix.headerextension.ItiHeaderExtensionView;

public final class ManagecardsFragmentHowToVerifyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button startVerifyButton;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout externalConstraint;

  /**
   * cardIcon, authorizeIcon and invoiceIcon are bound from manageCardsIIvCard,
   * manageCardsIvAutoriza and manageCardsIvFatura; the field names differ from the ids, so trace
   * them to the layout by id.
   */
  @NonNull
  public final TextViewIcon cardIcon;

  @NonNull
  public final TextViewIcon authorizeIcon;

  @NonNull
  public final TextViewIcon invoiceIcon;

  @NonNull
  public final ItiHeaderExtensionView roundedBottom;

  /**
   * block01 to block03 share only a numeric suffix with title01 to title03 and message01 to
   * message03; the binding looks each one up independently and creates no link between them.
   */
  @NonNull
  public final LinearLayout block01;

  @NonNull
  public final LinearLayout block02;

  @NonNull
  public final LinearLayout block03;

  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final MarkerTitle markerTitle;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final AppCompatTextView message01;

  @NonNull
  public final AppCompatTextView message02;

  @NonNull
  public final AppCompatTextView message03;

  @NonNull
  public final AppCompatTextView subTitle;

  @NonNull
  public final AppCompatTextView title01;

  @NonNull
  public final AppCompatTextView title02;

  @NonNull
  public final AppCompatTextView title03;

  /**
   * Only bind calls this, after all twenty lookups have succeeded, so no field is ever left null.
   */
  private ManagecardsFragmentHowToVerifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button startVerifyButton, @NonNull CardView cardView,
      @NonNull ConstraintLayout externalConstraint, @NonNull TextViewIcon cardIcon,
      @NonNull TextViewIcon authorizeIcon, @NonNull TextViewIcon invoiceIcon,
      @NonNull ItiHeaderExtensionView roundedBottom, @NonNull LinearLayout block01,
      @NonNull LinearLayout block02, @NonNull LinearLayout block03,
      @NonNull LinearLayout buttonsLayout, @NonNull MarkerTitle markerTitle,
      @NonNull ScrollView scrollView, @NonNull AppCompatTextView message01,
      @NonNull AppCompatTextView message02, @NonNull AppCompatTextView message03,
      @NonNull AppCompatTextView subTitle, @NonNull AppCompatTextView title01,
      @NonNull AppCompatTextView title02, @NonNull AppCompatTextView title03) {
    this.rootView = rootView;
    this.startVerifyButton = startVerifyButton;
    this.cardView = cardView;
    this.externalConstraint = externalConstraint;
    this.cardIcon = cardIcon;
    this.authorizeIcon = authorizeIcon;
    this.invoiceIcon = invoiceIcon;
    this.roundedBottom = roundedBottom;
    this.block01 = block01;
    this.block02 = block02;
    this.block03 = block03;
    this.buttonsLayout = buttonsLayout;
    this.markerTitle = markerTitle;
    this.scrollView = scrollView;
    this.message01 = message01;
    this.message02 = message02;
    this.message03 = message03;
    this.subTitle = subTitle;
    this.title01 = title01;
    this.title02 = title02;
    this.title03 = title03;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root view that was handed to bind, so changes made through it affect the
    // bound tree.
    return rootView;
  }

  @NonNull
  public static ManagecardsFragmentHowToVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses attach false so the parent only supplies layout parameters; when
    // attachToParent is true the root is added afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.managecards_fragment_how_to_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ManagecardsFragmentHowToVerifyBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so on a break it names the view that was not found.
    // With twenty lookups in sequence, a missing manageCardsTvTitle02 is reported only after the
    // eighteen earlier ones pass, and a later missing manageCardsTvTitle03 is never reached.
    missingId: {
      id = R.id.manageCardsBtnStartVerifyCard;
      Button startVerifyButton = (Button) rootView.findViewById(id);
      if (startVerifyButton == null) {
        break missingId;
      }

      id = R.id.manageCardsCardView;
      CardView cardView = (CardView) rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.manageCardsExternalConstraint;
      ConstraintLayout externalConstraint = (ConstraintLayout) rootView.findViewById(id);
      if (externalConstraint == null) {
        break missingId;
      }

      id = R.id.manageCardsIIvCard;
      TextViewIcon cardIcon = (TextViewIcon) rootView.findViewById(id);
      if (cardIcon == null) {
        break missingId;
      }

      id = R.id.manageCardsIvAutoriza;
      TextViewIcon authorizeIcon = (TextViewIcon) rootView.findViewById(id);
      if (authorizeIcon == null) {
        break missingId;
      }

      id = R.id.manageCardsIvFatura;
      TextViewIcon invoiceIcon = (TextViewIcon) rootView.findViewById(id);
      if (invoiceIcon == null) {
        break missingId;
      }

      id = R.id.manageCardsIvRoundedBottom;
      ItiHeaderExtensionView roundedBottom = (ItiHeaderExtensionView) rootView.findViewById(id);
      if (roundedBottom == null) {
        break missingId;
      }

      id = R.id.manageCardsLlBlock01;
      LinearLayout block01 = (LinearLayout) rootView.findViewById(id);
      if (block01 == null) {
        break missingId;
      }

      id = R.id.manageCardsLlBlock02;
      LinearLayout block02 = (LinearLayout) rootView.findViewById(id);
      if (block02 == null) {
        break missingId;
      }

      id = R.id.manageCardsLlBlock03;
      LinearLayout block03 = (LinearLayout) rootView.findViewById(id);
      if (block03 == null) {
        break missingId;
      }

      id = R.id.manageCardsLlButtons;
      LinearLayout buttonsLayout = (LinearLayout) rootView.findViewById(id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.manageCardsMarkerTitle;
      MarkerTitle markerTitle = (MarkerTitle) rootView.findViewById(id);
      if (markerTitle == null) {
        break missingId;
      }

      id = R.id.manageCardsScrollView;
      ScrollView scrollView = (ScrollView) rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.manageCardsTvMessage01;
      AppCompatTextView message01 = (AppCompatTextView) rootView.findViewById(id);
      if (message01 == null) {
        break missingId;
      }

      id = R.id.manageCardsTvMessage02;
      AppCompatTextView message02 = (AppCompatTextView) rootView.findViewById(id);
      if (message02 == null) {
        break missingId;
      }

      id = R.id.manageCardsTvMessage03;
      AppCompatTextView message03 = (AppCompatTextView) rootView.findViewById(id);
      if (message03 == null) {
        break missingId;
      }

      id = R.id.manageCardsTvSubTitle;
      AppCompatTextView subTitle = (AppCompatTextView) rootView.findViewById(id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.manageCardsTvTitle01;
      AppCompatTextView title01 = (AppCompatTextView) rootView.findViewById(id);
      if (title01 == null) {
        break missingId;
      }

      id = R.id.manageCardsTvTitle02;
      AppCompatTextView title02 = (AppCompatTextView) rootView.findViewById(id);
      if (title02 == null) {
        break missingId;
      }

      id = R.id.manageCardsTvTitle03;
      AppCompatTextView title03 = (AppCompatTextView) rootView.findViewById(id);
      if (title03 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, so a root of another type throws
      // ClassCastException after every child lookup has already passed.
      return new ManagecardsFragmentHowToVerifyBinding((ConstraintLayout) rootView,
          startVerifyButton, cardView, externalConstraint, cardIcon, authorizeIcon, invoiceIcon,
          roundedBottom, block01, block02, block03, buttonsLayout, markerTitle, scrollView,
          message01, message02, message03, subTitle, title01, title02, title03);
    }
    // Reached only through a break. getResourceName turns the int id into its package:type/entry
    // name, for example one ending in id/manageCardsLlButtons when that view is absent, and throws
    // Resources.NotFoundException if the id is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
