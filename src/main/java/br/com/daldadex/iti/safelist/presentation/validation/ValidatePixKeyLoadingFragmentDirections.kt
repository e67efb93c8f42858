/*
 * Builds the navigation directions for leaving the PIX key loading screen toward one of two
 * destinations. Each companion function wraps its arguments in a private data class that reports a
 * navigation action id and packs those arguments into a Bundle when the navigation component asks
 * for them. The domain object is stored as Parcelable or Serializable, chosen by a reflection
 * check on its declared class, and a type that is neither throws. The private constructor means
 * callers only reach the companion functions.
 */
package br.com.daldadex.iti.safelist.presentation.validation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import br.com.daldadex.iti.safelist.R
import br.com.daldadex.iti.safelist.domain.bo.validation.KeyPageBO
import br.com.daldadex.iti.safelist.domain.bo.validation.ValidationBO
import java.io.Serializable

class ValidatePixKeyLoadingFragmentDirections private constructor() {
  private data class CallConfirmationKeyFragment(
    val keyPage: KeyPageBO,
    val accountId: String,
    val editButtonLabel: String?
  ) : NavDirections {
    override fun getActionId(): Int = R.id.callConfirmationKeyFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      // The check runs on the declared class rather than the runtime instance, so a class
      // implementing both interfaces always goes in as Parcelable.
      if (Parcelable::class.java.isAssignableFrom(KeyPageBO::class.java)) {
        result.putParcelable("keyPage", this.keyPage as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(KeyPageBO::class.java)) {
        result.putSerializable("keyPage", this.keyPage as Serializable)
      } else {
        // This throws only when getArguments runs during navigation, not when the direction object
        // is created.
        throw UnsupportedOperationException(KeyPageBO::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      result.putString("accountId", this.accountId)
      // A null label is still stored under its key, so the destination finds the key present with
      // a null value.
      result.putString("editButtonLabel", this.editButtonLabel)
      return result
    }
  }

  private data class CallNoKeyFragment(
    val validationBO: ValidationBO,
    val accountId: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.callNoKeyFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(ValidationBO::class.java)) {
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
    /**
     * The label defaults to null, so callers may omit it and the Bundle then carries a null
     * editButtonLabel.
     */
    public fun actionCallConfirmationKeyFragment(
      keyPage: KeyPageBO,
      accountId: String,
      editButtonLabel: String? = null
    ): NavDirections = CallConfirmationKeyFragment(keyPage, accountId, editButtonLabel)

    public fun actionCallNoKeyFragment(validationBO: ValidationBO, accountId: String):
        NavDirections = CallNoKeyFragment(validationBO, accountId)
  }
}
