/*
 * Binds the input-value screen's layout to typed fields. inflate builds the view tree and passes
 * it to bind, which finds seven child views by id in a fixed order and hands them, with the
 * FrameLayout root, to the private constructor. Lookups stop at the first view not found, and its
 * id is turned into a resource name and thrown in a NullPointerException, so a binding that is
 * returned has every field set. The fields are final and public, so callers read them directly
 * instead of through getters.
 */
package br.com.daldadex.iti.openfinancepayment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.openfinancepayment.R;

import com.daldadex.ids.components.IdsIcon;
import com.daldadex.ids.components.IdsMainButton;
import com.daldadex.ids.components.IdsText;
import com.daldadex.ids.components.inputCurrency.IdsInputCurrency;
import com.daldadex.ids.components.navigationHeader.IdsNavigationHeader;

@SuppressWarnings("ALL")
public final class OpfpInputValueFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final IdsIcon idsIconInputValueError;

  @NonNull
  public final LinearLayout llAccessibilityInputWarning;

  @NonNull
  public final IdsMainButton opfpContinueButton;

  @NonNull
  public final IdsNavigationHeader opfpIdsHeader;

  @NonNull
  public final IdsText opfpIdsInputTitle;

  @NonNull
  public final IdsInputCurrency opfpInputCurrency;

  @NonNull
  public final TextView textViewInputValueError;

  private OpfpInputValueFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull IdsIcon idsIconInputValueError, @NonNull LinearLayout llAccessibilityInputWarning,
      @NonNull IdsMainButton opfpContinueButton, @NonNull IdsNavigationHeader opfpIdsHeader,
      @NonNull IdsText opfpIdsInputTitle, @NonNull IdsInputCurrency opfpInputCurrency,
      @NonNull TextView textViewInputValueError) {
    this.rootView = rootView;
    this.idsIconInputValueError = idsIconInputValueError;
    this.llAccessibilityInputWarning = llAccessibilityInputWarning;
    this.opfpContinueButton = opfpContinueButton;
    this.opfpIdsHeader = opfpIdsHeader;
    this.opfpIdsInputTitle = opfpIdsInputTitle;
    this.opfpInputCurrency = opfpInputCurrency;
    this.textViewInputValueError = textViewInputValueError;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpfpInputValueFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate from attaching, so parent only supplies layout params; the view is added
    // to parent below when attachToParent is true, which needs a non-null parent there.
    View root = inflater.inflate(R.layout.opfp_input_value_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpfpInputValueFragmentBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup so that, after a break, it names the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.ids_icon_input_value_error;
      IdsIcon idsIconInputValueError = (IdsIcon) rootView.findViewById(id);
      if (idsIconInputValueError == null) {
        break missingId;
      }

      // Order matters only for the error. If the error icon is found but
      // ll_accessibility_input_warning is not, id holds the latter when the break happens. The
      // message then names that id, and the five later views are never searched.
      id = R.id.ll_accessibility_input_warning;
      LinearLayout llAccessibilityInputWarning = (LinearLayout) rootView.findViewById(id);
      if (llAccessibilityInputWarning == null) {
        break missingId;
      }

      id = R.id.opfp_continue_button;
      IdsMainButton opfpContinueButton = (IdsMainButton) rootView.findViewById(id);
      if (opfpContinueButton == null) {
        break missingId;
      }

      id = R.id.opfp_ids_header;
      IdsNavigationHeader opfpIdsHeader = (IdsNavigationHeader) rootView.findViewById(id);
      if (opfpIdsHeader == null) {
        break missingId;
      }

      id = R.id.opfp_ids_input_title;
      IdsText opfpIdsInputTitle = (IdsText) rootView.findViewById(id);
      if (opfpIdsInputTitle == null) {
        break missingId;
      }

      id = R.id.opfp_input_currency;
      IdsInputCurrency opfpInputCurrency = (IdsInputCurrency) rootView.findViewById(id);
      if (opfpInputCurrency == null) {
        break missingId;
      }

      id = R.id.text_view_input_value_error;
      TextView textViewInputValueError = (TextView) rootView.findViewById(id);
      if (textViewInputValueError == null) {
        break missingId;
      }

      // This line is reached only when all seven lookups succeed; the cast requires the layout
      // root to be a FrameLayout.
      return new OpfpInputValueFragmentBinding((FrameLayout) rootView, idsIconInputValueError,
          llAccessibilityInputWarning, opfpContinueButton, opfpIdsHeader, opfpIdsInputTitle,
          opfpInputCurrency, textViewInputValueError);
    }
    // Runs only after a break; getResourceName gives the package:type/entry form of the failing id
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
