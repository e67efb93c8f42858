/*
 * Binds the activity_menu_hub_cash_in layout: inflate builds the view tree and sends its root to
 * bind. bind resolves seventeen required children by id in a fixed order, builds a nested shimmer
 * binding, and passes everything to the private constructor. The binding holds only final
 * references, so after creation callers use its public fields and getRoot. If any lookup returns
 * null, bind skips construction and throws an exception naming the first missing id.
 */
package br.com.daldadex.iti.setup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.daldadex.iti.setup.R;

import com.daldadex.ids.components.IdsCardBase;
import com.daldadex.ids.components.IdsIcon;
import com.daldadex.ids.components.IdsText;
import com.daldadex.ids.components.button.IdsFixedButtonLayout;
import com.daldadex.ids.components.navigationHeader.IdsNavigationHeader;

public final class ActivityMenuHubCashInBinding implements ViewBinding {
  /**
   * Root of the tree, taken by casting the view passed to bind rather than by an id lookup.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final IdsCardBase cardBaseMenuHubCashin;

  /**
   * Filled from the ConstraintLayout found under constraint_layout_menu_hub_cashin.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Keeps the same name as its id, container_icon_main_option_menu_hub_cash_in, unlike most fields
   * here.
   */
  @NonNull
  public final LinearLayoutCompat containerIconMainOptionMenuHubCashIn;

  /**
   * Set from the view found under container_into_card_base_setup_cash_in.
   */
  @NonNull
  public final ConstraintLayout cardContainer;

  /**
   * Set from the view found under container_menu_hub_cash_in, which bind holds as
   * containerAllMenuHubCashIn.
   */
  @NonNull
  public final ConstraintLayout containerMenuHubCashIn;

  @NonNull
  public final IdsFixedButtonLayout fbtMenuHubCashin;

  /**
   * Both guidelines come from ids ending in put_money, not from ids named after this menu.
   */
  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final IdsNavigationHeader headerMenuHubCashin;

  /**
   * Found under ids_right_icon_copy_setup_menu_hub_cash_in; copyText is found under the matching
   * txt_bt id.
   */
  @NonNull
  public final IdsIcon copyIcon;

  @NonNull
  public final IdsText copyText;

  /**
   * Filled from the constructor parameter advantagesMainOptionsMenuHubCashIn, found under
   * rv_main_options_menu_hub_cashin.
   */
  @NonNull
  public final RecyclerView rvMainOptionsMenuHubCashin;

  /**
   * Set from the RecyclerView found under rv_other_options_menu_hub_cashin; the separate IdsText
   * otherOptionsText comes from txt_other_options_menu_hub_cashin.
   */
  @NonNull
  public final RecyclerView rvOtherOptionsMenuHubCashin;

  @NonNull
  public final NestedScrollView scrollScreenSetupMenuHubCashIn;

  /**
   * Nested binding made from the view found under shimmer_menu_hub_cash_in, so the placeholder's
   * own views are reached through it.
   */
  @NonNull
  public final ShimmerMenuHubCashInBinding shimmerMenuHubCashIn;

  /**
   * Filled from subtitle_menu_hub_cashin, the second-to-last lookup in bind.
   */
  @NonNull
  public final IdsText subtitleText;

  @NonNull
  public final IdsText otherOptionsText;

