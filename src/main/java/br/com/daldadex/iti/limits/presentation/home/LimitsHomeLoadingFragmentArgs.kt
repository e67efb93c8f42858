/*
 * Holds the loading fragment's single required argument, direction, and rebuilds it from a
 * navigation Bundle through fromBundle. Equality, hash and text form depend only on that one
 * value.
 */
package br.com.daldadex.iti.limits.presentation.home

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import br.com.daldadex.iti.limits.domain.model.DirectionBO
import java.io.Serializable

class LimitsHomeLoadingFragmentArgs(
  val direction: DirectionBO
) : NavArgs {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is LimitsHomeLoadingFragmentArgs) return false

    if (direction != other.direction) return false

    return true
  }

  /**
   * Uses only direction's hash, matching equals, which compares only direction.
   */
  override fun hashCode(): Int {
    var result = direction.hashCode()
    return result
  }

  override fun toString(): String {
    return "LimitsHomeLoadingFragmentArgs(direction=$direction)"
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): LimitsHomeLoadingFragmentArgs {
      // The bundle needs this class loader to unmarshal a Parcelable or Serializable DirectionBO
      // from the app's classes.
      bundle.classLoader = LimitsHomeLoadingFragmentArgs::class.java.classLoader
      val __direction : DirectionBO?
      if (bundle.containsKey("direction")) {
        // Runtime type check. If DirectionBO is neither Parcelable nor Serializable, the call
        // throws even when the key is present.
        if (Parcelable::class.java.isAssignableFrom(DirectionBO::class.java) ||
            Serializable::class.java.isAssignableFrom(DirectionBO::class.java)) {
          __direction = bundle.get("direction") as DirectionBO?
        } else {
          throw UnsupportedOperationException(DirectionBO::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected, because the argument is non-null.
        if (__direction == null) {
          throw IllegalArgumentException("Argument \"direction\" is marked as non-null but was passed a null value.")
        }
      } else {
        // A missing key always throws, since no default value exists to fall back on.
        throw IllegalArgumentException("Required argument \"direction\" is missing and does not have an android:defaultValue")
      }
      return LimitsHomeLoadingFragmentArgs(__direction)
    }
  }
}
