/*
 * Builds the three navigation actions that leave the loading fragment: one that carries a
 * direction and the home screen data to the menu, and two error actions with no arguments. The
 * private constructor and private action class mean callers can only obtain actions through the
 * companion functions. Those functions return plain NavDirections.
 */
package br.com.daldadex.iti.limits.presentation.home

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import br.com.daldadex.iti.limits.R
import br.com.daldadex.iti.limits.domain.model.DirectionBO
import br.com.daldadex.iti.limits.domain.model.LimitsHomeScreenBO
import java.io.Serializable

class LimitsHomeLoadingFragmentDirections private constructor() {
  /**
   * Keeps both values so the argument Bundle is built only when navigation asks for it.
   */
  private class CallLimitsHomeMenuFragment(
    val direction: DirectionBO, 
    val homeScreenBO: LimitsHomeScreenBO
  ) : NavDirections {
    override fun getActionId(): Int = R.id.callLimitsHomeMenuFragment

    /**
     * Stores each value under the key "direction" or "homeScreenBO". Parcelable is checked before
     * Serializable, so a type implementing both is written as Parcelable. A type implementing
     * neither throws here, when the arguments are requested, not when the action is created.
     */
    override fun getArguments(): Bundle {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(DirectionBO::class.java)) {
        result.putParcelable("direction", direction as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(DirectionBO::class.java)) {
        result.putSerializable("direction", direction as Serializable)
      } else {
        throw UnsupportedOperationException(DirectionBO::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      if (Parcelable::class.java.isAssignableFrom(LimitsHomeScreenBO::class.java)) {
        result.putParcelable("homeScreenBO", homeScreenBO as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(LimitsHomeScreenBO::class.java)) {
        result.putSerializable("homeScreenBO", homeScreenBO as Serializable)
      } else {
        throw UnsupportedOperationException(LimitsHomeScreenBO::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

    /**
     * Two actions are equal when both carried values are equal, so repeated calls with the same
     * data give equal actions.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is CallLimitsHomeMenuFragment) return false

      if (direction != other.direction) return false
      if (homeScreenBO != other.homeScreenBO) return false

      return true
    }

    override fun hashCode(): Int {
      var result = direction.hashCode()
      // Combines both hashes with the usual 31 multiplier. For example, hashes 2 and 5 give 31 × 2
      // + 5 = 67.
      result = 31 * result + homeScreenBO.hashCode()
      return result
    }

    override fun toString(): String {
      return "CallLimitsHomeMenuFragment(direction=$direction, homeScreenBO=$homeScreenBO)"
    }
  }

  companion object {
    fun callLimitsHomeMenuFragment(direction: DirectionBO, homeScreenBO: LimitsHomeScreenBO):
        NavDirections = CallLimitsHomeMenuFragment(direction, homeScreenBO)

    /**
     * Carries only the action id. Its argument Bundle is empty.
     */
    fun callErrorUnexpected(): NavDirections =
        ActionOnlyNavDirections(R.id.callErrorUnexpected)

    /**
     * Like callErrorUnexpected, this passes nothing to the destination.
     */
    fun callErrorGeneric(): NavDirections = ActionOnlyNavDirections(R.id.callErrorGeneric)
  }
}
