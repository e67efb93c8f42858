/*
 * Binds the views of the credicard_physical_card_activity layout to typed final fields, so callers
 * reach them without repeated lookups. Either inflate overload builds the view tree from the
 * layout and passes its root to bind. bind fetches every required child by id and hands them all
 * to the private constructor. bind stops at the first child it cannot find and throws, so a
 * binding it returns has every field non-null. The root must be a ScrollView, because bind casts
 * it to that type and getRoot returns it.
 */
package br.com.daldadex.iti.creditcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.creditcard.R;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.daldadex.ids.components.IdsActionButton;
import com.daldadex.ids.components.IdsDivider;
import com.daldadex.ids.components.IdsIconButton;
import com.daldadex.ids.components.IdsInformativeTag;
import com.daldadex.ids.components.IdsText;

/**
 * Instances come only from bind, since the constructor is private, and every view field is final,
 * so no reference changes after binding.
 */
public final class CredicardPhysicalCardActivityBinding implements ViewBinding {
  /**
   * This is the same view bind received, kept private and exposed only through getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final IdsIconButton btnBack;

  @NonNull
  public final IdsActionButton btnCopyNumber;

  @NonNull
  public final IdsActionButton btnHideData;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final IdsDivider dividerSectionName;

  @NonNull
  public final IdsDivider idsDivider;

  @NonNull
  public final IdsDivider idsDivider2;

  /**
   * Filled from the ivPhysicalCard id; several fields here have names that differ from their
   * layout ids, so check bind before renaming either side.
   */
  @NonNull
  public final ImageView physicalCardImage;

  /**
   * Filled from layout_card_cvv, while cvvText comes from the separate tv_card_cvv id.
   */
  @NonNull
  public final LinearLayout cvvLayout;

  @NonNull
  public final LinearLayout expiringDateLayout;

  @NonNull
  public final LinearLayout cardNameLayout;

  @NonNull
  public final LinearLayout cardNumberLayout;

  @NonNull
  public final LinearLayout layoutHeader;

  /**
   * Looked up under the shimmer id, which CreditcardActivityTaxesandfeesBinding also uses; each
   * bind searches only beneath its own root, so the two do not clash.
   */
  @NonNull
  public final ShimmerFrameLayout shimmer;

  @NonNull
  public final IdsInformativeTag tvBlock;

  @NonNull
  public final IdsText cvvText;

  @NonNull
  public final IdsText expiringDateText;

  @NonNull
  public final IdsText tvCardName;

  @NonNull
  public final IdsText tvCardNumber;

  @NonNull
  public final IdsText tvDescription;

  @NonNull
  public final IdsText tvHeaderSubtitle;

  @NonNull
  public final IdsText tvHeaderTitle;

  @NonNull
  public final IdsText tvLabelCardCvv;

  /**
   * Filled from tv_label_card_expering_data; that id must stay spelled this way in the layout for
   * the lookup to succeed.
   */
  @NonNull
  public final IdsText tvLabelCardExperingData;

  @NonNull
  public final IdsText tvLabelCardName;

  @NonNull
  public final IdsText tvLabelCardNumber;

  /**
   * Takes the root and all twenty-six children in the order bind finds them; it only stores
   * references, and the non-null guarantee comes from the checks in bind.
   */
  private CredicardPhysicalCardActivityBinding(@NonNull ScrollView rootView,
      @NonNull IdsIconButton btnBack, @NonNull IdsActionButton btnCopyNumber,
      @NonNull IdsActionButton btnHideData, @NonNull ConstraintLayout container,
      @NonNull IdsDivider dividerSectionName, @NonNull IdsDivider idsDivider,
      @NonNull IdsDivider idsDivider2, @NonNull ImageView physicalCardImage,
      @NonNull LinearLayout cvvLayout, @NonNull LinearLayout expiringDateLayout,
      @NonNull LinearLayout cardNameLayout, @NonNull LinearLayout cardNumberLayout,
      @NonNull LinearLayout layoutHeader, @NonNull ShimmerFrameLayout shimmer,
      @NonNull IdsInformativeTag tvBlock, @NonNull IdsText cvvText,
      @NonNull IdsText expiringDateText, @NonNull IdsText tvCardName,
      @NonNull IdsText tvCardNumber, @NonNull IdsText tvDescription,
      @NonNull IdsText tvHeaderSubtitle, @NonNull IdsText tvHeaderTitle,
      @NonNull IdsText tvLabelCardCvv, @NonNull IdsText tvLabelCardExperingData,
      @NonNull IdsText tvLabelCardName, @NonNull IdsText tvLabelCardNumber) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCopyNumber = btnCopyNumber;
    this.btnHideData = btnHideData;
    this.container = container;
    this.dividerSectionName = dividerSectionName;
    this.idsDivider = idsDivider;
    this.idsDivider2 = idsDivider2;
    this.physicalCardImage = physicalCardImage;
    this.cvvLayout = cvvLayout;
    this.expiringDateLayout = expiringDateLayout;
    this.cardNameLayout = cardNameLayout;
    this.cardNumberLayout = cardNumberLayout;
    this.layoutHeader = layoutHeader;
    this.shimmer = shimmer;
    this.tvBlock = tvBlock;
    this.cvvText = cvvText;
    this.expiringDateText = expiringDateText;
    this.tvCardName = tvCardName;
    this.tvCardNumber = tvCardNumber;
    this.tvDescription = tvDescription;
    this.tvHeaderSubtitle = tvHeaderSubtitle;
    this.tvHeaderTitle = tvHeaderTitle;
    this.tvLabelCardCvv = tvLabelCardCvv;
    this.tvLabelCardExperingData = tvLabelCardExperingData;
    this.tvLabelCardName = tvLabelCardName;
    this.tvLabelCardNumber = tvLabelCardNumber;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attach, so the returned root has no parent for its layout
   * attributes to resolve against.
   */
  @NonNull
  public static CredicardPhysicalCardActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CredicardPhysicalCardActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; when attachToRoot is true, inflate returns the
    // parent rather than the layout root, and bind needs the layout root. The parent here only
    // supplies matching layout params.
    View root = inflater.inflate(R.layout.credicard_physical_card_activity, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if an id is missing the call throws with the root already
    // added to parent.
    return bind(root);
  }

