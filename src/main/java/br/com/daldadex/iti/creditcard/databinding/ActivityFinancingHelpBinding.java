/*
 * Holds typed references to the three views of the activity_financing_help layout: a navigation
 * header, a RecyclerView and a title. inflate creates the tree and passes it to bind, which checks
 * each ID in turn, throws naming the first one missing, and otherwise builds the object. getRoot
 * returns the root ConstraintLayout.
 */
package br.com.daldadex.iti.creditcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.creditcard.R;

import com.daldadex.ids.components.IdsText;
import com.daldadex.ids.components.navigationHeader.IdsNavigationHeader;

public final class ActivityFinancingHelpBinding implements ViewBinding {
  /**
  * The view you want to get reference as root of this binding
  */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field names differ from their IDs: header comes from headerFinancingHelp, helpRecycler from
   * rvFinancingHelp, and title from tvTitleFinancingHelp.
   */
  @NonNull
  public final IdsNavigationHeader header;

  @NonNull
  public final RecyclerView helpRecycler;

  @NonNull
  public final IdsText title;

  private ActivityFinancingHelpBinding(@NonNull ConstraintLayout rootView,
      @NonNull IdsNavigationHeader header, @NonNull RecyclerView helpRecycler,
      @NonNull IdsText title) {
    this.rootView = rootView;
    this.header = header;
    this.helpRecycler = helpRecycler;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFinancingHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFinancingHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; it must be non-null when attachToParent is true,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.activity_financing_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFinancingHelpBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID below.
    int id;
    // A failed lookup exits this block with id set to the missing ID, which the lines after the
    // block name in the exception.
    missingId: {
      id = R.id.headerFinancingHelp;
      IdsNavigationHeader header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.rvFinancingHelp;
      RecyclerView helpRecycler = rootView.findViewById(id);
      if (helpRecycler == null) {
        break missingId;
      }

      id = R.id.tvTitleFinancingHelp;
      IdsText title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; otherwise it throws
      // ClassCastException.
      return new ActivityFinancingHelpBinding((ConstraintLayout) rootView, header, helpRecycler,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
