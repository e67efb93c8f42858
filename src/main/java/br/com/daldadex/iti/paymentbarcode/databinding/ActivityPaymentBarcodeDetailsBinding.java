/*
 * Gives typed access to the views of the activity_payment_barcode_details layout, whose root must
 * be a LinearLayout. Either inflate overload loads the layout detached, adds it to the parent when
 * asked, and hands the root to bind. bind looks up each required child by id in a fixed order. If
 * every one is found, it passes them all to the private constructor, which stores them in final
 * fields; otherwise it throws, naming the first missing id. The root itself is held twice: as
 * rootView for getRoot and as the public rootContainer.
 */
package br.com.daldadex.iti.paymentbarcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.paymentbarcode.R;
import br.com.daldadex.iti.sdk.customviews.barcode.BarcodeBeneficiaryDataView;
import br.com.daldadex.iti.sdk.customviews.barcode.BarcodeDetailView;
import br.com.daldadex.iti.sdk.customviews.barcode.BarcodePayerDataView;
import br.com.daldadex.iti.sdk.customviews.barcode.BarcodePaymentDataView;
import br.com.daldadex.iti.sdk.customviews.barcode.BarcodeValueItemView;
import br.com.daldadex.iti.sdk.customviews.header.barcode.BarcodeHeader;
import br.com.daldadex.iti.sdk.customviews.iconitau.ButtonIcon;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Instances exist only through bind, since the constructor is private, so every field refers to a
 * view from the single tree that bind received.
 */
public final class ActivityPaymentBarcodeDetailsBinding implements ViewBinding {
  /**
   * Same object as rootContainer; kept private and returned by getRoot with its LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final BarcodeDetailView barcodeDetailView;

  @NonNull
  public final ButtonIcon btiArrowBeneficiaryData;

  @NonNull
  public final ButtonIcon btiArrowPayerData;

  @NonNull
  public final ButtonIcon btiArrowPaymentData;

  @NonNull
  public final Button btnEditBarcodeValue;

  @NonNull
  public final Button btnPay;

  @NonNull
  public final ConstraintLayout clBeneficiaryData;

  @NonNull
  public final ConstraintLayout clPayerData;

  @NonNull
  public final ConstraintLayout clPaymentData;

  /**
   * Looked up independently of tilBarcodeDescription; bind does not check that this edit text sits
   * inside that TextInputLayout.
   */
  @NonNull
  public final TextInputEditText etBarcodeDescription;

  /**
   * Both guidelines are required by bind like the visible views, so removing either from the
   * layout makes bind throw.
   */
  @NonNull
  public final Guideline guidelineBarcodeLeft;

  @NonNull
  public final Guideline guidelineBarcodeRight;

  @NonNull
  public final BarcodeHeader header;

  @NonNull
  public final LinearLayout llBarcodeDetailView;

  /**
   * Declared as a ConstraintLayout, and bind assigns the view under R.id.llBarcodeValue to this
   * type, so changing that view's class in the layout causes a ClassCastException in bind.
   */
  @NonNull
  public final ConstraintLayout llBarcodeValue;

  /**
   * Not found by id: bind casts the root view itself into this field, so it is the same object as
   * rootView.
   */
  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final TextInputLayout tilBarcodeDescription;

  /**
   * tvBarcodeInfo1 and tvBarcodeInfo2 share a type, as do the seven dividers below; only their ids
   * tell them apart, so bind cannot detect two of those ids being swapped in the layout.
   */
  @NonNull
  public final TextView tvBarcodeInfo1;

  @NonNull
  public final TextView tvBarcodeInfo2;

  @NonNull
  public final TextView tvBarcodeValue;

  @NonNull
  public final TextView tvBarcodeValueTitle;

  @NonNull
  public final TextView tvBarcodeWarning;

  @NonNull
  public final TextView tvBeneficiaryData;

  @NonNull
  public final TextView tvPayerData;

  @NonNull
  public final TextView tvPaymentData;

  @NonNull
  public final TextView tvVerifyPaymentData;

  /**
   * Same type as vBarcodePaymentDate; each is matched only by its own id, so the two fields are
   * distinguished solely by the layout ids.
   */
  @NonNull
  public final BarcodeValueItemView vBarcodeDueDate;

  @NonNull
  public final BarcodeValueItemView vBarcodePaymentDate;

  @NonNull
  public final BarcodeBeneficiaryDataView vBeneficiaryData;

  @NonNull
  public final BarcodePayerDataView vPayerData;

  @NonNull
  public final BarcodePaymentDataView vPaymentData;

