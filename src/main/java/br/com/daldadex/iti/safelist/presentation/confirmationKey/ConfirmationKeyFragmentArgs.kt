/*
 * Reads this screen's navigation arguments from a Bundle into a typed value, in which keyPage and
 * accountId are required and non-null and editButtonLabel is optional. fromBundle checks each key
 * in turn and throws IllegalArgumentException on the first required key that is absent or mapped
 * to null. A caller must therefore put both required keys before navigating here.
 */
package br.com.daldadex.iti.safelist.presentation.confirmationKey

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import br.com.daldadex.iti.safelist.domain.bo.validation.KeyPageBO
import java.io.Serializable

data class ConfirmationKeyFragmentArgs(
    val keyPage: KeyPageBO,
    val accountId: String,
    val editButtonLabel: String?
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ConfirmationKeyFragmentArgs {
            // Sets the class loader so the bundle can unmarshal the app's KeyPageBO class when the
            // value is read back from a parcel.
            bundle.classLoader = ConfirmationKeyFragmentArgs::class.java.classLoader
            val __keyPage : KeyPageBO?
            if (bundle.containsKey("keyPage")) {
                // Checked at run time: KeyPageBO must be Parcelable or Serializable to be read
                // with get and cast, and otherwise the call throws UnsupportedOperationException
                // even when the key is present.
                if (Parcelable::class.java.isAssignableFrom(KeyPageBO::class.java) ||
                        Serializable::class.java.isAssignableFrom(KeyPageBO::class.java)) {
                    __keyPage = bundle.get("keyPage") as KeyPageBO?
                } else {
                    throw UnsupportedOperationException(KeyPageBO::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__keyPage == null) {
                    throw IllegalArgumentException("""Argument "keyPage" is marked as non-null but was passed a null value.""")
                }
            } else {
                throw IllegalArgumentException("Required argument \"keyPage\" is missing and does not have an android:defaultValue")
            }
            val __accountId : String?
            if (bundle.containsKey("accountId")) {
                __accountId = bundle.getString("accountId")
                if (__accountId == null) {
                    throw IllegalArgumentException("""Argument "accountId" is marked as non-null but was passed a null value.""")
                }
            } else {
                throw IllegalArgumentException("Required argument \"accountId\" is missing and does not have an android:defaultValue")
            }
            val __editButtonLabel : String?
            if (bundle.containsKey("editButtonLabel")) {
                // Example: a bundle holding only keyPage and accountId yields an editButtonLabel
                // of null, and so does one where editButtonLabel is mapped to null; the fragment
                // treats both as having no edit option.
                __editButtonLabel = bundle.getString("editButtonLabel")
            } else {
                __editButtonLabel = null
            }
            return ConfirmationKeyFragmentArgs(__keyPage, __accountId, __editButtonLabel)
        }
    }
}
