/*
 * Binds a contract paragraph row whose LinearLayoutCompat root holds one title text; inflate
 * creates the layout, and bind finds that text and wraps both.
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

import com.daldadex.ids.components.IdsText;

public final class ItiMigrationItemContractParagraphBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootLayout;

  @NonNull
  public final IdsText title;

  private ItiMigrationItemContractParagraphBinding(@NonNull LinearLayoutCompat rootLayout,
      @NonNull IdsText title) {
    this.rootLayout = rootLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItiMigrationItemContractParagraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so parent only sets layout params. A true flag then needs a non-null parent
    // for addView.
    View root = inflater.inflate(R.layout.iti_migration_item_contract_paragraph, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItiMigrationItemContractParagraphBinding bind(@NonNull View rootView) {
    // With only one view there is nothing to sequence, so no labeled block is used. The null check
    // throws directly with the title ID's resource name.
    int id = R.id.iti_migration_contract_item_textView_title;
    IdsText title = (IdsText) rootView.findViewById(id);
    if (title == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root cast runs after the lookup, so a wrong root type is reported only when the title
    // exists.
    return new ItiMigrationItemContractParagraphBinding((LinearLayoutCompat) rootView, title);
  }
}
