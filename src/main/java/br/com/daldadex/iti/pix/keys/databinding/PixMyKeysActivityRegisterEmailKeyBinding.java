/*
 * Binds the pix_my_keys_activity_register_email_key layout: a CoordinatorLayout root holding a
 * continue button, a navigation header and an email input field. The inflate overloads create the
 * view and hand it to bind. bind looks up the three children by id and throws, naming the first
 * absent one, so an instance always carries non-null views.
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

import com.daldadex.ids.components.IdsMainButton;
import com.daldadex.ids.components.inputTextField.IdsInputTextField;
import com.daldadex.ids.components.navigationHeader.IdsNavigationHeader;

public final class PixMyKeysActivityRegisterEmailKeyBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final IdsMainButton continueButton;

  @NonNull
  public final IdsNavigationHeader header;

  /**
   * Bound from id pixMyKeysInEmail. The continue button and the header come from btContinue and
   * headerRegisterEmailPix.
   */
  @NonNull
  public final IdsInputTextField emailField;

  private PixMyKeysActivityRegisterEmailKeyBinding(@NonNull CoordinatorLayout rootView,
      @NonNull IdsMainButton continueButton, @NonNull IdsNavigationHeader header,
      @NonNull IdsInputTextField emailField) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.header = header;
    this.emailField = emailField;
  }

  @Override
  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public CoordinatorLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static PixMyKeysActivityRegisterEmailKeyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the caller to place the returned root in
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PixMyKeysActivityRegisterEmailKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies LayoutParams. Attaching is left to the addView below,
    // so the returned binding wraps the inflated root and not the parent.
    View root = inflater.inflate(R.layout.pix_my_keys_activity_register_email_key, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PixMyKeysActivityRegisterEmailKeyBinding bind(@NonNull View rootView) {
    // Any missing view jumps out of the block with its id set for the error message.
    int id;
    missingId: {
      // Lookup order decides which id the error reports. If both btContinue and pixMyKeysInEmail
      // are absent, only btContinue is named.
      id = R.id.btContinue;
      IdsMainButton continueButton = rootView.findViewById(id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.headerRegisterEmailPix;
      IdsNavigationHeader header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.pixMyKeysInEmail;
      IdsInputTextField emailField = rootView.findViewById(id);
      if (emailField == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a CoordinatorLayout.
      return new PixMyKeysActivityRegisterEmailKeyBinding((CoordinatorLayout) rootView,
          continueButton, header, emailField);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
