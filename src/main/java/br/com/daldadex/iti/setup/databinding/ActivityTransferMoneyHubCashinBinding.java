/*
 * Gives typed access to the views of the activity_transfer_money_hub_cashin layout: header,
 * description text, fixed button footer, scroll view, guidelines, and three account info items.
 * Each of the three items is exposed as its own AccountInfoItemBinding rather than as a plain
 * view. The inflate methods inflate the layout and pass its root to bind. bind finds each child by
 * id, binds the three item views on the way, and either returns the finished binding or throws,
 * naming the first missing id.
 */
package br.com.daldadex.iti.setup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.daldadex.iti.setup.R;

import com.daldadex.ids.components.IdsText;
import com.daldadex.ids.components.button.IdsFixedButtonLayout;
import com.daldadex.ids.components.navigationHeader.IdsNavigationHeader;

public final class ActivityTransferMoneyHubCashinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested bindings built with AccountInfoItemBinding.bind on the views with ids
   * compose_account_transfer_money, compose_bank_transfer_money and compose_branch_transfer_money.
   * Callers reach each item's own views through these fields.
   */
  @NonNull
  public final AccountInfoItemBinding composeAccountTransferMoney;

  @NonNull
  public final AccountInfoItemBinding composeBankTransferMoney;

  @NonNull
  public final AccountInfoItemBinding composeBranchTransferMoney;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final IdsFixedButtonLayout footerTransferMoney;

  @NonNull
  public final IdsNavigationHeader headerTransferMoney;

  @NonNull
  public final IdsText descriptionTransferMoney;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Private; receives the three nested bindings already built by bind, not their container views.
   */
  private ActivityTransferMoneyHubCashinBinding(@NonNull ConstraintLayout rootView,
      @NonNull AccountInfoItemBinding accountBinding, @NonNull AccountInfoItemBinding bankBinding,
      @NonNull AccountInfoItemBinding branchBinding, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull IdsFixedButtonLayout fixedButtons,
      @NonNull IdsNavigationHeader header, @NonNull IdsText subtitle,
      @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.composeAccountTransferMoney = accountBinding;
    this.composeBankTransferMoney = bankBinding;
    this.composeBranchTransferMoney = branchBinding;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.footerTransferMoney = fixedButtons;
    this.headerTransferMoney = header;
    this.descriptionTransferMoney = subtitle;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransferMoneyHubCashinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransferMoneyHubCashinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root, which bind needs. When
    // attachToParent is true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_transfer_money_hub_cashin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransferMoneyHubCashinBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by its resource name.
    int id;
    // A null lookup breaks out of this block with id set to that lookup's id, and later lookups
    // and nested binds do not run.
    missingId: {
      id = R.id.compose_account_transfer_money;
      // Looked up as a plain View, because the nested binding, not this class, decides what type
      // that view must have.
      View accountView = ViewBindings.findChildViewById(rootView, id);
      if (accountView == null) {
        break missingId;
      }
      // The nested bind runs as soon as its view is found, before any of the later lookups in this
      // block.
      AccountInfoItemBinding accountBinding = AccountInfoItemBinding.bind(accountView);

      id = R.id.compose_bank_transfer_money;
      View bankView = ViewBindings.findChildViewById(rootView, id);
      if (bankView == null) {
        break missingId;
      }
      AccountInfoItemBinding bankBinding = AccountInfoItemBinding.bind(bankView);

      id = R.id.compose_branch_transfer_money;
      View branchView = ViewBindings.findChildViewById(rootView, id);
      if (branchView == null) {
        break missingId;
      }
      AccountInfoItemBinding branchBinding = AccountInfoItemBinding.bind(branchView);

      // These guideline and footer ids are the same names used in the put-money layout. Lookups
      // resolve by id within this layout's own root, so sharing names is fine.
      id = R.id.guideline_end_put_money;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_start_put_money;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.ids_fbl_put_money;
      IdsFixedButtonLayout fixedButtons = ViewBindings.findChildViewById(rootView, id);
      if (fixedButtons == null) {
        break missingId;
      }

      id = R.id.ids_header_transfer_money;
      IdsNavigationHeader header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.ids_text_subtitle_transfer_money;
      IdsText subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // The scroll view id scroll_view_hub_cashin is likewise shared by name with the put-money
      // layout.
      id = R.id.scroll_view_hub_cashin;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Reached only when all nine lookups return non-null and all three nested bindings have been
      // built.
      return new ActivityTransferMoneyHubCashinBinding((ConstraintLayout) rootView, accountBinding,
          bankBinding, branchBinding, guidelineEnd, guidelineStart, fixedButtons, header, subtitle,
          scrollView);
    }
    // If the branch item were the only missing view, the account and bank items would already be
    // bound, and the message would end with id/compose_branch_transfer_money.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
