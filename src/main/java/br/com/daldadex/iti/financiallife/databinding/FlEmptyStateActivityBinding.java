/*
 * Binds the fl_empty_state_activity layout, including a nested loading section. inflate builds the
 * tree and passes its root to bind. bind makes eleven lookups by id and wraps one result, the
 * loading section, with FlMainLoadingBinding.bind. That child binding is stored beside the plain
 * views, so callers reach the loading widgets through loadingBinding. A missing id at either level
 * throws a NullPointerException naming it.
 */
package br.com.daldadex.iti.financiallife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.financiallife.R;
import br.com.daldadex.iti.financiallife.ui.components.bannerview.BannerView;
import br.com.daldadex.iti.financiallife.ui.components.hiddenbalancesview.HiddenBalancesView;
import br.com.daldadex.iti.financiallife.ui.components.markertitle.MarkerTitle;
import br.com.daldadex.iti.financiallife.ui.components.warningview.WarningView;

import com.elrerix.headerview.ItiHeaderView;

public final class FlEmptyStateActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout balancesEmptyScreen;

  @NonNull
  public final BannerView bannerView;

  @NonNull
  public final ConstraintLayout emptyBalanceContainer;

  /**
   * Holds a binding, not a view. Its root is the view under fl_empty_loading_screen, so
   * loadingBinding.getRoot() returns the loading section itself.
   */
  @NonNull
  public final FlMainLoadingBinding loadingBinding;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final MarkerTitle accountAlertTitle;

  @NonNull
  public final MarkerTitle eachAccountTitle;

  @NonNull
  public final LinearLayout warningContainer;

  @NonNull
  public final WarningView warningView;

  @NonNull
  public final HiddenBalancesView hiddenBalancesView;

  @NonNull
  public final ItiHeaderView screenHeader;

  /**
   * Private; takes the child binding already built by bind alongside the plain views.
   */
  private FlEmptyStateActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout balancesEmptyScreen, @NonNull BannerView bannerView,
      @NonNull ConstraintLayout emptyBalanceContainer, @NonNull FlMainLoadingBinding loadingBinding,
      @NonNull NestedScrollView nestedScroll, @NonNull MarkerTitle accountAlertTitle,
      @NonNull MarkerTitle eachAccountTitle, @NonNull LinearLayout warningContainer,
      @NonNull WarningView warningView, @NonNull HiddenBalancesView hiddenBalancesView,
      @NonNull ItiHeaderView screenHeader) {
    this.rootView = rootView;
    this.balancesEmptyScreen = balancesEmptyScreen;
    this.bannerView = bannerView;
    this.emptyBalanceContainer = emptyBalanceContainer;
    this.loadingBinding = loadingBinding;
    this.nestedScroll = nestedScroll;
    this.accountAlertTitle = accountAlertTitle;
    this.eachAccountTitle = eachAccountTitle;
    this.warningContainer = warningContainer;
    this.warningView = warningView;
    this.hiddenBalancesView = hiddenBalancesView;
    this.screenHeader = screenHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlEmptyStateActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes are not applied as layout params
    // here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlEmptyStateActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the layout root, not the parent, is returned and searched by bind. Attaching
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.fl_empty_state_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs eleven lookups in a fixed order, with a nested bind after the fourth. Each typed local
   * throws ClassCastException if the view under its id has another type.
   */
  @NonNull
  public static FlEmptyStateActivityBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The first missing id breaks out of this block to the throw. Any lookups after it are
    // skipped.
    missingId: {
      id = R.id.fl_balances_empty_screen;
      ConstraintLayout balancesEmptyScreen = rootView.findViewById(id);
      if (balancesEmptyScreen == null) {
        break missingId;
      }

      id = R.id.fl_banner_view;
      BannerView bannerView = rootView.findViewById(id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.fl_empty_balance_container;
      ConstraintLayout emptyBalanceContainer = rootView.findViewById(id);
      if (emptyBalanceContainer == null) {
        break missingId;
      }

      id = R.id.fl_empty_loading_screen;
      // The loading view is checked for null like the others, so a missing fl_empty_loading_screen
      // is reported under its own id.
      View loadingScreen = rootView.findViewById(id);
      if (loadingScreen == null) {
        break missingId;
      }
      // The nested bind runs in the middle of the outer lookups. If a child of the loading view is
      // missing, that bind throws with the child's id, and the seven outer lookups after this
      // point never run. That bind also casts the loading view to ConstraintLayout.
      FlMainLoadingBinding loadingBinding = FlMainLoadingBinding.bind(loadingScreen);

      id = R.id.fl_empty_nested_scroll;
      NestedScrollView nestedScroll = rootView.findViewById(id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.fl_empty_state_balance_account_alert_title;
      MarkerTitle accountAlertTitle = rootView.findViewById(id);
      if (accountAlertTitle == null) {
        break missingId;
      }

      id = R.id.fl_empty_state_balance_each_account_title;
      MarkerTitle eachAccountTitle = rootView.findViewById(id);
      if (eachAccountTitle == null) {
        break missingId;
      }

      id = R.id.fl_empty_state_warning_container;
      LinearLayout warningContainer = rootView.findViewById(id);
      if (warningContainer == null) {
        break missingId;
      }

      id = R.id.fl_empty_state_warning_view;
      WarningView warningView = rootView.findViewById(id);
      if (warningView == null) {
        break missingId;
      }

      id = R.id.fl_hidden_balances_view;
      HiddenBalancesView hiddenBalancesView = rootView.findViewById(id);
      if (hiddenBalancesView == null) {
        break missingId;
      }

      id = R.id.fl_screen_header;
      ItiHeaderView screenHeader = rootView.findViewById(id);
      if (screenHeader == null) {
        break missingId;
      }

      // Reached only when all eleven lookups and the nested bind succeed. rootView must be a
      // ConstraintLayout for this cast.
      return new FlEmptyStateActivityBinding((ConstraintLayout) rootView, balancesEmptyScreen,
          bannerView, emptyBalanceContainer, loadingBinding, nestedScroll, accountAlertTitle,
          eachAccountTitle, warningContainer, warningView, hiddenBalancesView, screenHeader);
    }
    // For example, a missing fl_hidden_balances_view gives a message ending in
    // :id/fl_hidden_balances_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
