/*
 * Binds the card list item layout under a ConstraintLayout root: a button, a brand icon, nickname,
 * last-digits and add-card texts, a guideline and a divider. inflate creates the tree and passes
 * it to bind. bind resolves each child by ID in sequence and returns a holder, or throws a
 * NullPointerException naming the first ID that was not found. The root is stored twice, as
 * rootView and as cardLayout, so both fields point at the same object.
 */
package br.com.daldadex.iti.managecards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.managecards.R;

/**
 * Binding class for the managecards_item_itau_card_list.xml file
 */
public final class ManagecardsItemItauCardListBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Button button;

  /**
   * Same instance as rootView, because bind passes the cast root for both parameters.
   */
  public final ConstraintLayout cardLayout;

  public final AppCompatTextView addCardText;

  public final AppCompatImageView cardBrandIcon;

  public final Guideline centerGuideline;

  public final AppCompatTextView lastDigitsText;

  public final AppCompatTextView nicknameText;

  public final AppCompatImageView divider;

  /**
   * Parameter order differs from field order, with divider before lastDigitsText. Only bind calls
   * this, and it follows this signature rather than the field list.
   */
  private ManagecardsItemItauCardListBinding(ConstraintLayout rootView,
      Button button, ConstraintLayout cardLayout,
      AppCompatTextView addCardText, AppCompatImageView cardBrandIcon,
      Guideline centerGuideline, AppCompatImageView divider,
      AppCompatTextView lastDigitsText,
      AppCompatTextView nicknameText) {
    this.rootView = rootView;
    this.button = button;
    this.cardLayout = cardLayout;
    this.addCardText = addCardText;
    this.cardBrandIcon = cardBrandIcon;
    this.centerGuideline = centerGuideline;
    this.lastDigitsText = lastDigitsText;
    this.nicknameText = nicknameText;
    this.divider = divider;
  }

  @Override
  public View getRoot() {
    return getLayout();
  }

  public ConstraintLayout getLayout() {
    return rootView;
  }

  /**
   * Inflates detached so the parent only provides layout parameters, then attaches manually when
   * asked. A null parent with attachToParent true fails at addView.
   */
  public static ManagecardsItemItauCardListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.managecards_item_itau_card_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id tracks the ID being looked up. Each failed lookup breaks out of the labeled block with that
   * ID still set, so the thrown message names it, and lookups stop at the first missing view.
   */
  public static ManagecardsItemItauCardListBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.manageCardsAcsButton;
      Button button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      // The root is cast here, after only the button lookup, so a root that is not a
      // ConstraintLayout throws ClassCastException even when every later child exists.
      ConstraintLayout cardLayout = (ConstraintLayout) rootView;

      id = R.id.manageCardsDivider;
      AppCompatImageView divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.manageCardsGlHCenter;
      Guideline centerGuideline = rootView.findViewById(id);
      if (centerGuideline == null) {
        break missingId;
      }

      id = R.id.manageCardsIvCardBrand;
      AppCompatImageView cardBrandIcon = rootView.findViewById(id);
      if (cardBrandIcon == null) {
        break missingId;
      }

      id = R.id.manageCardsTvAddCard;
      AppCompatTextView addCardText = rootView.findViewById(id);
      if (addCardText == null) {
        break missingId;
      }

      id = R.id.manageCardsTvCardLastDigits;
      AppCompatTextView lastDigitsText = rootView.findViewById(id);
      if (lastDigitsText == null) {
        break missingId;
      }

      id = R.id.manageCardsTvCardNickname;
      AppCompatTextView nicknameText = rootView.findViewById(id);
      if (nicknameText == null) {
        break missingId;
      }

      // cardLayout fills both the rootView and cardLayout parameters.
      return new ManagecardsItemItauCardListBinding(cardLayout, button, cardLayout,
          addCardText, cardBrandIcon, centerGuideline,  divider, lastDigitsText, nicknameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
