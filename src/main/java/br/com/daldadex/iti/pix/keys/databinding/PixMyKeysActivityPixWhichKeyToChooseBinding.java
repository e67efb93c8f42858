/*
 * Wraps the view tree of the pix_my_keys_activity_pix_which_key_to_choose layout in typed final
 * fields: a navigation header, a RecyclerView, two guidelines and seven text views. Callers then
 * reach these views without repeating lookups. Both inflate overloads end in bind. bind resolves
 * every field by id and either returns a fully populated instance or throws, so a constructed
 * object never holds a null view. The root must be a ConstraintLayout, because bind casts it
 * before calling the private constructor.
 */
package br.com.daldadex.iti.pix.keys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.pix.keys.R;

import com.daldadex.ids.components.navigationHeader.IdsNavigationHeader;

public final class PixMyKeysActivityPixWhichKeyToChooseBinding implements ViewBinding {
  /**
   * The inflated root itself is kept private. getRoot exposes it as a plain View, and
   * getRootLayout exposes it with its concrete type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final IdsNavigationHeader header;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Bound from id tv_keys_details_about_keys_change. The three description fields below use the
   * same id prefix with the suffixes first_description, second_description and third_description.
   */
  @NonNull
  public final TextView keysChangeText;

  @NonNull
  public final TextView keysChangeFirstDescription;

  @NonNull
  public final TextView keysChangeSecondDescription;

  @NonNull
  public final TextView keysChangeThirdDescription;

  /**
   * Bound from id tv_keys_details_info. The two reminder fields map to tv_keys_details_reminder
   * and tv_keys_details_reminder_description.
   */
  @NonNull
  public final TextView keysDetailsInfo;

  @NonNull
  public final TextView keysDetailsReminder;

  @NonNull
  public final TextView keysDetailsReminderDescription;

  private PixMyKeysActivityPixWhichKeyToChooseBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull IdsNavigationHeader header, @NonNull RecyclerView recyclerView,
      @NonNull TextView keysChangeText, @NonNull TextView keysChangeFirstDescription,
      @NonNull TextView keysChangeSecondDescription, @NonNull TextView keysChangeThirdDescription,
      @NonNull TextView keysDetailsInfo, @NonNull TextView keysDetailsReminder,
      @NonNull TextView keysDetailsReminderDescription) {
    this.rootView = rootView;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.header = header;
    this.recyclerView = recyclerView;
    this.keysChangeText = keysChangeText;
    this.keysChangeFirstDescription = keysChangeFirstDescription;
    this.keysChangeSecondDescription = keysChangeSecondDescription;
    this.keysChangeThirdDescription = keysChangeThirdDescription;
    this.keysDetailsInfo = keysDetailsInfo;
    this.keysDetailsReminder = keysDetailsReminder;
    this.keysDetailsReminderDescription = keysDetailsReminderDescription;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Delegates so that the interface method and the typed accessor always return the same object.
    return getRootLayout();
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static PixMyKeysActivityPixWhichKeyToChooseBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the LayoutParams declared on the layout's root in XML are not applied, and
    // the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PixMyKeysActivityPixWhichKeyToChooseBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching. The parent only supplies LayoutParams here and
    // the explicit addView below does the attaching, so bind always receives the inflated root
    // rather than the parent that inflating with true would return.
    View root = inflater.inflate(R.layout.pix_my_keys_activity_pix_which_key_to_choose, parent, false);
    // Passing true for attachToParent requires a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PixMyKeysActivityPixWhichKeyToChooseBinding bind(@NonNull View rootView) {
    // Any missing view jumps out of the block with its id set for the error message.
    int id;
    missingId: {
      // Ids are checked in field order and the first missing one ends the search. For example, if
      // guideline_end and guideline_start exist but header does not, id holds R.id.header when the
      // block is left, and the exception names header.
      id = R.id.guideline_end;
      Guideline guidelineEnd = rootView.findViewById(id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = rootView.findViewById(id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.header;
      IdsNavigationHeader header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_keys_details_about_keys_change;
      TextView keysChangeText = rootView.findViewById(id);
      if (keysChangeText == null) {
        break missingId;
      }

      id = R.id.tv_keys_details_about_keys_change_first_description;
      TextView keysChangeFirstDescription = rootView.findViewById(id);
      if (keysChangeFirstDescription == null) {
        break missingId;
      }

      id = R.id.tv_keys_details_about_keys_change_second_description;
      TextView keysChangeSecondDescription = rootView.findViewById(id);
      if (keysChangeSecondDescription == null) {
        break missingId;
      }

      id = R.id.tv_keys_details_about_keys_change_third_description;
      TextView keysChangeThirdDescription = rootView.findViewById(id);
      if (keysChangeThirdDescription == null) {
        break missingId;
      }

      id = R.id.tv_keys_details_info;
      TextView keysDetailsInfo = rootView.findViewById(id);
      if (keysDetailsInfo == null) {
        break missingId;
      }

      id = R.id.tv_keys_details_reminder;
      TextView keysDetailsReminder = rootView.findViewById(id);
      if (keysDetailsReminder == null) {
        break missingId;
      }

      id = R.id.tv_keys_details_reminder_description;
      TextView keysDetailsReminderDescription = rootView.findViewById(id);
      if (keysDetailsReminderDescription == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new PixMyKeysActivityPixWhichKeyToChooseBinding((ConstraintLayout) rootView,
          guidelineEnd, guidelineStart, header, recyclerView, keysChangeText,
          keysChangeFirstDescription, keysChangeSecondDescription, keysChangeThirdDescription,
          keysDetailsInfo, keysDetailsReminder, keysDetailsReminderDescription);
    }
    // getResourceName turns the int id into its package:id/name form, so a missing header yields a
    // message ending in id/header.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
