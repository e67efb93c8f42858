/*
 * Reads the ValidationBO and account id that NoKeyFragment needs out of the Bundle it was opened
 * with. fromBundle handles the two keys in order and throws IllegalArgumentException when either
 * is absent or null. A returned NoKeyFragmentArgs therefore never holds nulls. NoKeyFragment
 * obtains it lazily through navArgs.
 */
package br.com.daldadex.iti.safelist.presentation.inputDocument

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class NoKeyFragmentArgs(
    val validationBO: br.com.daldadex.iti.safelist.domain.bo.validation.ValidationBO,
    val accountId: String,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NoKeyFragmentArgs {
            // The class loader is set first so that the stored ValidationBO is resolved against
            // this module's classes when the Bundle is unmarshalled.
            bundle.setClassLoader(NoKeyFragmentArgs::class.java.classLoader)
            val __validationBO : br.com.daldadex.iti.safelist.domain.bo.validation.ValidationBO?
            if (bundle.containsKey("validationBO")) {
                if (Parcelable::class.java.isAssignableFrom(br.com.daldadex.iti.safelist.domain.bo.validation.ValidationBO::class.java) ||
                    Serializable::class.java.isAssignableFrom(br.com.daldadex.iti.safelist.domain.bo.validation.ValidationBO::class.java)) {
                    // bundle.get returns whatever sits under the key. The cast throws
                    // ClassCastException for another type and yields null for a stored null, which
                    // the next check rejects.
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
                // getString gives null for a stored null and for a non-String value; both end in
                // the exception below.
                __accountId = bundle.getString("accountId")
                if (__accountId == null) {
                    throw IllegalArgumentException("Argument \"accountId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"accountId\" is missing and does not have an android:defaultValue")
            }
            return NoKeyFragmentArgs(__validationBO, __accountId)
        }
    }
}
