/*
 * Callback taking no arguments and returning nothing, usable as a lambda.
 */
package com.daldadex.sdk.android.voxel.component.action;

@FunctionalInterface
public interface Action0 {
  /**
   * Performs this operation.
   */
  void invoke();
}
