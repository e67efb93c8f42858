/*
 * Gathers typed references to the views of the truth-or-myth questions layout so callers avoid
 * repeated findViewById calls. inflate builds the layout and passes its root to bind, while
 * callers that already hold an inflated root call bind directly. bind looks up five required
 * children by id in a fixed order and wraps the middle-screen include in its own binding. It
 * builds the object only if every lookup succeeds; otherwise it throws with the first missing id.
 * The private constructor sets all references once, so a binding stays tied to one view tree.
 */
package br.com.daldadex.iti.migration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import br.com.daldadex.iti.migration.R;

import com.daldadex.ids.components.navigationHeader.IdsNavigationHeader;

public final class ItiMigrationFragmentTruthOrMythQuestionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group itiMigrationActivityTruthOrMythQuestionsContentGroup;

  @NonNull
  public final ViewPager2 itiMigrationTruthOrMythViewPager;

  @NonNull
  public final IdsNavigationHeader itiMigrationTruthOrMythItemNavHeader;

  /**
   * Typed as the include's binding, not a raw view, so the middle screen's children are reached
   * through it.
   */
  @NonNull
  public final ItiMigrationIncludeTruthOrMythMiddleScreenBinding itiMigrationTruthOrMythMiddleScreen;

  @NonNull
  public final RecyclerView itiMigrationTruthOrMythSteps;

  private ItiMigrationFragmentTruthOrMythQuestionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group itiMigrationActivityTruthOrMythQuestionsContentGroup,
      @NonNull ViewPager2 itiMigrationTruthOrMythViewPager,
      @NonNull IdsNavigationHeader itiMigrationTruthOrMythItemNavHeader,
      @NonNull ItiMigrationIncludeTruthOrMythMiddleScreenBinding itiMigrationTruthOrMythMiddleScreen,
      @NonNull RecyclerView itiMigrationTruthOrMythSteps) {
    this.rootView = rootView;
    this.itiMigrationActivityTruthOrMythQuestionsContentGroup = itiMigrationActivityTruthOrMythQuestionsContentGroup;
    this.itiMigrationTruthOrMythViewPager = itiMigrationTruthOrMythViewPager;
    this.itiMigrationTruthOrMythItemNavHeader = itiMigrationTruthOrMythItemNavHeader;
    this.itiMigrationTruthOrMythMiddleScreen = itiMigrationTruthOrMythMiddleScreen;
    this.itiMigrationTruthOrMythSteps = itiMigrationTruthOrMythSteps;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItiMigrationFragmentTruthOrMythQuestionsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets parent supply layout params while the returned view stays
    // the new root. With true the inflater would return parent instead, and bind would search the
    // wrong tree.
    View root = inflater.inflate(R.layout.iti_migration_fragment_truth_or_myth_questions, parent, false);
    // parent may be null only when attachToParent is false; otherwise addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItiMigrationFragmentTruthOrMythQuestionsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so it names the missing one when the block is left early.
    int id;
    // A null lookup breaks out of this labeled block, so only the all-found path reaches the
    // return and the code after the block runs only on failure.
    missingId: {
      id = R.id.iti_migration_activity_truth_or_myth_questions_content_group;
      Group itiMigrationActivityTruthOrMythQuestionsContentGroup = rootView.findViewById(id);
      if (itiMigrationActivityTruthOrMythQuestionsContentGroup == null) {
        break missingId;
      }

      id = R.id.iti_migration_activity_truth_or_myth_viewPager;
      ViewPager2 itiMigrationTruthOrMythViewPager = rootView.findViewById(id);
      if (itiMigrationTruthOrMythViewPager == null) {
        break missingId;
      }

      id = R.id.iti_migration_truth_or_myth_item_navHeader;
      IdsNavigationHeader itiMigrationTruthOrMythItemNavHeader = rootView.findViewById(id);
      if (itiMigrationTruthOrMythItemNavHeader == null) {
        break missingId;
      }

      id = R.id.iti_migration_truth_or_myth_middle_screen;
      // The nested bind checks the include's own children and throws its own exception if one is
      // absent, before the steps list is looked up.
      View itiMigrationTruthOrMythMiddleScreen = rootView.findViewById(id);
      if (itiMigrationTruthOrMythMiddleScreen == null) {
        break missingId;
      }
      ItiMigrationIncludeTruthOrMythMiddleScreenBinding binding_itiMigrationTruthOrMythMiddleScreen =
          ItiMigrationIncludeTruthOrMythMiddleScreenBinding.bind(itiMigrationTruthOrMythMiddleScreen);

      id = R.id.iti_migration_truth_or_myth_steps;
      RecyclerView itiMigrationTruthOrMythSteps = rootView.findViewById(id);
      if (itiMigrationTruthOrMythSteps == null) {
        break missingId;
      }

      return new ItiMigrationFragmentTruthOrMythQuestionsBinding((ConstraintLayout) rootView,
          itiMigrationActivityTruthOrMythQuestionsContentGroup, itiMigrationTruthOrMythViewPager,
          itiMigrationTruthOrMythItemNavHeader, binding_itiMigrationTruthOrMythMiddleScreen,
          itiMigrationTruthOrMythSteps);
    }
    // Example: a null navigation header leaves id at
    // R.id.iti_migration_truth_or_myth_item_navHeader, which getResourceName turns into a
    // package:id/entry name that ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
