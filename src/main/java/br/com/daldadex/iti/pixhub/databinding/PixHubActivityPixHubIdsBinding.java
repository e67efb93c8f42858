/*
 * Binds the pix_hub_activity_pix_hub_ids layout to typed references. The inflate overloads create
 * the view tree and hand its root to bind. bind looks up twelve required children by id and passes
 * them, with the root cast to ConstraintLayout, to the private constructor. A missing child makes
 * bind throw, so a binding object exists only once every field has been found.
 */
package br.com.daldadex.iti.pixhub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.pixhub.R;

import com.daldadex.ids.components.IdsMenuButton;
import com.daldadex.ids.components.IdsText;
import com.daldadex.ids.components.menuGrid.IdsMenuGridLayout;
import com.daldadex.ids.components.navigationHeader.IdsNavigationHeader;

public final class PixHubActivityPixHubIdsBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and reached through getRoot; every child field below
   * was found by searching under it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IdsMenuButton btQrCode;

  @NonNull
  public final IdsMenuButton btReceive;

  @NonNull
  public final IdsMenuButton btTransfer;

  @NonNull
  public final IdsMenuButton btWithdraw;

  @NonNull
  public final IdsNavigationHeader header;

  @NonNull
  public final IdsMenuGridLayout menuReceive;

  @NonNull
  public final IdsMenuGridLayout menuSend;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final IdsText txtManagePix;

  @NonNull
  public final IdsText txtPayAndReceiveNow;

  @NonNull
  public final IdsText txtReceive;

  @NonNull
  public final IdsText txtSend;

  /**
   * Only bind calls this, after every lookup succeeded, so no field is ever assigned a null view.
   */
  private PixHubActivityPixHubIdsBinding(@NonNull ConstraintLayout rootView,
      @NonNull IdsMenuButton btQrCode, @NonNull IdsMenuButton btReceive,
      @NonNull IdsMenuButton btTransfer, @NonNull IdsMenuButton btWithdraw,
      @NonNull IdsNavigationHeader header, @NonNull IdsMenuGridLayout menuReceive,
      @NonNull IdsMenuGridLayout menuSend, @NonNull RecyclerView recyclerView,
      @NonNull IdsText txtManagePix, @NonNull IdsText txtPayAndReceiveNow,
      @NonNull IdsText txtReceive, @NonNull IdsText txtSend) {
    this.rootView = rootView;
    this.btQrCode = btQrCode;
    this.btReceive = btReceive;
    this.btTransfer = btTransfer;
    this.btWithdraw = btWithdraw;
    this.header = header;
    this.menuReceive = menuReceive;
    this.menuSend = menuSend;
    this.recyclerView = recyclerView;
    this.txtManagePix = txtManagePix;
    this.txtPayAndReceiveNow = txtPayAndReceiveNow;
    this.txtReceive = txtReceive;
    this.txtSend = txtSend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is not attached and gets no parent-derived layout
   * params.
   */
  @NonNull
  public static PixHubActivityPixHubIdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PixHubActivityPixHubIdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the inflater build layout params suited
    // to the parent. It also makes inflate return the layout root rather than the parent, which
    // bind needs.
    View root = inflater.inflate(R.layout.pix_hub_activity_pix_hub_ids, parent, false);
    // Attachment is done here instead, so parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree of this layout. For example, if btQrCode and btReceive are found but
   * btTransfer is not, the break leaves id at R.id.btTransfer. The exception then names that
   * resource, even if later views are also missing.
   */
  @NonNull
  public static PixHubActivityPixHubIdsBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Each failed check breaks out of this labeled block with id still holding the looked-up id;
    // only completing all lookups reaches the return.
    missingId: {
      id = R.id.btQrCode;
      // findViewById casts to the declared type, so a view with this id but of another class fails
      // with ClassCastException before the null check.
      IdsMenuButton btQrCode = rootView.findViewById(id);
      if (btQrCode == null) {
        break missingId;
      }

      id = R.id.btReceive;
      IdsMenuButton btReceive = rootView.findViewById(id);
      if (btReceive == null) {
        break missingId;
      }

      id = R.id.btTransfer;
      IdsMenuButton btTransfer = rootView.findViewById(id);
      if (btTransfer == null) {
        break missingId;
      }

      id = R.id.btWithdraw;
      IdsMenuButton btWithdraw = rootView.findViewById(id);
      if (btWithdraw == null) {
        break missingId;
      }

      id = R.id.header;
      IdsNavigationHeader header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.menuReceive;
      IdsMenuGridLayout menuReceive = rootView.findViewById(id);
      if (menuReceive == null) {
        break missingId;
      }

      id = R.id.menuSend;
      IdsMenuGridLayout menuSend = rootView.findViewById(id);
      if (menuSend == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.txtManagePix;
      IdsText txtManagePix = rootView.findViewById(id);
      if (txtManagePix == null) {
        break missingId;
      }

      id = R.id.txtPayAndReceiveNow;
      IdsText txtPayAndReceiveNow = rootView.findViewById(id);
      if (txtPayAndReceiveNow == null) {
        break missingId;
      }

      id = R.id.txtReceive;
      IdsText txtReceive = rootView.findViewById(id);
      if (txtReceive == null) {
        break missingId;
      }

      id = R.id.txtSend;
      IdsText txtSend = rootView.findViewById(id);
      if (txtSend == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new PixHubActivityPixHubIdsBinding((ConstraintLayout) rootView, btQrCode, btReceive,
          btTransfer, btWithdraw, header, menuReceive, menuSend, recyclerView, txtManagePix,
          txtPayAndReceiveNow, txtReceive, txtSend);
    }
    // getResourceName turns the int id into its package:type/name form, so the error names the
    // view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
