/*
 * Binds the pix_hub_activity_pix_withdraw_change_news_pager layout. It holds a ViewPager2, an
 * ItiPageIndicator, a title, close, previous and next TextViews, and a plain View. inflate creates
 * the tree and passes it to bind. bind finds the seven children by id in a fixed order and builds
 * the binding, or throws naming the first id it could not find.
 */
package br.com.daldadex.iti.pixhub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import br.com.daldadex.iti.pixhub.R;

import com.elrerix.itipageindicator.ItiPageIndicator;

public final class PixHubActivityPixWithdrawChangeNewsPagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ItiPageIndicator indexTrackerView;

  @NonNull
  public final TextView textViewClose;

  @NonNull
  public final TextView textViewNext;

  @NonNull
  public final TextView textViewPrevious;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final View view;

  @NonNull
  public final ViewPager2 viewPagerNews;

  private PixHubActivityPixWithdrawChangeNewsPagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItiPageIndicator indexTrackerView, @NonNull TextView textViewClose,
      @NonNull TextView textViewNext, @NonNull TextView textViewPrevious,
      @NonNull TextView titleTextView, @NonNull View view, @NonNull ViewPager2 viewPagerNews) {
    this.rootView = rootView;
    this.indexTrackerView = indexTrackerView;
    this.textViewClose = textViewClose;
    this.textViewNext = textViewNext;
    this.textViewPrevious = textViewPrevious;
    this.titleTextView = titleTextView;
    this.view = view;
    this.viewPagerNews = viewPagerNews;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Detached inflation: there is no parent, so there are no parent-derived layout params.
   */
  @NonNull
  public static PixHubActivityPixWithdrawChangeNewsPagerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PixHubActivityPixWithdrawChangeNewsPagerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, when given, only shapes layout params; attaching is left to addView, so the
    // returned view is the layout root that bind casts.
    View root = inflater.inflate(R.layout.pix_hub_activity_pix_withdraw_change_news_pager, parent, 
        false);
    // This path calls addView on parent, so parent must be non-null whenever attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Several field names differ from their ids, e.g. textViewClose is found by
   * R.id.text_view_close, so renaming an id in the layout means changing the matching lookup here.
   */
  @NonNull
  public static PixHubActivityPixWithdrawChangeNewsPagerBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // If, say, indexTrackerView is found but text_view_close is absent, the break leaves id at
    // R.id.text_view_close and the message reports that name.
    missingId: {
      id = R.id.indexTrackerView;
      ItiPageIndicator indexTrackerView = rootView.findViewById(id);
      if (indexTrackerView == null) {
        break missingId;
      }

      id = R.id.text_view_close;
      TextView textViewClose = rootView.findViewById(id);
      if (textViewClose == null) {
        break missingId;
      }

      id = R.id.text_view_next;
      TextView textViewNext = rootView.findViewById(id);
      if (textViewNext == null) {
        break missingId;
      }

      id = R.id.text_view_previous;
      TextView textViewPrevious = rootView.findViewById(id);
      if (textViewPrevious == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = rootView.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.view;
      // Typed only as View, so any view class carrying this id satisfies the lookup.
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view_pager_news;
      ViewPager2 viewPagerNews = rootView.findViewById(id);
      if (viewPagerNews == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; another root type throws ClassCastException here.
      return new PixHubActivityPixWithdrawChangeNewsPagerBinding((ConstraintLayout) rootView,
          indexTrackerView, textViewClose, textViewNext, textViewPrevious, titleTextView, view,
          viewPagerNews);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
