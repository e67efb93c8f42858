/*
 * Binds the timed-transaction screen's layout. inflate builds the view tree from its resource and
 * passes it to bind. bind finds five child views by id: a loading view, a navigation header, an
 * image, a subtitle and a fixed button layout. It passes them, with the ConstraintLayout root, to
 * the private constructor. The first missing view stops bind with a NullPointerException naming
 * its id, so a returned binding holds no null field.
 */
package br.com.daldadex.iti.openfinancepayment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.openfinancepayment.R;

import com.daldadex.ids.components.IdsLoading;
import com.daldadex.ids.components.IdsText;
import com.daldadex.ids.components.button.IdsFixedButtonLayout;
import com.daldadex.ids.components.navigationHeader.IdsNavigationHeader;

@SuppressWarnings("ALL")
public final class OpfpTimedTransactionFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IdsLoading idsLoadingScreen;

  @NonNull
  public final IdsNavigationHeader timedTransactionHeader;

  @NonNull
  public final AppCompatImageView timedTransactionImage;

  @NonNull
  public final IdsText timedTransactionSubtitle;

  @NonNull
  public final IdsFixedButtonLayout timedTransactionWaitAuthorizationButtonLayout;

  private OpfpTimedTransactionFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull IdsLoading idsLoadingScreen,
      @NonNull IdsNavigationHeader timedTransactionHeader,
      @NonNull AppCompatImageView timedTransactionImage,
      @NonNull IdsText timedTransactionSubtitle,
      @NonNull IdsFixedButtonLayout timedTransactionWaitAuthorizationButtonLayout) {
    this.rootView = rootView;
    this.idsLoadingScreen = idsLoadingScreen;
    this.timedTransactionHeader = timedTransactionHeader;
    this.timedTransactionImage = timedTransactionImage;
    this.timedTransactionSubtitle = timedTransactionSubtitle;
    this.timedTransactionWaitAuthorizationButtonLayout = timedTransactionWaitAuthorizationButtonLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpfpTimedTransactionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so parent gives only layout params; the add below happens
    // only when attachToParent is true and needs a non-null parent.
    View root = inflater.inflate(R.layout.opfp_timed_transaction_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpfpTimedTransactionFragmentBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so the error path can name the one that failed.
    int id;
    missingId: {
      // Order decides which id is reported. If the loading view and header are found but
      // timed_transaction_image is not, the break happens with id set to that image id, and the
      // last two lookups are skipped.
      id = R.id.ids_loading_screen;
      IdsLoading idsLoadingScreen = (IdsLoading) rootView.findViewById(id);
      if (idsLoadingScreen == null) {
        break missingId;
      }

      id = R.id.timed_transaction_header;
      IdsNavigationHeader timedTransactionHeader = (IdsNavigationHeader) rootView.findViewById(id);
      if (timedTransactionHeader == null) {
        break missingId;
      }

      id = R.id.timed_transaction_image;
      AppCompatImageView timedTransactionImage = (AppCompatImageView) rootView.findViewById(id);
      if (timedTransactionImage == null) {
        break missingId;
      }

      id = R.id.timed_transaction_subtitle;
      IdsText timedTransactionSubtitle = (IdsText) rootView.findViewById(id);
      if (timedTransactionSubtitle == null) {
        break missingId;
      }

      id = R.id.timed_transaction_wait_authorization_button_layout;
      IdsFixedButtonLayout timedTransactionWaitAuthorizationButtonLayout = (IdsFixedButtonLayout) rootView.findViewById(id);
      if (timedTransactionWaitAuthorizationButtonLayout == null) {
        break missingId;
      }

      // All five views were found at this point; the cast requires the root to be a
      // ConstraintLayout, or ClassCastException is thrown.
      return new OpfpTimedTransactionFragmentBinding((ConstraintLayout) rootView, idsLoadingScreen,
          timedTransactionHeader, timedTransactionImage, timedTransactionSubtitle,
          timedTransactionWaitAuthorizationButtonLayout);
    }
    // Runs only after a break; getResourceName turns the numeric id into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
