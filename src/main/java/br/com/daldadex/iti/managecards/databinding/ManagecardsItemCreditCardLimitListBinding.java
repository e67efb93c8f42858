/*
 * Binds the six child views of the managecards_item_credit_card_limit_list layout, from the
 * informative tag to the limit label, along with its ConstraintLayout root. inflate creates the
 * layout and passes its root to bind, and callers that already hold an inflated root may call bind
 * directly. bind looks up the children by id in a fixed order and builds the binding only when all
 * six exist. Otherwise it throws a NullPointerException naming the first one missing.
 */
package br.com.daldadex.iti.managecards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.managecards.R;

import com.daldadex.ids.components.IdsCardBase;
import com.daldadex.ids.components.IdsCardHolderAvatar;
import com.daldadex.ids.components.IdsIcon;
import com.daldadex.ids.components.IdsInformativeTag;
import com.daldadex.ids.components.IdsText;

public final class ManagecardsItemCreditCardLimitListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IdsInformativeTag addTag;

  @NonNull
  public final IdsIcon arrowIcon;

  @NonNull
  public final IdsCardHolderAvatar cardHolder;

  @NonNull
  public final IdsCardBase cardLayout;

  @NonNull
  public final IdsText cardName;

  @NonNull
  public final IdsText cardsLimitLabel;

  private ManagecardsItemCreditCardLimitListBinding(@NonNull ConstraintLayout rootView,
      @NonNull IdsInformativeTag addTag, @NonNull IdsIcon arrowIcon,
      @NonNull IdsCardHolderAvatar cardHolder, @NonNull IdsCardBase cardLayout,
      @NonNull IdsText cardName, @NonNull IdsText cardsLimitLabel) {
    this.rootView = rootView;
    this.addTag = addTag;
    this.arrowIcon = arrowIcon;
    this.cardHolder = cardHolder;
    this.cardLayout = cardLayout;
    this.cardName = cardName;
    this.cardsLimitLabel = cardsLimitLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passing false makes inflate return the item root itself instead of the parent, and bind
   * requires that root. When attachToParent is true, the root is then added to parent, which must
   * not be null.
   */
  @NonNull
  public static ManagecardsItemCreditCardLimitListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.managecards_item_credit_card_limit_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ManagecardsItemCreditCardLimitListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // A layout missing only cardsLimitLabel passes the first five checks and then reports
    // R.id.cardsLimitLabel, since id was set just before that lookup.
    missingId: {
      id = R.id.addTag;
      IdsInformativeTag addTag = (IdsInformativeTag) rootView.findViewById(id);
      if (addTag == null) {
        break missingId;
      }

      id = R.id.arrowIcon;
      IdsIcon arrowIcon = (IdsIcon) rootView.findViewById(id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.cardHolder;
      IdsCardHolderAvatar cardHolder = (IdsCardHolderAvatar) rootView.findViewById(id);
      if (cardHolder == null) {
        break missingId;
      }

      id = R.id.cardLayout;
      IdsCardBase cardLayout = (IdsCardBase) rootView.findViewById(id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.cardName;
      IdsText cardName = (IdsText) rootView.findViewById(id);
      if (cardName == null) {
        break missingId;
      }

      id = R.id.cardsLimitLabel;
      IdsText cardsLimitLabel = (IdsText) rootView.findViewById(id);
      if (cardsLimitLabel == null) {
        break missingId;
      }

      // The root cast runs only after the six child checks, so a root of another class throws
      // ClassCastException here instead of the missing-view exception.
      return new ManagecardsItemCreditCardLimitListBinding((ConstraintLayout) rootView, addTag,
          arrowIcon, cardHolder, cardLayout, cardName, cardsLimitLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
