/*
 * Carries the two navigation arguments for the change-limit screen, an OptionBO and an ownership
 * string, and rebuilds them from a Bundle. Equality, hashing and toString all cover both fields.
 * fromBundle reads "optionBO" first and then "ownership", so a caller gets either a fully non-null
 * instance or an exception describing the first missing or null argument.
 */
package br.com.daldadex.iti.limits.presentation.changelimit

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import br.com.daldadex.iti.limits.domain.model.OptionBO
import java.io.Serializable

class ChangeLimitFragmentArgs(
    val optionBO: OptionBO,
    val ownership: String
) : NavArgs {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChangeLimitFragmentArgs) return false
        if (optionBO != other.optionBO) return false
        if (ownership != other.ownership) return false
        return true
    }

    override fun hashCode(): Int {
        var result = optionBO.hashCode()
        // Uses the usual 31-multiplier combination, so two instances that are equal under equals
        // also get the same hash.
        result = 31 * result + ownership.hashCode()
        return result
    }

    override fun toString(): String {
        return "ChangeLimitFragmentArgs(optionBO=$optionBO, ownership=$ownership)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChangeLimitFragmentArgs {
            // The bundle must unmarshal the OptionBO class, so it needs this module's class
            // loader.
            bundle.classLoader = ChangeLimitFragmentArgs::class.java.classLoader
            val __optionBO : OptionBO?
            if (bundle.containsKey("optionBO")) {
                // This is a type check on OptionBO itself, not on the stored value. If the class
                // is neither Parcelable nor Serializable, it fails with
                // UnsupportedOperationException before anything is read.
                if (Parcelable::class.java.isAssignableFrom(OptionBO::class.java) ||
                        Serializable::class.java.isAssignableFrom(OptionBO::class.java)) {
                    // The generic get returns the stored object whichever put method wrote it. The
                    // nullable cast lets an explicitly stored null reach the check below.
                    __optionBO = bundle.get("optionBO") as OptionBO?
                } else {
                    throw UnsupportedOperationException(OptionBO::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__optionBO == null) {
                    throw IllegalArgumentException("Argument \"optionBO\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"optionBO\" is missing" +
                        " and does not have an android:defaultValue")
            }
            val __ownership : String?
            if (bundle.containsKey("ownership")) {
                // getString also returns null when the key holds a non-String value, so that case
                // fails the same null check.
                __ownership = bundle.getString("ownership")
                if (__ownership == null) {
                    throw IllegalArgumentException("Argument \"ownership\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"ownership\" is missing" +
                        " and does not have an android:defaultValue")
            }
            return ChangeLimitFragmentArgs(__optionBO, __ownership)
        }
    }
}
