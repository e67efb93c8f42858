/*
 * Holds typed references to the views of the pix_my_keys_activity_confirm_create_key layout, whose
 * root is a ScrollView. Either inflate overload inflates the layout and hands the root to bind.
 * bind looks up each required child by ID, fails on the first one absent, and only then calls the
 * private constructor. Callers then read the public final fields and getRoot.
 */
package br.com.daldadex.iti.pix.keys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.pix.keys.R;

import com.daldadex.ids.components.button.IdsFixedButtonLayout;
import com.daldadex.ids.components.navigationHeader.IdsNavigationHeader;

public final class PixMyKeysActivityConfirmCreateKeyBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final IdsFixedButtonLayout btnRegisterKey;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final LinearLayout contentInfo;

  /**
   * Not found by ID: bind casts the root itself, so this field and rootView refer to the same
   * ScrollView.
   */
  @NonNull
  public final ScrollView rootScrollView;

  @NonNull
  public final IdsNavigationHeader toolbar;

  @NonNull
  public final TextView tvConfirmCreateKeyAlertBank;

  @NonNull
  public final TextView tvConfirmCreateKeyFirstDescription;

  @NonNull
  public final TextView tvConfirmCreateKeyReminder;

  @NonNull
  public final TextView tvConfirmCreateKeySecondDescription;

  @NonNull
  public final TextView tvConfirmCreateKeyValue;

  /**
   * Private, so instances come only from bind, after every child has been checked non-null; the
   * arguments are stored as given.
   */
  private PixMyKeysActivityConfirmCreateKeyBinding(@NonNull ScrollView rootView,
      @NonNull IdsFixedButtonLayout btnRegisterKey, @NonNull LinearLayout contentContainer,
      @NonNull LinearLayout contentInfo, @NonNull ScrollView rootScrollView,
      @NonNull IdsNavigationHeader toolbar, @NonNull TextView tvConfirmCreateKeyAlertBank,
      @NonNull TextView tvConfirmCreateKeyFirstDescription,
      @NonNull TextView tvConfirmCreateKeyReminder,
      @NonNull TextView tvConfirmCreateKeySecondDescription,
      @NonNull TextView tvConfirmCreateKeyValue) {
    this.rootView = rootView;
    this.btnRegisterKey = btnRegisterKey;
    this.contentContainer = contentContainer;
    this.contentInfo = contentInfo;
    this.rootScrollView = rootScrollView;
    this.toolbar = toolbar;
    this.tvConfirmCreateKeyAlertBank = tvConfirmCreateKeyAlertBank;
    this.tvConfirmCreateKeyFirstDescription = tvConfirmCreateKeyFirstDescription;
    this.tvConfirmCreateKeyReminder = tvConfirmCreateKeyReminder;
    this.tvConfirmCreateKeySecondDescription = tvConfirmCreateKeySecondDescription;
    this.tvConfirmCreateKeyValue = tvConfirmCreateKeyValue;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PixMyKeysActivityConfirmCreateKeyBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PixMyKeysActivityConfirmCreateKeyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so inflate returns the layout's own root rather than
    // parent, while parent still supplies layout params; attaching is done by hand below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.pix_my_keys_activity_confirm_create_key, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PixMyKeysActivityConfirmCreateKeyBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by ID.
    int id;
    // Any failed lookup breaks out of this block, skipping the return, and id still holds the ID
    // of the view that was missing. For example, if content_container is absent, id equals
    // R.id.content_container and the later checks never run.
    missingId: {
      id = R.id.btn_register_key;
      IdsFixedButtonLayout btnRegisterKey = (IdsFixedButtonLayout) rootView.findViewById(id);
      if (btnRegisterKey == null) {
        break missingId;
      }

      id = R.id.content_container;
      LinearLayout contentContainer = (LinearLayout) rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.content_info;
      LinearLayout contentInfo = (LinearLayout) rootView.findViewById(id);
      if (contentInfo == null) {
        break missingId;
      }

      // The root is cast, not searched, so this throws ClassCastException if bind is given a view
      // that is not a ScrollView.
      ScrollView rootScrollView = (ScrollView) rootView;

      id = R.id.toolbar;
      IdsNavigationHeader toolbar = (IdsNavigationHeader) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_confirm_create_key_alert_bank;
      TextView tvConfirmCreateKeyAlertBank = (TextView) rootView.findViewById(id);
      if (tvConfirmCreateKeyAlertBank == null) {
        break missingId;
      }

      id = R.id.tv_confirm_create_key_first_description;
      TextView tvConfirmCreateKeyFirstDescription = (TextView) rootView.findViewById(id);
      if (tvConfirmCreateKeyFirstDescription == null) {
        break missingId;
      }

      id = R.id.tv_confirm_create_key_reminder;
      TextView tvConfirmCreateKeyReminder = (TextView) rootView.findViewById(id);
      if (tvConfirmCreateKeyReminder == null) {
        break missingId;
      }

      id = R.id.tv_confirm_create_key_second_description;
      TextView tvConfirmCreateKeySecondDescription = (TextView) rootView.findViewById(id);
      if (tvConfirmCreateKeySecondDescription == null) {
        break missingId;
      }

      id = R.id.tv_confirm_create_key_value;
      TextView tvConfirmCreateKeyValue = (TextView) rootView.findViewById(id);
      if (tvConfirmCreateKeyValue == null) {
        break missingId;
      }

      return new PixMyKeysActivityConfirmCreateKeyBinding((ScrollView) rootView, btnRegisterKey,
          contentContainer, contentInfo, rootScrollView, toolbar, tvConfirmCreateKeyAlertBank,
          tvConfirmCreateKeyFirstDescription, tvConfirmCreateKeyReminder,
          tvConfirmCreateKeySecondDescription, tvConfirmCreateKeyValue);
    }
    // Turns the numeric ID left by the failed step into its resource name for the message; this
    // runs only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
