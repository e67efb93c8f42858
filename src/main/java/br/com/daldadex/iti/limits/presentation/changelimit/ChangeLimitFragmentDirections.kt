/*
 * Builds the navigation action from the change-limit screen to the limit-update loading
 * destination. The action carries a SelectedLimitBO and the current limit as a Float. A private
 * NavDirections implementation packs both values into a Bundle under the keys "selectedLimit" and
 * "currentLimit". Callers reach it only through the companion factory, which exposes it as plain
 * NavDirections.
 */
package br.com.daldadex.iti.limits.presentation.changelimit

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import br.com.daldadex.iti.limits.R
import br.com.daldadex.iti.limits.domain.model.SelectedLimitBO
import java.io.Serializable

/**
 * The private constructor leaves the companion factory as the only entry point.
 */
class ChangeLimitFragmentDirections private constructor() {
    private class CallLimitUpdateLoadingFragment(
        private val selectedLimit: SelectedLimitBO,
        private val currentLimit: Float
    ) : NavDirections {
        override fun getActionId(): Int = R.id.callLimitUpdateLoadingFragment

        override fun getArguments(): Bundle {
            val result = Bundle()
            // Parcelable is tried before Serializable, so a type implementing both is stored with
            // putParcelable.
            if (Parcelable::class.java.isAssignableFrom(SelectedLimitBO::class.java)) {
                result.putParcelable("selectedLimit", this.selectedLimit as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(SelectedLimitBO::class.java)) {
                result.putSerializable("selectedLimit", this.selectedLimit as Serializable)
            } else {
                throw UnsupportedOperationException(SelectedLimitBO::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putFloat("currentLimit", this.currentLimit)
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CallLimitUpdateLoadingFragment) return false
            if (selectedLimit != other.selectedLimit) return false
            // Float.compareTo treats NaN as equal to NaN and 0.0f as different from -0.0f.
            // Float.hashCode makes the same distinctions, so equals and hashCode stay consistent.
            if (currentLimit.compareTo(other.currentLimit) != 0) return false
            return true
        }

        override fun hashCode(): Int {
            var result = selectedLimit.hashCode()
            result = 31 * result + currentLimit.hashCode()
            return result
        }

        override fun toString(): String {
            return "CallLimitUpdateLoadingFragment(selectedLimit=$selectedLimit, currentLimit=$currentLimit)"
        }
    }

    companion object {
        fun callLimitUpdateLoadingFragment(selectedLimit: SelectedLimitBO, currentLimit: Float):
                NavDirections = CallLimitUpdateLoadingFragment(selectedLimit, currentLimit)
    }
}
