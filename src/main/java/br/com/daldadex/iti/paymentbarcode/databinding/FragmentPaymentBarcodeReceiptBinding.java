/*
 * Binds the payment-barcode receipt fragment layout: a ScrollView root holding a header, a details
 * button, a divider, an image, a container and four text views. inflate inflates the layout
 * resource and passes the root to bind. bind looks up every view by ID, stops at the first one
 * that is absent, and otherwise builds the binding through the private constructor. Several field
 * names differ from their layout IDs, so the mapping in bind is where a field is traced to its
 * resource.
 */
package br.com.daldadex.iti.paymentbarcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.paymentbarcode.R;

import com.elrerix.headerview.ItiHeaderView;

public final class FragmentPaymentBarcodeReceiptBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Looked up under R.id.barcodeReceiptHeader, not under an ID named header.
   */
  @NonNull
  public final ItiHeaderView header;

  @NonNull
  public final Button btPaymentBarcodeReceiptDetails;

  @NonNull
  public final View divisorPaymentBarcodeDisclaimer;

  @NonNull
  public final ImageView receiptImage;

  /**
   * Looked up under R.id.payment_barcode_receipt.
   */
  @NonNull
  public final ConstraintLayout receiptContainer;

  /**
   * This and the three text fields below come from the tvPaymentBarcode-prefixed IDs in bind:
   * Disclaimer, ReceiptBeneficiary, ReceiptInfo and ReceiptValue.
   */
  @NonNull
  public final AppCompatTextView disclaimerText;

  @NonNull
  public final AppCompatTextView beneficiaryText;

  @NonNull
  public final AppCompatTextView infoText;

  @NonNull
  public final AppCompatTextView valueText;

  private FragmentPaymentBarcodeReceiptBinding(@NonNull ScrollView rootView,
      @NonNull ItiHeaderView header, @NonNull Button btPaymentBarcodeReceiptDetails, @NonNull View divisorPaymentBarcodeDisclaimer,
      @NonNull ImageView receiptImage, @NonNull ConstraintLayout receiptContainer,
      @NonNull AppCompatTextView disclaimerText, @NonNull AppCompatTextView beneficiaryText,
      @NonNull AppCompatTextView infoText, @NonNull AppCompatTextView valueText) {
    this.rootView = rootView;
    this.header = header;
    this.btPaymentBarcodeReceiptDetails = btPaymentBarcodeReceiptDetails;
    this.divisorPaymentBarcodeDisclaimer = divisorPaymentBarcodeDisclaimer;
    this.receiptImage = receiptImage;
    this.receiptContainer = receiptContainer;
    this.disclaimerText = disclaimerText;
    this.beneficiaryText = beneficiaryText;
    this.infoText = infoText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentBarcodeReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is a separate addView call, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_payment_barcode_receipt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentBarcodeReceiptBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it holds the ID of the view that was not
    // found. The nine checks run top to bottom, so a layout missing both the header and the value
    // text reports barcodeReceiptHeader.
    missingId: {
      id = R.id.barcodeReceiptHeader;
      ItiHeaderView header = (ItiHeaderView) rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.btPaymentBarcodeReceiptDetails;
      Button btPaymentBarcodeReceiptDetails = (Button) rootView.findViewById(id);
      if (btPaymentBarcodeReceiptDetails == null) {
        break missingId;
      }

      id = R.id.divisorPaymentBarcodeDisclaimer;
      // Kept as a plain View, so no cast is made and a view of any type with this ID is accepted.
      View divisorPaymentBarcodeDisclaimer = rootView.findViewById(id);
      if (divisorPaymentBarcodeDisclaimer == null) {
        break missingId;
      }

      id = R.id.ivPaymentBarcodeReceiptImage;
      ImageView receiptImage = (ImageView) rootView.findViewById(id);
      if (receiptImage == null) {
        break missingId;
      }

      id = R.id.payment_barcode_receipt;
      ConstraintLayout receiptContainer = (ConstraintLayout) rootView.findViewById(id);
      if (receiptContainer == null) {
        break missingId;
      }

      id = R.id.tvPaymentBarcodeDisclaimer;
      AppCompatTextView disclaimerText = (AppCompatTextView) rootView.findViewById(id);
      if (disclaimerText == null) {
        break missingId;
      }

      id = R.id.tvPaymentBarcodeReceiptBeneficiary;
      AppCompatTextView beneficiaryText = (AppCompatTextView) rootView.findViewById(id);
      if (beneficiaryText == null) {
        break missingId;
      }

      id = R.id.tvPaymentBarcodeReceiptInfo;
      AppCompatTextView infoText = (AppCompatTextView) rootView.findViewById(id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.tvPaymentBarcodeReceiptValue;
      AppCompatTextView valueText = (AppCompatTextView) rootView.findViewById(id);
      if (valueText == null) {
        break missingId;
      }

      // The root is cast to ScrollView. A root of another type throws ClassCastException even
      // after every child view was found.
      return new FragmentPaymentBarcodeReceiptBinding((ScrollView) rootView, header, btPaymentBarcodeReceiptDetails,
          divisorPaymentBarcodeDisclaimer, receiptImage, receiptContainer, disclaimerText, beneficiaryText, infoText,
          valueText);
    }
    // getResourceName turns the numeric ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
