/*
 * Builds the navigation directions from the start screen to the loading screen. The loading
 * messages travel as a parcelable array.
 */
package br.com.daldadex.iti.migration.presentation.ondemand.start

import android.os.Bundle
import androidx.navigation.NavDirections
import br.com.daldadex.iti.migration.R
import br.com.daldadex.iti.migration.domain.vo.LoadingItemVO

class OnDemandStartFragmentDirections private constructor() {

    private data class ActionOnDemandStartFragmentToOnDemandMigrationFragment(
        val loading: Array<LoadingItemVO>
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_onDemandStartFragment_to_onDemandMigrationFragment

        /**
         * Each call builds a fresh Bundle that holds the array under the key loading.
         */
        override fun getArguments(): Bundle = Bundle().apply { putParcelableArray("loading", loading) }
    }

    companion object {
        /** The migration's loading screen, showing the given messages. */
        fun actionToLoading(loading: Array<LoadingItemVO>): NavDirections =
            ActionOnDemandStartFragmentToOnDemandMigrationFragment(loading)
    }
}
