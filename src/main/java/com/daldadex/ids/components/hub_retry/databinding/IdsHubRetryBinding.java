/*
 * Holds typed references to the card, message text and action text of the ids_hub_retry layout.
 * inflate adds the layout's views into the given parent and binds that parent, which then serves
 * as the root. bind checks the card, the message and the action in that order and throws a
 * NullPointerException naming the first one missing. No cast is made, so any view type can be the
 * root.
 */
package com.daldadex.ids.components.hub_retry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.daldadex.ids.components.IdsCardBase;
import com.daldadex.ids.components.IdsText;
import com.daldadex.ids.components.hub_retry.R;

/** View binding of the layout ids_hub_retry. */
public final class IdsHubRetryBinding implements ViewBinding {
  /**
   * The parent passed to inflate, or whatever view bind was given.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final IdsCardBase idsHubRetryCard;

  @NonNull
  public final IdsText messageText;

  @NonNull
  public final IdsText actionButton;

  private IdsHubRetryBinding(@NonNull View rootView, @NonNull IdsCardBase idsHubRetryCard, @NonNull IdsText messageText, @NonNull IdsText actionButton) {
    this.rootView = rootView;
    this.idsHubRetryCard = idsHubRetryCard;
    this.messageText = messageText;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IdsHubRetryBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent is rejected up front, with the message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout's views become children of parent, and nothing is kept from this call, so bind
    // finds them under parent.
    inflater.inflate(R.layout.ids_hub_retry, parent);
    return bind(parent);
  }

  @NonNull
  public static IdsHubRetryBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the view being looked up, so a failed lookup reports that view: for example, a
    // missing message text is named even though the card was found.
    missingId: {
      id = R.id.idsHubRetryCard;
      IdsCardBase idsHubRetryCard = rootView.findViewById(id);
      if (idsHubRetryCard == null) {
        break missingId;
      }
      id = R.id.messageText;
      IdsText messageText = rootView.findViewById(id);
      if (messageText == null) {
        break missingId;
      }
      id = R.id.actionButton;
      IdsText actionButton = rootView.findViewById(id);
      if (actionButton == null) {
        break missingId;
      }
      return new IdsHubRetryBinding(rootView, idsHubRetryCard, messageText, actionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
