/*
 * Wraps an already inflated LinearLayout that holds copy, delete and share menu buttons plus a
 * prompt text. There is no inflate method. bind takes the root, finds the four children by id and
 * returns the binding, or throws a NullPointerException naming the first id that is absent.
 */
package br.com.daldadex.iti.pix.keys.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.pix.keys.R;

import com.daldadex.ids.components.IdsMenuButton;
import com.daldadex.ids.components.IdsText;

public final class PixMyKeysFragmentKeyInfoActionMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IdsMenuButton copyKeyButton;

  @NonNull
  public final IdsMenuButton deleteKeyButton;

  @NonNull
  public final IdsMenuButton shareKeyButton;

  /**
   * Bound from id txtWhatWantToDo. The three buttons come from menuCopyKey, menuDeleteKey and
   * menuShareKey.
   */
  @NonNull
  public final IdsText whatToDoText;

  private PixMyKeysFragmentKeyInfoActionMenuBinding(@NonNull LinearLayout rootView,
      @NonNull IdsMenuButton copyKeyButton, @NonNull IdsMenuButton deleteKeyButton,
      @NonNull IdsMenuButton shareKeyButton, @NonNull IdsText whatToDoText) {
    this.rootView = rootView;
    this.copyKeyButton = copyKeyButton;
    this.deleteKeyButton = deleteKeyButton;
    this.shareKeyButton = shareKeyButton;
    this.whatToDoText = whatToDoText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static PixMyKeysFragmentKeyInfoActionMenuBinding bind(@NonNull View rootView) {
    // Any missing view jumps out of the block with its id set for the error message.
    int id;
    missingId: {
      // Order matters only for the error. If menuDeleteKey and txtWhatWantToDo are both missing,
      // the message names menuDeleteKey.
      id = R.id.menuCopyKey;
      IdsMenuButton copyKeyButton = rootView.findViewById(id);
      if (copyKeyButton == null) {
        break missingId;
      }

      id = R.id.menuDeleteKey;
      IdsMenuButton deleteKeyButton = rootView.findViewById(id);
      if (deleteKeyButton == null) {
        break missingId;
      }

      id = R.id.menuShareKey;
      IdsMenuButton shareKeyButton = rootView.findViewById(id);
      if (shareKeyButton == null) {
        break missingId;
      }

      id = R.id.txtWhatWantToDo;
      IdsText whatToDoText = rootView.findViewById(id);
      if (whatToDoText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the bound view is a LinearLayout.
      return new PixMyKeysFragmentKeyInfoActionMenuBinding((LinearLayout) rootView, copyKeyButton,
          deleteKeyButton, shareKeyButton, whatToDoText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
