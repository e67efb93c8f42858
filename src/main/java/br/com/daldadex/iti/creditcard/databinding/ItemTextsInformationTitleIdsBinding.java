/*
 * Binds a title row made of a divider and a text view inside a ConstraintLayout root. inflate
 * creates the row from its layout, attaches it to the parent only when asked, and hands off to
 * bind. bind checks the divider, reuses the root as the container, then checks the text. It throws
 * with the name of the first absent id.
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

import com.daldadex.ids.components.IdsDivider;
import com.daldadex.ids.components.IdsText;

/**
 * Title row binding in which container and the root are the same ConstraintLayout
 * instance.
 */
public final class ItemTextsInformationTitleIdsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IdsDivider dividerInformationTitle;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final IdsText text;

  private ItemTextsInformationTitleIdsBinding(@NonNull ConstraintLayout rootView,
      @NonNull IdsDivider dividerInformationTitle, @NonNull ConstraintLayout container,
      @NonNull IdsText text) {
    this.rootView = rootView;
    this.dividerInformationTitle = dividerInformationTitle;
    this.container = container;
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
  public static ItemTextsInformationTitleIdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; when attachToParent is true, parent must be non-null for
    // the addView call below.
    View root = inflater.inflate(R.layout.item_texts_information_title_ids, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextsInformationTitleIdsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dividerInformationTitle;
      // Checked before the container cast, so a layout without the divider reports that id even if
      // the root type is also wrong.
      IdsDivider dividerInformationTitle = rootView.findViewById(id);
      if (dividerInformationTitle == null) {
        break missingId;
      }

      // The root view doubles as the text container
      ConstraintLayout container = (ConstraintLayout) rootView;

      // This id matches the one the description row binding uses for its text field.
      id = R.id.tvTextInformationTitle;
      IdsText text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      // The root and container come from the same cast, so getLayout() returns the
      // same object as container.
      return new ItemTextsInformationTitleIdsBinding((ConstraintLayout) rootView,
          dividerInformationTitle, container, text);
    }
    // id still holds the last value set before the break, e.g. R.id.tvTextInformationTitle when
    // only the text is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
