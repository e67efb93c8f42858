/*
 * Binds the pix_my_keys_activity_pix_register_phone_key layout, a CoordinatorLayout root with a
 * continue button, a navigation header and a nested content view that gets its own binding. bind
 * checks the button, then binds the content through
 * PixMyKeysActivityRegisterPhoneKeyContentBinding.bind, then checks the header. Any missing view
 * ends in a NullPointerException.
 */
package br.com.daldadex.iti.pix.keys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.pix.keys.R;

import com.daldadex.ids.components.button.IdsFixedButtonLayout;
import com.daldadex.ids.components.navigationHeader.IdsNavigationHeader;

public final class PixMyKeysActivityPixRegisterPhoneKeyBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final IdsFixedButtonLayout continueButton;

  /**
   * A nested binding, not a view: it is built from the view at R.id.content, and that view is
   * reached through the nested binding's own getRoot.
   */
  @NonNull
  public final PixMyKeysActivityRegisterPhoneKeyContentBinding contentBinding;

  @NonNull
  public final IdsNavigationHeader header;

  private PixMyKeysActivityPixRegisterPhoneKeyBinding(@NonNull CoordinatorLayout rootView,
      @NonNull IdsFixedButtonLayout continueButton,
      @NonNull PixMyKeysActivityRegisterPhoneKeyContentBinding contentBinding,
      @NonNull IdsNavigationHeader header) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.contentBinding = contentBinding;
    this.header = header;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PixMyKeysActivityPixRegisterPhoneKeyBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PixMyKeysActivityPixRegisterPhoneKeyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pix_my_keys_activity_pix_register_phone_key, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PixMyKeysActivityPixRegisterPhoneKeyBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by ID.
    int id;
    missingId: {
      id = R.id.bt_continue;
      IdsFixedButtonLayout continueButton = (IdsFixedButtonLayout) rootView.findViewById(id);
      if (continueButton == null) {
        break missingId;
      }

      // The content is found as a plain View, so only its presence is checked here; typing its
      // children is left to the nested binding.
      id = R.id.content;
      View content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }
      // Any exception from the nested bind, such as one of its own required views missing, is not
      // caught here and leaves this method before the header is checked.
      PixMyKeysActivityRegisterPhoneKeyContentBinding contentBinding = PixMyKeysActivityRegisterPhoneKeyContentBinding.bind(content);

      id = R.id.headerRegisterPhonePix;
      IdsNavigationHeader header = (IdsNavigationHeader) rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      return new PixMyKeysActivityPixRegisterPhoneKeyBinding((CoordinatorLayout) rootView,
          continueButton, contentBinding, header);
    }
    // Only the checks in this method reach this line, so the reported id is R.id.bt_continue,
    // R.id.content or R.id.headerRegisterPhonePix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
