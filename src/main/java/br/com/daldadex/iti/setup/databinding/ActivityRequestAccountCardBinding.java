/*
 * Gives typed access to the views of the activity_request_account_card layout: a password code
 * field, two subtitle texts each with an error icon, an empty card image, header, fixed buttons,
 * containers, a scroll view and guidelines. Both inflate methods end in bind, which resolves
 * twelve children by id in a fixed order. It returns the binding only when all twelve are present
 * and otherwise throws, naming the first missing id. The root is used twice, as rootView and as
 * rootContainer.
 */
package br.com.daldadex.iti.setup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.daldadex.iti.setup.R;

import com.daldadex.ids.components.IdsIcon;
import com.daldadex.ids.components.IdsPasswordCode;
import com.daldadex.ids.components.IdsText;
import com.daldadex.ids.components.button.IdsFixedButtonLayout;
import com.daldadex.ids.components.navigationHeader.IdsNavigationHeader;

public final class ActivityRequestAccountCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Always the same object as rootView, because bind sets it by casting the root rather than
   * looking up a child.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  /**
   * Field names do not all match the layout ids: idsTitle holds ids_header_password_account_card
   * and passwordField holds ids_password_code_password_account_card.
   */
  @NonNull
  public final IdsFixedButtonLayout idsFblPasswordAccountCard;

  @NonNull
  public final IdsNavigationHeader idsTitle;

  /**
   * The first and second error icons pair with the first and second subtitle texts, going by their
   * ids.
   */
  @NonNull
  public final IdsIcon idsIconErrorFirstSubtitlePasswordAccountCard;

  @NonNull
  public final IdsIcon idsIconErrorSecondSubtitlePasswordAccountCard;

  @NonNull
  public final IdsPasswordCode passwordField;

  @NonNull
  public final IdsText idsTxtFirstSubtitlePasswordAccountCard;

  @NonNull
  public final IdsText idsTxtSecondSubtitlePasswordAccountCard;

  @NonNull
  public final AppCompatImageView emptyCardImage;

  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Private, so each field is assigned exactly once, and only from bind after every required view
   * has been found.
   */
  private ActivityRequestAccountCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootContainer, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull IdsFixedButtonLayout fixedButtons,
      @NonNull IdsNavigationHeader header, @NonNull IdsIcon firstSubtitleIcon,
      @NonNull IdsIcon secondSubtitleIcon, @NonNull IdsPasswordCode passwordCode,
      @NonNull IdsText firstSubtitle, @NonNull IdsText secondSubtitle,
      @NonNull AppCompatImageView emptyCardImage, @NonNull ConstraintLayout mainContainer,
      @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.rootContainer = rootContainer;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.idsFblPasswordAccountCard = fixedButtons;
    this.idsTitle = header;
    this.idsIconErrorFirstSubtitlePasswordAccountCard = firstSubtitleIcon;
    this.idsIconErrorSecondSubtitlePasswordAccountCard = secondSubtitleIcon;
    this.passwordField = passwordCode;
    this.idsTxtFirstSubtitlePasswordAccountCard = firstSubtitle;
    this.idsTxtSecondSubtitlePasswordAccountCard = secondSubtitle;
    this.emptyCardImage = emptyCardImage;
    this.mainContainer = mainContainer;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRequestAccountCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root gets no
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRequestAccountCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that inflate returns the layout root itself, not the parent.
    // When attachToParent is true, parent must not be null, since addView is called on it without
    // a check.
    View root = inflater.inflate(R.layout.activity_request_account_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRequestAccountCardBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by its resource name.
    int id;
    // Any null lookup breaks to the code after this block, and id still holds the id that failed.
    missingId: {
      // The root is cast directly rather than found by id, so no missing-view check covers it. A
      // root that is not a ConstraintLayout throws ClassCastException here, before any lookup
      // runs.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.guideline_end_password_account_card;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_start_password_account_card;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.ids_fbl_password_account_card;
      IdsFixedButtonLayout fixedButtons = ViewBindings.findChildViewById(rootView, id);
      if (fixedButtons == null) {
        break missingId;
      }

      id = R.id.ids_header_password_account_card;
      IdsNavigationHeader header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.ids_icon_error_first_subtitle_password_account_card;
      IdsIcon firstSubtitleIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstSubtitleIcon == null) {
        break missingId;
      }

      id = R.id.ids_icon_error_second_subtitle_password_account_card;
      IdsIcon secondSubtitleIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondSubtitleIcon == null) {
        break missingId;
      }

      // Only the view type is fixed here. Whatever the password code field holds is handled
      // outside this binding.
      id = R.id.ids_password_code_password_account_card;
      IdsPasswordCode passwordCode = ViewBindings.findChildViewById(rootView, id);
      if (passwordCode == null) {
        break missingId;
      }

      id = R.id.ids_txt_first_subtitle_password_account_card;
      IdsText firstSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (firstSubtitle == null) {
        break missingId;
      }

      id = R.id.ids_txt_second_subtitle_password_account_card;
      IdsText secondSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (secondSubtitle == null) {
        break missingId;
      }

      id = R.id.iv_empty_card_password_account_card;
      AppCompatImageView emptyCardImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyCardImage == null) {
        break missingId;
      }

      // Unlike rootContainer, mainContainer is searched for below the root by its own id and must
      // exist in the layout.
      id = R.id.main_container_account_card;
      ConstraintLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.scroll_view_request_account_card;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Reached only after all twelve lookups return non-null. The root is cast a second time for
      // rootView, so both parameters receive the same instance.
      return new ActivityRequestAccountCardBinding((ConstraintLayout) rootView, rootContainer,
          guidelineEnd, guidelineStart, fixedButtons, header, firstSubtitleIcon, secondSubtitleIcon,
          passwordCode, firstSubtitle, secondSubtitle, emptyCardImage, mainContainer, scrollView);
    }
    // If the scroll view were the only missing view, id would be scroll_view_request_account_card
    // and the message would end with id/scroll_view_request_account_card.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
