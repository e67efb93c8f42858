/*
 * Binds a layout whose ConstraintLayout root holds one required AppCompatImageView. Both inflate
 * overloads lead to bind, which throws with the resource name if imageViewAnalysisCredit is absent
 * and otherwise casts the root and stores both views.
 */
package br.com.daldadex.iti.creditcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.creditcard.R;

public final class ViewAnalysisCreditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView imageView;

  private ViewAnalysisCreditBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatImageView imageView) {
    this.rootLayout = rootLayout;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootLayout;
  }

  @NonNull
  public static ViewAnalysisCreditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout parameters from a
    // parent and the caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAnalysisCreditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so attaching happens explicitly below; when attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.view_analysis_credit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAnalysisCreditBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageViewAnalysisCredit;
      AppCompatImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      // The root cast happens only after the child lookup succeeds, so a wrong root type throws
      // ClassCastException here.
      return new ViewAnalysisCreditBinding((ConstraintLayout) rootView, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
