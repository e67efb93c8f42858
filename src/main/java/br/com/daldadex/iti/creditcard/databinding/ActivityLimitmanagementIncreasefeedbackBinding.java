/*
 * Binds the increase-feedback screen, whose root is a MotionLayout, exposing a background view,
 * close and continue buttons, two guidelines, an image, a title and a subtitle. The inflate
 * overloads create the tree from activity_limitmanagement_increasefeedback and pass its root to
 * bind. bind resolves eight children by id and stops with an exception at the first one absent.
 * Every field name here matches its id.
 */
package br.com.daldadex.iti.creditcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.creditcard.R;

import com.daldadex.ids.components.IdsIconButton;
import com.daldadex.ids.components.IdsMainButton;
import com.daldadex.ids.components.IdsText;

public final class ActivityLimitmanagementIncreasefeedbackBinding implements ViewBinding {
  /**
   * bind casts the given view to MotionLayout, so a root of any other type throws
   * ClassCastException after all eight lookups have succeeded.
   */
  @NonNull
  private final MotionLayout rootView;

  /**
   * Typed as a plain View, so any view type with this id satisfies the lookup.
   */
  @NonNull
  public final View background;

  @NonNull
  public final IdsIconButton closeButton;

  @NonNull
  public final IdsMainButton continueButton;

  /**
   * Required like every other view here, so removing a guideline from the layout makes bind throw.
   */
  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ImageView image;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final IdsText subtitle;

  @NonNull
  public final IdsText title;

  private ActivityLimitmanagementIncreasefeedbackBinding(@NonNull MotionLayout rootView,
      @NonNull View background, @NonNull IdsIconButton closeButton,
      @NonNull IdsMainButton continueButton, @NonNull Guideline endGuideline,
      @NonNull ImageView image, @NonNull Guideline startGuideline, @NonNull IdsText subtitle,
      @NonNull IdsText title) {
    this.rootView = rootView;
    this.background = background;
    this.closeButton = closeButton;
    this.continueButton = continueButton;
    this.endGuideline = endGuideline;
    this.image = image;
    this.startGuideline = startGuideline;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLimitmanagementIncreasefeedbackBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflated unattached, with parent used only for layout parameters. A true attachToParent
   * then needs a non-null parent, since addView is called on it directly.
   */
  @NonNull
  public static ActivityLimitmanagementIncreasefeedbackBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_limitmanagement_increasefeedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLimitmanagementIncreasefeedbackBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by resource name.
    int id;
    // A null result breaks to the error path, so only the earliest missing id in this order
    // appears in the message. If both image and title are absent, image is reported.
    missingId: {
      id = R.id.background;
      View background = rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      id = R.id.closeButton;
      IdsIconButton closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.continueButton;
      IdsMainButton continueButton = rootView.findViewById(id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.endGuideline;
      Guideline endGuideline = rootView.findViewById(id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.startGuideline;
      Guideline startGuideline = rootView.findViewById(id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.subtitle;
      IdsText subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      IdsText title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Two Guidelines and two IdsTexts sit among these arguments, so their order must match the
      // constructor exactly, or the fields would silently point at the wrong views.
      return new ActivityLimitmanagementIncreasefeedbackBinding((MotionLayout) rootView, background,
          closeButton, continueButton, endGuideline, image, startGuideline, subtitle, title);
    }
    // The id is that of the failed lookup, so a missing subtitle produces "Missing required view
    // with ID: <package>:id/subtitle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
