/*
 * Binds the pix_my_keys_activity_pix_key_info layout: a ConstraintLayout root holding a header, an
 * action menu, two text views, a direction button, a NestedScrollView, a LinearLayout, a spacer
 * and a PixKeyInfoDetailsView. inflate produces the tree and passes its root to bind. bind checks
 * nine children by ID in order and returns a binding only when all of them exist.
 */
package br.com.daldadex.iti.pix.keys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.pix.keys.R;
import br.com.daldadex.iti.pix.keys.presentation.keyInfo.PixKeyInfoDetailsView;

import com.daldadex.ids.components.IdsDirectionButton;
import com.daldadex.ids.components.IdsText;
import com.daldadex.ids.components.navigationHeader.IdsNavigationHeader;

public final class PixMyKeysActivityPixKeyInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The binding keeps only this FrameLayout found by R.id.actionMenu, not any views inside it.
   */
  @NonNull
  public final FrameLayout actionMenu;

  /**
   * A Space found by R.id.contentSpacing; it is still a required view, so a layout without it
   * fails bind.
   */
  @NonNull
  public final Space contentSpacing;

  @NonNull
  public final IdsDirectionButton directionButtonInfo;

  @NonNull
  public final IdsNavigationHeader header;

  @NonNull
  public final NestedScrollView pixKeyDetailsScroll;

  @NonNull
  public final LinearLayout pixKeyDetailsScrollContent;

  /**
   * Typed as PixKeyInfoDetailsView, so the view under R.id.rvKeyInfo must be that class or a
   * subclass, or the cast in bind throws ClassCastException.
   */
  @NonNull
  public final PixKeyInfoDetailsView rvKeyInfo;

  @NonNull
  public final IdsText txtInfo;

  @NonNull
  public final IdsText txtKeyValue;

  private PixMyKeysActivityPixKeyInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout actionMenu, @NonNull Space contentSpacing,
      @NonNull IdsDirectionButton directionButtonInfo, @NonNull IdsNavigationHeader header,
      @NonNull NestedScrollView pixKeyDetailsScroll,
      @NonNull LinearLayout pixKeyDetailsScrollContent, @NonNull PixKeyInfoDetailsView rvKeyInfo,
      @NonNull IdsText txtInfo, @NonNull IdsText txtKeyValue) {
    this.rootView = rootView;
    this.actionMenu = actionMenu;
    this.contentSpacing = contentSpacing;
    this.directionButtonInfo = directionButtonInfo;
    this.header = header;
    this.pixKeyDetailsScroll = pixKeyDetailsScroll;
    this.pixKeyDetailsScrollContent = pixKeyDetailsScrollContent;
    this.rvKeyInfo = rvKeyInfo;
    this.txtInfo = txtInfo;
    this.txtKeyValue = txtKeyValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PixMyKeysActivityPixKeyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PixMyKeysActivityPixKeyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate never attaches during inflation, so root is the layout's own ConstraintLayout and
    // not parent; addView below attaches it when asked, requiring a non-null parent.
    View root = inflater.inflate(R.layout.pix_my_keys_activity_pix_key_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PixMyKeysActivityPixKeyInfoBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by ID.
    int id;
    // Lookups run in the order written, each setting id first; the first null breaks out, so id
    // names exactly one missing view even if several are absent. For example, with both header and
    // txtInfo missing, only R.id.header is reported.
    missingId: {
      id = R.id.actionMenu;
      FrameLayout actionMenu = (FrameLayout) rootView.findViewById(id);
      if (actionMenu == null) {
        break missingId;
      }

      id = R.id.contentSpacing;
      Space contentSpacing = (Space) rootView.findViewById(id);
      if (contentSpacing == null) {
        break missingId;
      }

      id = R.id.directionButtonInfo;
      IdsDirectionButton directionButtonInfo = (IdsDirectionButton) rootView.findViewById(id);
      if (directionButtonInfo == null) {
        break missingId;
      }

      id = R.id.header;
      IdsNavigationHeader header = (IdsNavigationHeader) rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.pixKeyDetailsScroll;
      NestedScrollView pixKeyDetailsScroll = (NestedScrollView) rootView.findViewById(id);
      if (pixKeyDetailsScroll == null) {
        break missingId;
      }

      id = R.id.pixKeyDetailsScrollContent;
      LinearLayout pixKeyDetailsScrollContent = (LinearLayout) rootView.findViewById(id);
      if (pixKeyDetailsScrollContent == null) {
        break missingId;
      }

      id = R.id.rvKeyInfo;
      PixKeyInfoDetailsView rvKeyInfo = (PixKeyInfoDetailsView) rootView.findViewById(id);
      if (rvKeyInfo == null) {
        break missingId;
      }

      id = R.id.txtInfo;
      IdsText txtInfo = (IdsText) rootView.findViewById(id);
      if (txtInfo == null) {
        break missingId;
      }

      id = R.id.txtKeyValue;
      IdsText txtKeyValue = (IdsText) rootView.findViewById(id);
      if (txtKeyValue == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the root is cast to ConstraintLayout here,
      // not checked earlier.
      return new PixMyKeysActivityPixKeyInfoBinding((ConstraintLayout) rootView, actionMenu,
          contentSpacing, directionButtonInfo, header, pixKeyDetailsScroll,
          pixKeyDetailsScrollContent, rvKeyInfo, txtInfo, txtKeyValue);
    }
    // Converts the numeric id that failed into its resource name so the message is readable,
    // naming for example R.id.header rather than its integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
