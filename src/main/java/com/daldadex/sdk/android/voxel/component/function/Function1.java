package com.daldadex.sdk.android.voxel.component.function;

/**
 * Represents a function that accepts one argument and produces a result.
 *
 * @param <RETURN> the type of the return value from the function
 * @param <V1>     the type of the input to the function
 */
@FunctionalInterface
public interface Function1<RETURN, V1> {

  /**
   * Applies this function to the given argument.
   *
   * @param value the function argument
   * @return the function result
   */
  RETURN invoke(V1 value);
}
