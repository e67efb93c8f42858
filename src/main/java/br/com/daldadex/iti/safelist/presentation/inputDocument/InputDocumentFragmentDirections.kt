/*
 * Builds the navigation action from the input-document screen to the confirmation screen.
 * toConfirmation wraps the key page, account id and optional edit-button label in a private
 * NavDirections. That action's getArguments packs the values into a fresh Bundle on each call, and
 * its action id is the safelistInputDocumentToConfirmation resource.
 */
package br.com.daldadex.iti.safelist.presentation.inputDocument

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import br.com.daldadex.iti.safelist.R
import br.com.daldadex.iti.safelist.domain.bo.validation.KeyPageBO
import java.io.Serializable

class InputDocumentFragmentDirections private constructor() {
  private data class SafelistInputDocumentToConfirmation(
    private val keyPage: KeyPageBO,
    private val accountId: String,
    private val editButtonLabel: String?
  ) : NavDirections {
    override fun getActionId(): Int = R.id.safelistInputDocumentToConfirmation
    override fun getArguments(): Bundle {
      val result = Bundle()
      // KeyPageBO goes in as Parcelable when its class implements that interface, otherwise as
      // Serializable. A class with neither would make every call throw
      // UnsupportedOperationException.
      if (Parcelable::class.java.isAssignableFrom(KeyPageBO::class.java)) {
        @Suppress("UNCHECKED_CAST") 
        result.putParcelable("keyPage", this.keyPage as Parcelable) 
      } else if (Serializable::class.java.isAssignableFrom(KeyPageBO::class.java)) {
        result.putSerializable("keyPage", this.keyPage as Serializable)
      } else {
        throw UnsupportedOperationException(KeyPageBO::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      result.putString("accountId", this.accountId)
      // A null label is still written, so the receiver finds the key present with a null value.
      result.putString("editButtonLabel", this.editButtonLabel)
      return result
    }
  }

  companion object {
    fun toConfirmation(
      keyPage: KeyPageBO,
      accountId: String,
      editButtonLabel: String?
    ): NavDirections = SafelistInputDocumentToConfirmation(keyPage, accountId, editButtonLabel)
  }
}
