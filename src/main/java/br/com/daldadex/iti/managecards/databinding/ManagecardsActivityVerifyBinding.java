/*
 * Binds the card verification screen: the ConstraintLayout root, reused as contentLayout, plus a
 * FrameLayout and a simple header view. inflate builds the layout resource and passes its root to
 * bind. bind casts the root first, then finds the frame and the header in that order. It returns a
 * binding only when both exist, and otherwise throws with the name of the first missing id.
 */
package br.com.daldadex.iti.managecards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.managecards.R;
import br.com.daldadex.iti.managecards.ui.customviews.header.simple.HeaderSimpleView;

public final class ManagecardsActivityVerifyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final FrameLayout manageCardsFLVerifyCard;

  @NonNull
  public final HeaderSimpleView manageCardsVerifyCardHeader;

  private ManagecardsActivityVerifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull FrameLayout manageCardsFLVerifyCard,
      @NonNull HeaderSimpleView manageCardsVerifyCardHeader) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.manageCardsFLVerifyCard = manageCardsFLVerifyCard;
    this.manageCardsVerifyCardHeader = manageCardsVerifyCardHeader;
  }

  @Override
  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static ManagecardsActivityVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ManagecardsActivityVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so that the inflated root, not the parent, is returned; the parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.managecards_activity_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ManagecardsActivityVerifyBinding bind(@NonNull View rootView) {
    // The root layout doubles as the content layout.
    ConstraintLayout contentLayout = (ConstraintLayout) rootView;

    int id;
    // If the frame and the header are both missing, id remains R.id.manageCardsFLVerifyCard,
    // because the block exits at the first failed lookup.
    missingId: {
      id = R.id.manageCardsFLVerifyCard;
      FrameLayout manageCardsFLVerifyCard = rootView.findViewById(id);
      if (manageCardsFLVerifyCard == null) {
        break missingId;
      }

      id = R.id.manageCardsVerifyCardHeader;
      HeaderSimpleView manageCardsVerifyCardHeader = rootView.findViewById(id);
      if (manageCardsVerifyCardHeader == null) {
        break missingId;
      }

      // contentLayout and the root are the same view, so the binding holds that one view under two
      // names.
      return new ManagecardsActivityVerifyBinding((ConstraintLayout) rootView, contentLayout,
          manageCardsFLVerifyCard, manageCardsVerifyCardHeader);
    }
    // This is reached only through a break, so id is the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
