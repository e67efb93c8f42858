/*
 * Binds the views of a FAQ-section layout to typed fields so callers can reach them without
 * repeated lookups. inflate builds the layout from its resource and hands the root to bind. bind
 * finds six required child views by id, stops at the first one that is absent and throws with its
 * resource name. Otherwise it wraps the root and the children in a new instance, whose public
 * final fields and getRoot callers then read.
 */
package br.com.daldadex.iti.migration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import br.com.daldadex.iti.migration.R;
import br.com.daldadex.iti.migration.presentation.commons.paginationDots.IdsPaginationDots;

import com.daldadex.ids.components.IdsText;

/**
 * Instances come only from bind, since the constructor is private, so every field is non-null once
 * an instance exists.
 */
public final class ItiMigrationCloseDoorFaqSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final IdsPaginationDots itiMigrationCloseDoorFaqSectionIdsDot;

  @NonNull
  public final IdsText titleText;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final RecyclerView itiMigrationCloseDoorFaqSectionRecyclerView;

  @NonNull
  public final Space itiMigrationCloseDoorFaqSectionSpace;

  @NonNull
  public final ViewPager2 itiMigrationCloseDoorFaqSectionViewPager;

  private ItiMigrationCloseDoorFaqSectionBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull IdsPaginationDots itiMigrationCloseDoorFaqSectionIdsDot, @NonNull IdsText titleText,
      @NonNull AppCompatImageView imageView, @NonNull RecyclerView itiMigrationCloseDoorFaqSectionRecyclerView,
      @NonNull Space itiMigrationCloseDoorFaqSectionSpace, @NonNull ViewPager2 itiMigrationCloseDoorFaqSectionViewPager) {
    this.rootView = rootView;
    this.itiMigrationCloseDoorFaqSectionIdsDot = itiMigrationCloseDoorFaqSectionIdsDot;
    this.titleText = titleText;
    this.imageView = imageView;
    this.itiMigrationCloseDoorFaqSectionRecyclerView = itiMigrationCloseDoorFaqSectionRecyclerView;
    this.itiMigrationCloseDoorFaqSectionSpace = itiMigrationCloseDoorFaqSectionSpace;
    this.itiMigrationCloseDoorFaqSectionViewPager = itiMigrationCloseDoorFaqSectionViewPager;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * The parent goes to the inflater with attachToParent false so it can supply layout parameters,
   * and the view is added by hand only when attachToParent is true; either way bind runs on the
   * new root.
   */
  @NonNull
  public static ItiMigrationCloseDoorFaqSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.iti_migration_close_door_faq_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Views are looked up in a fixed order, and that order decides which id is reported when several
   * are absent.
   */
  @NonNull
  public static ItiMigrationCloseDoorFaqSectionBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // The labeled block lets each failed check jump straight to the error path below. For example,
    // if only the image view is missing, the dots and title lookups pass, id is set to the image
    // view's id, and the break skips the recycler view, space and pager lookups, so the exception
    // names the image view.
    missingId: {
      id = R.id.iti_migration_close_door_faq_section_idsDot;
      IdsPaginationDots itiMigrationCloseDoorFaqSectionIdsDot = rootView.findViewById(id);
      if (itiMigrationCloseDoorFaqSectionIdsDot == null) {
        break missingId;
      }

      id = R.id.iti_migration_close_door_faq_section_idsText_title;
      IdsText titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.iti_migration_close_door_faq_section_imageView;
      AppCompatImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.iti_migration_close_door_faq_section_recyclerView;
      RecyclerView itiMigrationCloseDoorFaqSectionRecyclerView = rootView.findViewById(id);
      if (itiMigrationCloseDoorFaqSectionRecyclerView == null) {
        break missingId;
      }

      id = R.id.iti_migration_close_door_faq_section_space;
      Space itiMigrationCloseDoorFaqSectionSpace = rootView.findViewById(id);
      if (itiMigrationCloseDoorFaqSectionSpace == null) {
        break missingId;
      }

      id = R.id.iti_migration_close_door_faq_section_viewPager;
      ViewPager2 itiMigrationCloseDoorFaqSectionViewPager = rootView.findViewById(id);
      if (itiMigrationCloseDoorFaqSectionViewPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the given root is not a LinearLayoutCompat, even
      // if every child was found.
      return new ItiMigrationCloseDoorFaqSectionBinding((LinearLayoutCompat) rootView, itiMigrationCloseDoorFaqSectionIdsDot,
          titleText, imageView, itiMigrationCloseDoorFaqSectionRecyclerView, itiMigrationCloseDoorFaqSectionSpace, itiMigrationCloseDoorFaqSectionViewPager);
    }
    // Reached only through a break; turns the numeric id into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
