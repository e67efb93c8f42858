/*
 * Builds the navigation actions that leave the home list. Each companion factory wraps its
 * arguments in a private NavDirections value. Its getActionId names the destination action, and
 * its getArguments packs the values into a fresh Bundle under fixed string keys. Callers hand the
 * returned NavDirections to navigation, and any reader of these Bundles has to use the same key
 * names.
 */
package br.com.daldadex.iti.safelist.presentation.home

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import br.com.daldadex.iti.safelist.R
import br.com.daldadex.iti.safelist.domain.bo.ChangeTypeBO
import br.com.daldadex.iti.safelist.domain.bo.InputKeyPageBO
import java.io.Serializable

class HomeListFragmentDirections private constructor() {
    private data class CallInsertPixKeyFragment(
        private val accountId: String,
            private val inputKeyPage: InputKeyPageBO
    ) : NavDirections {
        override fun getActionId(): Int = R.id.callInsertPixKeyFragment

        override fun getArguments(): Bundle {
                val result = Bundle()
            result.putString("accountId", this.accountId)
            // The branch depends on the declared type InputKeyPageBO, not on the runtime object.
            // Parcelable is tested before Serializable, so a type that implements both is stored
            // as Parcelable. If neither applies, the exception is thrown when the arguments are
            // built, not when the direction is created.
            if (Parcelable::class.java.isAssignableFrom(InputKeyPageBO::class.java)) {
                    result.putParcelable("inputKeyPage", this.inputKeyPage as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(InputKeyPageBO::class.java)) {
                    result.putSerializable("inputKeyPage", this.inputKeyPage as
                            Serializable)
            } else {
                throw UnsupportedOperationException(InputKeyPageBO::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
                return result
            }
    }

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
            // ChangeTypeBO goes through the same Parcelable-then-Serializable check before any
            // string is put, so an unsupported type fails with the Bundle still empty.
            if (Parcelable::class.java.isAssignableFrom(ChangeTypeBO::class.java)) {
                    result.putParcelable("changeType", this.changeType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ChangeTypeBO::class.java)) {
                    result.putSerializable("changeType", this.changeType as Serializable)
            } else {
                throw UnsupportedOperationException(ChangeTypeBO::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putString("accountId", this.accountId)
            result.putString("contactId", this.contactId)
            result.putString("name", this.name)
            result.putString("documentType", this.documentType)
            result.putString("documentValue", this.documentValue)
                return result
            }
    }

    companion object {
        fun callInsertPixKeyFragment(
            accountId: String,
            inputKeyPage: InputKeyPageBO
        ): NavDirections = CallInsertPixKeyFragment(accountId, inputKeyPage)

        /**
         * Only changeType and accountId are required. The other four parameters default to empty
         * strings, and getArguments still writes those into the Bundle instead of leaving the keys
         * out.
         */
        fun callSafeListLoadingFragment(
            changeType: ChangeTypeBO,
            accountId: String,
            contactId: String = "",
            name: String = "",
            documentType: String = "",
            documentValue: String = ""
        ): NavDirections = CallSafeListLoadingFragment(changeType, accountId, contactId, name,
                documentType, documentValue)
    }
}
