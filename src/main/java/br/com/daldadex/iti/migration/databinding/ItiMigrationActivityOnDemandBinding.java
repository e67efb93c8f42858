/*
 * Binds the on-demand screen layout, whose LinearLayoutCompat root holds a single
 * FragmentContainerView. Inflation goes through the three-argument inflate, which hands the new
 * root to bind. bind resolves the container by ID and throws a NullPointerException carrying the
 * resource name if it is absent, so a returned binding always has both references set.
 */
package br.com.daldadex.iti.migration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.migration.R;

public final class ItiMigrationActivityOnDemandBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootLayout;

  @NonNull
  public final FragmentContainerView itiMigrationOnDemandFragmentContainer;

  private ItiMigrationActivityOnDemandBinding(@NonNull LinearLayoutCompat rootLayout,
      @NonNull FragmentContainerView itiMigrationOnDemandFragmentContainer) {
    this.rootLayout = rootLayout;
    this.itiMigrationOnDemandFragmentContainer = itiMigrationOnDemandFragmentContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public LinearLayoutCompat getRootLayout() {
    return rootLayout;
  }

  @NonNull
  public static ItiMigrationActivityOnDemandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItiMigrationActivityOnDemandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params based on parent. The
    // manual addView then requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.iti_migration_activity_on_demand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItiMigrationActivityOnDemandBinding bind(@NonNull View rootView) {
    int id = R.id.iti_migration_on_demand_fragmentContainer;
    FragmentContainerView itiMigrationOnDemandFragmentContainer = (FragmentContainerView) rootView.findViewById(id);
    if (itiMigrationOnDemandFragmentContainer == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root itself must be a LinearLayoutCompat, or this cast throws a ClassCastException.
    return new ItiMigrationActivityOnDemandBinding((LinearLayoutCompat) rootView,
        itiMigrationOnDemandFragmentContainer);
  }
}
