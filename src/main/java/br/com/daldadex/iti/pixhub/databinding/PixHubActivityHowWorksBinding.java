/*
 * Binds the root of pix_hub_activity_how_works and its four views to final fields, among them an
 * IdsNotificationBanner. inflate builds the layout and passes the root to bind, which checks each
 * required id in turn and throws naming the first absent one, so a binding exists only for a
 * complete layout.
 */
package br.com.daldadex.iti.pixhub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.pixhub.R;
import android.widget.Button;
import android.widget.TextView;
import com.daldadex.ids.components.IdsNotificationBanner;

/** Holds the views of pix_hub_activity_how_works. */
public final class PixHubActivityHowWorksBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final Button btnRegisterKey;

  /**
   * Typed as IdsNotificationBanner, so the view under this id must be that type, or bind throws at
   * the assignment.
   */
  @NonNull
  public final IdsNotificationBanner stepView;

  @NonNull
  public final TextView tvHowWorks;

  private PixHubActivityHowWorksBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnClose,
      @NonNull Button btnRegisterKey,
      @NonNull IdsNotificationBanner stepView,
      @NonNull TextView tvHowWorks) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnRegisterKey = btnRegisterKey;
    this.stepView = stepView;
    this.tvHowWorks = tvHowWorks;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PixHubActivityHowWorksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PixHubActivityHowWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take layout params from it; with
    // attachToParent true, addView attaches it, and parent must then be non-null.
    View root = inflater.inflate(R.layout.pix_hub_activity_how_works, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PixHubActivityHowWorksBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so when a break leaves the block it still names the failing
    // view, e.g. stepView when only that one is missing.
    int id;
    missingId: {
      id = R.id.btnClose;
      TextView btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnRegisterKey;
      Button btnRegisterKey = rootView.findViewById(id);
      if (btnRegisterKey == null) {
        break missingId;
      }

      id = R.id.stepView;
      IdsNotificationBanner stepView = rootView.findViewById(id);
      if (stepView == null) {
        break missingId;
      }

      id = R.id.tvHowWorks;
      TextView tvHowWorks = rootView.findViewById(id);
      if (tvHowWorks == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws.
      return new PixHubActivityHowWorksBinding((ConstraintLayout) rootView, btnClose, btnRegisterKey, stepView, tvHowWorks);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
