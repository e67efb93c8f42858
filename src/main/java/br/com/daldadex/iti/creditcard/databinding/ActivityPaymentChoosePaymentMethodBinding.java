/*
 * Connects the views of the activity_payment_choose_payment_method layout to typed fields, so
 * callers reach the header, balance view, list and loading template without doing their own
 * lookups. Callers either go through inflate, which builds the view tree and passes it to bind, or
 * call bind directly on a tree that is already inflated. bind finds each required child by ID in a
 * fixed order and wraps the included loading layout in its own binding. It builds the object only
 * when every view is found; the first missing ID stops it with a NullPointerException that names
 * that ID.
 */
package br.com.daldadex.iti.creditcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.creditcard.R;

import com.daldadex.ids.components.IdsText;
import com.daldadex.ids.components.IdsValueVisibility;
import com.daldadex.ids.components.navigationHeader.IdsNavigationHeader;

public final class ActivityPaymentChoosePaymentMethodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IdsNavigationHeader headerPaymentChoose;

  @NonNull
  public final TemplateCircleLoadingBinding includeLoading;

  @NonNull
  public final IdsValueVisibility ivvValueBalancePaymentMethod;

  @NonNull
  public final ConstraintLayout mainContainerChooseMethod;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView rvPaymentChoose;

  @NonNull
  public final IdsText tvTitlePaymentChoose;

  @NonNull
  public final IdsText tvValuePaymentChoose;

  private ActivityPaymentChoosePaymentMethodBinding(@NonNull ConstraintLayout rootView,
      @NonNull IdsNavigationHeader headerPaymentChoose,
      @NonNull TemplateCircleLoadingBinding includeLoading,
      @NonNull IdsValueVisibility ivvValueBalancePaymentMethod,
      @NonNull ConstraintLayout mainContainerChooseMethod,
      @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView rvPaymentChoose,
      @NonNull IdsText tvTitlePaymentChoose, @NonNull IdsText tvValuePaymentChoose) {
    this.rootView = rootView;
    this.headerPaymentChoose = headerPaymentChoose;
    this.includeLoading = includeLoading;
    this.ivvValueBalancePaymentMethod = ivvValueBalancePaymentMethod;
    this.mainContainerChooseMethod = mainContainerChooseMethod;
    this.nestedScrollView = nestedScrollView;
    this.rvPaymentChoose = rvPaymentChoose;
    this.tvTitlePaymentChoose = tvTitlePaymentChoose;
    this.tvValuePaymentChoose = tvValuePaymentChoose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentChoosePaymentMethodBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root gets no layout parameters from a container,
    // and the caller must place it in a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentChoosePaymentMethodBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view afterwards, so the value passed to bind
    // is the inflated layout itself. Passing true to inflate would return the parent instead. A
    // parent that is given still supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_payment_choose_payment_method, parent, false);
    if (attachToParent) {
      // When attachToParent is true and parent is null, this line throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentChoosePaymentMethodBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names exactly the view that was
    // not found.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below; the return inside
    // runs only when all eight lookups succeed.
    missingId: {
      id = R.id.headerPaymentChoose;
      IdsNavigationHeader headerPaymentChoose = rootView.findViewById(id);
      if (headerPaymentChoose == null) {
        break missingId;
      }

      id = R.id.includeLoading;
      View includeLoading = rootView.findViewById(id);
      if (includeLoading == null) {
        break missingId;
      }
      // The nested bind can throw for a view missing inside the included layout, before the
      // lookups after it here run.
      TemplateCircleLoadingBinding binding_includeLoading = TemplateCircleLoadingBinding.bind(includeLoading);

      id = R.id.ivvValueBalancePaymentMethod;
      IdsValueVisibility ivvValueBalancePaymentMethod = rootView.findViewById(id);
      if (ivvValueBalancePaymentMethod == null) {
        break missingId;
      }

      id = R.id.mainContainerChooseMethod;
      ConstraintLayout mainContainerChooseMethod = rootView.findViewById(id);
      if (mainContainerChooseMethod == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = rootView.findViewById(id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.rvPaymentChoose;
      RecyclerView rvPaymentChoose = rootView.findViewById(id);
      if (rvPaymentChoose == null) {
        break missingId;
      }

      id = R.id.tvTitlePaymentChoose;
      IdsText tvTitlePaymentChoose = rootView.findViewById(id);
      if (tvTitlePaymentChoose == null) {
        break missingId;
      }

      id = R.id.tvValuePaymentChoose;
      IdsText tvValuePaymentChoose = rootView.findViewById(id);
      if (tvValuePaymentChoose == null) {
        break missingId;
      }

      return new ActivityPaymentChoosePaymentMethodBinding((ConstraintLayout) rootView,
          headerPaymentChoose, binding_includeLoading, ivvValueBalancePaymentMethod,
          mainContainerChooseMethod, nestedScrollView, rvPaymentChoose, tvTitlePaymentChoose,
          tvValuePaymentChoose);
    }
    // Example: if rvPaymentChoose is absent, the block breaks with id set to R.id.rvPaymentChoose,
    // and the message is the fixed prefix followed by the package-qualified name ending in
    // id/rvPaymentChoose.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
