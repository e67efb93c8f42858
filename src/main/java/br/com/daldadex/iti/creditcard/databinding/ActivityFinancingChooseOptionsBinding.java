/*
 * Holds typed references to the views of the activity_financing_choose_options layout, so callers
 * look each view up once instead of repeatedly. A caller either inflates the layout through one of
 * the two inflate overloads, both of which end in bind, or hands an already inflated root straight
 * to bind. bind looks up seventeen views by ID in a fixed order and builds the object only when
 * every one is found; otherwise it throws, naming the first missing ID. getRoot then returns the
 * layout root for the caller to display or attach.
 */
package br.com.daldadex.iti.creditcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.creditcard.R;

import com.daldadex.ids.components.IdsCardBase;
import com.daldadex.ids.components.IdsIcon;
import com.daldadex.ids.components.IdsText;
import com.daldadex.ids.components.navigationHeader.IdsNavigationHeader;

/**
 * Every view field is final and set only by the private constructor, so an instance can only come
 * from bind and never holds a null view.
 */
public final class ActivityFinancingChooseOptionsBinding implements ViewBinding {
  /**
  * The view you want to get reference as root of this binding
  */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each field name matches its layout ID one to one, so R.id.cardContinuePayment fills
   * cardContinuePayment; renaming an ID in the XML means renaming the field and its lookup in bind
   * together.
   */
  @NonNull
  public final IdsCardBase cardContinuePayment;

  @NonNull
  public final IdsCardBase cardInstallment;

  @NonNull
  public final IdsCardBase cardPaymentChangeValue;

  @NonNull
  public final IdsNavigationHeader header;

  @NonNull
  public final IdsIcon iconContinuePayment;

  @NonNull
  public final IdsIcon iconOpenInstallmentInfoScreen;

  @NonNull
  public final IdsIcon iconOpenPaymentInputView;

  /**
   * Typed AppCompatImageView, unlike the three IdsIcon fields above, so IdsIcon-specific calls do
   * not apply to this one despite its icon prefix.
   */
  @NonNull
  public final AppCompatImageView iconPaymentChangeValue;

  @NonNull
  public final AppCompatImageView ilustraContinuePayment;

  @NonNull
  public final AppCompatImageView ilustraInstallment;

  @NonNull
  public final IdsText subtitleContinuePayment;

  @NonNull
  public final IdsText subtitleInstallment;

  @NonNull
  public final IdsText subtitlePaymentChangeValue;

  @NonNull
  public final IdsText titleCardContinuePayment;

  @NonNull
  public final IdsText titleCardInstallment;

  @NonNull
  public final IdsText titleCardPaymentChangeValue;

  @NonNull
  public final IdsText titleFinancingChooseOptions;

