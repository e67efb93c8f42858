/*
 * Holds the six navigation arguments for the loading screen and rebuilds them from a Bundle.
 * fromBundle reads each key in turn. changeType and accountId must be present and non-null, while
 * contactId, name, documentType and documentValue fall back to an empty string when their key is
 * absent. equals, hashCode and toString cover the same six fields in the same order, so two
 * instances read from matching bundles compare equal.
 */
package br.com.daldadex.iti.safelist.presentation.change

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import br.com.daldadex.iti.safelist.domain.bo.ChangeTypeBO

import java.io.Serializable

class SafeListLoadingFragmentArgs(
        val changeType: ChangeTypeBO,
        val accountId: String,
        val contactId: String,
        val name: String,
        val documentType: String,
        val documentValue: String
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SafeListLoadingFragmentArgs) return false
        if (changeType != other.changeType) return false
        if (accountId != other.accountId) return false
        if (contactId != other.contactId) return false
        if (name != other.name) return false
        if (documentType != other.documentType) return false
        if (documentValue != other.documentValue) return false
        return true
    }

    override fun hashCode(): Int {
        // Folds the fields in with the multiplier 31: for field hashes a and b, the first two
        // steps give 31 * a + b, and Int overflow wraps silently.
        var result = changeType.hashCode()
        result = 31 * result + accountId.hashCode()
        result = 31 * result + contactId.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + documentType.hashCode()
        result = 31 * result + documentValue.hashCode()
        return result
    }

    override fun toString(): String {
        return "SafeListLoadingFragmentArgs(changeType=$changeType" +
                ", accountId=$accountId" +
                ", contactId=$contactId" +
                ", name=$name" +
                ", documentType=$documentType" +
                ", documentValue=$documentValue" +
                ")"
    }

    companion object {
        @Suppress("UNCHECKED_CAST", "DEPRECATION", "SENSELESS_COMPARISON")
        @JvmStatic
        fun fromBundle(bundle: Bundle): SafeListLoadingFragmentArgs {
            // The class loader is set before any read so that bundle.get can rebuild a Parcelable
            // or Serializable ChangeTypeBO from this app's classes.
            bundle.classLoader = SafeListLoadingFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("changeType")) {
                throw IllegalArgumentException("Required argument \"changeType\" is missing and does not have an android:defaultValue")
            }
            val changeType: ChangeTypeBO?
            if (Parcelable::class.java.isAssignableFrom(ChangeTypeBO::class.java) || Serializable::class.java.isAssignableFrom(ChangeTypeBO::class.java)) {
                changeType = bundle.get("changeType") as ChangeTypeBO?
            } else {
                throw UnsupportedOperationException(ChangeTypeBO::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // A key that is present but holds null is rejected separately from a missing key, and
            // both cases throw IllegalArgumentException.
            if (changeType == null) throw IllegalArgumentException("Argument \"changeType\" is marked as non-null but was passed a null value.")
            if (!bundle.containsKey("accountId")) {
                throw IllegalArgumentException("Required argument \"accountId\" is missing and does not have an android:defaultValue")
            }
            val accountId: String?
            accountId = bundle.getString("accountId")
            if (accountId == null) throw IllegalArgumentException("Argument \"accountId\" is marked as non-null but was passed a null value.")
            val contactId: String?
            if (bundle.containsKey("contactId")) {
                contactId = bundle.getString("contactId")
                if (contactId == null) throw IllegalArgumentException("Argument \"contactId\" is marked as non-null but was passed a null value.")
            } else {
                contactId = ""
            }
            val name: String?
            if (bundle.containsKey("name")) {
                name = bundle.getString("name")
                if (name == null) throw IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value.")
            } else {
                name = ""
            }
            val documentType: String?
            if (bundle.containsKey("documentType")) {
                documentType = bundle.getString("documentType")
                if (documentType == null) throw IllegalArgumentException("Argument \"documentType\" is marked as non-null but was passed a null value.")
            } else {
                documentType = ""
            }
            val documentValue: String?
            if (bundle.containsKey("documentValue")) {
                documentValue = bundle.getString("documentValue")
                if (documentValue == null) throw IllegalArgumentException("Argument \"documentValue\" is marked as non-null but was passed a null value.")
            } else {
                documentValue = ""
            }
            // The order here must match the constructor's parameters: the four trailing values are
            // all Strings, so swapping two would still compile and would silently mix them up.
            return SafeListLoadingFragmentArgs(changeType, accountId, contactId, name, documentType, documentValue)
        }
    }
}
