package br.com.daldadex.iti.mybusinessmanage.presentation.cancellation.confirm

import android.os.Bundle
import androidx.navigation.NavDirections
import br.com.daldadex.iti.mybusinessmanage.R

class ConfirmCancellationFragmentDirections private constructor() {

    companion object {}

    private data class FromSellingCancellationConfirmToSellingCancellationLoading(
        val sellingDetail: String? = null
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.from_SellingCancellationConfirm_to_SellingCancellationLoading

        /**
         * A new Bundle is built on every read. A null sellingDetail is still stored under
         * "sellingDetail" rather than left out.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("sellingDetail", sellingDetail)
                return result
            }
    }
}
