/*
 * Binds the activity_payment_pix_code layout, with its QR image, scroll view, texts, containers
 * and button layout, to typed fields so screen code does not look them up by ID. inflate creates
 * the tree without attaching it, optionally adds it to the parent, and then calls bind. bind looks
 * up nine views in a fixed order and builds the binding once all are found. A missing view stops
 * it at once with a NullPointerException that carries that view's resource name.
 */
package br.com.daldadex.iti.creditcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.creditcard.R;

import com.daldadex.ids.components.IdsText;
import com.daldadex.ids.components.button.IdsFixedButtonLayout;
import com.daldadex.ids.components.navigationHeader.IdsNavigationHeader;

public final class ActivityPaymentPixCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IdsFixedButtonLayout btnPayOptions;

  /**
   * A child ConstraintLayout found by ID, held separately from rootView.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final IdsNavigationHeader headerPaymentPixCode;

  @NonNull
  public final ImageView ivQrCodePix;

  @NonNull
  public final NestedScrollView nsPaymentPixCode;

  @NonNull
  public final IdsText tvPaymentPixCodeMessageBodyCopy;

  @NonNull
  public final IdsText tvPaymentPixCodeValidate;

  @NonNull
  public final IdsText tvPaymentPixCodeValue;

  @NonNull
  public final ConstraintLayout viewQrCode;

  private ActivityPaymentPixCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull IdsFixedButtonLayout btnPayOptions, @NonNull ConstraintLayout constraintLayout,
      @NonNull IdsNavigationHeader headerPaymentPixCode, @NonNull ImageView ivQrCodePix,
      @NonNull NestedScrollView nsPaymentPixCode,
      @NonNull IdsText tvPaymentPixCodeMessageBodyCopy,
      @NonNull IdsText tvPaymentPixCodeValidate, @NonNull IdsText tvPaymentPixCodeValue,
      @NonNull ConstraintLayout viewQrCode) {
    this.rootView = rootView;
    this.btnPayOptions = btnPayOptions;
    this.constraintLayout = constraintLayout;
    this.headerPaymentPixCode = headerPaymentPixCode;
    this.ivQrCodePix = ivQrCodePix;
    this.nsPaymentPixCode = nsPaymentPixCode;
    this.tvPaymentPixCodeMessageBodyCopy = tvPaymentPixCodeMessageBodyCopy;
    this.tvPaymentPixCodeValidate = tvPaymentPixCodeValidate;
    this.tvPaymentPixCodeValue = tvPaymentPixCodeValue;
    this.viewQrCode = viewQrCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentPixCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach set to false; the caller attaches the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentPixCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view the layout root, which bind needs
    // to cast to ConstraintLayout; the parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_payment_pix_code, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentPixCodeBinding bind(@NonNull View rootView) {
    // Records the ID of the current lookup for the error message after the block.
    int id;
    // A break from any null check skips the return and lands on the throw; the return is reached
    // only when all nine views exist.
    missingId: {
      id = R.id.btnPayOptions;
      IdsFixedButtonLayout btnPayOptions = rootView.findViewById(id);
      if (btnPayOptions == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.headerPaymentPixCode;
      IdsNavigationHeader headerPaymentPixCode = rootView.findViewById(id);
      if (headerPaymentPixCode == null) {
        break missingId;
      }

      id = R.id.ivQrCodePix;
      // A plain ImageView type here accepts any ImageView subclass in the layout, while an
      // unrelated class with this ID throws ClassCastException.
      ImageView ivQrCodePix = rootView.findViewById(id);
      if (ivQrCodePix == null) {
        break missingId;
      }

      id = R.id.nsPaymentPixCode;
      NestedScrollView nsPaymentPixCode = rootView.findViewById(id);
      if (nsPaymentPixCode == null) {
        break missingId;
      }

      id = R.id.tvPaymentPixCodeMessageBodyCopy;
      IdsText tvPaymentPixCodeMessageBodyCopy = rootView.findViewById(id);
      if (tvPaymentPixCodeMessageBodyCopy == null) {
        break missingId;
      }

      id = R.id.tvPaymentPixCodeValidate;
      IdsText tvPaymentPixCodeValidate = rootView.findViewById(id);
      if (tvPaymentPixCodeValidate == null) {
        break missingId;
      }

      id = R.id.tvPaymentPixCodeValue;
      IdsText tvPaymentPixCodeValue = rootView.findViewById(id);
      if (tvPaymentPixCodeValue == null) {
        break missingId;
      }

      id = R.id.viewQrCode;
      ConstraintLayout viewQrCode = rootView.findViewById(id);
      if (viewQrCode == null) {
        break missingId;
      }

      // The root cast happens last, so a missing child is reported before a root of the wrong
      // class would be.
      return new ActivityPaymentPixCodeBinding((ConstraintLayout) rootView, btnPayOptions,
          constraintLayout, headerPaymentPixCode, ivQrCodePix, nsPaymentPixCode,
          tvPaymentPixCodeMessageBodyCopy, tvPaymentPixCodeValidate, tvPaymentPixCodeValue,
          viewQrCode);
    }
    // Example: if viewQrCode is missing, the first eight lookups pass, id ends as R.id.viewQrCode,
    // and the message ends with the qualified name id/viewQrCode.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
