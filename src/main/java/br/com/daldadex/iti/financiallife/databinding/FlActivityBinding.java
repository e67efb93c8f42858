/*
 * Binds the fl_activity layout to typed fields. inflate builds the view tree from the layout
 * resource and passes its root to bind. bind looks up each required child by ID, wraps the
 * included loading layout in its own binding, and hands everything to the private constructor.
 * Lookups stop at the first missing ID and throw a NullPointerException naming it, so any binding
 * that is returned has every field set. Callers either inflate a fresh tree or call bind on an
 * existing one, then use getRoot as the top of that tree.
 */
package br.com.daldadex.iti.financiallife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.financiallife.R;
import br.com.daldadex.iti.financiallife.ui.components.cardaccounterrorview.CardAccountErrorView;
import br.com.daldadex.iti.financiallife.ui.components.hiddenbalancesview.HiddenBalancesView;
import br.com.daldadex.iti.financiallife.ui.components.markertitle.MarkerTitle;
import br.com.daldadex.iti.financiallife.ui.components.warningview.WarningView;

import com.elrerix.headerview.ItiHeaderView;
import com.elrerix.icon.ItiIcon;
import com.elrerix.itibalanceview.ItiBalanceView;
import com.elrerix.itilogotypeinstitutions.ItiLogoTypeInstitutionsGroup;

/**
 * Fields are final and assigned only by the private constructor, so a binding never changes which
 * views it points to after bind returns.
 */
public final class FlActivityBinding implements ViewBinding {
  /**
   * The layout's root, kept private and reached through getRoot to satisfy ViewBinding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout accountsContainer;

  @NonNull
  public final ConstraintLayout aggregateBalanceGroup;

  @NonNull
  public final TextView aggregateBalanceTitle;

  @NonNull
  public final LinearLayout alertAccountContainerWarningView;

  @NonNull
  public final MarkerTitle balanceAccountAlertTitle;

  @NonNull
  public final ConstraintLayout balanceContainer;

  @NonNull
  public final MarkerTitle balanceEachAccountTitle;

  @NonNull
  public final ItiBalanceView balanceValue;

  /**
   * Unlike the other fields, this is a nested binding for the included loading layout, so its
   * views are reached through that binding's own fields.
   */
  @NonNull
  public final FlMainLoadingBinding balancesLoadingScreen;

  @NonNull
  public final MotionLayout balancesMainScreen;

  @NonNull
  public final CardAccountErrorView bannerErrorView;

  @NonNull
  public final Button addFinancialInstitutionButton;

  @NonNull
  public final HiddenBalancesView hiddenBalancesView;

  @NonNull
  public final LinearLayout importantWarning;

  @NonNull
  public final ItiIcon importantWarningIcon;

  @NonNull
  public final TextView importantWarningText;

  @NonNull
  public final ItiLogoTypeInstitutionsGroup logoTypeInstitutionsGroup;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final RecyclerView accountBalancesRecyclerView;

  @NonNull
  public final ItiHeaderView screenHeader;

  @NonNull
  public final MotionLayout warningMotionLayout;

  @NonNull
  public final WarningView warningView;

