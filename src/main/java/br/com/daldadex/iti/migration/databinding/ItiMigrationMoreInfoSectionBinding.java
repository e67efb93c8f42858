/*
 * Binds a section with a title, a subtitle and a RecyclerView under a LinearLayoutCompat root. The
 * view comes either from inflate or from bind on an existing view. bind throws naming the first
 * missing child, so a returned binding always carries all three children. The class never sets the
 * list's adapter or layout manager; the caller does.
 */
package br.com.daldadex.iti.migration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.migration.R;

import com.daldadex.ids.components.IdsText;

public final class ItiMigrationMoreInfoSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final IdsText subTitle;

  @NonNull
  public final IdsText title;

  @NonNull
  public final RecyclerView recyclerView;

  private ItiMigrationMoreInfoSectionBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull IdsText subTitle, @NonNull IdsText title, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.subTitle = subTitle;
    this.title = title;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItiMigrationMoreInfoSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the section view itself is returned; a non-null parent still provides
    // layout params, and attaching below needs a non-null parent.
    View root = inflater.inflate(R.layout.iti_migration_more_info_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItiMigrationMoreInfoSectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The subtitle is looked up before the title, so when both are absent the message names the
      // subtitle.
      id = R.id.iti_migration_more_info_section_idsText_subTitle;
      IdsText subTitle = rootView.findViewById(id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.iti_migration_more_info_section_idsText_title;
      IdsText title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.iti_migration_more_info_section_recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The LinearLayoutCompat cast runs only after all three lookups succeeded, so a root of
      // another type fails with ClassCastException rather than the missing-view message.
      return new ItiMigrationMoreInfoSectionBinding((LinearLayoutCompat) rootView, subTitle, title,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
