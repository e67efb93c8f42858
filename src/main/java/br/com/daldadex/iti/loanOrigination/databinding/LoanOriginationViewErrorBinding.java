/*
 * Binds the error layout to typed references for its close and try-again buttons, screen image,
 * title and subtitle. inflate builds the hierarchy from the layout resource, optionally adds it to
 * a parent, and passes the root to bind. bind finds the five children by id in a fixed order and
 * either builds the binding or throws, naming the first id that was absent. All fields are final
 * and set only by the private constructor, so bind is the one way to get an instance.
 */
package br.com.daldadex.iti.loanOrigination.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.loanOrigination.R;

import com.daldadex.ids.components.IdsIconButton;
import com.daldadex.ids.components.IdsMainButton;
import com.daldadex.ids.components.IdsText;

public final class LoanOriginationViewErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IdsIconButton btClose;

  @NonNull
  public final IdsMainButton btTryAgain;

  @NonNull
  public final AppCompatImageView imgScreen;

  @NonNull
  public final IdsText tvSubtitle;

  @NonNull
  public final IdsText tvTitle;

  private LoanOriginationViewErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull IdsIconButton btClose, @NonNull IdsMainButton btTryAgain,
      @NonNull AppCompatImageView imgScreen, @NonNull IdsText tvSubtitle,
      @NonNull IdsText tvTitle) {
    this.rootView = rootView;
    this.btClose = btClose;
    this.btTryAgain = btTryAgain;
    this.imgScreen = imgScreen;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoanOriginationViewErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the returned view is the layout root, not the parent; a
    // non-null parent still supplies layout params. There is no single-argument overload, so
    // callers always pass parent and attachToParent.
    View root = inflater.inflate(R.layout.loan_origination_view_error, parent, false);
    // attachToParent true requires a non-null parent, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoanOriginationViewErrorBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id for the error below.
    int id;
    missingId: {
      // Checks run btClose, btTryAgain, imgScreen, tvSubtitle, tvTitle; if tvSubtitle and tvTitle
      // are both missing, only tvSubtitle's id is reported.
      id = R.id.btClose;
      IdsIconButton btClose = rootView.findViewById(id);
      if (btClose == null) {
        break missingId;
      }

      id = R.id.btTryAgain;
      IdsMainButton btTryAgain = rootView.findViewById(id);
      if (btTryAgain == null) {
        break missingId;
      }

      id = R.id.imgScreen;
      AppCompatImageView imgScreen = rootView.findViewById(id);
      if (imgScreen == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      IdsText tvSubtitle = rootView.findViewById(id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      IdsText tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new LoanOriginationViewErrorBinding((ConstraintLayout) rootView, btClose, btTryAgain,
          imgScreen, tvSubtitle, tvTitle);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
