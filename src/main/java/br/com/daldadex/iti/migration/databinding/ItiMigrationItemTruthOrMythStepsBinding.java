/*
 * Binds an item layout whose ConstraintLayout root holds one required progress bar. The view comes
 * either from inflate, which inflates the layout and delegates to bind, or straight from bind on
 * an existing view.
 */
package br.com.daldadex.iti.migration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.migration.R;

import com.daldadex.ids.components.ids_progress_bar.IdsProgressBar;

public final class ItiMigrationItemTruthOrMythStepsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IdsProgressBar progressBar;

  private ItiMigrationItemTruthOrMythStepsBinding(@NonNull ConstraintLayout rootView,
      @NonNull IdsProgressBar progressBar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItiMigrationItemTruthOrMythStepsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToRoot false so that the inflated item, not the parent, comes back; attaching
    // happens afterwards only if requested, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.iti_migration_item_truth_or_myth_steps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItiMigrationItemTruthOrMythStepsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iti_migration_truth_or_myth_step;
      IdsProgressBar progressBar = rootView.findViewById(id);
      // With a single child, the only possible error names the progress bar's id.
      if (progressBar == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after the progress bar was found.
      return new ItiMigrationItemTruthOrMythStepsBinding((ConstraintLayout) rootView, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
