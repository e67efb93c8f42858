/*
 * Binds the automatic-debit payment sheet's section and body texts. inflate creates the layout and
 * always goes through bind. bind finds both IdsText views by id and throws NullPointerException
 * naming the first one it cannot find. A returned binding therefore holds non-null views.
 */
package br.com.daldadex.iti.creditcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import br.com.daldadex.iti.creditcard.R;
import com.daldadex.ids.components.IdsText;

/** View binding of R.layout.action_sheet_payment_automatic_debit. */
public final class ActionSheetPaymentAutomaticDebitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IdsText sectionText;

  @NonNull
  public final IdsText bodyText;

  private ActionSheetPaymentAutomaticDebitBinding(@NonNull LinearLayout rootView, @NonNull IdsText sectionText, @NonNull IdsText bodyText) {
    this.rootView = rootView;
    this.sectionText = sectionText;
    this.bodyText = bodyText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionSheetPaymentAutomaticDebitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionSheetPaymentAutomaticDebitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.action_sheet_payment_automatic_debit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionSheetPaymentAutomaticDebitBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets every failed lookup jump to the single error path, with id still set
    // to the id that failed.
    missingId: {
      id = R.id.sectionText;
      IdsText sectionText = rootView.findViewById(id);
      if (sectionText == null) {
        break missingId;
      }

      // bodyText is looked up only once sectionText was found, so a layout lacking both reports
      // sectionText.
      id = R.id.bodyText;
      IdsText bodyText = rootView.findViewById(id);
      if (bodyText == null) {
        break missingId;
      }

      // The cast needs the layout's top element to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActionSheetPaymentAutomaticDebitBinding((LinearLayout) rootView, sectionText, bodyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
