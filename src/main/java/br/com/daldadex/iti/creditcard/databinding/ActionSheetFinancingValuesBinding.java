/*
 * Binds the financing charges sheet. bind looks up the two text views by id under the inflated
 * root and keeps them in public fields. It fails at once when the layout lacks one. Both inflate
 * overloads end in bind, so no binding is ever returned with a missing view.
 */
package br.com.daldadex.iti.creditcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.creditcard.R;

/**
 * Binding of action_sheet_financing_values: the financing charges sheet (IOF and CET).
 */
public final class ActionSheetFinancingValuesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView iofText;

  @NonNull
  public final TextView cetText;

  private ActionSheetFinancingValuesBinding(@NonNull LinearLayout rootView, @NonNull TextView iofText,
      @NonNull TextView cetText) {
    this.rootView = rootView;
    this.iofText = iofText;
    this.cetText = cetText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionSheetFinancingValuesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionSheetFinancingValuesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.action_sheet_financing_values, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionSheetFinancingValuesBinding bind(@NonNull View rootView) {
    // id always holds the id looked up last, so when a lookup fails it names the missing view in
    // the error below.
    int id = R.id.iofText;
    TextView iofText = rootView.findViewById(id);
    if (iofText != null) {
      // cetText is looked up only after iofText was found. If iofText is missing, id still holds
      // R.id.iofText when the error is built.
      id = R.id.cetText;
      TextView cetText = rootView.findViewById(id);
      if (cetText != null) {
        return new ActionSheetFinancingValuesBinding((LinearLayout) rootView, iofText, cetText);
      }
    }
    // Reached only when a lookup returned null. getResourceName gives the package:type/entry form
    // used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
