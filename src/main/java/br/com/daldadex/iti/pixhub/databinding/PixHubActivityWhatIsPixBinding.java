/*
 * Binds the pix_hub_activity_what_is_pix layout. It holds a ViewPager with an ItiPageIndicator,
 * several TextViews, an inner ConstraintLayout and a plain View. Both inflate overloads create the
 * tree and defer to bind. bind looks up the nine children in a fixed order and either constructs
 * the binding or throws for the first missing id.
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
import androidx.viewpager.widget.ViewPager;

import br.com.daldadex.iti.pixhub.R;

import com.elrerix.itipageindicator.ItiPageIndicator;

public final class PixHubActivityWhatIsPixBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btHowItWorks;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final TextView icClose;

  @NonNull
  public final ItiPageIndicator pageIndicator;

  @NonNull
  public final TextView tvBackIntro;

  @NonNull
  public final TextView tvIntroTitle;

  @NonNull
  public final TextView tvNextIntro;

  @NonNull
  public final View view;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Called only by bind after every lookup returned a view.
   */
  private PixHubActivityWhatIsPixBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btHowItWorks, @NonNull ConstraintLayout constraintLayout4,
      @NonNull TextView icClose, @NonNull ItiPageIndicator pageIndicator,
      @NonNull TextView tvBackIntro, @NonNull TextView tvIntroTitle, @NonNull TextView tvNextIntro,
      @NonNull View view, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.btHowItWorks = btHowItWorks;
    this.constraintLayout4 = constraintLayout4;
    this.icClose = icClose;
    this.pageIndicator = pageIndicator;
    this.tvBackIntro = tvBackIntro;
    this.tvIntroTitle = tvIntroTitle;
    this.tvNextIntro = tvNextIntro;
    this.view = view;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is neither attached nor given parent-specific layout
   * params.
   */
  @NonNull
  public static PixHubActivityWhatIsPixBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PixHubActivityWhatIsPixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes inflate return the layout root itself rather than parent,
    // which bind requires; parent still guides layout params.
    View root = inflater.inflate(R.layout.pix_hub_activity_what_is_pix, parent, false);
    // Attachment happens here, so parent must be non-null if attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any root whose tree has these ids; findViewById searches the root and its descendants.
   */
  @NonNull
  public static PixHubActivityWhatIsPixBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Example: with btHowItWorks, constraintLayout4 and icClose present but pageIndicator missing,
    // the break leaves id at R.id.pageIndicator and only that id is reported.
    missingId: {
      id = R.id.btHowItWorks;
      TextView btHowItWorks = rootView.findViewById(id);
      if (btHowItWorks == null) {
        break missingId;
      }

      id = R.id.constraintLayout4;
      ConstraintLayout constraintLayout4 = rootView.findViewById(id);
      if (constraintLayout4 == null) {
        break missingId;
      }

      id = R.id.icClose;
      TextView icClose = rootView.findViewById(id);
      if (icClose == null) {
        break missingId;
      }

      id = R.id.pageIndicator;
      ItiPageIndicator pageIndicator = rootView.findViewById(id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.tvBackIntro;
      TextView tvBackIntro = rootView.findViewById(id);
      if (tvBackIntro == null) {
        break missingId;
      }

      id = R.id.tvIntroTitle;
      TextView tvIntroTitle = rootView.findViewById(id);
      if (tvIntroTitle == null) {
        break missingId;
      }

      id = R.id.tvNextIntro;
      TextView tvNextIntro = rootView.findViewById(id);
      if (tvNextIntro == null) {
        break missingId;
      }

      id = R.id.view;
      // View is the widest type, so this lookup fails only if no view has the id at all.
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // This is the androidx.viewpager ViewPager; a ViewPager2 with this id would fail the cast
      // with ClassCastException.
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new PixHubActivityWhatIsPixBinding((ConstraintLayout) rootView, btHowItWorks,
          constraintLayout4, icClose, pageIndicator, tvBackIntro, tvIntroTitle, tvNextIntro, view,
          viewPager);
    }
    // The id becomes its package:type/name form so the message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