  /**
   * Private so that bind is the only caller, and bind reaches this line only after every lookup
   * has returned non-null; the constructor just stores the references.
   */
  private ActivityFinancingChooseOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull IdsCardBase cardContinuePayment, @NonNull IdsCardBase cardInstallment,
      @NonNull IdsCardBase cardPaymentChangeValue, @NonNull IdsNavigationHeader header,
      @NonNull IdsIcon iconContinuePayment, @NonNull IdsIcon iconOpenInstallmentInfoScreen,
      @NonNull IdsIcon iconOpenPaymentInputView, @NonNull AppCompatImageView iconPaymentChangeValue,
      @NonNull AppCompatImageView ilustraContinuePayment,
      @NonNull AppCompatImageView ilustraInstallment, @NonNull IdsText subtitleContinuePayment,
      @NonNull IdsText subtitleInstallment, @NonNull IdsText subtitlePaymentChangeValue,
      @NonNull IdsText titleCardContinuePayment, @NonNull IdsText titleCardInstallment,
      @NonNull IdsText titleCardPaymentChangeValue,
      @NonNull IdsText titleFinancingChooseOptions) {
    this.rootView = rootView;
    this.cardContinuePayment = cardContinuePayment;
    this.cardInstallment = cardInstallment;
    this.cardPaymentChangeValue = cardPaymentChangeValue;
    this.header = header;
    this.iconContinuePayment = iconContinuePayment;
    this.iconOpenInstallmentInfoScreen = iconOpenInstallmentInfoScreen;
    this.iconOpenPaymentInputView = iconOpenPaymentInputView;
    this.iconPaymentChangeValue = iconPaymentChangeValue;
    this.ilustraContinuePayment = ilustraContinuePayment;
    this.ilustraInstallment = ilustraInstallment;
    this.subtitleContinuePayment = subtitleContinuePayment;
    this.subtitleInstallment = subtitleInstallment;
    this.subtitlePaymentChangeValue = subtitlePaymentChangeValue;
    this.titleCardContinuePayment = titleCardContinuePayment;
    this.titleCardInstallment = titleCardInstallment;
    this.titleCardPaymentChangeValue = titleCardPaymentChangeValue;
    this.titleFinancingChooseOptions = titleFinancingChooseOptions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object bind received and cast to ConstraintLayout, not a copy or a child
    // view.
    return rootView;
  }

  @NonNull
  public static ActivityFinancingChooseOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout_* attributes from the XML are not resolved
    // against any container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFinancingChooseOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so it can build matching layout params; attachment
    // is always false here and is done explicitly below. When attachToParent is true, parent must
    // be non-null, since addView is then called on it.
    View root = inflater.inflate(R.layout.activity_financing_choose_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Shares the lookup and validation path with callers that pass their own root, so both entry
    // points fail the same way.
    return bind(root);
  }

  @NonNull
  public static ActivityFinancingChooseOptionsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID below.
    int id;
    // The labeled block works as an early exit: a failed lookup breaks out with id still holding
    // the ID that failed, and only a full pass reaches the return inside. If cardInstallment is
    // absent, for example, id equals R.id.cardInstallment at the break.
    missingId: {
      id = R.id.cardContinuePayment;
      // findViewById searches rootView and its descendants. The result is assigned to the declared
      // type, so a view that has this ID but another class throws ClassCastException here rather
      // than reaching the null check.
      IdsCardBase cardContinuePayment = rootView.findViewById(id);
      if (cardContinuePayment == null) {
        break missingId;
      }

      id = R.id.cardInstallment;
      IdsCardBase cardInstallment = rootView.findViewById(id);
      if (cardInstallment == null) {
        break missingId;
      }

      id = R.id.cardPaymentChangeValue;
      IdsCardBase cardPaymentChangeValue = rootView.findViewById(id);
      if (cardPaymentChangeValue == null) {
        break missingId;
      }

      id = R.id.header;
      IdsNavigationHeader header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.iconContinuePayment;
      IdsIcon iconContinuePayment = rootView.findViewById(id);
      if (iconContinuePayment == null) {
        break missingId;
      }

      id = R.id.iconOpenInstallmentInfoScreen;
      IdsIcon iconOpenInstallmentInfoScreen = rootView.findViewById(id);
      if (iconOpenInstallmentInfoScreen == null) {
        break missingId;
      }

      id = R.id.iconOpenPaymentInputView;
      IdsIcon iconOpenPaymentInputView = rootView.findViewById(id);
      if (iconOpenPaymentInputView == null) {
        break missingId;
      }

      id = R.id.iconPaymentChangeValue;
      AppCompatImageView iconPaymentChangeValue = rootView.findViewById(id);
      if (iconPaymentChangeValue == null) {
        break missingId;
      }

      id = R.id.ilustraContinuePayment;
      AppCompatImageView ilustraContinuePayment = rootView.findViewById(id);
      if (ilustraContinuePayment == null) {
        break missingId;
      }

      id = R.id.ilustraInstallment;
      AppCompatImageView ilustraInstallment = rootView.findViewById(id);
      if (ilustraInstallment == null) {
        break missingId;
      }

      id = R.id.subtitleContinuePayment;
      IdsText subtitleContinuePayment = rootView.findViewById(id);
      if (subtitleContinuePayment == null) {
        break missingId;
      }

      id = R.id.subtitleInstallment;
      IdsText subtitleInstallment = rootView.findViewById(id);
      if (subtitleInstallment == null) {
        break missingId;
      }

      id = R.id.subtitlePaymentChangeValue;
      IdsText subtitlePaymentChangeValue = rootView.findViewById(id);
      if (subtitlePaymentChangeValue == null) {
        break missingId;
      }

      id = R.id.titleCardContinuePayment;
      IdsText titleCardContinuePayment = rootView.findViewById(id);
      if (titleCardContinuePayment == null) {
        break missingId;
      }

      id = R.id.titleCardInstallment;
      IdsText titleCardInstallment = rootView.findViewById(id);
      if (titleCardInstallment == null) {
        break missingId;
      }

      id = R.id.titleCardPaymentChangeValue;
      IdsText titleCardPaymentChangeValue = rootView.findViewById(id);
      if (titleCardPaymentChangeValue == null) {
        break missingId;
      }

      id = R.id.titleFinancingChooseOptions;
      IdsText titleFinancingChooseOptions = rootView.findViewById(id);
      if (titleFinancingChooseOptions == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; binding a root of another class
      // throws ClassCastException here, after all seventeen lookups have passed.
      return new ActivityFinancingChooseOptionsBinding((ConstraintLayout) rootView,
          cardContinuePayment, cardInstallment, cardPaymentChangeValue, header, iconContinuePayment,
          iconOpenInstallmentInfoScreen, iconOpenPaymentInputView, iconPaymentChangeValue,
          ilustraContinuePayment, ilustraInstallment, subtitleContinuePayment, subtitleInstallment,
          subtitlePaymentChangeValue, titleCardContinuePayment, titleCardInstallment,
          titleCardPaymentChangeValue, titleFinancingChooseOptions);
    }
    // Turns the numeric ID into its resource name for the message; a missing header gives a
    // message ending in id/header.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
