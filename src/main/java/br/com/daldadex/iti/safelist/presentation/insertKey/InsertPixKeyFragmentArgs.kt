/*
 * Holds the two arguments the insert-key screen receives, an account id and an InputKeyPageBO, and
 * rebuilds them from a navigation Bundle. fromBundle reads each key in turn and throws
 * IllegalArgumentException when either key is absent or holds null, so a caller gets both non-null
 * values or an exception.
 */
package br.com.daldadex.iti.safelist.presentation.insertKey

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import br.com.daldadex.iti.safelist.domain.bo.InputKeyPageBO

import java.io.Serializable

public data class InsertPixKeyFragmentArgs(
  public val accountId: String,
  public val inputKeyPage: InputKeyPageBO
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): InsertPixKeyFragmentArgs {
      // Set before reading so the page object stored in the bundle can be rebuilt with this
      // class's loader.
      bundle.setClassLoader(InsertPixKeyFragmentArgs::class.java.getClassLoader())
      val __accountId : String?
      if (bundle.containsKey("accountId")) {
        __accountId = bundle.getString("accountId")
        if (__accountId == null) {
          throw IllegalArgumentException("Argument \"accountId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"accountId\" is missing and does not have an android:defaultValue")
      }
      val __inputKeyPage : InputKeyPageBO?
      if (bundle.containsKey("inputKeyPage")) {
        // The bundle can carry the page object only if its class is Parcelable or Serializable;
        // otherwise reading stops with UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(InputKeyPageBO::class.java) ||
            Serializable::class.java.isAssignableFrom(InputKeyPageBO::class.java)) {
          // The nullable cast lets a stored null pass through to the explicit null check below
          // instead of failing in the cast.
          __inputKeyPage = bundle.get("inputKeyPage") as InputKeyPageBO?
        } else {
          throw UnsupportedOperationException(InputKeyPageBO::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__inputKeyPage == null) {
          throw IllegalArgumentException("Argument \"inputKeyPage\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"inputKeyPage\" is missing and does not have an android:defaultValue")
      }
      return InsertPixKeyFragmentArgs(__accountId, __inputKeyPage)
    }
  }
}
