/*
 * Implements ViewBinding with a RecyclerView root; getRoot returns the private rootView field as
 * stored, with no lookups.
 */
package br.com.daldadex.iti.multiplecard.databinding;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ItemAdvantageBodyBinding implements ViewBinding {
  @NonNull
  private RecyclerView rootView;

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }
}
