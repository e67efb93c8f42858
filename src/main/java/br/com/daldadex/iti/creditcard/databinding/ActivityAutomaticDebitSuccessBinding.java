package br.com.daldadex.iti.creditcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import br.com.daldadex.iti.creditcard.R;
import com.daldadex.ids.components.IdsFinishTemplate;

/** View binding of R.layout.activity_automatic_debit_success. */
public final class ActivityAutomaticDebitSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IdsFinishTemplate finishTemplate;

  private ActivityAutomaticDebitSuccessBinding(@NonNull ConstraintLayout rootView, @NonNull IdsFinishTemplate finishTemplate) {
    this.rootView = rootView;
    this.finishTemplate = finishTemplate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAutomaticDebitSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAutomaticDebitSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_automatic_debit_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAutomaticDebitSuccessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.finishTemplate;
      IdsFinishTemplate finishTemplate = rootView.findViewById(id);
      if (finishTemplate == null) {
        break missingId;
      }

      return new ActivityAutomaticDebitSuccessBinding((ConstraintLayout) rootView, finishTemplate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
