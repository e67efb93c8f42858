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
 * Typed reference to the single title view of fragment_action_sheet_template. Instances come only
 * from bind, which throws if the title is absent.
 */
public final class FragmentActionSheetTemplateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IdsText txtTitle;

  private FragmentActionSheetTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull IdsText txtTitle) {
    this.rootView = rootView;
    this.txtTitle = txtTitle;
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
   * @return The new FragmentActionSheetTemplateBinding instance.
   */
  @NonNull
  public static FragmentActionSheetTemplateBinding inflate(@NonNull LayoutInflater inflater) {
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
   * @return The new FragmentActionSheetTemplateBinding instance.
   */
  @NonNull
  public static FragmentActionSheetTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so it returns the new root rather than the parent. A given parent
    // only supplies LayoutParams.
    View root = inflater.inflate(R.layout.fragment_action_sheet_template, parent, false);
    if (attachToParent) {
      // Attached by hand after inflating. If parent is null here, this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActionSheetTemplateBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // The field is txtTitle, but the layout id is txtTitleActionSheetTemplate.
      id = R.id.txtTitleActionSheetTemplate;
      IdsText txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; any other root type throws ClassCastException.
      return new FragmentActionSheetTemplateBinding((ConstraintLayout) rootView, txtTitle);
    }
    // The message uses the full "package:id/entry" name of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
