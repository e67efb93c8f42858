/*
 * Binds the card list section under a ConstraintLayout root: a container, a nested error block, an
 * import card, a disable-list row, a divider, a title row, a RecyclerView of cards, and several
 * texts and icons. bind looks up each child by ID in a fixed order. For the error block it hands
 * the found subview to ManagecardsViewNotPossibleLoadingBinding.bind, so that block's own children
 * end up in a nested binding. The result is a holder whose fields callers read to drive the
 * screen, and any missing ID throws a NullPointerException naming it.
 */
package br.com.daldadex.iti.managecards.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.managecards.R;
import br.com.daldadex.iti.managecards.ui.customviews.iconitau.TextViewIcon;

public final class ManagecardsViewItauListBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout listContainer;

  /**
   * Nested binding over the subview found by manageCardsClLoadingErrorImpoort. Its root is that
   * subview, not this layout's root.
   */
  public final ManagecardsViewNotPossibleLoadingBinding notPossibleLoading;

  public final RelativeLayout titleList;

  public final RecyclerView cardsList;

  public final TextViewIcon arrowIcon;

  public final CardView importCards;

  public final AppCompatTextView noMoreCardsText;

  public final TextViewIcon disableIcon;

  public final AppCompatTextView importTitleText;

  public final LinearLayout disableList;

  public final AppCompatImageView divider;

  public final AppCompatTextView disableText;

  /**
   * Takes views in lookup order rather than field order. Only bind calls it.
   */
  private ManagecardsViewItauListBinding(ConstraintLayout rootView,
      ConstraintLayout listContainer,
      ManagecardsViewNotPossibleLoadingBinding notPossibleLoading,
      CardView importCards, LinearLayout disableList,
      AppCompatImageView divider, RelativeLayout titleList,
      RecyclerView cardsList, AppCompatTextView disableText,
      TextViewIcon disableIcon, TextViewIcon arrowIcon,
      AppCompatTextView noMoreCardsText,
      AppCompatTextView importTitleText) {
    this.rootView = rootView;
    this.listContainer = listContainer;
    this.notPossibleLoading = notPossibleLoading;
    this.importCards = importCards;
    this.disableList = disableList;
    this.divider = divider;
    this.titleList = titleList;
    this.cardsList = cardsList;
    this.disableText = disableText;
    this.disableIcon = disableIcon;
    this.arrowIcon = arrowIcon;
    this.noMoreCardsText = noMoreCardsText;
    this.importTitleText = importTitleText;
  }

  @Override
  public View getRoot() {
    return getLayout();
  }

  public ConstraintLayout getLayout() {
    return rootView;
  }

  /**
   * Each step assigns id before searching, so leaving the labeled block keeps id on the view that
   * failed and the message after the block reports it. findViewById is generic, so a view with the
   * right ID but a different class throws ClassCastException at the assignment instead of the
   * missing-view message.
   */
  public static ManagecardsViewItauListBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.itauListContainer;
      ConstraintLayout listContainer = rootView.findViewById(id);
      if (listContainer == null) {
        break missingId;
      }

      id = R.id.manageCardsClLoadingErrorImpoort;
      View notPossibleLoadingImport = rootView.findViewById(id);
      if (notPossibleLoadingImport == null) {
        break missingId;
      }
      // The nested bind runs its own checks and throws its own NullPointerException. If the text
      // or reload icon inside the error block is missing, the failure names that inner ID, not one
      // of this layout's.
      ManagecardsViewNotPossibleLoadingBinding notPossibleLoading = ManagecardsViewNotPossibleLoadingBinding
          .bind(notPossibleLoadingImport);

      id = R.id.manageCardsCvImportCards;
      CardView importCards = rootView.findViewById(id);
      if (importCards == null) {
        break missingId;
      }

      id = R.id.manageCardsDisableList;
      LinearLayout disableList = rootView.findViewById(id);
      if (disableList == null) {
        break missingId;
      }

      id = R.id.manageCardsDivider;
      AppCompatImageView divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.manageCardsLlTitleList;
      RelativeLayout titleList = rootView.findViewById(id);
      if (titleList == null) {
        break missingId;
      }

      id = R.id.manageCardsRcItauCards;
      RecyclerView cardsList = rootView.findViewById(id);
      if (cardsList == null) {
        break missingId;
      }

      id = R.id.manageCardsTvDisableList;
      AppCompatTextView disableText = rootView.findViewById(id);
      if (disableText == null) {
        break missingId;
      }

      id = R.id.manageCardsTvDisableListIcon;
      TextViewIcon disableIcon = rootView.findViewById(id);
      if (disableIcon == null) {
        break missingId;
      }

      id = R.id.manageCardsTvIconArrow;
      TextViewIcon arrowIcon = rootView.findViewById(id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.manageCardsTvNoMoreCards;
      AppCompatTextView noMoreCardsText = rootView.findViewById(id);
      if (noMoreCardsText == null) {
        break missingId;
      }

      id = R.id.manageCardsTvTitleImport;
      AppCompatTextView importTitleText = rootView.findViewById(id);
      if (importTitleText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every lookup succeeds. listContainer is a
      // separate child found by ID, not the root itself.
      return new ManagecardsViewItauListBinding((ConstraintLayout) rootView, listContainer,
          notPossibleLoading, importCards, disableList, divider, titleList, cardsList, disableText,
          disableIcon, arrowIcon, noMoreCardsText, importTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
