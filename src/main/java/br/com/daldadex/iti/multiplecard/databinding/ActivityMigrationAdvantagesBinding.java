/*
 * Holds typed references to the views of one inflated layout, so callers reach them without
 * repeated lookups. Both inflate overloads build the view tree and hand it to bind. bind looks up
 * each required child by id, stops at the first one that is absent, and otherwise passes them all
 * to the private constructor. The two list title blocks are bound through
 * ViewMigrationListTitleBinding.bind on their own root views, so their inner views are reached
 * through firstListTitle and secondListTitle.
 */
package br.com.daldadex.iti.multiplecard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import br.com.daldadex.iti.multiplecard.R;
import com.daldadex.ids.components.IdsMainButton;
import com.daldadex.ids.components.IdsText;

/** Binds activity_migration_advantages: the header, the two advantage lists with their titles and the action button. */
public final class ActivityMigrationAdvantagesBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; bind casts it to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IdsText textTitle;

  @NonNull
  public final IdsText textSubtitle;

  @NonNull
  public final ViewMigrationListTitleBinding firstListTitle;

  @NonNull
  public final RecyclerView firstList;

  @NonNull
  public final ViewMigrationListTitleBinding secondListTitle;

  @NonNull
  public final RecyclerView secondList;

  @NonNull
  public final IdsMainButton buttonAction;

  private ActivityMigrationAdvantagesBinding(@NonNull LinearLayout rootView, @NonNull IdsText textTitle, @NonNull IdsText textSubtitle, @NonNull ViewMigrationListTitleBinding firstListTitle, @NonNull RecyclerView firstList, @NonNull ViewMigrationListTitleBinding secondListTitle, @NonNull RecyclerView secondList, @NonNull IdsMainButton buttonAction) {
    this.rootView = rootView;
    this.textTitle = textTitle;
    this.textSubtitle = textSubtitle;
    this.firstListTitle = firstListTitle;
    this.firstList = firstList;
    this.secondListTitle = secondListTitle;
    this.secondList = secondList;
    this.buttonAction = buttonAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMigrationAdvantagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMigrationAdvantagesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is always inflated unattached, so bind receives the new root itself; a given
    // parent only supplies layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.activity_migration_advantages, parent, false);
    // If attachToParent is true and parent is null, this fails with a NullPointerException at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMigrationAdvantagesBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was missing.
    int id;
    // Any break leaves this block before the return and falls through to the exception below.
    missingId: {
      id = R.id.text_title;
      IdsText textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.text_subtitle;
      IdsText textSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textSubtitle == null) {
        break missingId;
      }

      id = R.id.first_list_title;
      View firstListTitleView = ViewBindings.findChildViewById(rootView, id);
      if (firstListTitleView == null) {
        break missingId;
      }
      // The included title root is wrapped in its own binding type rather than kept as a plain
      // View.
      ViewMigrationListTitleBinding firstListTitle = ViewMigrationListTitleBinding.bind(firstListTitleView);

      id = R.id.first_list;
      RecyclerView firstList = ViewBindings.findChildViewById(rootView, id);
      if (firstList == null) {
        break missingId;
      }

      id = R.id.second_list_title;
      View secondListTitleView = ViewBindings.findChildViewById(rootView, id);
      if (secondListTitleView == null) {
        break missingId;
      }
      ViewMigrationListTitleBinding secondListTitle = ViewMigrationListTitleBinding.bind(secondListTitleView);

      id = R.id.second_list;
      RecyclerView secondList = ViewBindings.findChildViewById(rootView, id);
      if (secondList == null) {
        break missingId;
      }

      id = R.id.button_action;
      IdsMainButton buttonAction = ViewBindings.findChildViewById(rootView, id);
      if (buttonAction == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with a ClassCastException.
      return new ActivityMigrationAdvantagesBinding((LinearLayout) rootView, textTitle, textSubtitle, firstListTitle, firstList, secondListTitle, secondList, buttonAction);
    }
    // getResourceName turns the numeric id into its resource name, so the error message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
