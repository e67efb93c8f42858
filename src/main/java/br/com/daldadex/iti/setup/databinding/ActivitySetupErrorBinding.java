/*
 * Gives typed access to the views of the activity_setup_error layout: header, error image,
 * subtitle text, fixed button footer, scroll view and two guidelines. The inflate methods inflate
 * the layout and hand its root to bind. bind resolves seven children in order and returns a
 * binding only if none is missing. Otherwise it throws a NullPointerException carrying the
 * resource name of the first missing id.
 */
package br.com.daldadex.iti.setup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.daldadex.iti.setup.R;

import com.daldadex.ids.components.IdsText;
import com.daldadex.ids.components.button.IdsFixedButtonLayout;
import com.daldadex.ids.components.navigationHeader.IdsNavigationHeader;

public final class ActivitySetupErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  /**
   * Holds the view with id header_error_screen; fixedButtons below holds
   * ids_fbl_footer_error_screen.
   */
  @NonNull
  public final IdsNavigationHeader header;

  @NonNull
  public final IdsFixedButtonLayout fixedButtons;

  /**
   * A plain ImageView, found by id iv_image_error_screen.
   */
  @NonNull
  public final ImageView errorImage;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final IdsText subtitle;

  /**
   * Private; bind is the only caller, and it passes only non-null views.
   */
  private ActivitySetupErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull IdsNavigationHeader header, @NonNull IdsFixedButtonLayout fixedButtons,
      @NonNull ImageView errorImage, @NonNull NestedScrollView scrollView,
      @NonNull IdsText subtitle) {
    this.rootView = rootView;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.header = header;
    this.fixedButtons = fixedButtons;
    this.errorImage = errorImage;
    this.scrollView = scrollView;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetupErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetupErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so that inflate returns its own root for bind. The parent,
    // when given, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_setup_error, parent, false);
    // Attaching needs a non-null parent. Attaching happens before bind, so if bind then throws,
    // the root has already been added to the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetupErrorBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by its resource name.
    int id;
    // The labeled block acts as a single exit for every failed lookup. Code after it runs only
    // when some lookup returned null.
    missingId: {
      id = R.id.guideline_end_error_screen;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_start_error_screen;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.header_error_screen;
      IdsNavigationHeader header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.ids_fbl_footer_error_screen;
      IdsFixedButtonLayout fixedButtons = ViewBindings.findChildViewById(rootView, id);
      if (fixedButtons == null) {
        break missingId;
      }

      // Declared as ImageView, so a layout view of any ImageView subclass with this id also
      // satisfies the lookup.
      id = R.id.iv_image_error_screen;
      ImageView errorImage = ViewBindings.findChildViewById(rootView, id);
      if (errorImage == null) {
        break missingId;
      }

      id = R.id.scroll_view_error_screen;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.subtitle_error_screen;
      IdsText subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // All seven children are present at this point. A root that is not a ConstraintLayout still
      // fails here with ClassCastException.
      return new ActivitySetupErrorBinding((ConstraintLayout) rootView, guidelineEnd, guidelineStart,
          header, fixedButtons, errorImage, scrollView, subtitle);
    }
    // Example: if only subtitle_error_screen is absent, the six earlier lookups pass, id is left
    // at that id, and the message ends with id/subtitle_error_screen.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
