/*
 * Describes the navigation action from the cancellation confirm screen to the loading screen as an
 * action id plus a Bundle carrying the selling detail string.
 */
package br.com.daldadex.iti.mybusinessmanage.presentation.cancellation.confirm

import android.os.Bundle
import androidx.navigation.NavDirections
import br.com.daldadex.iti.mybusinessmanage.R

class ConfirmCancellationFragmentDirections private constructor() {

    companion object {}

    /**
     * The class is private and the companion is empty, so nothing outside this file can create
     * this action.
     */
    private data class FromSellingCancellationConfirmToSellingCancellationLoading(
        val sellingDetail: String? = null
    ) : NavDirections {
        override fun getActionId(): Int = R.id.from_SellingCancellationConfirm_to_SellingCancellationLoading

        override fun getArguments(): Bundle {
                // A new Bundle is built on each call. A null sellingDetail is still stored under
                // its key.
                val result = Bundle()
                result.putString("sellingDetail", sellingDetail)
                return result
            }
    }
}
