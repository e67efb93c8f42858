/*
 * Binds the truth-or-myth middle-screen include to typed fields for a button, a list and a title;
 * its root ConstraintLayout also serves as its content container. The questions binding calls bind
 * on this include's view, so a failure here surfaces while that outer binding is being built. bind
 * casts the root first, then resolves three ids in order and builds the binding only when all are
 * found.
 */
package br.com.daldadex.iti.migration.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.migration.R;

import com.daldadex.ids.components.IdsMainButton;
import com.daldadex.ids.components.IdsText;

public final class ItiMigrationIncludeTruthOrMythMiddleScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IdsMainButton itiMigrationTruthOrMythMiddleScreenButton;

  /**
   * Holds the same object as rootView, not a separate child view.
   */
  @NonNull
  public final ConstraintLayout itiMigrationTruthOrMythMiddleScreenContent;

  @NonNull
  public final RecyclerView itiMigrationTruthOrMythMiddleScreenRecyclerView;

  @NonNull
  public final IdsText itiMigrationTruthOrMythMiddleScreenTitle;

  private ItiMigrationIncludeTruthOrMythMiddleScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull IdsMainButton itiMigrationTruthOrMythMiddleScreenButton,
      @NonNull ConstraintLayout itiMigrationTruthOrMythMiddleScreenContent,
      @NonNull RecyclerView itiMigrationTruthOrMythMiddleScreenRecyclerView,
      @NonNull IdsText itiMigrationTruthOrMythMiddleScreenTitle) {
    this.rootView = rootView;
    this.itiMigrationTruthOrMythMiddleScreenButton = itiMigrationTruthOrMythMiddleScreenButton;
    this.itiMigrationTruthOrMythMiddleScreenContent = itiMigrationTruthOrMythMiddleScreenContent;
    this.itiMigrationTruthOrMythMiddleScreenRecyclerView = itiMigrationTruthOrMythMiddleScreenRecyclerView;
    this.itiMigrationTruthOrMythMiddleScreenTitle = itiMigrationTruthOrMythMiddleScreenTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItiMigrationIncludeTruthOrMythMiddleScreenBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so it names the missing one when the block is left early.
    int id;
    missingId: {
      // The root itself serves as the content view, so this cast comes before any lookup, and a
      // root of the wrong type fails with ClassCastException before any missing id is checked.
      ConstraintLayout itiMigrationTruthOrMythMiddleScreenContent = (ConstraintLayout) rootView;

      // Button, recycler view and title are checked in that order; the first null ends the block
      // with id pointing at it.
      id = R.id.iti_migration_truth_or_myth_middle_screen_button;
      IdsMainButton itiMigrationTruthOrMythMiddleScreenButton = rootView.findViewById(id);
      if (itiMigrationTruthOrMythMiddleScreenButton == null) {
        break missingId;
      }

      id = R.id.iti_migration_truth_or_myth_middle_screen_recycler_view;
      RecyclerView itiMigrationTruthOrMythMiddleScreenRecyclerView = rootView.findViewById(id);
      if (itiMigrationTruthOrMythMiddleScreenRecyclerView == null) {
        break missingId;
      }

      id = R.id.iti_migration_truth_or_myth_middle_screen_title;
      IdsText itiMigrationTruthOrMythMiddleScreenTitle = rootView.findViewById(id);
      if (itiMigrationTruthOrMythMiddleScreenTitle == null) {
        break missingId;
      }

      return new ItiMigrationIncludeTruthOrMythMiddleScreenBinding((ConstraintLayout) rootView,
          itiMigrationTruthOrMythMiddleScreenButton, itiMigrationTruthOrMythMiddleScreenContent,
          itiMigrationTruthOrMythMiddleScreenRecyclerView, itiMigrationTruthOrMythMiddleScreenTitle);
    }
    // Example: if only the title is absent, id is
    // R.id.iti_migration_truth_or_myth_middle_screen_title, and its resource name completes the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
