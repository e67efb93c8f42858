/*
 * Holds the migration address screen's views, found and checked once in bind. bind looks up each
 * required view in a fixed order and fails on the first one missing, naming its resource id.
 * inflate adds the optional attach to a parent before binding. The shimmer has its own binding, so
 * its root view is found like any other and then handed to MigrationAddressShimmerBinding.bind.
 */
package br.com.daldadex.iti.multiplecard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import br.com.daldadex.iti.multiplecard.R;
import com.daldadex.ids.components.IdsText;
import com.daldadex.ids.components.button.IdsFixedButtonLayout;
import com.daldadex.ids.components.navigationHeader.IdsNavigationHeader;
import com.daldadex.ids.components.radioButton.IdsRadioButton;

/** Binds activity_migration_address: the header, the address card with its radio, the loading and the buttons. */
public final class ActivityMigrationAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IdsNavigationHeader navigationHeader;

  @NonNull
  public final IdsText txtTitle;

  @NonNull
  public final CardView cardAddress;

  @NonNull
  public final IdsRadioButton rbAddress;

  @NonNull
  public final IdsText txtDescription;

  @NonNull
  public final IdsText txtDetails;

  /**
   * A ConstraintLayout Group sets the visibility of the views it references all together.
   */
  @NonNull
  public final Group grPresentationView;

  /**
   * A nested binding rather than a view; its root is the view with id shimmer_loading.
   */
  @NonNull
  public final MigrationAddressShimmerBinding shimmerLoading;

  @NonNull
  public final IdsFixedButtonLayout buttonLayout;

  /**
   * Private: instances come only from bind, after every view has been found non-null.
   */
  private ActivityMigrationAddressBinding(@NonNull ConstraintLayout rootView, @NonNull IdsNavigationHeader navigationHeader, @NonNull IdsText txtTitle, @NonNull CardView cardAddress, @NonNull IdsRadioButton rbAddress, @NonNull IdsText txtDescription, @NonNull IdsText txtDetails, @NonNull Group grPresentationView, @NonNull MigrationAddressShimmerBinding shimmerLoading, @NonNull IdsFixedButtonLayout buttonLayout) {
    this.rootView = rootView;
    this.navigationHeader = navigationHeader;
    this.txtTitle = txtTitle;
    this.cardAddress = cardAddress;
    this.rbAddress = rbAddress;
    this.txtDescription = txtDescription;
    this.txtDetails = txtDetails;
    this.grPresentationView = grPresentationView;
    this.shimmerLoading = shimmerLoading;
    this.buttonLayout = buttonLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMigrationAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMigrationAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent lets the root's layout_ attributes resolve against it, while false defers
    // attaching until after inflation.
    View root = inflater.inflate(R.layout.activity_migration_address, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException;
    // bind then runs on the already attached root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMigrationAddressBinding bind(@NonNull View rootView) {
    // id is declared outside the block so that, after a break, it still holds the id of the view
    // that was not found.
    int id;
    // Labeled block: any failed lookup breaks out to the error path below, and the return at its
    // end is reached only when all nine views were found.
    missingId: {
      id = R.id.navigation_header;
      // findChildViewById searches only below rootView, not rootView itself, and returns null for
      // a root that is not a ViewGroup, so such a root fails here on navigation_header.
      IdsNavigationHeader navigationHeader = ViewBindings.findChildViewById(rootView, id);
      if (navigationHeader == null) {
        break missingId;
      }

      id = R.id.txt_title;
      IdsText txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.card_address;
      CardView cardAddress = ViewBindings.findChildViewById(rootView, id);
      if (cardAddress == null) {
        break missingId;
      }

      id = R.id.rb_address;
      IdsRadioButton rbAddress = ViewBindings.findChildViewById(rootView, id);
      if (rbAddress == null) {
        break missingId;
      }

      id = R.id.txt_description;
      IdsText txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txt_details;
      IdsText txtDetails = ViewBindings.findChildViewById(rootView, id);
      if (txtDetails == null) {
        break missingId;
      }

      id = R.id.gr_presentation_view;
      Group grPresentationView = ViewBindings.findChildViewById(rootView, id);
      if (grPresentationView == null) {
        break missingId;
      }

      id = R.id.shimmer_loading;
      // Found as a plain View because its typed binding is built from it on the next line.
      View shimmerLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLoadingView == null) {
        break missingId;
      }
      MigrationAddressShimmerBinding shimmerLoading = MigrationAddressShimmerBinding.bind(shimmerLoadingView);

      id = R.id.button_layout;
      IdsFixedButtonLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new ActivityMigrationAddressBinding((ConstraintLayout) rootView, navigationHeader, txtTitle, cardAddress, rbAddress, txtDescription, txtDetails, grPresentationView, shimmerLoading, buttonLayout);
    }
    // getResourceName gives the full package:type/entry name, so a missing txt_title produces a
    // message ending in :id/txt_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
