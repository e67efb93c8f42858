/*
 * Binds the fl_empty_coin_screen layout. inflate builds the tree and passes its root to bind. bind
 * finds ten child views by id, among them a LottieAnimationView and a CircleViewMask, and hands
 * them with the root to the private constructor. A missing id ends bind with a
 * NullPointerException naming it, so any binding returned has every field set.
 */
package br.com.daldadex.iti.financiallife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.financiallife.R;
import br.com.daldadex.iti.financiallife.ui.components.circlemaskview.CircleViewMask;

import com.airbnb.lottie.LottieAnimationView;
import com.elrerix.headerview.ItiHeaderView;

public final class FlEmptyCoinScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout coinAnimationContainer;

  /**
   * Found under constraintLayout3, an id that does not follow this field's name.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView pinkOvalBackground;

  /**
   * Typed as Button, so the view under fl_btn_add_account_open_finance must be a Button or a
   * subclass. knowOpenFinanceButton, next, is typed only as TextView.
   */
  @NonNull
  public final Button addAccountButton;

  @NonNull
  public final TextView knowOpenFinanceButton;

  @NonNull
  public final CircleViewMask circleMaskView;

  @NonNull
  public final ItiHeaderView headerView;

  @NonNull
  public final LottieAnimationView coinAnimation;

  @NonNull
  public final TextView emptyScreenDescription;

  @NonNull
  public final TextView emptyScreenTitle;

  /**
   * Private; it only stores references that bind has already checked for null.
   */
  private FlEmptyCoinScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout coinAnimationContainer,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView pinkOvalBackground,
      @NonNull Button addAccountButton, @NonNull TextView knowOpenFinanceButton,
      @NonNull CircleViewMask circleMaskView, @NonNull ItiHeaderView headerView,
      @NonNull LottieAnimationView coinAnimation, @NonNull TextView emptyScreenDescription,
      @NonNull TextView emptyScreenTitle) {
    this.rootView = rootView;
    this.coinAnimationContainer = coinAnimationContainer;
    this.contentLayout = contentLayout;
    this.pinkOvalBackground = pinkOvalBackground;
    this.addAccountButton = addAccountButton;
    this.knowOpenFinanceButton = knowOpenFinanceButton;
    this.circleMaskView = circleMaskView;
    this.headerView = headerView;
    this.coinAnimation = coinAnimation;
    this.emptyScreenDescription = emptyScreenDescription;
    this.emptyScreenTitle = emptyScreenTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlEmptyCoinScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes are not turned into layout
    // params at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlEmptyCoinScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false so the call returns the layout root rather than the parent. When
    // attaching, addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.fl_empty_coin_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up ten ids in turn. Each result is assigned to a typed local, so a view of the wrong
   * type under a right id throws ClassCastException instead of failing the null check.
   */
  @NonNull
  public static FlEmptyCoinScreenBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // If fl_circle_mask_view were absent, id would still hold R.id.fl_circle_mask_view when the
    // break leaves this block. The throw would name that id, and the remaining four lookups would
    // not run.
    missingId: {
      id = R.id.coinAnimationContainer;
      LinearLayout coinAnimationContainer = rootView.findViewById(id);
      if (coinAnimationContainer == null) {
        break missingId;
      }

      id = R.id.constraintLayout3;
      ConstraintLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.fl_bkg_oval_pink;
      ImageView pinkOvalBackground = rootView.findViewById(id);
      if (pinkOvalBackground == null) {
        break missingId;
      }

      id = R.id.fl_btn_add_account_open_finance;
      Button addAccountButton = rootView.findViewById(id);
      if (addAccountButton == null) {
        break missingId;
      }

      id = R.id.fl_button_know_open_finance;
      TextView knowOpenFinanceButton = rootView.findViewById(id);
      if (knowOpenFinanceButton == null) {
        break missingId;
      }

      id = R.id.fl_circle_mask_view;
      CircleViewMask circleMaskView = rootView.findViewById(id);
      if (circleMaskView == null) {
        break missingId;
      }

      id = R.id.fl_header_empty_screen_coin;
      ItiHeaderView headerView = rootView.findViewById(id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.fl_lottie_coinAnimation;
      LottieAnimationView coinAnimation = rootView.findViewById(id);
      if (coinAnimation == null) {
        break missingId;
      }

      id = R.id.fl_tv_empty_screen_coin_description;
      TextView emptyScreenDescription = rootView.findViewById(id);
      if (emptyScreenDescription == null) {
        break missingId;
      }

      id = R.id.fl_tv_empty_screen_coin_title;
      TextView emptyScreenTitle = rootView.findViewById(id);
      if (emptyScreenTitle == null) {
        break missingId;
      }

      // The ConstraintLayout cast of rootView happens only after all ten lookups succeed, so a
      // wrong root type fails here.
      return new FlEmptyCoinScreenBinding((ConstraintLayout) rootView, coinAnimationContainer,
          contentLayout, pinkOvalBackground, addAccountButton, knowOpenFinanceButton,
          circleMaskView, headerView, coinAnimation, emptyScreenDescription, emptyScreenTitle);
    }
    // The message carries the resource name in the form package:id/entry, for example ending in
    // :id/fl_tv_empty_screen_coin_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
