/*
 * Gives typed access to the views of the activity_put_money_pix_hub_cash_in layout: the header,
 * currency input, fixed button footer, scroll view and two guidelines. The inflate methods inflate
 * the layout and pass its root to bind. Callers can also call bind directly on a root that is
 * already inflated. bind either returns a binding with every field set or throws, naming the first
 * id it could not find.
 */
package br.com.daldadex.iti.setup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.daldadex.iti.setup.R;

import com.daldadex.ids.components.button.IdsFixedButtonLayout;
import com.daldadex.ids.components.inputCurrency.IdsInputCurrency;
import com.daldadex.ids.components.navigationHeader.IdsNavigationHeader;

public final class ActivityPutMoneyPixHubCashInBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  /**
   * Field names differ from the layout ids: toolbar holds header_put_money_hub_cashin, footer
   * holds ids_fbl_put_money and inputValue holds input_put_money_hub_cashin.
   */
  @NonNull
  public final IdsNavigationHeader toolbar;

  @NonNull
  public final IdsFixedButtonLayout footer;

  @NonNull
  public final IdsInputCurrency inputValue;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Private, so instances come only from bind, after every lookup has returned a non-null view.
   */
  private ActivityPutMoneyPixHubCashInBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull IdsNavigationHeader header, @NonNull IdsFixedButtonLayout fixedButtons,
      @NonNull IdsInputCurrency inputCurrency, @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.toolbar = header;
    this.footer = fixedButtons;
    this.inputValue = inputCurrency;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPutMoneyPixHubCashInBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout gets no layout params from a container and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPutMoneyPixHubCashInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root, which is the
    // view bind needs, rather than the parent. When attachToParent is true, parent must be
    // non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_put_money_pix_hub_cash_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPutMoneyPixHubCashInBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by its resource name.
    int id;
    // A failed lookup breaks out of this labeled block and skips every later lookup, so only the
    // first missing id is reported.
    missingId: {
      id = R.id.guideline_end_put_money;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_start_put_money;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.header_put_money_hub_cashin;
      IdsNavigationHeader header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.ids_fbl_put_money;
      IdsFixedButtonLayout fixedButtons = ViewBindings.findChildViewById(rootView, id);
      if (fixedButtons == null) {
        break missingId;
      }

      id = R.id.input_put_money_hub_cashin;
      IdsInputCurrency inputCurrency = ViewBindings.findChildViewById(rootView, id);
      if (inputCurrency == null) {
        break missingId;
      }

      id = R.id.scroll_view_hub_cashin;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new ActivityPutMoneyPixHubCashInBinding((ConstraintLayout) rootView, guidelineEnd,
          guidelineStart, header, fixedButtons, inputCurrency, scrollView);
    }
    // getResourceName returns a package:type/entry name, so a missing header gives a message
    // ending in id/header_put_money_hub_cashin.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
