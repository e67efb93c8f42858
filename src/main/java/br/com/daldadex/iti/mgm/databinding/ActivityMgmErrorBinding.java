/*
 * Turns the error screen layout into typed references. `inflate` builds `activity_mgm_error` and
 * passes its root to `bind`. `bind` resolves five child views by ID in a fixed order: two
 * guidelines, the header, the image and the subtitle. The first ID not found stops the lookups and
 * raises a `NullPointerException` naming that resource. The root must be a `ConstraintLayout`, and
 * the private constructor means `bind` is the only way to get an instance.
 */
package br.com.daldadex.iti.mgm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.mgm.R;

import com.daldadex.ids.components.IdsText;
import com.daldadex.ids.components.navigationHeader.IdsNavigationHeader;

public final class ActivityMgmErrorBinding implements ViewBinding {
  /**
   * The root passed to `bind`; it is what `getRoot` hands back for use as the content view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final IdsNavigationHeader header;

  /**
   * Found under `iv_image_error_screen`. Only the `ImageView` API is exposed, so anything more
   * specific needs a cast by the caller.
   */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final IdsText subtitle;

  private ActivityMgmErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull IdsNavigationHeader header, @NonNull ImageView imageView,
      @NonNull IdsText subtitle) {
    this.rootView = rootView;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.header = header;
    this.imageView = imageView;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMgmErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the result is detached, and the caller must add it or set
    // it as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMgmErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root, not the parent, is what `bind` searches from.
    View root = inflater.inflate(R.layout.activity_mgm_error, parent, false);
    if (attachToParent) {
      // Throws a `NullPointerException` if `attachToParent` is true while `parent` is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMgmErrorBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Each lookup assigns `id` first, so a break always leaves the failing ID in `id` for the
    // message below.
    missingId: {
      id = R.id.guideline_end_error_screen;
      Guideline guidelineEnd = rootView.findViewById(id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_start_error_screen;
      Guideline guidelineStart = rootView.findViewById(id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.header_error_screen;
      IdsNavigationHeader header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.iv_image_error_screen;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.subtitle_error_screen;
      IdsText subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      // Casting fails with a `ClassCastException` if the error layout's root is not a
      // `ConstraintLayout`.
      return new ActivityMgmErrorBinding((ConstraintLayout) rootView, guidelineEnd, guidelineStart,
          header, imageView, subtitle);
    }
    // For example, a missing subtitle gives a message ending `id/subtitle_error_screen`.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
