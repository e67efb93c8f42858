/*
 * Binds the truth-or-myth success layout, a ScrollView holding a header, an image, a title and two
 * lists, to typed final fields. inflate creates the layout from its resource and hands the root to
 * bind. bind finds each child by id in a fixed order and constructs the binding only when all five
 * are present. Any absent child stops the search at once and raises a NullPointerException naming
 * that child's id, so a layout edit that drops or renames an id fails on the first bind rather
 * than at a later field access.
 */
package br.com.daldadex.iti.migration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.migration.R;

import com.daldadex.ids.components.IdsText;
import com.daldadex.ids.components.navigationHeader.IdsNavigationHeader;

public final class ItiMigrationFragmentTruthOrMythSuccessBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final IdsNavigationHeader itiMigrationTruthOrMythSuccessHeader;

  @NonNull
  public final AppCompatImageView itiMigrationTruthOrMythSuccessImage;

  @NonNull
  public final RecyclerView itiMigrationTruthOrMythSuccessInformation;

  @NonNull
  public final RecyclerView itiMigrationTruthOrMythSuccessListButtons;

  @NonNull
  public final IdsText itiMigrationTruthOrMythSuccessTitle;

  private ItiMigrationFragmentTruthOrMythSuccessBinding(@NonNull ScrollView rootView,
      @NonNull IdsNavigationHeader itiMigrationTruthOrMythSuccessHeader,
      @NonNull AppCompatImageView itiMigrationTruthOrMythSuccessImage,
      @NonNull RecyclerView itiMigrationTruthOrMythSuccessInformation,
      @NonNull RecyclerView itiMigrationTruthOrMythSuccessListButtons,
      @NonNull IdsText itiMigrationTruthOrMythSuccessTitle) {
    this.rootView = rootView;
    this.itiMigrationTruthOrMythSuccessHeader = itiMigrationTruthOrMythSuccessHeader;
    this.itiMigrationTruthOrMythSuccessImage = itiMigrationTruthOrMythSuccessImage;
    this.itiMigrationTruthOrMythSuccessInformation = itiMigrationTruthOrMythSuccessInformation;
    this.itiMigrationTruthOrMythSuccessListButtons = itiMigrationTruthOrMythSuccessListButtons;
    this.itiMigrationTruthOrMythSuccessTitle = itiMigrationTruthOrMythSuccessTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItiMigrationFragmentTruthOrMythSuccessBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is left to the step below so that bind
    // receives the inflated view, not parent.
    View root = inflater.inflate(R.layout.iti_migration_fragment_truth_or_myth_success, parent, false);
    // Needs a non-null parent when true, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItiMigrationFragmentTruthOrMythSuccessBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so it names the missing one when the block is left early.
    int id;
    // Leaving this block early skips the constructor call; the block cannot be completed normally
    // because it ends in a return.
    missingId: {
      id = R.id.iti_migration_truth_or_myth_success_header;
      IdsNavigationHeader itiMigrationTruthOrMythSuccessHeader = rootView.findViewById(id);
      if (itiMigrationTruthOrMythSuccessHeader == null) {
        break missingId;
      }

      id = R.id.iti_migration_truth_or_myth_success_image;
      AppCompatImageView itiMigrationTruthOrMythSuccessImage = rootView.findViewById(id);
      if (itiMigrationTruthOrMythSuccessImage == null) {
        break missingId;
      }

      id = R.id.iti_migration_truth_or_myth_success_information;
      RecyclerView itiMigrationTruthOrMythSuccessInformation = rootView.findViewById(id);
      if (itiMigrationTruthOrMythSuccessInformation == null) {
        break missingId;
      }

      id = R.id.iti_migration_truth_or_myth_success_list_buttons;
      RecyclerView itiMigrationTruthOrMythSuccessListButtons = rootView.findViewById(id);
      if (itiMigrationTruthOrMythSuccessListButtons == null) {
        break missingId;
      }

      id = R.id.iti_migration_truth_or_myth_success_title;
      IdsText itiMigrationTruthOrMythSuccessTitle = rootView.findViewById(id);
      if (itiMigrationTruthOrMythSuccessTitle == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if bind is handed a root that is not a ScrollView,
      // even after all five lookups have passed.
      return new ItiMigrationFragmentTruthOrMythSuccessBinding((ScrollView) rootView,
          itiMigrationTruthOrMythSuccessHeader, itiMigrationTruthOrMythSuccessImage,
          itiMigrationTruthOrMythSuccessInformation, itiMigrationTruthOrMythSuccessListButtons,
          itiMigrationTruthOrMythSuccessTitle);
    }
    // Example: if the title is the only absent view, the four earlier lookups succeed, id ends at
    // R.id.iti_migration_truth_or_myth_success_title, and that resource's full name is appended to
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
