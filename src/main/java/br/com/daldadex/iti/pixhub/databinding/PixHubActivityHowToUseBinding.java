/*
 * Binds the root of pix_hub_activity_how_to_use and its three views to fields once, so callers get
 * typed views without repeated lookups. inflate builds the layout and hands the root to bind,
 * which looks up each required id and throws if any is absent. The no-parent inflate fits the
 * hub's BaseInjectActivity.inflateBinding.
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

/** Holds the views of pix_hub_activity_how_to_use. */
public final class PixHubActivityHowToUseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final Button btnCreateKey;

  @NonNull
  public final TextView tvHowToUse;

  private PixHubActivityHowToUseBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnBack,
      @NonNull Button btnCreateKey,
      @NonNull TextView tvHowToUse) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCreateKey = btnCreateKey;
    this.tvHowToUse = tvHowToUse;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PixHubActivityHowToUseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PixHubActivityHowToUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take layout params from it;
    // attaching, when asked, is done by addView, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.pix_hub_activity_how_to_use, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PixHubActivityHowToUseBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the first missing view in lookup
    // order.
    int id;
    missingId: {
      id = R.id.btnBack;
      TextView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnCreateKey;
      Button btnCreateKey = rootView.findViewById(id);
      if (btnCreateKey == null) {
        break missingId;
      }

      id = R.id.tvHowToUse;
      TextView tvHowToUse = rootView.findViewById(id);
      if (tvHowToUse == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new PixHubActivityHowToUseBinding((ConstraintLayout) rootView, btnBack, btnCreateKey, tvHowToUse);
    }
    // Resolves the id to its resource name for the message, e.g. the btnCreateKey entry when that
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