  /**
   * Arguments are stored by position, and most parameter names differ from the fields they fill.
   * For example, constraintAccountBalance becomes contentLayout, iconsRightSetupHubCashIn becomes
   * copyIcon, buttonCopyTxtSetupHubCashIn becomes copyText and advantagesMainOptionsMenuHubCashIn
   * becomes rvMainOptionsMenuHubCashin. The call in bind must keep the same order.
   */
  private ActivityMenuHubCashInBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull IdsCardBase cardBaseHubCashIn, @NonNull ConstraintLayout constraintAccountBalance,
      @NonNull LinearLayoutCompat containerIconMainOptionMenuHubCashIn,
      @NonNull ConstraintLayout containerIntoCardBaseSetupCashIn,
      @NonNull ConstraintLayout containerAllMenuHubCashIn,
      @NonNull IdsFixedButtonLayout fixedButtonHubCashIn, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull IdsNavigationHeader header,
      @NonNull IdsIcon iconsRightSetupHubCashIn, @NonNull IdsText buttonCopyTxtSetupHubCashIn,
      @NonNull RecyclerView advantagesMainOptionsMenuHubCashIn,
      @NonNull RecyclerView otherOptionsMenuHubCashIn,
      @NonNull NestedScrollView scrollViewSetupMenuHubCashIn,
      @NonNull ShimmerMenuHubCashInBinding shimmerMenuHubCashIn, @NonNull IdsText subtitle,
      @NonNull IdsText textOtherOptionsMenuHubCashIn) {
    // Several argument groups share a type: the two Guidelines, the two RecyclerViews, the two
    // IdsText views at the end, and four ConstraintLayouts counting the root. A misordered call
    // from bind still compiles and only shows up as the wrong view in a field.
    this.rootLayout = rootLayout;
    this.cardBaseMenuHubCashin = cardBaseHubCashIn;
    this.contentLayout = constraintAccountBalance;
    this.containerIconMainOptionMenuHubCashIn = containerIconMainOptionMenuHubCashIn;
    this.cardContainer = containerIntoCardBaseSetupCashIn;
    this.containerMenuHubCashIn = containerAllMenuHubCashIn;
    this.fbtMenuHubCashin = fixedButtonHubCashIn;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.headerMenuHubCashin = header;
    this.copyIcon = iconsRightSetupHubCashIn;
    this.copyText = buttonCopyTxtSetupHubCashIn;
    this.rvMainOptionsMenuHubCashin = advantagesMainOptionsMenuHubCashIn;
    this.rvOtherOptionsMenuHubCashin = otherOptionsMenuHubCashIn;
    this.scrollScreenSetupMenuHubCashIn = scrollViewSetupMenuHubCashIn;
    this.shimmerMenuHubCashIn = shimmerMenuHubCashIn;
    this.subtitleText = subtitle;
    this.otherOptionsText = textOtherOptionsMenuHubCashIn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityMenuHubCashInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMenuHubCashInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching is done below and requires a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_menu_hub_cash_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMenuHubCashInBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id for the error below.
    int id;
    missingId: {
      // id is set before the search, so even a failure on the very first view reports
      // card_base_menu_hub_cashin.
      id = R.id.card_base_menu_hub_cashin;
      IdsCardBase cardBaseHubCashIn = ViewBindings.findChildViewById(rootView, id);
      if (cardBaseHubCashIn == null) {
        break missingId;
      }

      id = R.id.constraint_layout_menu_hub_cashin;
      ConstraintLayout constraintAccountBalance = ViewBindings.findChildViewById(rootView, id);
      if (constraintAccountBalance == null) {
        break missingId;
      }

      id = R.id.container_icon_main_option_menu_hub_cash_in;
      LinearLayoutCompat containerIconMainOptionMenuHubCashIn = ViewBindings.findChildViewById(rootView, id);
      if (containerIconMainOptionMenuHubCashIn == null) {
        break missingId;
      }

      id = R.id.container_into_card_base_setup_cash_in;
      ConstraintLayout containerIntoCardBaseSetupCashIn = ViewBindings.findChildViewById(rootView, id);
      if (containerIntoCardBaseSetupCashIn == null) {
        break missingId;
      }

      id = R.id.container_menu_hub_cash_in;
      ConstraintLayout containerAllMenuHubCashIn = ViewBindings.findChildViewById(rootView, id);
      if (containerAllMenuHubCashIn == null) {
        break missingId;
      }

      id = R.id.fbt_menu_hub_cashin;
      IdsFixedButtonLayout fixedButtonHubCashIn = ViewBindings.findChildViewById(rootView, id);
      if (fixedButtonHubCashIn == null) {
        break missingId;
      }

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

      id = R.id.header_menu_hub_cashin;
      IdsNavigationHeader header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.ids_right_icon_copy_setup_menu_hub_cash_in;
      IdsIcon iconsRightSetupHubCashIn = ViewBindings.findChildViewById(rootView, id);
      if (iconsRightSetupHubCashIn == null) {
        break missingId;
      }

      id = R.id.ids_right_txt_bt_copy_setup_menu_hub_cash_in;
      IdsText buttonCopyTxtSetupHubCashIn = ViewBindings.findChildViewById(rootView, id);
      if (buttonCopyTxtSetupHubCashIn == null) {
        break missingId;
      }

      id = R.id.rv_main_options_menu_hub_cashin;
      RecyclerView advantagesMainOptionsMenuHubCashIn = ViewBindings.findChildViewById(rootView, id);
      if (advantagesMainOptionsMenuHubCashIn == null) {
        break missingId;
      }

      id = R.id.rv_other_options_menu_hub_cashin;
      RecyclerView otherOptionsMenuHubCashIn = ViewBindings.findChildViewById(rootView, id);
      if (otherOptionsMenuHubCashIn == null) {
        break missingId;
      }

      id = R.id.scroll_screen_setup_menu_hub_cash_in;
      NestedScrollView scrollViewSetupMenuHubCashIn = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewSetupMenuHubCashIn == null) {
        break missingId;
      }

      id = R.id.shimmer_menu_hub_cash_in;
      View shimmerMenuHubCashIn = ViewBindings.findChildViewById(rootView, id);
      if (shimmerMenuHubCashIn == null) {
        break missingId;
      }
      // The nested bind runs as soon as the shimmer root is found, before the subtitle and
      // other-options text are checked. If either of those is missing, this nested binding is
      // dropped along with the rest.
      ShimmerMenuHubCashInBinding binding_shimmerMenuHubCashIn = ShimmerMenuHubCashInBinding.bind(shimmerMenuHubCashIn);

      id = R.id.subtitle_menu_hub_cashin;
      IdsText subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.txt_other_options_menu_hub_cashin;
      IdsText textOtherOptionsMenuHubCashIn = ViewBindings.findChildViewById(rootView, id);
      if (textOtherOptionsMenuHubCashIn == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded. The cast of rootView throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new ActivityMenuHubCashInBinding((ConstraintLayout) rootView, cardBaseHubCashIn,
          constraintAccountBalance, containerIconMainOptionMenuHubCashIn,
          containerIntoCardBaseSetupCashIn, containerAllMenuHubCashIn, fixedButtonHubCashIn,
          guidelineEnd, guidelineStart, header, iconsRightSetupHubCashIn, buttonCopyTxtSetupHubCashIn,
          advantagesMainOptionsMenuHubCashIn, otherOptionsMenuHubCashIn, scrollViewSetupMenuHubCashIn,
          binding_shimmerMenuHubCashIn, subtitle, textOtherOptionsMenuHubCashIn);
    }
    // id holds the last id tried, which is the one that came back null. getResourceName turns it
    // into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
