/*
 * Wraps the invoice section: a LinearLayout root holding a hub info block, a retry component, and
 * an automatic-debit row made of an icon, two label containers and two text views. Like the other
 * section bindings it has no inflate method, and HubActivityBinding.bind builds it from the view
 * under R.id.section_invoice. bind searches all seven children in a fixed order and stops at the
 * first missing one, reporting its resource name in a NullPointerException.
 */
package br.com.daldadex.iti.creditcard.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.creditcard.R;

import com.daldadex.ids.components.IdsHubInfos;
import com.daldadex.ids.components.IdsHubRetry;
import com.daldadex.ids.components.IdsIcon;
import com.daldadex.ids.components.IdsText;

public final class HubInvoiceSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IdsIcon automaticDebitIcon;

  /**
   * Bound as a LinearLayout; if the layout gave this id to a view of another class, the generic
   * findViewById result fails with ClassCastException when assigned.
   */
  @NonNull
  public final LinearLayout automaticDebitLabel;

  @NonNull
  public final IdsText automaticDebitLabelBase;

  @NonNull
  public final LinearLayout automaticDebitLabelsContainer;

  @NonNull
  public final IdsText automaticDebitStatus;

  @NonNull
  public final IdsHubInfos invoiceHubInfos;

  @NonNull
  public final IdsHubRetry invoiceRetry;

  private HubInvoiceSectionBinding(@NonNull LinearLayout rootView,
      @NonNull IdsIcon automaticDebitIcon, @NonNull LinearLayout automaticDebitLabel,
      @NonNull IdsText automaticDebitLabelBase, @NonNull LinearLayout automaticDebitLabelsContainer,
      @NonNull IdsText automaticDebitStatus, @NonNull IdsHubInfos invoiceHubInfos,
      @NonNull IdsHubRetry invoiceRetry) {
    this.rootView = rootView;
    this.automaticDebitIcon = automaticDebitIcon;
    this.automaticDebitLabel = automaticDebitLabel;
    this.automaticDebitLabelBase = automaticDebitLabelBase;
    this.automaticDebitLabelsContainer = automaticDebitLabelsContainer;
    this.automaticDebitStatus = automaticDebitStatus;
    this.invoiceHubInfos = invoiceHubInfos;
    this.invoiceRetry = invoiceRetry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HubInvoiceSectionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    // Example: if automaticDebitStatus is missing, the first four lookups succeed and id becomes
    // R.id.automaticDebitStatus. The break then skips invoiceHubInfos and invoiceRetry, and the
    // message carries that name.
    missingId: {
      id = R.id.automaticDebitIcon;
      IdsIcon automaticDebitIcon = rootView.findViewById(id);
      if (automaticDebitIcon == null) {
        break missingId;
      }

      id = R.id.automaticDebitLabel;
      LinearLayout automaticDebitLabel = rootView.findViewById(id);
      if (automaticDebitLabel == null) {
        break missingId;
      }

      id = R.id.automaticDebitLabelBase;
      IdsText automaticDebitLabelBase = rootView.findViewById(id);
      if (automaticDebitLabelBase == null) {
        break missingId;
      }

      id = R.id.automaticDebitLabelsContainer;
      LinearLayout automaticDebitLabelsContainer = rootView.findViewById(id);
      if (automaticDebitLabelsContainer == null) {
        break missingId;
      }

      id = R.id.automaticDebitStatus;
      IdsText automaticDebitStatus = rootView.findViewById(id);
      if (automaticDebitStatus == null) {
        break missingId;
      }

      // Both the info and retry views are required here, so a layout that defines only one of them
      // cannot be bound.
      id = R.id.invoiceHubInfos;
      IdsHubInfos invoiceHubInfos = rootView.findViewById(id);
      if (invoiceHubInfos == null) {
        break missingId;
      }

      id = R.id.invoiceRetry;
      IdsHubRetry invoiceRetry = rootView.findViewById(id);
      if (invoiceRetry == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only now, after all seven children are found.
      return new HubInvoiceSectionBinding((LinearLayout) rootView, automaticDebitIcon,
          automaticDebitLabel, automaticDebitLabelBase, automaticDebitLabelsContainer,
          automaticDebitStatus, invoiceHubInfos, invoiceRetry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
