/*
 * Binds a screen whose root is a ConstraintLayout with five required children: a main button, a
 * lock image, a navigation header, a subtitle and a title. Both inflate overloads end in bind.
 * bind resolves the children by id in declaration order and throws, naming the first absent one.
 * The no-parent overload leaves the root detached.
 */
package br.com.daldadex.iti.creditcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.creditcard.R;

import com.daldadex.ids.components.IdsMainButton;
import com.daldadex.ids.components.IdsText;
import com.daldadex.ids.components.navigationHeader.IdsNavigationHeader;

public final class Motiv8ActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IdsMainButton button;

  @NonNull
  public final ImageView imgLock;

  @NonNull
  public final IdsNavigationHeader header;

  @NonNull
  public final IdsText txtSubtitle;

  @NonNull
  public final IdsText txtTitle;

  /**
   * Private; only bind constructs it, after confirming every child exists.
   */
  private Motiv8ActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull IdsMainButton button, @NonNull ImageView imgLock,
      @NonNull IdsNavigationHeader header, @NonNull IdsText txtSubtitle,
      @NonNull IdsText txtTitle) {
    this.rootView = rootView;
    this.button = button;
    this.imgLock = imgLock;
    this.header = header;
    this.txtSubtitle = txtSubtitle;
    this.txtTitle = txtTitle;
  }

  @Override
  public View getRoot() {
    return getLayout();
  }

  @NonNull
  public ConstraintLayout getLayout() {
    return rootView;
  }

  @NonNull
  public static Motiv8ActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller must attach the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Motiv8ActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.motiv8_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Motiv8ActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The button field is resolved from btnContinue and, below, header from navigationHeader, so
      // these field names do not match their ids.
      id = R.id.btnContinue;
      IdsMainButton button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.imgLock;
      ImageView imgLock = rootView.findViewById(id);
      if (imgLock == null) {
        break missingId;
      }

      id = R.id.navigationHeader;
      IdsNavigationHeader header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.txtSubtitle;
      IdsText txtSubtitle = rootView.findViewById(id);
      if (txtSubtitle == null) {
        break missingId;
      }

      // Last check; reaching the return below means all five lookups succeeded.
      id = R.id.txtTitle;
      IdsText txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      return new Motiv8ActivityBinding((ConstraintLayout) rootView, button, imgLock,
          header, txtSubtitle, txtTitle);
    }
    // id holds the failed lookup's id, e.g. R.id.imgLock when the button exists but the image does
    // not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
