/*
 * Binds the hub_header_sheet layout, a ConstraintLayout whose one required child is a
 * RecyclerView. Both inflate overloads end in bind. With a single lookup, bind needs no labelled
 * block: it throws a NullPointerException with the resource name at once if the RecyclerView is
 * absent, and otherwise wraps the root and the list.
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

public final class HubHeaderSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rcvCredicardSheetHelp;

  private HubHeaderSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rcvCredicardSheetHelp) {
    this.rootView = rootView;
    this.rcvCredicardSheetHelp = rcvCredicardSheetHelp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HubHeaderSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The attaching branch calls addView on parent, so parent must be non-null whenever
   * attachToParent is true.
   */
  @NonNull
  public static HubHeaderSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hub_header_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HubHeaderSheetBinding bind(@NonNull View rootView) {
    // findViewById searches rootView and its descendants, so the RecyclerView may sit at any depth
    // inside the sheet.
    int id = R.id.rcv_credicard_sheet_help;
    RecyclerView rcvCredicardSheetHelp = rootView.findViewById(id);
    if (rcvCredicardSheetHelp == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    return new HubHeaderSheetBinding((ConstraintLayout) rootView, rcvCredicardSheetHelp);
  }
}
