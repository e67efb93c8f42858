/*
 * Binds the pix_hub_activity_pix_news_withdraw_change layout. inflate builds the tree, and bind
 * collects six typed child references plus the root, failing on the first one absent. Unlike the
 * other children, pixNews is not looked up but taken as the root view itself, so it and getRoot
 * return the same object.
 */
package br.com.daldadex.iti.pixhub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.pixhub.R;
import br.com.daldadex.iti.pixhub.presentation.customviews.PixHubHeader;

public final class PixHubActivityPixNewsWithdrawChangeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnHowItWorks;

  @NonNull
  public final Button btnPixNewsDetails;

  @NonNull
  public final ConstraintLayout clPixNews;

  @NonNull
  public final PixHubHeader headerPixNews;

  @NonNull
  public final ConstraintLayout pixNews;

  @NonNull
  public final TextView subtitlePixNews;

  @NonNull
  public final TextView titlePixNews;

  /**
   * Only bind calls this, and only after each lookup returned a view.
   */
  private PixHubActivityPixNewsWithdrawChangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnHowItWorks, @NonNull Button btnPixNewsDetails,
      @NonNull ConstraintLayout clPixNews, @NonNull PixHubHeader headerPixNews,
      @NonNull ConstraintLayout pixNews, @NonNull TextView subtitlePixNews,
      @NonNull TextView titlePixNews) {
    this.rootView = rootView;
    this.btnHowItWorks = btnHowItWorks;
    this.btnPixNewsDetails = btnPixNewsDetails;
    this.clPixNews = clPixNews;
    this.headerPixNews = headerPixNews;
    this.pixNews = pixNews;
    this.subtitlePixNews = subtitlePixNews;
    this.titlePixNews = titlePixNews;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, with no parent to derive layout params from.
   */
  @NonNull
  public static PixHubActivityPixNewsWithdrawChangeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PixHubActivityPixNewsWithdrawChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params here; attachment happens below, so inflate
    // keeps returning the layout root.
    View root = inflater.inflate(R.layout.pix_hub_activity_pix_news_withdraw_change, parent, 
        false);
    // attachToParent true therefore needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * For example, if btnHowItWorks and btnPixNewsDetails exist but clPixNews does not, id is left
   * at R.id.clPixNews when the block is exited, and that name is reported.
   */
  @NonNull
  public static PixHubActivityPixNewsWithdrawChangeBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Breaking out of this label skips the constructor and falls through to the exception, with id
    // taken from the failed step.
    missingId: {
      id = R.id.btnHowItWorks;
      AppCompatButton btnHowItWorks = rootView.findViewById(id);
      if (btnHowItWorks == null) {
        break missingId;
      }

      id = R.id.btnPixNewsDetails;
      Button btnPixNewsDetails = rootView.findViewById(id);
      if (btnPixNewsDetails == null) {
        break missingId;
      }

      id = R.id.clPixNews;
      ConstraintLayout clPixNews = rootView.findViewById(id);
      if (clPixNews == null) {
        break missingId;
      }

      id = R.id.headerPixNews;
      PixHubHeader headerPixNews = rootView.findViewById(id);
      if (headerPixNews == null) {
        break missingId;
      }

      // pixNews is the root view itself, so it needs no lookup and cannot be missing. The cast
      // fails with ClassCastException if the root is some other type.
      ConstraintLayout pixNews = (ConstraintLayout) rootView;

      id = R.id.subtitlePixNews;
      TextView subtitlePixNews = rootView.findViewById(id);
      if (subtitlePixNews == null) {
        break missingId;
      }

      id = R.id.titlePixNews;
      TextView titlePixNews = rootView.findViewById(id);
      if (titlePixNews == null) {
        break missingId;
      }

      return new PixHubActivityPixNewsWithdrawChangeBinding((ConstraintLayout) rootView,
          btnHowItWorks, btnPixNewsDetails, clPixNews, headerPixNews, pixNews, subtitlePixNews,
          titlePixNews);
    }
    // The int id is turned into its package:type/name form so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
