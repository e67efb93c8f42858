/*
 * Binds the automatic-debit benefits screen, which exposes only its navigation header besides the
 * LinearLayout root. Either inflate overload inflates the layout and passes it to bind. bind looks
 * the header up by id and throws if it is absent.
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
import com.daldadex.ids.components.navigationHeader.IdsNavigationHeader;

/** View binding of R.layout.activity_automatic_debit_benefits. */
public final class ActivityAutomaticDebitBenefitsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under the root by R.id.header and non-null once bind returns.
   */
  @NonNull
  public final IdsNavigationHeader header;

  private ActivityAutomaticDebitBenefitsBinding(@NonNull LinearLayout rootView, @NonNull IdsNavigationHeader header) {
    this.rootView = rootView;
    this.header = header;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAutomaticDebitBenefitsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAutomaticDebitBenefitsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so inflate returns the layout's own root rather than the
    // parent. bind has to cast that root to LinearLayout.
    View root = inflater.inflate(R.layout.activity_automatic_debit_benefits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAutomaticDebitBenefitsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header;
      IdsNavigationHeader header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      return new ActivityAutomaticDebitBenefitsBinding((LinearLayout) rootView, header);
    }
    // With a single view to find, id can only be R.id.header here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
