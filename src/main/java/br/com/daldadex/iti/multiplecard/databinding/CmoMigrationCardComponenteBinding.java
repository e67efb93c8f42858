/*
 * Binds the cmo_migration_card_componente layout to typed fields. inflate builds the view tree and
 * hands it to bind, which finds the ConstraintLayout and Lottie animation children by ID and casts
 * the root to CardView. The resulting object holds the root and both children, and getRoot returns
 * that root.
 */
package br.com.daldadex.iti.multiplecard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.daldadex.iti.multiplecard.R;

import com.airbnb.lottie.LottieAnimationView;

public final class CmoMigrationCardComponenteBinding implements ViewBinding {
  @NonNull
  private final CardView rootCardView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final CardView cardView;

  private CmoMigrationCardComponenteBinding(@NonNull CardView rootCardView,
      @NonNull ConstraintLayout clRoot, @NonNull LottieAnimationView lottieView,
      @NonNull CardView cardView) {
    this.rootCardView = rootCardView;
    this.clRoot = clRoot;
    this.lottieView = lottieView;
    this.cardView = cardView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootCardView;
  }

  @NonNull
  public static CmoMigrationCardComponenteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so bind receives the layout's own root rather than the
    // parent. Attaching happens in the next step, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.cmo_migration_card_componente, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmoMigrationCardComponenteBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching. Breaking out of this block therefore
    // leaves id naming the first child not found, which the exception below reports.
    missingId: {
      id = R.id.cl_root;
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.lottie_view;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      // cardView and the root field refer to the same root view. A root that is not a CardView
      // throws ClassCastException here instead of the missing-view error.
      CardView cardView = (CardView) rootView;

      return new CmoMigrationCardComponenteBinding((CardView) rootView, clRoot, lottieView,
          cardView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
