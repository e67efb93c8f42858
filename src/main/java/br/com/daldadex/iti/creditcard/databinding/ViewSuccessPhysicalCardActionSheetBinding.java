/*
 * Binds the view_success_physical_card_action_sheet layout, whose root is a NestedScrollView, to
 * an image, a LinearLayout section container and three IdsText views. inflate builds the root
 * detached, attaches it only on request, and calls bind. bind looks up the five children by id in
 * a fixed order. The first failed lookup ends bind with a NullPointerException naming the missing
 * id's resource, so every public field in a returned binding is non-null.
 */
package br.com.daldadex.iti.creditcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.creditcard.R;

import com.daldadex.ids.components.IdsText;

public final class ViewSuccessPhysicalCardActionSheetBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Looked up under imageViewActionSheet.
   */
  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final LinearLayout sectionContainer;

  /**
   * Looked up under txtDescriptionActionSheet, the same id name the denied-credit action sheet
   * binding uses.
   */
  @NonNull
  public final IdsText descriptionText;

  /**
   * Looked up under txtSectionTitle.
   */
  @NonNull
  public final IdsText sectionTitleText;

  /**
   * Looked up under txtSubTitleActionSheet.
   */
  @NonNull
  public final IdsText subTitleText;

  private ViewSuccessPhysicalCardActionSheetBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatImageView imageView, @NonNull LinearLayout sectionContainer,
      @NonNull IdsText descriptionText, @NonNull IdsText sectionTitleText,
      @NonNull IdsText subTitleText) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.sectionContainer = sectionContainer;
    this.descriptionText = descriptionText;
    this.sectionTitleText = sectionTitleText;
    this.subTitleText = subTitleText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSuccessPhysicalCardActionSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSuccessPhysicalCardActionSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout parameters here. Attaching happens in the next step and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_success_physical_card_action_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSuccessPhysicalCardActionSheetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.imageViewActionSheet;
      AppCompatImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.sectionContainer;
      LinearLayout sectionContainer = rootView.findViewById(id);
      if (sectionContainer == null) {
        break missingId;
      }

      id = R.id.txtDescriptionActionSheet;
      IdsText descriptionText = rootView.findViewById(id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.txtSectionTitle;
      IdsText sectionTitleText = rootView.findViewById(id);
      if (sectionTitleText == null) {
        break missingId;
      }

      id = R.id.txtSubTitleActionSheet;
      IdsText subTitleText = rootView.findViewById(id);
      if (subTitleText == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless rootView is a NestedScrollView.
      return new ViewSuccessPhysicalCardActionSheetBinding((NestedScrollView) rootView, imageView,
          sectionContainer, descriptionText, sectionTitleText, subTitleText);
    }
    // For example, a missing section container gives a message ending in id/sectionContainer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
