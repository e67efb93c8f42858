/*
 * Ties the views of the activity_payment_input layout to typed fields: the continue button layout,
 * two direction buttons, the currency input, texts, containers and the included loading screen.
 * inflate always inflates without attaching, attaches by hand if asked, and then hands the tree to
 * bind. bind performs twelve ID lookups in a fixed order, and for the loading screen it delegates
 * to that layout's own binding. It returns the binding only if all of them succeed. Otherwise the
 * last ID it tried is turned into a resource name and reported in a NullPointerException. Callers
 * can also call bind directly on a tree they inflated themselves.
 */
package br.com.daldadex.iti.creditcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.creditcard.R;

import com.daldadex.ids.components.IdsDirectionButton;
import com.daldadex.ids.components.IdsText;
import com.daldadex.ids.components.button.IdsFixedButtonLayout;
import com.daldadex.ids.components.inputCurrency.IdsInputCurrency;
import com.daldadex.ids.components.navigationHeader.IdsNavigationHeader;

public final class ActivityPaymentInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IdsFixedButtonLayout btnPaymentInputContinue;

  @NonNull
  public final IdsDirectionButton btnPaymentInputTaxes;

  @NonNull
  public final IdsDirectionButton btnPaymentInstallmentCompulsory;

  @NonNull
  public final LinearLayout containerOutlinedButtons;

  /**
   * Typed as IdsInputCurrency, so the layout must use that class for this ID or bind fails with a
   * cast error.
   */
  @NonNull
  public final IdsInputCurrency etPaymentInputCurrency;

  @NonNull
  public final IdsNavigationHeader headerPaymentInput;

  /**
   * A nested binding for the included loading screen, which gives typed access to that layout's
   * own views.
   */
  @NonNull
  public final LegacyTemplateInvoicePaymentLoadingBinding loadingScreen;

  /**
   * Found by ID below the root, so this is a different view from rootView unless the root itself
   * carries this ID, since findViewById also checks the view it is called on.
   */
  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final IdsText tvPaymentInputComplementText;

  @NonNull
  public final IdsText tvSubtitlePaymentInput;

  @NonNull
  public final IdsText tvTitlePaymentInput;

  private ActivityPaymentInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull IdsFixedButtonLayout btnPaymentInputContinue,
      @NonNull IdsDirectionButton btnPaymentInputTaxes,
      @NonNull IdsDirectionButton btnPaymentInstallmentCompulsory,
      @NonNull LinearLayout containerOutlinedButtons,
      @NonNull IdsInputCurrency etPaymentInputCurrency,
      @NonNull IdsNavigationHeader headerPaymentInput,
      @NonNull LegacyTemplateInvoicePaymentLoadingBinding loadingScreen,
      @NonNull ConstraintLayout mainContainer, @NonNull NestedScrollView nestedScrollView,
      @NonNull IdsText tvPaymentInputComplementText, @NonNull IdsText tvSubtitlePaymentInput,
      @NonNull IdsText tvTitlePaymentInput) {
    this.rootView = rootView;
    this.btnPaymentInputContinue = btnPaymentInputContinue;
    this.btnPaymentInputTaxes = btnPaymentInputTaxes;
    this.btnPaymentInstallmentCompulsory = btnPaymentInstallmentCompulsory;
    this.containerOutlinedButtons = containerOutlinedButtons;
    this.etPaymentInputCurrency = etPaymentInputCurrency;
    this.headerPaymentInput = headerPaymentInput;
    this.loadingScreen = loadingScreen;
    this.mainContainer = mainContainer;
    this.nestedScrollView = nestedScrollView;
    this.tvPaymentInputComplementText = tvPaymentInputComplementText;
    this.tvSubtitlePaymentInput = tvSubtitlePaymentInput;
    this.tvTitlePaymentInput = tvTitlePaymentInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentInputBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form passes a null parent and no attachment, so the layout's root
    // layout_ attributes get no container to apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is kept out of inflate, so the returned binding always wraps the inflated
    // root and not the parent that inflate would return with true.
    View root = inflater.inflate(R.layout.activity_payment_input, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentInputBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it still holds the ID that failed.
    int id;
    // Any break leaves this labeled block and falls through to the throw; only a full set of
    // twelve views reaches the return.
    missingId: {
      id = R.id.btnPaymentInputContinue;
      IdsFixedButtonLayout btnPaymentInputContinue = rootView.findViewById(id);
      if (btnPaymentInputContinue == null) {
        break missingId;
      }

      id = R.id.btnPaymentInputTaxes;
      IdsDirectionButton btnPaymentInputTaxes = rootView.findViewById(id);
      if (btnPaymentInputTaxes == null) {
        break missingId;
      }

      id = R.id.btnPaymentInstallmentCompulsory;
      IdsDirectionButton btnPaymentInstallmentCompulsory = rootView.findViewById(id);
      if (btnPaymentInstallmentCompulsory == null) {
        break missingId;
      }

      id = R.id.containerOutlinedButtons;
      LinearLayout containerOutlinedButtons = rootView.findViewById(id);
      if (containerOutlinedButtons == null) {
        break missingId;
      }

      id = R.id.etPaymentInputCurrency;
      // findViewById infers its result type, so a view with this ID but an unrelated class throws
      // ClassCastException on assignment instead of reaching the null check.
      IdsInputCurrency etPaymentInputCurrency = rootView.findViewById(id);
      if (etPaymentInputCurrency == null) {
        break missingId;
      }

      id = R.id.headerPaymentInput;
      IdsNavigationHeader headerPaymentInput = rootView.findViewById(id);
      if (headerPaymentInput == null) {
        break missingId;
      }

      id = R.id.loadingScreen;
      View loadingScreen = rootView.findViewById(id);
      if (loadingScreen == null) {
        break missingId;
      }
      // If the included layout lacks one of its own required views, this inner bind throws first,
      // and the lookups that follow are skipped.
      LegacyTemplateInvoicePaymentLoadingBinding binding_loadingScreen = LegacyTemplateInvoicePaymentLoadingBinding.bind(loadingScreen);

      id = R.id.mainContainer;
      ConstraintLayout mainContainer = rootView.findViewById(id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = rootView.findViewById(id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.tvPaymentInputComplementText;
      IdsText tvPaymentInputComplementText = rootView.findViewById(id);
      if (tvPaymentInputComplementText == null) {
        break missingId;
      }

      id = R.id.tvSubtitlePaymentInput;
      IdsText tvSubtitlePaymentInput = rootView.findViewById(id);
      if (tvSubtitlePaymentInput == null) {
        break missingId;
      }

      id = R.id.tvTitlePaymentInput;
      IdsText tvTitlePaymentInput = rootView.findViewById(id);
      if (tvTitlePaymentInput == null) {
        break missingId;
      }

      // Casting rootView here means a tree whose root is not a ConstraintLayout fails only after
      // all twelve children were found.
      return new ActivityPaymentInputBinding((ConstraintLayout) rootView, btnPaymentInputContinue,
          btnPaymentInputTaxes, btnPaymentInstallmentCompulsory, containerOutlinedButtons,
          etPaymentInputCurrency, headerPaymentInput, binding_loadingScreen, mainContainer,
          nestedScrollView, tvPaymentInputComplementText, tvSubtitlePaymentInput,
          tvTitlePaymentInput);
    }
    // Example: when tvSubtitlePaymentInput is missing, id equals R.id.tvSubtitlePaymentInput, so
    // the exception text is the prefix plus a name ending in id/tvSubtitlePaymentInput.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
