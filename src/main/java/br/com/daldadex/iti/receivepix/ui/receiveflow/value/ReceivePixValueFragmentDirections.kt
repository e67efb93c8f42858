/*
 * Builds the navigation action that carries a ReceivePix from the value screen to the review
 * screen. The companion's toReviewDirections wraps the model in a private NavDirections. Its
 * getArguments packs the model into a Bundle under the "receivePix" key, choosing Parcelable or
 * Serializable storage by checking the class at runtime.
 */
package br.com.daldadex.iti.receivepix.ui.receiveflow.value

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import br.com.daldadex.iti.receivepix.R
import br.com.daldadex.iti.receivepix.domain.models.ReceivePix
import java.io.Serializable

class ReceivePixValueFragmentDirections private constructor() {
    private data class FromReceivePixValueFragmentToReceivePixReviewFragment(val receivePix: ReceivePix) : NavDirections {
        override fun getActionId(): Int = R.id.from_receivePixValueFragment_to_receivePixReviewFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override fun getArguments(): Bundle {
                val result = Bundle()
                // Parcelable is tested first, so a class implementing both interfaces is stored as
                // Parcelable. If it implements neither, the exception is thrown only when
                // getArguments is called, not when the directions object is built.
                if (Parcelable::class.java.isAssignableFrom(ReceivePix::class.java)) {
                    result.putParcelable("receivePix", this.receivePix as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ReceivePix::class.java)) {
                    result.putSerializable("receivePix", this.receivePix as Serializable)
                } else {
                    throw UnsupportedOperationException(ReceivePix::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        fun toReviewDirections(receivePix: ReceivePix): NavDirections =
                FromReceivePixValueFragmentToReceivePixReviewFragment(receivePix)
    }
}
