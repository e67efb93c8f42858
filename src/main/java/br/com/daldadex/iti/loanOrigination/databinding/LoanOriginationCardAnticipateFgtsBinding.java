/*
 * Holds the views of the anticipate-FGTS card layout: a LinearLayout root, two subtitle texts and
 * a call-to-action button. Both inflate overloads build the layout and hand its root to bind. bind
 * looks each child up by id once and keeps it in a final field for callers.
 */
package br.com.daldadex.iti.loanOrigination.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import br.com.daldadex.iti.loanOrigination.R;

/** View binding of res/layout/loan_origination_card_anticipate_fgts.xml. */
public final class LoanOriginationCardAnticipateFgtsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtSubtitleBenefits;

  @NonNull
  public final TextView txtSubtitleHire;

  @NonNull
  public final Button ctaButton;

  private LoanOriginationCardAnticipateFgtsBinding(@NonNull LinearLayout rootView, TextView txtSubtitleBenefits, TextView txtSubtitleHire, Button ctaButton) {
    this.rootView = rootView;
    this.txtSubtitleBenefits = txtSubtitleBenefits;
    this.txtSubtitleHire = txtSubtitleHire;
    this.ctaButton = ctaButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoanOriginationCardAnticipateFgtsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoanOriginationCardAnticipateFgtsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view afterwards, so bind always gets the card's own root
    // rather than the parent. With attachToParent true, a null parent throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.loan_origination_card_anticipate_fgts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoanOriginationCardAnticipateFgtsBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException if the layout's root is not a LinearLayout; findViewById
    // searches the root and all its descendants.
    return new LoanOriginationCardAnticipateFgtsBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.txtSubtitleBenefits),
        rootView.findViewById(R.id.txtSubtitleHire),
        rootView.findViewById(R.id.ctaButton));
  }
}
