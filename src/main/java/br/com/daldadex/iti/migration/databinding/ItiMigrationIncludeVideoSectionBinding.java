/*
 * Binds the video section layout, a ConstraintLayout with a text, an image, a plain view and a
 * WebView, to typed fields. inflate creates the layout and forwards the root to bind. bind looks
 * up four ids in order and constructs the binding only when all are present; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package br.com.daldadex.iti.migration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.migration.R;

import com.daldadex.ids.components.IdsText;

public final class ItiMigrationIncludeVideoSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IdsText text;

  @NonNull
  public final AppCompatImageView imageView;

  /**
   * Typed as plain View, so any view class at this id passes the lookup.
   */
  @NonNull
  public final View sectionView;

  @NonNull
  public final WebView itiMigrationVideoSectionWebView;

  private ItiMigrationIncludeVideoSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull IdsText text,
      @NonNull AppCompatImageView imageView,
      @NonNull View sectionView, @NonNull WebView itiMigrationVideoSectionWebView) {
    this.rootView = rootView;
    this.text = text;
    this.imageView = imageView;
    this.sectionView = sectionView;
    this.itiMigrationVideoSectionWebView = itiMigrationVideoSectionWebView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItiMigrationIncludeVideoSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the returned view is the new root, which bind needs; parent still
    // provides layout params.
    View root = inflater.inflate(R.layout.iti_migration_include_video_section, parent, false);
    // A true flag with a null parent reaches addView on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItiMigrationIncludeVideoSectionBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so it names the missing one when the block is left early.
    int id;
    missingId: {
      id = R.id.iti_migration_video_section_idsText;
      IdsText text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.iti_migration_video_section_imageView;
      AppCompatImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.iti_migration_video_section_view;
      View sectionView = rootView.findViewById(id);
      if (sectionView == null) {
        break missingId;
      }

      id = R.id.iti_migration_video_section_webView;
      WebView itiMigrationVideoSectionWebView = rootView.findViewById(id);
      if (itiMigrationVideoSectionWebView == null) {
        break missingId;
      }

      // The root cast runs after the four lookups, so a root that is not a ConstraintLayout fails
      // with ClassCastException only once every child is found.
      return new ItiMigrationIncludeVideoSectionBinding((ConstraintLayout) rootView,
          text, imageView,
          sectionView, itiMigrationVideoSectionWebView);
    }
    // Example: a missing WebView leaves id at R.id.iti_migration_video_section_webView, whose full
    // name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
