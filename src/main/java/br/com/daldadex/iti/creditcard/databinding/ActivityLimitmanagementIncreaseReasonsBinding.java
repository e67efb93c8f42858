/*
 * Binds the increase-reasons screen, whose root is a ScrollView, exposing a background image, a
 * loading button, two guidelines, a header, a radio group and a title. The inflate overloads
 * create the tree from activity_limitmanagement_increase_reasons and pass its root to bind. bind
 * resolves seven children by id and either returns a complete instance or throws, naming the first
 * one missing.
 */
package br.com.daldadex.iti.creditcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.creditcard.R;

import com.elrerix.headerview.ItiHeaderView;
import com.elrerix.itiloadingbutton.ItiLoadingButton;
import com.elrerix.itiradiogroup.ItiRadioGroup;

public final class ActivityLimitmanagementIncreaseReasonsBinding implements ViewBinding {
  /**
   * A ScrollView rather than a ConstraintLayout. bind casts the given view to this type, so any
   * other root type throws ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatImageView backgroundIncreaseReeasons;

  /**
   * Found under the id btIncreaseReasons.
   */
  @NonNull
  public final ItiLoadingButton reasonsButton;

  /**
   * Both guidelines are required, so bind fails if either id is absent, even though guidelines are
   * invisible layout helpers.
   */
  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  /**
   * Found under the id headerIncreaseReasons.
   */
  @NonNull
  public final ItiHeaderView header;

  /**
   * Found under the id rgIncreaseReasons.
   */
  @NonNull
  public final ItiRadioGroup reasonsGroup;

  /**
   * Found under the id tvIncreaseReasonsTitle.
   */
  @NonNull
  public final AppCompatTextView titleText;

  private ActivityLimitmanagementIncreaseReasonsBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatImageView backgroundIncreaseReeasons,
      @NonNull ItiLoadingButton reasonsButton, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull ItiHeaderView header,
      @NonNull ItiRadioGroup reasonsGroup, @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.backgroundIncreaseReeasons = backgroundIncreaseReeasons;
    this.reasonsButton = reasonsButton;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.header = header;
    this.reasonsGroup = reasonsGroup;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLimitmanagementIncreaseReasonsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflated unattached, with parent used only for layout parameters. A true attachToParent
   * requires a non-null parent because addView is called on it.
   */
  @NonNull
  public static ActivityLimitmanagementIncreaseReasonsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_limitmanagement_increase_reasons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLimitmanagementIncreaseReasonsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by resource name.
    int id;
    // The first null lookup breaks to the error path, so when several views are missing, only the
    // earliest in this order is named. For example, if guidelineEnd and rgIncreaseReasons are both
    // absent, the message names guidelineEnd.
    missingId: {
      id = R.id.backgroundIncreaseReeasons;
      AppCompatImageView backgroundIncreaseReeasons = rootView.findViewById(id);
      if (backgroundIncreaseReeasons == null) {
        break missingId;
      }

      id = R.id.btIncreaseReasons;
      ItiLoadingButton reasonsButton = rootView.findViewById(id);
      if (reasonsButton == null) {
        break missingId;
      }

      id = R.id.guidelineEnd;
      Guideline guidelineEnd = rootView.findViewById(id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guidelineStart;
      Guideline guidelineStart = rootView.findViewById(id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.headerIncreaseReasons;
      ItiHeaderView header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.rgIncreaseReasons;
      ItiRadioGroup reasonsGroup = rootView.findViewById(id);
      if (reasonsGroup == null) {
        break missingId;
      }

      id = R.id.tvIncreaseReasonsTitle;
      AppCompatTextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // guidelineEnd and guidelineStart share a type, so their order here must match the
      // constructor, or each field would receive the other guideline.
      return new ActivityLimitmanagementIncreaseReasonsBinding((ScrollView) rootView,
          backgroundIncreaseReeasons, reasonsButton, guidelineEnd, guidelineStart,
          header, reasonsGroup, titleText);
    }
    // The id holds the value of the failed lookup, which getResourceName turns into its readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
