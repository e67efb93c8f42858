/*
 * Binds the automatic-debit management screen, which has a navigation header, status and due-day
 * texts, an action button and a progress bar under a LinearLayout root. Both inflate overloads
 * inflate the layout unattached and add it to the parent only on request. They then call bind,
 * which finds the five views by id in declaration order. The first missing view ends the lookups
 * with a NullPointerException that names it.
 */
package br.com.daldadex.iti.creditcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import br.com.daldadex.iti.creditcard.R;
import com.daldadex.ids.components.IdsText;
import com.daldadex.ids.components.IdsMainButton;
import com.daldadex.ids.components.navigationHeader.IdsNavigationHeader;

/** View binding of R.layout.activity_automatic_debit_management. */
public final class ActivityAutomaticDebitManagementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IdsNavigationHeader header;

  @NonNull
  public final IdsText statusText;

  @NonNull
  public final IdsText dueDayText;

  /**
   * The element with R.id.actionButton must be an IdsMainButton for the assignment in bind to
   * succeed.
   */
  @NonNull
  public final IdsMainButton actionButton;

  @NonNull
  public final ProgressBar loading;

  private ActivityAutomaticDebitManagementBinding(@NonNull LinearLayout rootView, @NonNull IdsNavigationHeader header, @NonNull IdsText statusText, @NonNull IdsText dueDayText, @NonNull IdsMainButton actionButton, @NonNull ProgressBar loading) {
    this.rootView = rootView;
    this.header = header;
    this.statusText = statusText;
    this.dueDayText = dueDayText;
    this.actionButton = actionButton;
    this.loading = loading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAutomaticDebitManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAutomaticDebitManagementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_automatic_debit_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAutomaticDebitManagementBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives all five lookups one shared failure exit; only the return inside it
    // leaves without an exception.
    missingId: {
      id = R.id.header;
      IdsNavigationHeader header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.statusText;
      IdsText statusText = rootView.findViewById(id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.dueDayText;
      IdsText dueDayText = rootView.findViewById(id);
      if (dueDayText == null) {
        break missingId;
      }

      id = R.id.actionButton;
      IdsMainButton actionButton = rootView.findViewById(id);
      if (actionButton == null) {
        break missingId;
      }

      // If the layout lacks only the progress bar, the four earlier views are found and then
      // dropped, and the error names R.id.loading.
      id = R.id.loading;
      ProgressBar loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      return new ActivityAutomaticDebitManagementBinding((LinearLayout) rootView, header, statusText, dueDayText, actionButton, loading);
    }
    // Reached only by a break, so id holds the lookup that just failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
