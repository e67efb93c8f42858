/*
 * Binds the opfp_confirmation_fragment layout to typed fields: value texts with their labels,
 * dividers, five LinearLayout containers, a fixed confirm button layout, a navigation header, a
 * scroll view and a logo image. inflate builds the tree from the resource and passes its root to
 * bind. bind finds twenty-eight children by id in a set order and builds the binding only if all
 * exist; otherwise it throws, naming the first missing id. The constructor is private, so bind is
 * the sole way to obtain an instance, and every field is non-null.
 */
package br.com.daldadex.iti.openfinancepayment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.openfinancepayment.R;

import com.daldadex.ids.components.IdsCardBase;
import com.daldadex.ids.components.IdsDivider;
import com.daldadex.ids.components.IdsText;
import com.daldadex.ids.components.button.IdsFixedButtonLayout;
import com.daldadex.ids.components.navigationHeader.IdsNavigationHeader;

/**
 * Holds one final field per required child plus the root. Nothing is looked up after construction,
 * so removing a view from the layout shows up as a bind failure, not as a null field.
 */
public final class OpfpConfirmationFragmentBinding implements ViewBinding {
  /**
   * Root of the tree. bind casts its argument to ConstraintLayout, so a layout with another root
   * type throws ClassCastException once all children are found.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Value texts such as brandName and label texts such as labelBrandName are separate required
   * fields; the layout must keep both for bind to succeed.
   */
  @NonNull
  public final IdsText brandName;

  @NonNull
  public final IdsCardBase transferInfoCard;

  @NonNull
  public final IdsText transferInfoText;

  @NonNull
  public final IdsText cashInValue;

  @NonNull
  public final IdsText cashInValueEdit;

  @NonNull
  public final IdsText headerTitle;

  /**
   * The four dividers are required like any other child, so a layout that drops one makes bind
   * throw.
   */
  @NonNull
  public final IdsDivider brandDivider;

  @NonNull
  public final IdsDivider dateDivider;

  @NonNull
  public final IdsDivider destinyDivider;

  @NonNull
  public final IdsDivider oneDivider;

  @NonNull
  public final IdsFixedButtonLayout confirmButton;

  @NonNull
  public final IdsNavigationHeader confirmationHeader;

  @NonNull
  public final IdsText labelBrandName;

  @NonNull
  public final IdsText labelTransferDate;

  @NonNull
  public final IdsText labelTransferDestiny;

  @NonNull
  public final IdsText labelTransferType;

  @NonNull
  public final IdsText labelValue;

  /**
   * The five LinearLayout containers come from opfp_ll_accessible_ ids. Each is a separate lookup,
   * checked after the labels and before the scroll view.
   */
  @NonNull
  public final LinearLayout accessibleBrandOrigin;

  @NonNull
  public final LinearLayout accessibleDate;

  @NonNull
  public final LinearLayout accessibleDestiny;

  @NonNull
  public final LinearLayout accessibleType;

  @NonNull
  public final LinearLayout accessibleValue;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * If the view under opfp_open_finance_logo is not an ImageView, the implicit cast in bind's
   * assignment throws ClassCastException instead of the missing-view NullPointerException.
   */
  @NonNull
  public final ImageView openFinanceLogo;

  @NonNull
  public final IdsText openFinanceText;

  @NonNull
  public final IdsText transferDate;

  @NonNull
  public final IdsText transferDestiny;

  @NonNull
  public final IdsText transferType;

