/*
 * Holds the success screen's two required navigation arguments, a SuccessPageBO and a
 * ChangeTypeBO, and rebuilds them from a Bundle. fromBundle checks each key in turn. A missing key
 * or a null value raises IllegalArgumentException, and a declared type that is neither Parcelable
 * nor Serializable raises UnsupportedOperationException. A call that returns therefore always has
 * both fields non-null.
 */
package br.com.daldadex.iti.safelist.presentation.change

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import br.com.daldadex.iti.safelist.domain.bo.ChangeTypeBO
import br.com.daldadex.iti.safelist.domain.bo.SuccessPageBO
import java.io.Serializable

data class SafeListSuccessChangeFragmentArgs(
    val successPageBO: SuccessPageBO,
    val changeType: ChangeTypeBO
) : NavArgs {
    @Suppress("KDocUnresolvedReference", "UNCHECKED_CAST")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SafeListSuccessChangeFragmentArgs {
            // The class loader is set first so the bundle can unmarshal this module's own
            // Parcelable or Serializable classes when get is called.
            bundle.classLoader = SafeListSuccessChangeFragmentArgs::class.java.classLoader
            val __successPageBO : SuccessPageBO?
            if (bundle.containsKey("successPageBO")) {
                // The check looks at the declared class, not the stored value, so it gives the
                // same answer on every call.
                if (Parcelable::class.java.isAssignableFrom(SuccessPageBO::class.java) ||
                    Serializable::class.java.isAssignableFrom(SuccessPageBO::class.java)) {
                    // If the stored value has some other non-null type, this cast throws
                    // ClassCastException instead of returning null.
                    __successPageBO = bundle.get("successPageBO") as SuccessPageBO?
                } else {
                    throw UnsupportedOperationException(SuccessPageBO::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__successPageBO == null) {
                    throw IllegalArgumentException("Argument \"successPageBO\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"successPageBO\" is missing and does not have an android:defaultValue")
            }
            // Read with the same three checks as successPageBO, and only after that argument has
            // passed them.
            val __changeType : ChangeTypeBO?
            if (bundle.containsKey("changeType")) {
                if (Parcelable::class.java.isAssignableFrom(ChangeTypeBO::class.java) ||
                    Serializable::class.java.isAssignableFrom(ChangeTypeBO::class.java)) {
                    __changeType = bundle.get("changeType") as ChangeTypeBO?
                } else {
                    throw UnsupportedOperationException(ChangeTypeBO::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__changeType == null) {
                    throw IllegalArgumentException("Argument \"changeType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"changeType\" is missing and does not have an android:defaultValue")
            }
            // Reached only when both values have passed their checks, so neither constructor
            // argument is null.
            return SafeListSuccessChangeFragmentArgs(__successPageBO, __changeType)
        }
    }
}
