/*
 * Creates the action that leads from the no-key screen to the input-document screen.
 * toInputDocument returns the private NavDirections type. Its getArguments writes the ValidationBO
 * and account id under the keys InputDocumentFragmentArgs.fromBundle expects. Its action id is the
 * safelistNoPixKeyToInputDocument resource.
 */
package br.com.daldadex.iti.safelist.presentation.inputDocument

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import br.com.daldadex.iti.safelist.R
import br.com.daldadex.iti.safelist.domain.bo.validation.ValidationBO
import java.io.Serializable

class NoKeyFragmentDirections private constructor() {
  private data class SafelistNoPixKeyToInputDocument(
    private val validationBO: ValidationBO,
    private val accountId: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.safelistNoPixKeyToInputDocument
    override fun getArguments(): Bundle {
      val result = Bundle()
      // ValidationBO goes in as Parcelable when its class implements that interface, otherwise as
      // Serializable. A class with neither would make every call throw
      // UnsupportedOperationException.
      if (Parcelable::class.java.isAssignableFrom(ValidationBO::class.java)) {
        @Suppress("UNCHECKED_CAST") 
        result.putParcelable("validationBO", this.validationBO as Parcelable) 
      } else if (Serializable::class.java.isAssignableFrom(ValidationBO::class.java)) {
        result.putSerializable("validationBO", this.validationBO as Serializable)
      } else {
        throw UnsupportedOperationException(ValidationBO::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      result.putString("accountId", this.accountId)
      return result
    }
  }

  companion object {
    fun toInputDocument(validationBO: ValidationBO, accountId: String): NavDirections =
        SafelistNoPixKeyToInputDocument(validationBO, accountId)
  }
}
