/*
 * Writes and reads the success screen's two arguments under the fixed keys "receiveValue" and
 * "charge"; toBundle and fromBundle must use the same keys.
 */
package br.com.daldadex.iti.receivepix.ui.receiveflow.success

import android.os.Bundle
import androidx.navigation.NavArgs
import br.com.daldadex.iti.receivepix.domain.models.QrCode
import br.com.daldadex.iti.receivepix.domain.models.ReceivePix

/** The success screen's arguments: the receive pix as made and the charge the server answered. */
data class ReceivePixSuccessFragmentArgs(
    val receiveValue: ReceivePix,
    val charge: QrCode,
) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply {
        putParcelable("receiveValue", receiveValue)
        putParcelable("charge", charge)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReceivePixSuccessFragmentArgs {
            // Sets the class loader so the bundle can unparcel this module's Parcelable types.
            bundle.classLoader = ReceivePixSuccessFragmentArgs::class.java.classLoader
            // A missing argument throws IllegalArgumentException instead of returning null.
            val receiveValue = bundle.getParcelable<ReceivePix>("receiveValue")
                ?: throw IllegalArgumentException("Required argument \"receiveValue\" is missing")
            val charge = bundle.getParcelable<QrCode>("charge")
                ?: throw IllegalArgumentException("Required argument \"charge\" is missing")
            return ReceivePixSuccessFragmentArgs(receiveValue, charge)
        }
    }
}
