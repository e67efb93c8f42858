/*
 * Binds the cash-in loading layout. inflate creates the view tree from its resource and passes it
 * to bind, which finds the circle-loading LinearLayout by id and pairs it with the FrameLayout
 * root. A missing child ends in an exception, so a returned binding never holds null.
 */
package br.com.daldadex.iti.openfinancepayment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.openfinancepayment.R;

@SuppressWarnings("ALL")
public final class OpfpInitCashInLoadingFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout opfpCircleLoading;

  private OpfpInitCashInLoadingFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout opfpCircleLoading) {
    this.rootView = rootView;
    this.opfpCircleLoading = opfpCircleLoading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpfpInitCashInLoadingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, so parent only supplies layout params. It is added below
    // only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.opfp_init_cash_in_loading_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpfpInitCashInLoadingFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.opfp_circle_loading;
      LinearLayout opfpCircleLoading = (LinearLayout) rootView.findViewById(id);
      if (opfpCircleLoading == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type fails here
      // with ClassCastException.
      return new OpfpInitCashInLoadingFragmentBinding((FrameLayout) rootView, opfpCircleLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
