/*
 * Binds activity_minimum_debit_lock, a screen with a navigation header, two texts and a fixed
 * button, to typed fields. inflate reads the layout and delegates to bind. bind resolves four
 * views in a fixed order and either builds the holder with all of them or throws for the first one
 * it could not find. Field names differ from the layout ids, so the field comments give each id.
 */
package br.com.daldadex.iti.creditcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.creditcard.R;

import com.daldadex.ids.components.IdsText;
import com.daldadex.ids.components.button.IdsFixedButtonLayout;
import com.daldadex.ids.components.navigationHeader.IdsNavigationHeader;

public final class ActivityMinimumDebitLockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under btnMinimumDebitContinue.
   */
  @NonNull
  public final IdsFixedButtonLayout continueButton;

  /**
   * Found under largeTitleMinimumDebitHeader; this text is a separate view from the header.
   */
  @NonNull
  public final IdsText title;

  @NonNull
  public final IdsNavigationHeader header;

  /**
   * Found under smallTitleMinimumDebitHeader.
   */
  @NonNull
  public final IdsText subtitle;

  private ActivityMinimumDebitLockBinding(@NonNull ConstraintLayout rootView,
      @NonNull IdsFixedButtonLayout continueButton, @NonNull IdsText title,
      @NonNull IdsNavigationHeader header, @NonNull IdsText subtitle) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.title = title;
    this.header = header;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMinimumDebitLockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMinimumDebitLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_minimum_debit_lock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMinimumDebitLockBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    // Lookups run button, title, header, subtitle, and only the first missing view in that order
    // is reported. For example, with both header and subtitle absent, the message names
    // minimumDebitHeader.
    missingId: {
      id = R.id.btnMinimumDebitContinue;
      IdsFixedButtonLayout continueButton = rootView.findViewById(id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.largeTitleMinimumDebitHeader;
      IdsText title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.minimumDebitHeader;
      IdsNavigationHeader header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.smallTitleMinimumDebitHeader;
      IdsText subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      // All four views are non-null here, matching the @NonNull fields.
      return new ActivityMinimumDebitLockBinding((ConstraintLayout) rootView, continueButton, title,
          header, subtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
