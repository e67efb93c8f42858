/*
 * Binds a list screen template whose ConstraintLayout root holds a main button, a description
 * text, a navigation header and a RecyclerView. inflate builds the
 * pix_my_keys_view_template_screen_list layout and passes its root to bind. bind finds the four
 * children by id in a fixed order and builds the binding through the private constructor only when
 * all of them exist. A missing child ends bind with a NullPointerException naming its id.
 */
package br.com.daldadex.iti.pix.keys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.pix.keys.R;

import com.daldadex.ids.components.IdsMainButton;
import com.daldadex.ids.components.IdsText;
import com.daldadex.ids.components.navigationHeader.IdsNavigationHeader;

public final class PixMyKeysViewTemplateScreenListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IdsMainButton btMain;

  @NonNull
  public final IdsText description;

  @NonNull
  public final IdsNavigationHeader header;

  @NonNull
  public final RecyclerView rvGenericList;

  private PixMyKeysViewTemplateScreenListBinding(@NonNull ConstraintLayout rootView,
      @NonNull IdsMainButton btMain, @NonNull IdsText description,
      @NonNull IdsNavigationHeader header, @NonNull RecyclerView rvGenericList) {
    this.rootView = rootView;
    this.btMain = btMain;
    this.description = description;
    this.header = header;
    this.rvGenericList = rvGenericList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PixMyKeysViewTemplateScreenListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root itself for bind. Attaching is then done
    // by hand, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.pix_my_keys_view_template_screen_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PixMyKeysViewTemplateScreenListBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be reported by name.
    int id;
    // The first null lookup breaks here with id still set to that view's id, so only the first
    // missing view is reported.
    missingId: {
      id = R.id.bt_main;
      IdsMainButton btMain = (IdsMainButton) rootView.findViewById(id);
      if (btMain == null) {
        break missingId;
      }

      id = R.id.description;
      IdsText description = (IdsText) rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.header;
      IdsNavigationHeader header = (IdsNavigationHeader) rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.rv_generic_list;
      RecyclerView rvGenericList = (RecyclerView) rootView.findViewById(id);
      if (rvGenericList == null) {
        break missingId;
      }

      // Reached only when all four views exist. The root must itself be a ConstraintLayout or the
      // cast throws ClassCastException.
      return new PixMyKeysViewTemplateScreenListBinding((ConstraintLayout) rootView, btMain,
          description, header, rvGenericList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
