/*
 * Binds the twelve child views of the pix_my_keys_generic_view layout: two buttons, a Group, two
 * guidelines, an ItiTextViewIcon, an image and five text views under a ConstraintLayout root.
 * inflate builds the layout and hands its root to bind. bind finds each child by id in a fixed
 * order and, once all are found, stores them in public final fields through the private
 * constructor. If any lookup returns null, bind stops and throws a NullPointerException naming the
 * missing id, so a binding never holds a null view.
 */
package br.com.daldadex.iti.pix.keys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.pix.keys.R;

import com.elrerix.ititextviewicon.ItiTextViewIcon;

public final class PixMyKeysGenericViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btPrimary;

  @NonNull
  public final Button btSecondary;

  @NonNull
  public final Group groupLampDesc;

  @NonNull
  public final Guideline guidelineLeftPix;

  @NonNull
  public final Guideline guidelineRightPix;

  @NonNull
  public final ItiTextViewIcon icClaimLamp;

  @NonNull
  public final ImageView imgContent;

  @NonNull
  public final TextView tvBottomText;

  @NonNull
  public final TextView tvLampInfo;

  @NonNull
  public final TextView tvMediumSubtitle;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  private PixMyKeysGenericViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btPrimary, @NonNull Button btSecondary, @NonNull Group groupLampDesc,
      @NonNull Guideline guidelineLeftPix, @NonNull Guideline guidelineRightPix,
      @NonNull ItiTextViewIcon icClaimLamp, @NonNull ImageView imgContent,
      @NonNull TextView tvBottomText, @NonNull TextView tvLampInfo,
      @NonNull TextView tvMediumSubtitle, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btPrimary = btPrimary;
    this.btSecondary = btSecondary;
    this.groupLampDesc = groupLampDesc;
    this.guidelineLeftPix = guidelineLeftPix;
    this.guidelineRightPix = guidelineRightPix;
    this.icClaimLamp = icClaimLamp;
    this.imgContent = imgContent;
    this.tvBottomText = tvBottomText;
    this.tvLampInfo = tvLampInfo;
    this.tvMediumSubtitle = tvMediumSubtitle;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PixMyKeysGenericViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes the returned view the layout's own root rather
    // than the parent, so bind searches the right tree. parent may be null here, but it must be
    // non-null when attachToParent is true because it is then used for addView.
    View root = inflater.inflate(R.layout.pix_my_keys_generic_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PixMyKeysGenericViewBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be reported by name.
    int id;
    // Each lookup breaks out of this labeled block at its first null and skips the rest. Control
    // reaches the code after the block only when a view is missing; otherwise bind returns from
    // inside it.
    missingId: {
      id = R.id.btPrimary;
      Button btPrimary = (Button) rootView.findViewById(id);
      if (btPrimary == null) {
        break missingId;
      }

      id = R.id.btSecondary;
      Button btSecondary = (Button) rootView.findViewById(id);
      if (btSecondary == null) {
        break missingId;
      }

      id = R.id.groupLampDesc;
      Group groupLampDesc = (Group) rootView.findViewById(id);
      if (groupLampDesc == null) {
        break missingId;
      }

      id = R.id.guideline_left_pix;
      Guideline guidelineLeftPix = (Guideline) rootView.findViewById(id);
      if (guidelineLeftPix == null) {
        break missingId;
      }

      id = R.id.guideline_right_pix;
      Guideline guidelineRightPix = (Guideline) rootView.findViewById(id);
      if (guidelineRightPix == null) {
        break missingId;
      }

      id = R.id.icClaimLamp;
      ItiTextViewIcon icClaimLamp = (ItiTextViewIcon) rootView.findViewById(id);
      if (icClaimLamp == null) {
        break missingId;
      }

      id = R.id.imgContent;
      ImageView imgContent = (ImageView) rootView.findViewById(id);
      if (imgContent == null) {
        break missingId;
      }

      id = R.id.tvBottomText;
      TextView tvBottomText = (TextView) rootView.findViewById(id);
      if (tvBottomText == null) {
        break missingId;
      }

      id = R.id.tvLampInfo;
      TextView tvLampInfo = (TextView) rootView.findViewById(id);
      if (tvLampInfo == null) {
        break missingId;
      }

      id = R.id.tvMediumSubtitle;
      TextView tvMediumSubtitle = (TextView) rootView.findViewById(id);
      if (tvMediumSubtitle == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = (TextView) rootView.findViewById(id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed. The cast requires the root itself to be a
      // ConstraintLayout and throws ClassCastException if it is not.
      return new PixMyKeysGenericViewBinding((ConstraintLayout) rootView, btPrimary, btSecondary,
          groupLampDesc, guidelineLeftPix, guidelineRightPix, icClaimLamp, imgContent, tvBottomText,
          tvLampInfo, tvMediumSubtitle, tvSubtitle, tvTitle);
    }
    // For example, if tvTitle is the only view absent, id still holds R.id.tvTitle at the break,
    // and getResourceName turns it into its full name in package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
