/*
 * Wraps the view tree of the activity_framing layout and hands out its named child views as
 * fields, so callers skip repeated lookups. Either inflate overload builds the tree from
 * R.layout.activity_framing and passes its root to bind. bind finds every required child by ID and
 * only then calls the private constructor; code that already holds an inflated root can call bind
 * directly. A binding either holds all 21 child views or is never created, because bind throws on
 * the first ID it cannot find. Each instance holds only these final references, fixed at
 * construction.
 */
package br.com.daldadex.iti.creditcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.creditcard.R;

import com.elrerix.headerview.ItiHeaderView;
import com.elrerix.icon.ItiIcon;

/**
 * Implements ViewBinding, so code that knows only that interface can still reach the tree root
 * through getRoot.
 */
public final class ActivityFramingBinding implements ViewBinding {
  /**
   * The same object bind received, cast to ConstraintLayout; it is distinct from the nested view
   * held in constraintLayout, which is found by its own ID.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under R.id.btn_close; the field name is the ID with the underscore dropped and the next
   * letter upper-cased.
   */
  @NonNull
  public final ItiIcon btnClose;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final CardView cvPhone;

  @NonNull
  public final CardView cvPhoneLocal;

  @NonNull
  public final TextView framingAttendancePhone;

  @NonNull
  public final TextView framingAttendancePhoneLabel;

  @NonNull
  public final TextView framingAttendancePhoneLocal;

  @NonNull
  public final TextView framingAttendancePhoneLocalLabel;

  @NonNull
  public final ItiHeaderView framingHeader;

  @NonNull
  public final TextView framingTitle;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ConstraintLayout infoCardPhone;

  @NonNull
  public final ConstraintLayout infoCardPhoneLocal;

  @NonNull
  public final TextView tvAttendanceMessage;

  @NonNull
  public final TextView tvAttendanceTitle;

  @NonNull
  public final TextView tvFramingResolutionMessage;

  @NonNull
  public final TextView tvFramingResolutionTitle;

  @NonNull
  public final TextView tvFramingWhatsHappenMessage;

  @NonNull
  public final TextView tvFramingWhatsHappenTitle;

  /**
   * Found under R.id.view9 and typed as plain View, so only View methods are available without a
   * cast.
   */
  @NonNull
  public final View view9;

  @NonNull
  public final View viewDivider;

  /**
   * Private so that instances come only from bind, which has checked every argument against null
   * first. Parameters must stay in the same order as the argument list at the end of bind, because
   * swapping two of the same type would still compile but bind the wrong views.
   */
  private ActivityFramingBinding(@NonNull ConstraintLayout rootView, @NonNull ItiIcon btnClose,
      @NonNull ConstraintLayout constraintLayout, @NonNull CardView cvPhone,
      @NonNull CardView cvPhoneLocal, @NonNull TextView framingAttendancePhone,
      @NonNull TextView framingAttendancePhoneLabel, @NonNull TextView framingAttendancePhoneLocal,
      @NonNull TextView framingAttendancePhoneLocalLabel, @NonNull ItiHeaderView framingHeader,
      @NonNull TextView framingTitle, @NonNull ImageView icon,
      @NonNull ConstraintLayout infoCardPhone, @NonNull ConstraintLayout infoCardPhoneLocal,
      @NonNull TextView tvAttendanceMessage, @NonNull TextView tvAttendanceTitle,
      @NonNull TextView tvFramingResolutionMessage, @NonNull TextView tvFramingResolutionTitle,
      @NonNull TextView tvFramingWhatsHappenMessage, @NonNull TextView tvFramingWhatsHappenTitle,
      @NonNull View view9, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.constraintLayout = constraintLayout;
    this.cvPhone = cvPhone;
    this.cvPhoneLocal = cvPhoneLocal;
    this.framingAttendancePhone = framingAttendancePhone;
    this.framingAttendancePhoneLabel = framingAttendancePhoneLabel;
    this.framingAttendancePhoneLocal = framingAttendancePhoneLocal;
    this.framingAttendancePhoneLocalLabel = framingAttendancePhoneLocalLabel;
    this.framingHeader = framingHeader;
    this.framingTitle = framingTitle;
    this.icon = icon;
    this.infoCardPhone = infoCardPhone;
    this.infoCardPhoneLocal = infoCardPhoneLocal;
    this.tvAttendanceMessage = tvAttendanceMessage;
    this.tvAttendanceTitle = tvAttendanceTitle;
    this.tvFramingResolutionMessage = tvFramingResolutionMessage;
    this.tvFramingResolutionTitle = tvFramingResolutionTitle;
    this.tvFramingWhatsHappenMessage = tvFramingWhatsHappenMessage;
    this.tvFramingWhatsHappenTitle = tvFramingWhatsHappenTitle;
    this.view9 = view9;
    this.viewDivider = viewDivider;
  }

