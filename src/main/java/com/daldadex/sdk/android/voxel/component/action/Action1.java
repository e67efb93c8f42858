package com.daldadex.sdk.android.voxel.component.action;

/**
 * Represents an operation on a single <code>V1</code> value that does not return a result.
 *
 * @param <V1> the type of the input to the operation
 */
@FunctionalInterface
public interface Action1<V1> {

  /**
   * Performs this operation on the given value.
   *
   * @param value the input value
   */
  void invoke(V1 value);

}
