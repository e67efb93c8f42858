/*
 * Binds the activity_framing_ids layout and exposes its components as final fields, each filled by
 * one lookup per ID. inflate builds the tree from R.layout.activity_framing_ids and forwards the
 * root to bind. bind resolves all 15 required views and calls the private constructor only when
 * none is missing; otherwise it throws and no binding exists. Field names do not repeat the layout
 * IDs: each ID carries a framingIds prefix that the field drops, so renaming an ID in the layout
 * means editing bind, not the field.
 */
package br.com.daldadex.iti.creditcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.creditcard.R;

import com.daldadex.ids.components.IdsIcon;
import com.daldadex.ids.components.IdsInformativeTag;
import com.daldadex.ids.components.IdsMainButton;
import com.daldadex.ids.components.IdsText;
import com.daldadex.ids.components.navigationHeader.IdsNavigationHeader;

public final class ActivityFramingIdsBinding implements ViewBinding {
  /**
   * The same object bind received, cast to ConstraintLayout; it has no ID lookup of its own.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up under R.id.framingIdsHeader; it is the one field whose name differs from its ID by
   * more than the dropped prefix.
   */
  @NonNull
  public final IdsNavigationHeader navigationHeader;

  @NonNull
  public final IdsText headerMessage;

  @NonNull
  public final IdsText headerTitle;

  /**
   * This class sets no adapter or layout manager on the RecyclerView, and it shows no items until
   * the caller provides them.
   */
  @NonNull
  public final RecyclerView phoneRecyclerView;

  @NonNull
  public final IdsText phoneTitle;

  @NonNull
  public final IdsMainButton renegotiationButton;

  @NonNull
  public final IdsText renegotiationMessage;

  @NonNull
  public final IdsInformativeTag renegotiationTag;

  @NonNull
  public final IdsText renegotiationTitle;

  @NonNull
  public final IdsIcon resolutionIcon;

  @NonNull
  public final IdsText resolutionMessage;

  @NonNull
  public final IdsText resolutionTitle;

  @NonNull
  public final IdsIcon situationIcon;

  @NonNull
  public final IdsText situationMessage;

  @NonNull
  public final IdsText situationTitle;

  /**
   * Private, so bind is the only path that creates instances, after checking each argument.
   * Argument order must match the call in bind; most parameters share the type IdsText, so a swap
   * would still compile.
   */
  private ActivityFramingIdsBinding(@NonNull ConstraintLayout rootView,
      @NonNull IdsNavigationHeader navigationHeader, @NonNull IdsText headerMessage,
      @NonNull IdsText headerTitle, @NonNull RecyclerView phoneRecyclerView,
      @NonNull IdsText phoneTitle, @NonNull IdsMainButton renegotiationButton,
      @NonNull IdsText renegotiationMessage, @NonNull IdsInformativeTag renegotiationTag,
      @NonNull IdsText renegotiationTitle, @NonNull IdsIcon resolutionIcon,
      @NonNull IdsText resolutionMessage, @NonNull IdsText resolutionTitle,
      @NonNull IdsIcon situationIcon, @NonNull IdsText situationMessage,
      @NonNull IdsText situationTitle) {
    this.rootView = rootView;
    this.navigationHeader = navigationHeader;
    this.headerMessage = headerMessage;
    this.headerTitle = headerTitle;
    this.phoneRecyclerView = phoneRecyclerView;
    this.phoneTitle = phoneTitle;
    this.renegotiationButton = renegotiationButton;
    this.renegotiationMessage = renegotiationMessage;
    this.renegotiationTag = renegotiationTag;
    this.renegotiationTitle = renegotiationTitle;
    this.resolutionIcon = resolutionIcon;
    this.resolutionMessage = resolutionMessage;
    this.resolutionTitle = resolutionTitle;
    this.situationIcon = situationIcon;
    this.situationMessage = situationMessage;
    this.situationTitle = situationTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): no parent supplies layout params and the root is not
   * attached.
   */
  @NonNull
  public static ActivityFramingIdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because parent.addView is called on it.
   */
  @NonNull
  public static ActivityFramingIdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root and uses parent only to
    // build its layout params.
    View root = inflater.inflate(R.layout.activity_framing_ids, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the 15 IDs in the order below and stops at the first absent one; rootView itself must be
   * a ConstraintLayout for the cast at construction to succeed.
   */
  @NonNull
  public static ActivityFramingIdsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    // If both framingIdsResolutionIcon and framingIdsSituationTitle are missing, the exception
    // names framingIdsResolutionIcon, because it is checked first.
    missingId: {
      id = R.id.framingIdsHeader;
      IdsNavigationHeader navigationHeader = rootView.findViewById(id);
      if (navigationHeader == null) {
        break missingId;
      }

      id = R.id.framingIdsHeaderMessage;
      IdsText headerMessage = rootView.findViewById(id);
      if (headerMessage == null) {
        break missingId;
      }

      id = R.id.framingIdsHeaderTitle;
      IdsText headerTitle = rootView.findViewById(id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.framingIdsPhoneRecyclerView;
      RecyclerView phoneRecyclerView = rootView.findViewById(id);
      if (phoneRecyclerView == null) {
        break missingId;
      }

      id = R.id.framingIdsPhoneTitle;
      IdsText phoneTitle = rootView.findViewById(id);
      if (phoneTitle == null) {
        break missingId;
      }

      id = R.id.framingIdsRenegotiationButton;
      IdsMainButton renegotiationButton = rootView.findViewById(id);
      if (renegotiationButton == null) {
        break missingId;
      }

      id = R.id.framingIdsRenegotiationMessage;
      IdsText renegotiationMessage = rootView.findViewById(id);
      if (renegotiationMessage == null) {
        break missingId;
      }

      id = R.id.framingIdsRenegotiationTag;
      IdsInformativeTag renegotiationTag = rootView.findViewById(id);
      if (renegotiationTag == null) {
        break missingId;
      }

      id = R.id.framingIdsRenegotiationTitle;
      IdsText renegotiationTitle = rootView.findViewById(id);
      if (renegotiationTitle == null) {
        break missingId;
      }

      id = R.id.framingIdsResolutionIcon;
      IdsIcon resolutionIcon = rootView.findViewById(id);
      if (resolutionIcon == null) {
        break missingId;
      }

      id = R.id.framingIdsResolutionMessage;
      IdsText resolutionMessage = rootView.findViewById(id);
      if (resolutionMessage == null) {
        break missingId;
      }

      id = R.id.framingIdsResolutionTitle;
      IdsText resolutionTitle = rootView.findViewById(id);
      if (resolutionTitle == null) {
        break missingId;
      }

      id = R.id.framingIdsSituationIcon;
      IdsIcon situationIcon = rootView.findViewById(id);
      if (situationIcon == null) {
        break missingId;
      }

      id = R.id.framingIdsSituationMessage;
      IdsText situationMessage = rootView.findViewById(id);
      if (situationMessage == null) {
        break missingId;
      }

      id = R.id.framingIdsSituationTitle;
      IdsText situationTitle = rootView.findViewById(id);
      if (situationTitle == null) {
        break missingId;
      }

      // Runs only after every lookup has returned a non-null view.
      return new ActivityFramingIdsBinding((ConstraintLayout) rootView, navigationHeader,
          headerMessage, headerTitle, phoneRecyclerView, phoneTitle, renegotiationButton,
          renegotiationMessage, renegotiationTag, renegotiationTitle, resolutionIcon,
          resolutionMessage, resolutionTitle, situationIcon, situationMessage, situationTitle);
    }
    // Converts the integer ID into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // bind signals a missing view by throwing, never by returning null or a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
