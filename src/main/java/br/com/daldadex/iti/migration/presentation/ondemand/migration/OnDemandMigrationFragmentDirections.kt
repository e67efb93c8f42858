/*
 * Builds the navigation action from the on-demand migration screen to its success screen. The
 * success value travels in the argument Bundle under "multiaccountsuccess". The private action
 * class pairs the action id with that Bundle, and the companion function is the only way callers
 * create one.
 */
package br.com.daldadex.iti.migration.presentation.ondemand.migration

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import br.com.daldadex.iti.migration.R
import br.com.daldadex.iti.migration.domain.vo.OnDemandSuccessVO
import java.io.Serializable

class OnDemandMigrationFragmentDirections private constructor() {
    private data class ActionOnDemandMigrationFragmentToOnDemandMigrationSuccessFragment(
        val multiaccountsuccess: OnDemandSuccessVO
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_onDemandMigrationFragment_to_onDemandMigrationSuccessFragment
        override fun getArguments(): Bundle {
            val result = Bundle()
                // Parcelable is tested before Serializable. The check uses the declared class, so
                // every call takes the same branch, and the exception is thrown only if
                // OnDemandSuccessVO implements neither.
                if (Parcelable::class.java.isAssignableFrom(OnDemandSuccessVO::class.java)) {
                    result.putParcelable("multiaccountsuccess", this.multiaccountsuccess as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(OnDemandSuccessVO::class.java)) {
                    result.putSerializable("multiaccountsuccess", this.multiaccountsuccess as Serializable)
                } else {
                    throw UnsupportedOperationException(OnDemandSuccessVO::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            return result
        }
    }

    companion object {
        fun actionToMigrationSuccess(multiaccountsuccess: OnDemandSuccessVO): NavDirections =
            ActionOnDemandMigrationFragmentToOnDemandMigrationSuccessFragment(multiaccountsuccess)
    }
}
