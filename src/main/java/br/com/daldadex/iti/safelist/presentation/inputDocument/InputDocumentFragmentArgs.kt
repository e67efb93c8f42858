/*
 * Rebuilds the input-document screen's arguments from a Bundle. fromBundle reads the ValidationBO
 * first and the account id second. It throws IllegalArgumentException when either key is absent or
 * holds null, so a returned instance never carries a null field. The keys "validationBO" and
 * "accountId" must match what the sender writes; NoKeyFragmentDirections writes exactly these two.
 */
package br.com.daldadex.iti.safelist.presentation.inputDocument

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class InputDocumentFragmentArgs(
    val validationBO: br.com.daldadex.iti.safelist.domain.bo.validation.ValidationBO,
    val accountId: String,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): InputDocumentFragmentArgs {
            // The class loader is set before any read so that a stored ValidationBO can be
            // unmarshalled as this module's class.
            bundle.setClassLoader(InputDocumentFragmentArgs::class.java.classLoader)
            val __validationBO : br.com.daldadex.iti.safelist.domain.bo.validation.ValidationBO?
            if (bundle.containsKey("validationBO")) {
                // The test is on the declared class, not on the stored value. If ValidationBO
                // implemented neither interface, every call would throw
                // UnsupportedOperationException, even with the key present.
                if (Parcelable::class.java.isAssignableFrom(br.com.daldadex.iti.safelist.domain.bo.validation.ValidationBO::class.java) ||
                    Serializable::class.java.isAssignableFrom(br.com.daldadex.iti.safelist.domain.bo.validation.ValidationBO::class.java)) {
                    __validationBO =
                        bundle.get("validationBO") as br.com.daldadex.iti.safelist.domain.bo.validation.ValidationBO?
                } else {
                    throw UnsupportedOperationException(br.com.daldadex.iti.safelist.domain.bo.validation.ValidationBO::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__validationBO == null) {
                    throw IllegalArgumentException("Argument \"validationBO\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"validationBO\" is missing and does not have an android:defaultValue")
            }
            val __accountId : String?
            if (bundle.containsKey("accountId")) {
                // Besides a stored null, getString also returns null when the value under the key
                // is not a String, so both cases end in the exception below.
                __accountId = bundle.getString("accountId")
                if (__accountId == null) {
                    throw IllegalArgumentException("Argument \"accountId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"accountId\" is missing and does not have an android:defaultValue")
            }
            return InputDocumentFragmentArgs(__validationBO, __accountId)
        }
    }
}