  /**
   * Looks up each required child in a fixed order. A failed lookup breaks out of the labeled block
   * to the error code below, while full success returns from inside the block.
   */
  @NonNull
  public static CredicardPhysicalCardActivityBinding bind(@NonNull View rootView) {
    // Each step sets this before calling findViewById, so after a break it still names the view
    // that was missing.
    int id;
    missingId: {
      id = R.id.btn_back;
      // findViewById searches rootView and its descendants and returns null when no view has the
      // id; a null result is the only thing that ends the lookups early.
      IdsIconButton btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_copy_number;
      IdsActionButton btnCopyNumber = rootView.findViewById(id);
      if (btnCopyNumber == null) {
        break missingId;
      }

      id = R.id.btn_hide_data;
      IdsActionButton btnHideData = rootView.findViewById(id);
      if (btnHideData == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.divider_section_name;
      IdsDivider dividerSectionName = rootView.findViewById(id);
      if (dividerSectionName == null) {
        break missingId;
      }

      id = R.id.idsDivider;
      IdsDivider idsDivider = rootView.findViewById(id);
      if (idsDivider == null) {
        break missingId;
      }

      id = R.id.idsDivider2;
      IdsDivider idsDivider2 = rootView.findViewById(id);
      if (idsDivider2 == null) {
        break missingId;
      }

      id = R.id.ivPhysicalCard;
      ImageView physicalCardImage = rootView.findViewById(id);
      if (physicalCardImage == null) {
        break missingId;
      }

      id = R.id.layout_card_cvv;
      LinearLayout cvvLayout = rootView.findViewById(id);
      if (cvvLayout == null) {
        break missingId;
      }

      id = R.id.layout_card_expiring_date;
      LinearLayout expiringDateLayout = rootView.findViewById(id);
      if (expiringDateLayout == null) {
        break missingId;
      }

      id = R.id.layout_card_name;
      LinearLayout cardNameLayout = rootView.findViewById(id);
      if (cardNameLayout == null) {
        break missingId;
      }

      id = R.id.layout_card_number;
      LinearLayout cardNumberLayout = rootView.findViewById(id);
      if (cardNumberLayout == null) {
        break missingId;
      }

      id = R.id.layout_header;
      LinearLayout layoutHeader = rootView.findViewById(id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.shimmer;
      ShimmerFrameLayout shimmer = rootView.findViewById(id);
      if (shimmer == null) {
        break missingId;
      }

      id = R.id.tv_block;
      IdsInformativeTag tvBlock = rootView.findViewById(id);
      if (tvBlock == null) {
        break missingId;
      }

      id = R.id.tv_card_cvv;
      IdsText cvvText = rootView.findViewById(id);
      if (cvvText == null) {
        break missingId;
      }

      id = R.id.tv_card_expiring_date;
      IdsText expiringDateText = rootView.findViewById(id);
      if (expiringDateText == null) {
        break missingId;
      }

      id = R.id.tv_card_name;
      IdsText tvCardName = rootView.findViewById(id);
      if (tvCardName == null) {
        break missingId;
      }

      id = R.id.tv_card_number;
      IdsText tvCardNumber = rootView.findViewById(id);
      if (tvCardNumber == null) {
        break missingId;
      }

      // Example: if the layout lacked tv_description, the nineteen lookups before this one
      // succeed, this one returns null, and the break leaves id equal to R.id.tv_description.
      id = R.id.tv_description;
      IdsText tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_header_subtitle;
      IdsText tvHeaderSubtitle = rootView.findViewById(id);
      if (tvHeaderSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_header_title;
      IdsText tvHeaderTitle = rootView.findViewById(id);
      if (tvHeaderTitle == null) {
        break missingId;
      }

      id = R.id.tv_label_card_cvv;
      IdsText tvLabelCardCvv = rootView.findViewById(id);
      if (tvLabelCardCvv == null) {
        break missingId;
      }

      id = R.id.tv_label_card_expering_data;
      IdsText tvLabelCardExperingData = rootView.findViewById(id);
      if (tvLabelCardExperingData == null) {
        break missingId;
      }

      id = R.id.tv_label_card_name;
      IdsText tvLabelCardName = rootView.findViewById(id);
      if (tvLabelCardName == null) {
        break missingId;
      }

      id = R.id.tv_label_card_number;
      IdsText tvLabelCardNumber = rootView.findViewById(id);
      if (tvLabelCardNumber == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ScrollView; a root of another type throws
      // ClassCastException here, after every child lookup has succeeded.
      return new CredicardPhysicalCardActivityBinding((ScrollView) rootView, btnBack, btnCopyNumber,
          btnHideData, container, dividerSectionName, idsDivider, idsDivider2, physicalCardImage,
          cvvLayout, expiringDateLayout, cardNameLayout, cardNumberLayout, layoutHeader,
          shimmer, tvBlock, cvvText, expiringDateText, tvCardName, tvCardNumber, tvDescription,
          tvHeaderSubtitle, tvHeaderTitle, tvLabelCardCvv, tvLabelCardExperingData, tvLabelCardName,
          tvLabelCardNumber);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, so the message ends in id/tv_description rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