  /**
   * Typed as plain View, so any widget class under R.id.viewDivider1 satisfies the lookup; the
   * same holds for the other dividers.
   */
  @NonNull
  public final View viewDivider1;

  @NonNull
  public final View viewDivider2;

  @NonNull
  public final View viewDivider3;

  @NonNull
  public final View viewDivider4;

  @NonNull
  public final View viewDivider5;

  @NonNull
  public final View viewDivider6;

  @NonNull
  public final View viewDivider7;

  private ActivityPaymentBarcodeDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull BarcodeDetailView barcodeDetailView,
      @NonNull ButtonIcon btiArrowBeneficiaryData, @NonNull ButtonIcon btiArrowPayerData,
      @NonNull ButtonIcon btiArrowPaymentData, @NonNull Button btnEditBarcodeValue,
      @NonNull Button btnPay, @NonNull ConstraintLayout clBeneficiaryData,
      @NonNull ConstraintLayout clPayerData, @NonNull ConstraintLayout clPaymentData,
      @NonNull TextInputEditText etBarcodeDescription, @NonNull Guideline guidelineBarcodeLeft,
      @NonNull Guideline guidelineBarcodeRight, @NonNull BarcodeHeader header,
      @NonNull LinearLayout llBarcodeDetailView, @NonNull ConstraintLayout llBarcodeValue,
      @NonNull LinearLayout rootContainer, @NonNull TextInputLayout tilBarcodeDescription,
      @NonNull TextView tvBarcodeInfo1, @NonNull TextView tvBarcodeInfo2,
      @NonNull TextView tvBarcodeValue, @NonNull TextView tvBarcodeValueTitle,
      @NonNull TextView tvBarcodeWarning, @NonNull TextView tvBeneficiaryData,
      @NonNull TextView tvPayerData, @NonNull TextView tvPaymentData,
      @NonNull TextView tvVerifyPaymentData, @NonNull BarcodeValueItemView vBarcodeDueDate,
      @NonNull BarcodeValueItemView vBarcodePaymentDate,
      @NonNull BarcodeBeneficiaryDataView vBeneficiaryData, @NonNull BarcodePayerDataView vPayerData,
      @NonNull BarcodePaymentDataView vPaymentData, @NonNull View viewDivider1,
      @NonNull View viewDivider2, @NonNull View viewDivider3, @NonNull View viewDivider4,
      @NonNull View viewDivider5, @NonNull View viewDivider6, @NonNull View viewDivider7) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.barcodeDetailView = barcodeDetailView;
    this.btiArrowBeneficiaryData = btiArrowBeneficiaryData;
    this.btiArrowPayerData = btiArrowPayerData;
    this.btiArrowPaymentData = btiArrowPaymentData;
    this.btnEditBarcodeValue = btnEditBarcodeValue;
    this.btnPay = btnPay;
    this.clBeneficiaryData = clBeneficiaryData;
    this.clPayerData = clPayerData;
    this.clPaymentData = clPaymentData;
    this.etBarcodeDescription = etBarcodeDescription;
    this.guidelineBarcodeLeft = guidelineBarcodeLeft;
    this.guidelineBarcodeRight = guidelineBarcodeRight;
    this.header = header;
    this.llBarcodeDetailView = llBarcodeDetailView;
    this.llBarcodeValue = llBarcodeValue;
    this.rootContainer = rootContainer;
    this.tilBarcodeDescription = tilBarcodeDescription;
    this.tvBarcodeInfo1 = tvBarcodeInfo1;
    this.tvBarcodeInfo2 = tvBarcodeInfo2;
    this.tvBarcodeValue = tvBarcodeValue;
    this.tvBarcodeValueTitle = tvBarcodeValueTitle;
    this.tvBarcodeWarning = tvBarcodeWarning;
    this.tvBeneficiaryData = tvBeneficiaryData;
    this.tvPayerData = tvPayerData;
    this.tvPaymentData = tvPaymentData;
    this.tvVerifyPaymentData = tvVerifyPaymentData;
    this.vBarcodeDueDate = vBarcodeDueDate;
    this.vBarcodePaymentDate = vBarcodePaymentDate;
    this.vBeneficiaryData = vBeneficiaryData;
    this.vPayerData = vPayerData;
    this.vPaymentData = vPaymentData;
    this.viewDivider1 = viewDivider1;
    this.viewDivider2 = viewDivider2;
    this.viewDivider3 = viewDivider3;
    this.viewDivider4 = viewDivider4;
    this.viewDivider5 = viewDivider5;
    this.viewDivider6 = viewDivider6;
    this.viewDivider7 = viewDivider7;
  }

  /**
   * Returns the LinearLayout that bind received, whether it came from inflate or from a view the
   * caller inflated.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and false, so the root is neither attached nor given layout
   * params derived from a parent.
   */
  @NonNull
  public static ActivityPaymentBarcodeDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentBarcodeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here even when parent is given, so the inflater only uses
    // parent to build matching layout params; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_payment_barcode_details, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly;
    // the view is attached before bind runs, so a missing view throws after the root is already in
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be a LinearLayout containing every listed id somewhere in its tree, since
   * findViewById searches the view and all its descendants; a wrong root type fails with a
   * ClassCastException, and a missing id fails with a NullPointerException.
   */
  @NonNull
  public static ActivityPaymentBarcodeDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The order of these checks sets which id is reported: if both appBar and btnPay are absent,
      // id still holds R.id.appBar when the block is left, and the later lookups never run.
      id = R.id.appBar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.barcodeDetailView;
      BarcodeDetailView barcodeDetailView = rootView.findViewById(id);
      if (barcodeDetailView == null) {
        break missingId;
      }

      id = R.id.btiArrowBeneficiaryData;
      ButtonIcon btiArrowBeneficiaryData = rootView.findViewById(id);
      if (btiArrowBeneficiaryData == null) {
        break missingId;
      }

      id = R.id.btiArrowPayerData;
      ButtonIcon btiArrowPayerData = rootView.findViewById(id);
      if (btiArrowPayerData == null) {
        break missingId;
      }

      id = R.id.btiArrowPaymentData;
      ButtonIcon btiArrowPaymentData = rootView.findViewById(id);
      if (btiArrowPaymentData == null) {
        break missingId;
      }

      id = R.id.btnEditBarcodeValue;
      Button btnEditBarcodeValue = rootView.findViewById(id);
      if (btnEditBarcodeValue == null) {
        break missingId;
      }

      id = R.id.btnPay;
      Button btnPay = rootView.findViewById(id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.clBeneficiaryData;
      ConstraintLayout clBeneficiaryData = rootView.findViewById(id);
      if (clBeneficiaryData == null) {
        break missingId;
      }

      id = R.id.clPayerData;
      ConstraintLayout clPayerData = rootView.findViewById(id);
      if (clPayerData == null) {
        break missingId;
      }

      id = R.id.clPaymentData;
      ConstraintLayout clPaymentData = rootView.findViewById(id);
      if (clPaymentData == null) {
        break missingId;
      }

      id = R.id.etBarcodeDescription;
      TextInputEditText etBarcodeDescription = rootView.findViewById(id);
      if (etBarcodeDescription == null) {
        break missingId;
      }

      id = R.id.guidelineBarcodeLeft;
      Guideline guidelineBarcodeLeft = rootView.findViewById(id);
      if (guidelineBarcodeLeft == null) {
        break missingId;
      }

      id = R.id.guidelineBarcodeRight;
      Guideline guidelineBarcodeRight = rootView.findViewById(id);
      if (guidelineBarcodeRight == null) {
        break missingId;
      }

      id = R.id.header;
      BarcodeHeader header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.llBarcodeDetailView;
      LinearLayout llBarcodeDetailView = rootView.findViewById(id);
      if (llBarcodeDetailView == null) {
        break missingId;
      }

      id = R.id.llBarcodeValue;
      ConstraintLayout llBarcodeValue = rootView.findViewById(id);
      if (llBarcodeValue == null) {
        break missingId;
      }

      // The root is cast, not looked up, so it needs no null check; this cast runs only after the
      // first sixteen lookups succeed, so a missing earlier view is reported before a wrong root
      // type.
      LinearLayout rootContainer = (LinearLayout) rootView;

      id = R.id.tilBarcodeDescription;
      TextInputLayout tilBarcodeDescription = rootView.findViewById(id);
      if (tilBarcodeDescription == null) {
        break missingId;
      }

      id = R.id.tvBarcodeInfo1;
      TextView tvBarcodeInfo1 = rootView.findViewById(id);
      if (tvBarcodeInfo1 == null) {
        break missingId;
      }

      id = R.id.tvBarcodeInfo2;
      TextView tvBarcodeInfo2 = rootView.findViewById(id);
      if (tvBarcodeInfo2 == null) {
        break missingId;
      }

      id = R.id.tvBarcodeValue;
      TextView tvBarcodeValue = rootView.findViewById(id);
      if (tvBarcodeValue == null) {
        break missingId;
      }

      id = R.id.tvBarcodeValueTitle;
      TextView tvBarcodeValueTitle = rootView.findViewById(id);
      if (tvBarcodeValueTitle == null) {
        break missingId;
      }

      id = R.id.tvBarcodeWarning;
      TextView tvBarcodeWarning = rootView.findViewById(id);
      if (tvBarcodeWarning == null) {
        break missingId;
      }

      id = R.id.tvBeneficiaryData;
      TextView tvBeneficiaryData = rootView.findViewById(id);
      if (tvBeneficiaryData == null) {
        break missingId;
      }

      id = R.id.tvPayerData;
      TextView tvPayerData = rootView.findViewById(id);
      if (tvPayerData == null) {
        break missingId;
      }

      id = R.id.tvPaymentData;
      TextView tvPaymentData = rootView.findViewById(id);
      if (tvPaymentData == null) {
        break missingId;
      }

      id = R.id.tvVerifyPaymentData;
      TextView tvVerifyPaymentData = rootView.findViewById(id);
      if (tvVerifyPaymentData == null) {
        break missingId;
      }

      id = R.id.vBarcodeDueDate;
      BarcodeValueItemView vBarcodeDueDate = rootView.findViewById(id);
      if (vBarcodeDueDate == null) {
        break missingId;
      }

      id = R.id.vBarcodePaymentDate;
      BarcodeValueItemView vBarcodePaymentDate = rootView.findViewById(id);
      if (vBarcodePaymentDate == null) {
        break missingId;
      }

      id = R.id.vBeneficiaryData;
      BarcodeBeneficiaryDataView vBeneficiaryData = rootView.findViewById(id);
      if (vBeneficiaryData == null) {
        break missingId;
      }

      id = R.id.vPayerData;
      BarcodePayerDataView vPayerData = rootView.findViewById(id);
      if (vPayerData == null) {
        break missingId;
      }

      id = R.id.vPaymentData;
      BarcodePaymentDataView vPaymentData = rootView.findViewById(id);
      if (vPaymentData == null) {
        break missingId;
      }

      id = R.id.viewDivider1;
      View viewDivider1 = rootView.findViewById(id);
      if (viewDivider1 == null) {
        break missingId;
      }

      id = R.id.viewDivider2;
      View viewDivider2 = rootView.findViewById(id);
      if (viewDivider2 == null) {
        break missingId;
      }

      id = R.id.viewDivider3;
      View viewDivider3 = rootView.findViewById(id);
      if (viewDivider3 == null) {
        break missingId;
      }

      id = R.id.viewDivider4;
      View viewDivider4 = rootView.findViewById(id);
      if (viewDivider4 == null) {
        break missingId;
      }

      id = R.id.viewDivider5;
      View viewDivider5 = rootView.findViewById(id);
      if (viewDivider5 == null) {
        break missingId;
      }

      id = R.id.viewDivider6;
      View viewDivider6 = rootView.findViewById(id);
      if (viewDivider6 == null) {
        break missingId;
      }

      id = R.id.viewDivider7;
      View viewDivider7 = rootView.findViewById(id);
      if (viewDivider7 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. Arguments must follow the constructor's
      // parameter order; many share a type, such as the TextViews and dividers, so a swap would
      // still compile and silently put views in the wrong fields.
      return new ActivityPaymentBarcodeDetailsBinding((LinearLayout) rootView, appBar,
          barcodeDetailView, btiArrowBeneficiaryData, btiArrowPayerData, btiArrowPaymentData,
          btnEditBarcodeValue, btnPay, clBeneficiaryData, clPayerData, clPaymentData,
          etBarcodeDescription, guidelineBarcodeLeft, guidelineBarcodeRight, header,
          llBarcodeDetailView, llBarcodeValue, rootContainer, tilBarcodeDescription, tvBarcodeInfo1,
          tvBarcodeInfo2, tvBarcodeValue, tvBarcodeValueTitle, tvBarcodeWarning, tvBeneficiaryData,
          tvPayerData, tvPaymentData, tvVerifyPaymentData, vBarcodeDueDate, vBarcodePaymentDate,
          vBeneficiaryData, vPayerData, vPaymentData, viewDivider1, viewDivider2, viewDivider3,
          viewDivider4, viewDivider5, viewDivider6, viewDivider7);
    }
    // id still holds the value set just before the failed lookup; getResourceName turns it into a
    // full package:type/entry name, for example one ending in id/tvPayerData when that view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers either get a binding with all fields
    // filled or no binding at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
