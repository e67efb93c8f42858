/*
 * Builds the navigation action from the confirmation screen to the loading screen. The class
 * constructor and the action type are both private, so the companion factory is the only way to
 * create the action. It returns a NavDirections whose action id is callSafeListLoadingFragment and
 * whose Bundle carries the change type plus five strings under fixed keys.
 */
package br.com.daldadex.iti.safelist.presentation.confirmationKey

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import br.com.daldadex.iti.safelist.R
import br.com.daldadex.iti.safelist.domain.bo.ChangeTypeBO
import java.io.Serializable

class ConfirmationKeyFragmentDirections private constructor() {
    /**
     * As a data class, two actions with equal fields compare equal.
     */
    private data class CallSafeListLoadingFragment(
        private val changeType: ChangeTypeBO,
        private val accountId: String,
        private val contactId: String,
        private val name: String,
        private val documentType: String,
        private val documentValue: String
    ) : NavDirections {
        override fun getActionId(): Int = R.id.callSafeListLoadingFragment

        override fun getArguments(): Bundle {
            val result = Bundle()
            // Parcelable is tried before Serializable, so a type implementing both is stored as a
            // Parcelable. A type with neither makes getArguments throw
            // UnsupportedOperationException when navigation asks for the arguments.
            if (Parcelable::class.java.isAssignableFrom(ChangeTypeBO::class.java)) {
                result.putParcelable("changeType", this.changeType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ChangeTypeBO::class.java)) {
                result.putSerializable("changeType", this.changeType as Serializable)
            } else {
                throw UnsupportedOperationException(ChangeTypeBO::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // Each string is stored under its parameter name, so the receiving screen must read
            // these same keys.
            result.putString("accountId", this.accountId)
            result.putString("contactId", this.contactId)
            result.putString("name", this.name)
            result.putString("documentType", this.documentType)
            result.putString("documentValue", this.documentValue)
            return result
        }
    }

    companion object {
        fun callSafeListLoadingFragment(
            changeType: ChangeTypeBO,
            accountId: String,
            contactId: String,
            name: String,
            documentType: String,
            documentValue: String
        ): NavDirections = CallSafeListLoadingFragment(changeType, accountId, contactId, name, documentType, documentValue)
    }
}
