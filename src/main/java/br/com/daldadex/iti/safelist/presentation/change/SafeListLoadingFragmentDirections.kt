/*
 * Exposes one navigation action from the loading screen to the success screen. The companion
 * factory builds it and hides the private data class that carries the success page and the change
 * type. When navigation asks for arguments, getArguments stores each value under its own key,
 * choosing putParcelable or putSerializable from the runtime type of its class.
 */
package br.com.daldadex.iti.safelist.presentation.change

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import br.com.daldadex.iti.safelist.R
import br.com.daldadex.iti.safelist.domain.bo.ChangeTypeBO
import br.com.daldadex.iti.safelist.domain.bo.SuccessPageBO

import java.io.Serializable

class SafeListLoadingFragmentDirections private constructor() {
    @Suppress("CAST_NEVER_SUCCEEDS")
    private data class CallSafeListSuccessChangeFragment(
        val successPageBO: SuccessPageBO,
        val changeType: ChangeTypeBO
    ) : NavDirections {
        /**
         * Ties this direction to the action id that the navigation controller looks up in its
         * current graph.
         */
        override fun getActionId(): Int = R.id.callSafeListSuccessChangeFragment

        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        override fun getArguments(): Bundle {
            val result = Bundle()
            // Parcelable is checked first, so a class that implements both interfaces is stored as
            // Parcelable. Each call builds a fresh Bundle.
            if (Parcelable::class.java.isAssignableFrom(SuccessPageBO::class.java)) {
                result.putParcelable("successPageBO", this.successPageBO as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(SuccessPageBO::class.java)) {
                result.putSerializable("successPageBO", this.successPageBO as Serializable)
            } else {
                throw UnsupportedOperationException(SuccessPageBO::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            if (Parcelable::class.java.isAssignableFrom(ChangeTypeBO::class.java)) {
                result.putParcelable("changeType", this.changeType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ChangeTypeBO::class.java)) {
                result.putSerializable("changeType", this.changeType as Serializable)
            } else {
                throw UnsupportedOperationException(ChangeTypeBO::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    companion object {
        /**
         * Returns the interface type, so callers hand the result to navigation without seeing the
         * private class. Data class equality makes two directions with equal arguments compare
         * equal.
         */
        fun actionCallSafeListSuccessChangeFragment(
            successPageBO: SuccessPageBO,
            changeType: ChangeTypeBO
        ): NavDirections = CallSafeListSuccessChangeFragment(successPageBO, changeType)
    }
}
