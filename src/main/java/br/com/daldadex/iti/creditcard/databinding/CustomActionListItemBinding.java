/*
 * Wraps the views of the custom_action_list_item layout so callers get typed references instead of
 * repeated lookups. inflate builds the view tree from that layout and hands its root to bind. bind
 * finds each required child by id and fails with a NullPointerException naming the first one
 * absent; otherwise it stores them all in final fields through the private constructor. The root
 * itself is a ConstraintLayout and is exposed both through getRoot and as actionListRoot.
 */
package br.com.daldadex.iti.creditcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.creditcard.R;

import com.daldadex.ids.components.IdsDivider;
import com.daldadex.ids.components.IdsIcon;
import com.daldadex.ids.components.IdsText;

public final class CustomActionListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IdsDivider actionListDivider;

  @NonNull
  public final IdsIcon actionListIcon;

  @NonNull
  public final IdsIcon actionListIconRight;

  @NonNull
  public final IdsText actionListLabel;

  @NonNull
  public final Barrier actionListLabelBarrier;

  @NonNull
  public final LinearLayout actionListLabelLayout;

  /**
   * Not looked up by id: bind fills it with the root view itself, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout actionListRoot;

  @NonNull
  public final IdsText actionListSubtext;

  /**
   * Private, so instances come from bind, which has already checked every argument for null before
   * calling it.
   */
  private CustomActionListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull IdsDivider actionListDivider, @NonNull IdsIcon actionListIcon,
      @NonNull IdsIcon actionListIconRight, @NonNull IdsText actionListLabel,
      @NonNull Barrier actionListLabelBarrier, @NonNull LinearLayout actionListLabelLayout,
      @NonNull ConstraintLayout actionListRoot, @NonNull IdsText actionListSubtext) {
    this.rootView = rootView;
    this.actionListDivider = actionListDivider;
    this.actionListIcon = actionListIcon;
    this.actionListIconRight = actionListIconRight;
    this.actionListLabel = actionListLabel;
    this.actionListLabelBarrier = actionListLabelBarrier;
    this.actionListLabelLayout = actionListLabelLayout;
    this.actionListRoot = actionListRoot;
    this.actionListSubtext = actionListSubtext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflating with false still lets the inflater use parent to build layout parameters for the new
   * root, and it returns that root rather than parent, which is what bind needs. Attaching is then
   * done by hand with addView, so parent must be non-null whenever attachToParent is true.
   */
  @NonNull
  public static CustomActionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_action_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomActionListItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    // The labelled block lets any failed lookup jump past the constructor call while id still
    // holds the id that failed. For example, if actionListIconRight is absent, the block is left
    // right after the third lookup, the message names that id, and the divider and icon already
    // found are discarded.
    missingId: {
      id = R.id.actionListDivider;
      IdsDivider actionListDivider = rootView.findViewById(id);
      if (actionListDivider == null) {
        break missingId;
      }

      id = R.id.actionListIcon;
      IdsIcon actionListIcon = rootView.findViewById(id);
      if (actionListIcon == null) {
        break missingId;
      }

      id = R.id.actionListIconRight;
      IdsIcon actionListIconRight = rootView.findViewById(id);
      if (actionListIconRight == null) {
        break missingId;
      }

      id = R.id.actionListLabel;
      IdsText actionListLabel = rootView.findViewById(id);
      if (actionListLabel == null) {
        break missingId;
      }

      id = R.id.actionListLabelBarrier;
      Barrier actionListLabelBarrier = rootView.findViewById(id);
      if (actionListLabelBarrier == null) {
        break missingId;
      }

      id = R.id.actionListLabelLayout;
      LinearLayout actionListLabelLayout = rootView.findViewById(id);
      if (actionListLabelLayout == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a root that is not a ConstraintLayout throws
      // ClassCastException here, before the subtext lookup runs.
      ConstraintLayout actionListRoot = (ConstraintLayout) rootView;

      id = R.id.actionListSubtext;
      IdsText actionListSubtext = rootView.findViewById(id);
      if (actionListSubtext == null) {
        break missingId;
      }

      return new CustomActionListItemBinding((ConstraintLayout) rootView, actionListDivider,
          actionListIcon, actionListIconRight, actionListLabel, actionListLabelBarrier,
          actionListLabelLayout, actionListRoot, actionListSubtext);
    }
    // getResourceName turns the numeric id into its full package:type/entry name so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
