/*
 * Binds a success button item with an icon and a text child looked up by id under a
 * ConstraintLayout root. The root itself also serves as the button layout. inflate creates the
 * view from its layout resource and delegates to bind, and bind throws naming the first child it
 * cannot find.
 */
package br.com.daldadex.iti.migration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.migration.R;

import com.daldadex.ids.components.IdsIcon;
import com.daldadex.ids.components.IdsText;

public final class ItiMigrationItemTruthOrMythSuccessButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout buttonLayout;

  @NonNull
  public final IdsIcon icon;

  @NonNull
  public final IdsText text;

  private ItiMigrationItemTruthOrMythSuccessButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout buttonLayout, @NonNull IdsIcon icon, @NonNull IdsText text) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.icon = icon;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItiMigrationItemTruthOrMythSuccessButtonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.iti_migration_item_truth_or_myth_success_button, parent, false);
    // Attaching is done by hand after an unattached inflate, so the method returns the item view;
    // a true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItiMigrationItemTruthOrMythSuccessButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // buttonLayout is the root itself cast, not a lookup, so it and getRoot return the same
      // object. Because the cast comes first, a root of another type fails with ClassCastException
      // before either child is checked.
      ConstraintLayout buttonLayout = (ConstraintLayout) rootView;

      id = R.id.iti_migration_truth_or_myth_success_buttons_icon;
      IdsIcon icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iti_migration_truth_or_myth_success_buttons_text;
      IdsText text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      // This repeats the earlier cast on the same view, so it cannot fail at this point.
      return new ItiMigrationItemTruthOrMythSuccessButtonBinding((ConstraintLayout) rootView,
          buttonLayout, icon, text);
    }
    // For example, with the icon present and the text absent, id holds the text id, and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
