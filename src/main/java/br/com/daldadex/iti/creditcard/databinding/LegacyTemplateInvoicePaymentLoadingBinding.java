/*
 * Wraps a LinearLayout root that has no child views to resolve; bind only checks the argument and
 * casts it.
 */
package br.com.daldadex.iti.creditcard.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

public final class LegacyTemplateInvoicePaymentLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LegacyTemplateInvoicePaymentLoadingBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return getLayout();
  }

  @NonNull
  public LinearLayout getLayout() {
    return rootView;
  }

  @NonNull
  public static LegacyTemplateInvoicePaymentLoadingBinding bind(@NonNull View rootView) {
    // Given null, this throws a NullPointerException whose message is rootView, before the cast is
    // attempted.
    Objects.requireNonNull(rootView, "rootView");

    // A root that is not a LinearLayout throws ClassCastException.
    return new LegacyTemplateInvoicePaymentLoadingBinding((LinearLayout) rootView);
  }
}
