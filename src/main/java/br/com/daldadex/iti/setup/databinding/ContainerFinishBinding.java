/*
 * Binds the views of the container_finish layout to typed fields so callers reach them without
 * repeated lookups. A caller either uses inflate, which hands the new root to bind, or passes an
 * already inflated root straight to bind. bind looks up each child by id in a fixed order and
 * stops at the first one that is absent, throwing with that id's resource name. Only when all
 * fourteen child lookups succeed does it build the binding. The resulting object holds final
 * references, so it describes one inflated view tree for its whole life.
 */
package br.com.daldadex.iti.setup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.daldadex.iti.setup.R;

import com.daldadex.ids.components.IdsCardBase;
import com.daldadex.ids.components.IdsDivider;
import com.daldadex.ids.components.IdsText;
import com.daldadex.ids.components.button.IdsFixedButtonLayout;

/**
 * Holds one reference per bound view; every field is set once in the private constructor, which
 * only bind calls.
 */
public final class ContainerFinishBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IdsCardBase cardBaseSetupFinish;

  /**
   * Same object as the root: bind assigns the root view itself here instead of looking up a child,
   * so it always equals getRoot().
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  /**
   * Filled from the view with id fbl_container_finish_setup; the field name differs from the id,
   * so search the layout by that id.
   */
  @NonNull
  public final IdsFixedButtonLayout fixedButtonLayout;

  @NonNull
  public final Guideline guidelineEndSetupFinish;

  @NonNull
  public final Guideline guidelineStartSetupFinish;

  @NonNull
  public final ImageView imgSetupFinish;

  @NonNull
  public final ConstraintLayout primaryContainerSetupFinish;

  @NonNull
  public final IdsDivider primaryDividerSetupFinish;

  /**
   * Holds the view with id primary_txt_subtitle_setup_finish; primaryTitle below likewise maps to
   * primary_txt_title_setup_finish.
   */
  @NonNull
  public final IdsText primarySubtitle;

  @NonNull
  public final IdsText primaryTitle;

  @NonNull
  public final ConstraintLayout secondaryContainerSetupFinish;

  @NonNull
  public final IdsDivider secondaryDividerSetupFinish;

  /**
   * Holds secondary_txt_subtitle_setup_finish; secondaryTitle maps to
   * secondary_txt_title_setup_finish.
   */
  @NonNull
  public final IdsText secondarySubtitle;

  @NonNull
  public final IdsText secondaryTitle;

  /**
   * Holds the view with id txt_container_value_finish_setup.
   */
  @NonNull
  public final IdsText valueText;

  /**
   * Parameters arrive in the same order as the lookups in bind; several share a type, so swapping
   * two arguments of one type still compiles but wires the wrong views.
   */
  private ContainerFinishBinding(@NonNull ConstraintLayout rootView,
      @NonNull IdsCardBase cardBaseSetupFinish, @NonNull ConstraintLayout containerLayout,
      @NonNull IdsFixedButtonLayout flbContainerFinishSetup,
      @NonNull Guideline guidelineEndSetupFinish, @NonNull Guideline guidelineStartSetupFinish,
      @NonNull ImageView imgSetupFinish, @NonNull ConstraintLayout primaryContainer,
      @NonNull IdsDivider primaryDividerSetupFinish,
      @NonNull IdsText primaryTxtSubtitleSetupFinish,
      @NonNull IdsText primaryTxtTitleSetupFinish,
      @NonNull ConstraintLayout secondaryContainer,
      @NonNull IdsDivider secondaryDividerSetupFinish,
      @NonNull IdsText secondaryTxtSubtitleSetupFinish,
      @NonNull IdsText secondaryTxtTitleSetupFinish,
      @NonNull IdsText txtContainerValueFinishSetup) {
    this.rootView = rootView;
    this.cardBaseSetupFinish = cardBaseSetupFinish;
    this.containerLayout = containerLayout;
    this.fixedButtonLayout = flbContainerFinishSetup;
    this.guidelineEndSetupFinish = guidelineEndSetupFinish;
    this.guidelineStartSetupFinish = guidelineStartSetupFinish;
    this.imgSetupFinish = imgSetupFinish;
    this.primaryContainerSetupFinish = primaryContainer;
    this.primaryDividerSetupFinish = primaryDividerSetupFinish;
    this.primarySubtitle = primaryTxtSubtitleSetupFinish;
    this.primaryTitle = primaryTxtTitleSetupFinish;
    this.secondaryContainerSetupFinish = secondaryContainer;
    this.secondaryDividerSetupFinish = secondaryDividerSetupFinish;
    this.secondarySubtitle = secondaryTxtSubtitleSetupFinish;
    this.secondaryTitle = secondaryTxtTitleSetupFinish;
    this.valueText = txtContainerValueFinishSetup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout attributes get no container to build layout
   * params from and the root stays unattached.
   */
  @NonNull
  public static ContainerFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContainerFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params for the
    // root from the parent while keeping the root detached until the explicit addView below.
    View root = inflater.inflate(R.layout.container_finish, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContainerFinishBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Labeled block: any failed lookup breaks out to the code after it with id still holding the
    // id that failed, while a full set of views returns from inside.
    missingId: {
      id = R.id.card_base_setup_finish;
      IdsCardBase cardBaseSetupFinish = ViewBindings.findChildViewById(rootView, id);
      if (cardBaseSetupFinish == null) {
        break missingId;
      }

      // The root is cast once the card lookup succeeds, so a root that is not a ConstraintLayout
      // fails with ClassCastException rather than the missing-view message.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = R.id.fbl_container_finish_setup;
      IdsFixedButtonLayout flbContainerFinishSetup = ViewBindings.findChildViewById(rootView, id);
      if (flbContainerFinishSetup == null) {
        break missingId;
      }

      id = R.id.guideline_end_setup_finish;
      Guideline guidelineEndSetupFinish = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEndSetupFinish == null) {
        break missingId;
      }

      id = R.id.guideline_start_setup_finish;
      Guideline guidelineStartSetupFinish = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStartSetupFinish == null) {
        break missingId;
      }

      id = R.id.img_setup_finish;
      ImageView imgSetupFinish = ViewBindings.findChildViewById(rootView, id);
      if (imgSetupFinish == null) {
        break missingId;
      }

      id = R.id.primary_container_setup_finish;
      ConstraintLayout primaryContainer = ViewBindings.findChildViewById(rootView, id);
      if (primaryContainer == null) {
        break missingId;
      }

      id = R.id.primary_divider_setup_finish;
      IdsDivider primaryDividerSetupFinish = ViewBindings.findChildViewById(rootView, id);
      if (primaryDividerSetupFinish == null) {
        break missingId;
      }

      id = R.id.primary_txt_subtitle_setup_finish;
      IdsText primaryTxtSubtitleSetupFinish = ViewBindings.findChildViewById(rootView, id);
      if (primaryTxtSubtitleSetupFinish == null) {
        break missingId;
      }

      id = R.id.primary_txt_title_setup_finish;
      IdsText primaryTxtTitleSetupFinish = ViewBindings.findChildViewById(rootView, id);
      if (primaryTxtTitleSetupFinish == null) {
        break missingId;
      }

      id = R.id.secondary_container_setup_finish;
      ConstraintLayout secondaryContainer = ViewBindings.findChildViewById(rootView, id);
      if (secondaryContainer == null) {
        break missingId;
      }

      id = R.id.secondary_divider_setup_finish;
      IdsDivider secondaryDividerSetupFinish = ViewBindings.findChildViewById(rootView, id);
      if (secondaryDividerSetupFinish == null) {
        break missingId;
      }

      id = R.id.secondary_txt_subtitle_setup_finish;
      IdsText secondaryTxtSubtitleSetupFinish = ViewBindings.findChildViewById(rootView, id);
      if (secondaryTxtSubtitleSetupFinish == null) {
        break missingId;
      }

      id = R.id.secondary_txt_title_setup_finish;
      IdsText secondaryTxtTitleSetupFinish = ViewBindings.findChildViewById(rootView, id);
      if (secondaryTxtTitleSetupFinish == null) {
        break missingId;
      }

      id = R.id.txt_container_value_finish_setup;
      IdsText txtContainerValueFinishSetup = ViewBindings.findChildViewById(rootView, id);
      if (txtContainerValueFinishSetup == null) {
        break missingId;
      }

      // The root is cast again for the rootView field; it is the same object already stored as
      // containerLayout.
      return new ContainerFinishBinding((ConstraintLayout) rootView, cardBaseSetupFinish,
          containerLayout, flbContainerFinishSetup, guidelineEndSetupFinish,
          guidelineStartSetupFinish, imgSetupFinish, primaryContainer, primaryDividerSetupFinish,
          primaryTxtSubtitleSetupFinish, primaryTxtTitleSetupFinish, secondaryContainer,
          secondaryDividerSetupFinish, secondaryTxtSubtitleSetupFinish,
          secondaryTxtTitleSetupFinish, txtContainerValueFinishSetup);
    }
    // Example: if img_setup_finish is absent, the four earlier lookups pass, id is left at
    // R.id.img_setup_finish, and getResourceName turns it into the package:type/entry name used in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
