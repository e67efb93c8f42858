package br.com.daldadex.iti.creditprofile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.creditprofile.R;

import com.daldadex.ids.components.IdsText;

/**
 * Typed references to the title and subtitle of fragment_action_sheet_hub. Instances come only
 * from bind, which throws on the first absent view, so both fields are non-null.
 */
public final class FragmentActionSheetHubBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IdsText subTitleActionSheetHub;

  @NonNull
  public final IdsText txtTitleActionSheetHub;

  private FragmentActionSheetHubBinding(@NonNull ConstraintLayout rootView,
      @NonNull IdsText subTitleActionSheetHub, @NonNull IdsText txtTitleActionSheetHub) {
    this.rootView = rootView;
    this.subTitleActionSheetHub = subTitleActionSheetHub;
    this.txtTitleActionSheetHub = txtTitleActionSheetHub;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout without attaching it to a parent.
   *
   * @param inflater The LayoutInflater used to inflate the binding.
   * @return The new FragmentActionSheetHubBinding instance.
   */
  @NonNull
  public static FragmentActionSheetHubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout to have access to all the bindings on it.
   *
   * @param inflater The LayoutInflater used to inflate the binding.
   * @param parent Per {@link LayoutInflater#inflate(int, ViewGroup, boolean)}, an optional view to
   *               be the parent of the generated hierarchy (if {@code attachToParent} is true),
   *               or else simply an object that provides a set of LayoutParams values for root of
   *               the returned hierarchy (if {@code attachToParent} is false.)
   * @param attachToParent Whether the inflated hierarchy should be attached to the parent.
   *                       {@code parent} must not be {@code null} if this is true.
   * @return The new FragmentActionSheetHubBinding instance.
   */
  @NonNull
  public static FragmentActionSheetHubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so it returns the new root rather than the parent. A given parent
    // only supplies LayoutParams.
    View root = inflater.inflate(R.layout.fragment_action_sheet_hub, parent, false);
    if (attachToParent) {
      // Attached by hand after inflating. If parent is null here, this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActionSheetHubBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each failed lookup breaks out with id still set, so the error names the missing view. Both
    // views are IdsText, so swapped ids would compile but bind the wrong field.
    missingId: {
      id = R.id.subTitleActionSheetHub;
      IdsText subTitleActionSheetHub = rootView.findViewById(id);
      if (subTitleActionSheetHub == null) {
        break missingId;
      }

      id = R.id.txtTitleActionSheetHub;
      IdsText txtTitleActionSheetHub = rootView.findViewById(id);
      if (txtTitleActionSheetHub == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; any other root type throws ClassCastException.
      return new FragmentActionSheetHubBinding((ConstraintLayout) rootView,
          subTitleActionSheetHub, txtTitleActionSheetHub);
    }
    // The message uses the full "package:id/entry" name of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
