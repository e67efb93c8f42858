package br.com.daldadex.iti.creditcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import br.com.daldadex.iti.creditcard.R;
import br.com.daldadex.iti.creditcard.features.limitmanagement.ui.custom.SeekbarLimitAdjust;
import com.daldadex.ids.components.IdsMainButton;
import com.daldadex.ids.components.IdsText;
import com.daldadex.ids.components.navigationHeader.IdsNavigationHeader;

/** View binding of R.layout.activity_limitmanagement_adjust. */
public final class ActivityLimitmanagementAdjustBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IdsNavigationHeader header;

  @NonNull
  public final IdsText limitText;

  @NonNull
  public final SeekbarLimitAdjust seekbar;

  @NonNull
  public final IdsMainButton adjustButton;

  @NonNull
  public final IdsMainButton increaseButton;

  @NonNull
  public final ProgressBar loading;

  private ActivityLimitmanagementAdjustBinding(@NonNull LinearLayout rootView, @NonNull IdsNavigationHeader header, @NonNull IdsText limitText, @NonNull SeekbarLimitAdjust seekbar, @NonNull IdsMainButton adjustButton, @NonNull IdsMainButton increaseButton, @NonNull ProgressBar loading) {
    this.rootView = rootView;
    this.header = header;
    this.limitText = limitText;
    this.seekbar = seekbar;
    this.adjustButton = adjustButton;
    this.increaseButton = increaseButton;
    this.loading = loading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLimitmanagementAdjustBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLimitmanagementAdjustBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_limitmanagement_adjust, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLimitmanagementAdjustBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header;
      IdsNavigationHeader header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.limitText;
      IdsText limitText = rootView.findViewById(id);
      if (limitText == null) {
        break missingId;
      }

      id = R.id.seekbar;
      SeekbarLimitAdjust seekbar = rootView.findViewById(id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.adjustButton;
      IdsMainButton adjustButton = rootView.findViewById(id);
      if (adjustButton == null) {
        break missingId;
      }

      id = R.id.increaseButton;
      IdsMainButton increaseButton = rootView.findViewById(id);
      if (increaseButton == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      return new ActivityLimitmanagementAdjustBinding((LinearLayout) rootView, header, limitText, seekbar, adjustButton, increaseButton, loading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
