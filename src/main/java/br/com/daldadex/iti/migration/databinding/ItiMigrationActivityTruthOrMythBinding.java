/*
 * Binds the truth-or-myth screen layout: a LinearLayoutCompat root wrapping one
 * FragmentContainerView. Both inflate overloads funnel into bind, which finds the container by ID
 * and either builds the binding or throws a NullPointerException with that ID's resource name. A
 * returned instance therefore never holds a null container.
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

public final class ItiMigrationActivityTruthOrMythBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootLayout;

  @NonNull
  public final FragmentContainerView itiMigrationTruthOrMythFragmentContainer;

  private ItiMigrationActivityTruthOrMythBinding(@NonNull LinearLayoutCompat rootLayout,
      @NonNull FragmentContainerView itiMigrationTruthOrMythFragmentContainer) {
    this.rootLayout = rootLayout;
    this.itiMigrationTruthOrMythFragmentContainer = itiMigrationTruthOrMythFragmentContainer;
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
  public static ItiMigrationActivityTruthOrMythBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItiMigrationActivityTruthOrMythBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only borrows parent for layout params here. Attachment happens through addView
    // below, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.iti_migration_activity_truth_or_myth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItiMigrationActivityTruthOrMythBinding bind(@NonNull View rootView) {
    int id = R.id.iti_migration_truth_or_myth_fragmentContainer;
    FragmentContainerView itiMigrationTruthOrMythFragmentContainer = (FragmentContainerView) rootView.findViewById(id);
    if (itiMigrationTruthOrMythFragmentContainer == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast requires the layout's root to be a LinearLayoutCompat; any other root type throws a
    // ClassCastException.
    return new ItiMigrationActivityTruthOrMythBinding((LinearLayoutCompat) rootView,
        itiMigrationTruthOrMythFragmentContainer);
  }
}