  /**
   * Returns the view that bind received, which is the one to pass to setContentView or to add to a
   * container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the tree is built with no parent and left unattached,
   * so the caller must place getRoot() itself.
   */
  @NonNull
  public static ActivityFramingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is then called on
   * it.
   */
  @NonNull
  public static ActivityFramingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build the root's layout params
    // from parent while leaving attachment to the next step, and it returns the layout's own root
    // rather than parent.
    View root = inflater.inflate(R.layout.activity_framing, parent, false);
    // Attaching here, after inflation, instead of through the inflater keeps root as the layout
    // root, so bind receives it rather than the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks each required view in the listed order and returns a binding only if every lookup
   * succeeds. findViewById searches rootView and all its descendants, so a matching ID anywhere in
   * the tree counts. rootView must also be a ConstraintLayout, or the cast at construction throws
   * ClassCastException after every lookup has passed.
   */
  @NonNull
  public static ActivityFramingBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    // The order of these lookups decides which ID is reported when several are missing: if both
    // cvPhone and icon are absent, the error names cvPhone because its check comes first.
    missingId: {
      id = R.id.btn_close;
      ItiIcon btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.cvPhone;
      CardView cvPhone = rootView.findViewById(id);
      if (cvPhone == null) {
        break missingId;
      }

      id = R.id.cvPhoneLocal;
      CardView cvPhoneLocal = rootView.findViewById(id);
      if (cvPhoneLocal == null) {
        break missingId;
      }

      id = R.id.framingAttendancePhone;
      TextView framingAttendancePhone = rootView.findViewById(id);
      if (framingAttendancePhone == null) {
        break missingId;
      }

      id = R.id.framingAttendancePhoneLabel;
      TextView framingAttendancePhoneLabel = rootView.findViewById(id);
      if (framingAttendancePhoneLabel == null) {
        break missingId;
      }

      id = R.id.framingAttendancePhoneLocal;
      TextView framingAttendancePhoneLocal = rootView.findViewById(id);
      if (framingAttendancePhoneLocal == null) {
        break missingId;
      }

      id = R.id.framingAttendancePhoneLocalLabel;
      TextView framingAttendancePhoneLocalLabel = rootView.findViewById(id);
      if (framingAttendancePhoneLocalLabel == null) {
        break missingId;
      }

      id = R.id.framingHeader;
      ItiHeaderView framingHeader = rootView.findViewById(id);
      if (framingHeader == null) {
        break missingId;
      }

      id = R.id.framingTitle;
      TextView framingTitle = rootView.findViewById(id);
      if (framingTitle == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.infoCardPhone;
      ConstraintLayout infoCardPhone = rootView.findViewById(id);
      if (infoCardPhone == null) {
        break missingId;
      }

      id = R.id.infoCardPhoneLocal;
      ConstraintLayout infoCardPhoneLocal = rootView.findViewById(id);
      if (infoCardPhoneLocal == null) {
        break missingId;
      }

      id = R.id.tvAttendanceMessage;
      TextView tvAttendanceMessage = rootView.findViewById(id);
      if (tvAttendanceMessage == null) {
        break missingId;
      }

      id = R.id.tvAttendanceTitle;
      TextView tvAttendanceTitle = rootView.findViewById(id);
      if (tvAttendanceTitle == null) {
        break missingId;
      }

      id = R.id.tvFramingResolutionMessage;
      TextView tvFramingResolutionMessage = rootView.findViewById(id);
      if (tvFramingResolutionMessage == null) {
        break missingId;
      }

      id = R.id.tvFramingResolutionTitle;
      TextView tvFramingResolutionTitle = rootView.findViewById(id);
      if (tvFramingResolutionTitle == null) {
        break missingId;
      }

      id = R.id.tvFramingWhatsHappenMessage;
      TextView tvFramingWhatsHappenMessage = rootView.findViewById(id);
      if (tvFramingWhatsHappenMessage == null) {
        break missingId;
      }

      id = R.id.tvFramingWhatsHappenTitle;
      TextView tvFramingWhatsHappenTitle = rootView.findViewById(id);
      if (tvFramingWhatsHappenTitle == null) {
        break missingId;
      }

      id = R.id.view9;
      View view9 = rootView.findViewById(id);
      if (view9 == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = rootView.findViewById(id);
      if (viewDivider == null) {
        break missingId;
      }

      // Reached only when all 21 lookups returned non-null; the cast of rootView is not checked
      // until this point.
      return new ActivityFramingBinding((ConstraintLayout) rootView, btnClose, constraintLayout,
          cvPhone, cvPhoneLocal, framingAttendancePhone, framingAttendancePhoneLabel,
          framingAttendancePhoneLocal, framingAttendancePhoneLocalLabel, framingHeader, framingTitle,
          icon, infoCardPhone, infoCardPhoneLocal, tvAttendanceMessage, tvAttendanceTitle,
          tvFramingResolutionMessage, tvFramingResolutionTitle, tvFramingWhatsHappenMessage,
          tvFramingWhatsHappenTitle, view9, viewDivider);
    }
    // getResourceName turns the numeric ID into its full package:id/entry name, so a missing
    // R.id.cvPhone gives a message ending in :id/cvPhone instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException thrown here; bind never returns null or a
    // binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
