/*
 * Holds typed references to the views of the denied_activity layout, whose root is a
 * ConstraintLayout. The one-argument inflate delegates to the three-argument form with no parent,
 * which inflates the layout and passes its root to bind. bind resolves seven children by id in a
 * fixed order and throws a NullPointerException naming the first missing one before the private
 * constructor can run.
 */
package br.com.daldadex.iti.creditcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.creditcard.R;

import com.daldadex.ids.components.IdsText;
import com.daldadex.ids.components.navigationHeader.IdsNavigationHeader;

public final class DeniedActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout containerCards;

  @NonNull
  public final ConstraintLayout layoutLoading;

  /**
   * Filled from the navigationHeader id, so the field name does not match the layout id it comes
   * from.
   */
  @NonNull
  public final IdsNavigationHeader header;

  @NonNull
  public final NestedScrollView nestedScrool;

  @NonNull
  public final IdsText txtInformative;

  @NonNull
  public final IdsText txtSubTitle;

  @NonNull
  public final IdsText txtTitle;

  private DeniedActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout containerCards, @NonNull ConstraintLayout layoutLoading,
      @NonNull IdsNavigationHeader header, @NonNull NestedScrollView nestedScrool,
      @NonNull IdsText txtInformative, @NonNull IdsText txtSubTitle, @NonNull IdsText txtTitle) {
    this.rootView = rootView;
    this.containerCards = containerCards;
    this.layoutLoading = layoutLoading;
    this.header = header;
    this.nestedScrool = nestedScrool;
    this.txtInformative = txtInformative;
    this.txtSubTitle = txtSubTitle;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflated root gets no layout parameters from a parent and is not added
   * anywhere; the caller attaches it.
   */
  @NonNull
  public static DeniedActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeniedActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root. Attachment happens below with
    // addView, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.denied_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeniedActivityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    // Lookups run in field order. For example, if txtInformative is missing, id is
    // R.id.txtInformative at the break, so the message names it and txtSubTitle and txtTitle are
    // never searched.
    missingId: {
      id = R.id.containerCards;
      LinearLayout containerCards = rootView.findViewById(id);
      if (containerCards == null) {
        break missingId;
      }

      id = R.id.layoutLoading;
      ConstraintLayout layoutLoading = rootView.findViewById(id);
      if (layoutLoading == null) {
        break missingId;
      }

      id = R.id.navigationHeader;
      IdsNavigationHeader header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.nestedScrool;
      NestedScrollView nestedScrool = rootView.findViewById(id);
      if (nestedScrool == null) {
        break missingId;
      }

      id = R.id.txtInformative;
      IdsText txtInformative = rootView.findViewById(id);
      if (txtInformative == null) {
        break missingId;
      }

      id = R.id.txtSubTitle;
      IdsText txtSubTitle = rootView.findViewById(id);
      if (txtSubTitle == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      IdsText txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type fails with
      // ClassCastException, and only after all seven lookups succeed.
      return new DeniedActivityBinding((ConstraintLayout) rootView, containerCards, layoutLoading,
          header, nestedScrool, txtInformative, txtSubTitle, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
