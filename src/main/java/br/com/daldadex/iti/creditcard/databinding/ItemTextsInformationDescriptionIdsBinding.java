/*
 * Binds a description row whose root is a ConstraintLayout with one text child. inflate builds the
 * row from its layout resource, adds it to the parent when asked, and passes the root to bind.
 * bind resolves the text view by id before wrapping it.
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

public final class ItemTextsInformationDescriptionIdsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IdsText text;

  private ItemTextsInformationDescriptionIdsBinding(@NonNull ConstraintLayout rootView,
      @NonNull IdsText text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  public View getRoot() {
    return getLayout();
  }

  @NonNull
  public ConstraintLayout getLayout() {
    return rootView;
  }

  @NonNull
  public static ItemTextsInformationDescriptionIdsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets parent supply layout params without adding the view
    // twice; the explicit addView does the attaching.
    View root = inflater.inflate(R.layout.item_texts_information_description_ids, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The only required child is text; its absence throws with its resource name.
   */
  @NonNull
  public static ItemTextsInformationDescriptionIdsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Looked up under tvTextInformationTitle, the same id the title row binding uses for its
      // text.
      id = R.id.tvTextInformationTitle;
      IdsText text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      return new ItemTextsInformationDescriptionIdsBinding((ConstraintLayout) rootView,
          text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
