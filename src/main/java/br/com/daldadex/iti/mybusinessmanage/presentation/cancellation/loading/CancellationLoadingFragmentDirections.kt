/*
 * Describes the navigation action from the cancellation loading screen to the success screen,
 * packing an optional "sellingDetail" string into the arguments bundle under the same key that the
 * loading screen's argument parser reads.
 */
package br.com.daldadex.iti.mybusinessmanage.presentation.cancellation.loading

import android.os.Bundle
import androidx.navigation.NavDirections
import br.com.daldadex.iti.mybusinessmanage.R

class CancellationLoadingFragmentDirections private constructor() {
    companion object
    /**
     * The class is private and the companion object is empty, so no code outside this class can
     * create this action.
     */
    private data class FromSellingCancellationLoadingToSellingCancellationSuccess(val sellingDetail: String? = null) : NavDirections {
        override fun getActionId(): Int = R.id.from_SellingCancellationLoading_to_SellingCancellationSuccess
        override fun getArguments(): Bundle {
            val result = Bundle()
            // The key is written even when the value is null, so the receiver always finds
            // "sellingDetail" and gets a null value.
            result.putString("sellingDetail", this.sellingDetail)
            return result
        }
    }
}
