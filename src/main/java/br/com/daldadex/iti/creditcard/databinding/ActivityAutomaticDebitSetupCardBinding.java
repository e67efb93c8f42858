/*
 * Binds the automatic-debit card setup screen: its navigation header, a LinearLayout holding the
 * card content, and the confirm button, all under a LinearLayout root. bind resolves the three ids
 * in order and throws on the first one that is absent. inflate creates the tree and goes through
 * bind, so every binding it returns has all three views.
 */
package br.com.daldadex.iti.creditcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import br.com.daldadex.iti.creditcard.R;
import com.daldadex.ids.components.IdsMainButton;
import com.daldadex.ids.components.navigationHeader.IdsNavigationHeader;

/** View binding of R.layout.activity_automatic_debit_setup_card. */
public final class ActivityAutomaticDebitSetupCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IdsNavigationHeader header;

  /**
   * Declared as a LinearLayout, so the element with R.id.cardContainer must be one too, just as
   * the root must be for the cast in bind.
   */
  @NonNull
  public final LinearLayout cardContainer;

  @NonNull
  public final IdsMainButton confirmButton;

  private ActivityAutomaticDebitSetupCardBinding(@NonNull LinearLayout rootView, @NonNull IdsNavigationHeader header, @NonNull LinearLayout cardContainer, @NonNull IdsMainButton confirmButton) {
    this.rootView = rootView;
    this.header = header;
    this.cardContainer = cardContainer;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAutomaticDebitSetupCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAutomaticDebitSetupCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_automatic_debit_setup_card, parent, false);
    if (attachToParent) {
      // The root is added before bind runs, so if bind throws, the root still stays in the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAutomaticDebitSetupCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header;
      IdsNavigationHeader header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.cardContainer;
      LinearLayout cardContainer = rootView.findViewById(id);
      if (cardContainer == null) {
        break missingId;
      }

      // Reached only when the header and cardContainer were both found; a miss here reports
      // R.id.confirmButton.
      id = R.id.confirmButton;
      IdsMainButton confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout's top element is a LinearLayout.
      return new ActivityAutomaticDebitSetupCardBinding((LinearLayout) rootView, header, cardContainer, confirmButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