  /**
   * Private and unchecked: it relies on bind to pass only views that were found.
   */
  private OpfpConfirmationFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull IdsText brandName, @NonNull IdsCardBase transferInfoCard,
      @NonNull IdsText transferInfoText, @NonNull IdsText cashInValue,
      @NonNull IdsText cashInValueEdit, @NonNull IdsText headerTitle,
      @NonNull IdsDivider brandDivider, @NonNull IdsDivider dateDivider,
      @NonNull IdsDivider destinyDivider, @NonNull IdsDivider oneDivider,
      @NonNull IdsFixedButtonLayout confirmButton, @NonNull IdsNavigationHeader confirmationHeader,
      @NonNull IdsText labelBrandName, @NonNull IdsText labelTransferDate,
      @NonNull IdsText labelTransferDestiny, @NonNull IdsText labelTransferType,
      @NonNull IdsText labelValue, @NonNull LinearLayout accessibleBrandOrigin,
      @NonNull LinearLayout accessibleDate, @NonNull LinearLayout accessibleDestiny,
      @NonNull LinearLayout accessibleType, @NonNull LinearLayout accessibleValue,
      @NonNull NestedScrollView scrollView, @NonNull ImageView openFinanceLogo,
      @NonNull IdsText openFinanceText, @NonNull IdsText transferDate,
      @NonNull IdsText transferDestiny, @NonNull IdsText transferType) {
    this.rootView = rootView;
    this.brandName = brandName;
    this.transferInfoCard = transferInfoCard;
    this.transferInfoText = transferInfoText;
    this.cashInValue = cashInValue;
    this.cashInValueEdit = cashInValueEdit;
    this.headerTitle = headerTitle;
    this.brandDivider = brandDivider;
    this.dateDivider = dateDivider;
    this.destinyDivider = destinyDivider;
    this.oneDivider = oneDivider;
    this.confirmButton = confirmButton;
    this.confirmationHeader = confirmationHeader;
    this.labelBrandName = labelBrandName;
    this.labelTransferDate = labelTransferDate;
    this.labelTransferDestiny = labelTransferDestiny;
    this.labelTransferType = labelTransferType;
    this.labelValue = labelValue;
    this.accessibleBrandOrigin = accessibleBrandOrigin;
    this.accessibleDate = accessibleDate;
    this.accessibleDestiny = accessibleDestiny;
    this.accessibleType = accessibleType;
    this.accessibleValue = accessibleValue;
    this.scrollView = scrollView;
    this.openFinanceLogo = openFinanceLogo;
    this.openFinanceText = openFinanceText;
    this.transferDate = transferDate;
    this.transferDestiny = transferDestiny;
    this.transferType = transferType;
  }

  /**
   * Returns the inflated layout root, which inflate attaches to the parent itself when asked.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passing false to LayoutInflater keeps the layout root as the returned view while still letting
   * parent provide layout parameters; the manual addView then attaches it. A null parent with
   * attachToParent true fails at that addView call.
   */
  @NonNull
  public static OpfpConfirmationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.opfp_confirmation_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches the tree under rootView for each id in field order. The first null result ends the
   * search, and id is left holding that view's id.
   */
  @NonNull
  public static OpfpConfirmationFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Only the successful path returns from inside this block; any break falls through to the
    // error code below it.
    missingId: {
      // The order of these lookups only decides which missing id is reported when several are
      // absent.
      id = R.id.opfp_brand_name;
      IdsText brandName = rootView.findViewById(id);
      if (brandName == null) {
        break missingId;
      }

      id = R.id.opfp_card_transfer_info;
      IdsCardBase transferInfoCard = rootView.findViewById(id);
      if (transferInfoCard == null) {
        break missingId;
      }

      id = R.id.opfp_card_transfer_info_text;
      IdsText transferInfoText = rootView.findViewById(id);
      if (transferInfoText == null) {
        break missingId;
      }

      id = R.id.opfp_cash_in_value;
      IdsText cashInValue = rootView.findViewById(id);
      if (cashInValue == null) {
        break missingId;
      }

      id = R.id.opfp_cash_in_value_edit;
      IdsText cashInValueEdit = rootView.findViewById(id);
      if (cashInValueEdit == null) {
        break missingId;
      }

      id = R.id.opfp_confirmation_header_title;
      IdsText headerTitle = rootView.findViewById(id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.opfp_divider_brand;
      IdsDivider brandDivider = rootView.findViewById(id);
      if (brandDivider == null) {
        break missingId;
      }

      id = R.id.opfp_divider_date;
      IdsDivider dateDivider = rootView.findViewById(id);
      if (dateDivider == null) {
        break missingId;
      }

      id = R.id.opfp_divider_destiny;
      IdsDivider destinyDivider = rootView.findViewById(id);
      if (destinyDivider == null) {
        break missingId;
      }

      id = R.id.opfp_divider_one;
      IdsDivider oneDivider = rootView.findViewById(id);
      if (oneDivider == null) {
        break missingId;
      }

      // Example: with both opfp_fixed_button_confirm and opfp_transfer_type absent, the break here
      // leaves id set to the button's id. Only that name appears in the message, and the transfer
      // type is never searched.
      id = R.id.opfp_fixed_button_confirm;
      IdsFixedButtonLayout confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.opfp_header_confirmation;
      IdsNavigationHeader confirmationHeader = rootView.findViewById(id);
      if (confirmationHeader == null) {
        break missingId;
      }

      id = R.id.opfp_label_brand_name;
      IdsText labelBrandName = rootView.findViewById(id);
      if (labelBrandName == null) {
        break missingId;
      }

      id = R.id.opfp_label_transfer_date;
      IdsText labelTransferDate = rootView.findViewById(id);
      if (labelTransferDate == null) {
        break missingId;
      }

      id = R.id.opfp_label_transfer_destiny;
      IdsText labelTransferDestiny = rootView.findViewById(id);
      if (labelTransferDestiny == null) {
        break missingId;
      }

      id = R.id.opfp_label_transfer_type;
      IdsText labelTransferType = rootView.findViewById(id);
      if (labelTransferType == null) {
        break missingId;
      }

      id = R.id.opfp_label_value;
      IdsText labelValue = rootView.findViewById(id);
      if (labelValue == null) {
        break missingId;
      }

      id = R.id.opfp_ll_accessible_brand_origin;
      LinearLayout accessibleBrandOrigin = rootView.findViewById(id);
      if (accessibleBrandOrigin == null) {
        break missingId;
      }

      id = R.id.opfp_ll_accessible_date;
      LinearLayout accessibleDate = rootView.findViewById(id);
      if (accessibleDate == null) {
        break missingId;
      }

      id = R.id.opfp_ll_accessible_destiny;
      LinearLayout accessibleDestiny = rootView.findViewById(id);
      if (accessibleDestiny == null) {
        break missingId;
      }

      id = R.id.opfp_ll_accessible_type;
      LinearLayout accessibleType = rootView.findViewById(id);
      if (accessibleType == null) {
        break missingId;
      }

      id = R.id.opfp_ll_accessible_value;
      LinearLayout accessibleValue = rootView.findViewById(id);
      if (accessibleValue == null) {
        break missingId;
      }

      id = R.id.opfp_nested_scroll_confirmation;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.opfp_open_finance_logo;
      ImageView openFinanceLogo = rootView.findViewById(id);
      if (openFinanceLogo == null) {
        break missingId;
      }

      id = R.id.opfp_open_finance_text;
      IdsText openFinanceText = rootView.findViewById(id);
      if (openFinanceText == null) {
        break missingId;
      }

      id = R.id.opfp_transfer_date;
      IdsText transferDate = rootView.findViewById(id);
      if (transferDate == null) {
        break missingId;
      }

      id = R.id.opfp_transfer_destiny;
      IdsText transferDestiny = rootView.findViewById(id);
      if (transferDestiny == null) {
        break missingId;
      }

      // Last lookup; passing it means all twenty-eight children exist.
      id = R.id.opfp_transfer_type;
      IdsText transferType = rootView.findViewById(id);
      if (transferType == null) {
        break missingId;
      }

      // Arguments follow the same order as the lookups, and the ConstraintLayout cast on rootView
      // happens only now.
      return new OpfpConfirmationFragmentBinding((ConstraintLayout) rootView, brandName,
          transferInfoCard, transferInfoText, cashInValue, cashInValueEdit, headerTitle,
          brandDivider, dateDivider, destinyDivider, oneDivider, confirmButton, confirmationHeader,
          labelBrandName, labelTransferDate, labelTransferDestiny, labelTransferType, labelValue,
          accessibleBrandOrigin, accessibleDate, accessibleDestiny, accessibleType, accessibleValue,
          scrollView, openFinanceLogo, openFinanceText, transferDate, transferDestiny, transferType);
    }
    // Converts the numeric id into its package:type/entry resource name so the message is
    // readable. An id not known to the resources makes this call throw Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never holds a binding with an absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