  /**
   * Private so that only bind can construct it, after every lookup has returned a non-null view;
   * the argument order must match the call in bind.
   */
  private FlActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout accountsContainer, @NonNull ConstraintLayout aggregateBalanceGroup,
      @NonNull TextView aggregateBalanceTitle,
      @NonNull LinearLayout alertAccountContainerWarningView,
      @NonNull MarkerTitle balanceAccountAlertTitle, @NonNull ConstraintLayout balanceContainer,
      @NonNull MarkerTitle balanceEachAccountTitle, @NonNull ItiBalanceView balanceValue,
      @NonNull FlMainLoadingBinding balancesLoadingScreen,
      @NonNull MotionLayout balancesMainScreen, @NonNull CardAccountErrorView bannerErrorView,
      @NonNull Button addFinancialInstitutionButton, @NonNull HiddenBalancesView hiddenBalancesView,
      @NonNull LinearLayout importantWarning, @NonNull ItiIcon importantWarningIcon,
      @NonNull TextView importantWarningText,
      @NonNull ItiLogoTypeInstitutionsGroup logoTypeInstitutionsGroup,
      @NonNull NestedScrollView nestedScroll,
      @NonNull RecyclerView accountBalancesRecyclerView, @NonNull ItiHeaderView screenHeader,
      @NonNull MotionLayout warningMotionLayout, @NonNull WarningView warningView) {
    this.rootView = rootView;
    this.accountsContainer = accountsContainer;
    this.aggregateBalanceGroup = aggregateBalanceGroup;
    this.aggregateBalanceTitle = aggregateBalanceTitle;
    this.alertAccountContainerWarningView = alertAccountContainerWarningView;
    this.balanceAccountAlertTitle = balanceAccountAlertTitle;
    this.balanceContainer = balanceContainer;
    this.balanceEachAccountTitle = balanceEachAccountTitle;
    this.balanceValue = balanceValue;
    this.balancesLoadingScreen = balancesLoadingScreen;
    this.balancesMainScreen = balancesMainScreen;
    this.bannerErrorView = bannerErrorView;
    this.addFinancialInstitutionButton = addFinancialInstitutionButton;
    this.hiddenBalancesView = hiddenBalancesView;
    this.importantWarning = importantWarning;
    this.importantWarningIcon = importantWarningIcon;
    this.importantWarningText = importantWarningText;
    this.logoTypeInstitutionsGroup = logoTypeInstitutionsGroup;
    this.nestedScroll = nestedScroll;
    this.accountBalancesRecyclerView = accountBalancesRecyclerView;
    this.screenHeader = screenHeader;
    this.warningMotionLayout = warningMotionLayout;
    this.warningView = warningView;
  }

  /**
   * Returns the view that bind received, cast to ConstraintLayout, so it is the top of the view
   * tree that the fields point into.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the returned root is detached and the caller
   * must add getRoot() to a window or view group itself.
   */
  @NonNull
  public static FlActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added to it after
   * inflation.
   */
  @NonNull
  public static FlActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because inflate with attachToRoot true would return the
    // parent rather than the layout root, and bind needs the layout root; a non-null parent still
    // lets the inflater build layout params for the root.
    View root = inflater.inflate(R.layout.fl_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required view with findViewById, which searches rootView and its descendants, in
   * the order written. The first null ends the search and leads to the exception, so later IDs are
   * never checked.
   */
  @NonNull
  public static FlActivityBinding bind(@NonNull View rootView) {
    // Always holds the ID of the lookup in progress, so after a break it names the view that was
    // missing.
    int id;
    // Labelled block: each break skips the return and falls through to the throw below, while
    // completing every lookup returns from inside the block.
    missingId: {
      id = R.id.fl_accounts_container;
      LinearLayout accountsContainer = rootView.findViewById(id);
      if (accountsContainer == null) {
        break missingId;
      }

      id = R.id.fl_aggregate_balance_group;
      ConstraintLayout aggregateBalanceGroup = rootView.findViewById(id);
      if (aggregateBalanceGroup == null) {
        break missingId;
      }

      id = R.id.fl_aggregate_balance_title;
      TextView aggregateBalanceTitle = rootView.findViewById(id);
      if (aggregateBalanceTitle == null) {
        break missingId;
      }

      id = R.id.fl_alert_account_container_warning_view;
      LinearLayout alertAccountContainerWarningView = rootView.findViewById(id);
      if (alertAccountContainerWarningView == null) {
        break missingId;
      }

      id = R.id.fl_balance_account_alert_title;
      MarkerTitle balanceAccountAlertTitle = rootView.findViewById(id);
      if (balanceAccountAlertTitle == null) {
        break missingId;
      }

      id = R.id.fl_balance_container;
      ConstraintLayout balanceContainer = rootView.findViewById(id);
      if (balanceContainer == null) {
        break missingId;
      }

      id = R.id.fl_balance_each_account_title;
      MarkerTitle balanceEachAccountTitle = rootView.findViewById(id);
      if (balanceEachAccountTitle == null) {
        break missingId;
      }

      id = R.id.fl_balance_value;
      ItiBalanceView balanceValue = rootView.findViewById(id);
      if (balanceValue == null) {
        break missingId;
      }

      // This ID marks an included layout, so the lookup yields a plain View that
      // FlMainLoadingBinding.bind then wraps, rather than a View kept as a field.
      id = R.id.fl_balances_loading_screen;
      View flBalancesLoadingView = rootView.findViewById(id);
      if (flBalancesLoadingView == null) {
        break missingId;
      }
      FlMainLoadingBinding balancesLoadingScreen = FlMainLoadingBinding.bind(flBalancesLoadingView);

      id = R.id.fl_balances_main_screen;
      MotionLayout balancesMainScreen = rootView.findViewById(id);
      if (balancesMainScreen == null) {
        break missingId;
      }

      id = R.id.fl_banner_error_view;
      CardAccountErrorView bannerErrorView = rootView.findViewById(id);
      if (bannerErrorView == null) {
        break missingId;
      }

      id = R.id.fl_btn_add_financial_institution;
      Button addFinancialInstitutionButton = rootView.findViewById(id);
      if (addFinancialInstitutionButton == null) {
        break missingId;
      }

      id = R.id.fl_hidden_balances_view;
      HiddenBalancesView hiddenBalancesView = rootView.findViewById(id);
      if (hiddenBalancesView == null) {
        break missingId;
      }

      id = R.id.fl_important_warning;
      LinearLayout importantWarning = rootView.findViewById(id);
      if (importantWarning == null) {
        break missingId;
      }

      id = R.id.fl_important_warning_icon;
      ItiIcon importantWarningIcon = rootView.findViewById(id);
      if (importantWarningIcon == null) {
        break missingId;
      }

      id = R.id.fl_important_warning_text;
      TextView importantWarningText = rootView.findViewById(id);
      if (importantWarningText == null) {
        break missingId;
      }

      id = R.id.fl_logo_type_institutions_group;
      ItiLogoTypeInstitutionsGroup logoTypeInstitutionsGroup = rootView.findViewById(id);
      if (logoTypeInstitutionsGroup == null) {
        break missingId;
      }

      id = R.id.fl_nested_scroll;
      NestedScrollView nestedScroll = rootView.findViewById(id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.fl_recyclerview_account_balances;
      RecyclerView accountBalancesRecyclerView = rootView.findViewById(id);
      if (accountBalancesRecyclerView == null) {
        break missingId;
      }

      id = R.id.fl_screen_header;
      ItiHeaderView screenHeader = rootView.findViewById(id);
      if (screenHeader == null) {
        break missingId;
      }

      id = R.id.fl_warning_motion_layout;
      MotionLayout warningMotionLayout = rootView.findViewById(id);
      if (warningMotionLayout == null) {
        break missingId;
      }

      id = R.id.fl_warning_view;
      WarningView warningView = rootView.findViewById(id);
      if (warningView == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // throws ClassCastException here, after all lookups have succeeded.
      return new FlActivityBinding((ConstraintLayout) rootView, accountsContainer,
          aggregateBalanceGroup, aggregateBalanceTitle, alertAccountContainerWarningView,
          balanceAccountAlertTitle, balanceContainer, balanceEachAccountTitle, balanceValue,
          balancesLoadingScreen, balancesMainScreen, bannerErrorView, addFinancialInstitutionButton,
          hiddenBalancesView, importantWarning, importantWarningIcon, importantWarningText,
          logoTypeInstitutionsGroup, nestedScroll, accountBalancesRecyclerView, screenHeader,
          warningMotionLayout, warningView);
    }
    // Converts the numeric ID into its resource name in package:type/entry form. For example, if
    // fl_balance_value is absent, id still equals R.id.fl_balance_value and the name ends in
    // id/fl_balance_value.
    String missingId = rootView.getResources().getResourceName(id);
    // Surfaces a layout mismatch as an exception at bind time, rather than leaving a null field to
    // fail later when the screen uses it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
