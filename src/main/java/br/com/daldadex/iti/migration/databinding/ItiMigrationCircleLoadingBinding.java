/*
 * Binds a small loading layout: a LinearLayoutCompat root containing one IdsLoadingCircle. Both
 * inflate overloads end in bind, which looks up the circle by ID. If the circle is missing, bind
 * throws a NullPointerException naming that ID; otherwise the binding holds both views.
 */
package br.com.daldadex.iti.migration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.migration.R;

import com.daldadex.ids.components.IdsLoadingCircle;

public final class ItiMigrationCircleLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootLayout;

  @NonNull
  public final IdsLoadingCircle itauSahubcashingDialogLoadingCircle;

  private ItiMigrationCircleLoadingBinding(@NonNull LinearLayoutCompat rootLayout,
      @NonNull IdsLoadingCircle itauSahubcashingDialogLoadingCircle) {
    this.rootLayout = rootLayout;
    this.itauSahubcashingDialogLoadingCircle = itauSahubcashingDialogLoadingCircle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public LinearLayoutCompat getRootLayout() {
    return rootLayout;
  }

  @NonNull
  public static ItiMigrationCircleLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless overload: the view is created detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItiMigrationCircleLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView rather than by the inflater, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.iti_migration_circle_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItiMigrationCircleLoadingBinding bind(@NonNull View rootView) {
    int id = R.id.itau_sahubcashing_dialog_loading_circle;
    IdsLoadingCircle itauSahubcashingDialogLoadingCircle = (IdsLoadingCircle) rootView.findViewById(id);
    if (itauSahubcashingDialogLoadingCircle == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast requires the root to be a LinearLayoutCompat; otherwise a ClassCastException is
    // thrown.
    return new ItiMigrationCircleLoadingBinding((LinearLayoutCompat) rootView,
        itauSahubcashingDialogLoadingCircle);
  }
}
