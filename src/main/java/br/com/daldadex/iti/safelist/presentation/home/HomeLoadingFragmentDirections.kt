/*
 * Builds the navigation actions that leave the loading screen. Each companion factory wraps its
 * arguments in a private data class implementing NavDirections. That class gives an action id and
 * packs the arguments into a Bundle under fixed keys, which the destination must read by the same
 * names. Object arguments go in as Parcelable when their class implements it, otherwise as
 * Serializable. getArguments throws if the class is neither.
 */
package br.com.daldadex.iti.safelist.presentation.home

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import br.com.daldadex.iti.safelist.R
import br.com.daldadex.iti.safelist.domain.bo.HomeBO
import br.com.daldadex.iti.safelist.domain.bo.InputKeyPageBO
import java.io.Serializable

/**
 * The private constructor blocks instances; callers use only the companion factories.
 */
class HomeLoadingFragmentDirections private constructor() {
  private data class SafeListLoadingToInsertPix(
    val accountId: String,
    val inputKeyPage: InputKeyPageBO
  ) : NavDirections {
    override fun getActionId(): Int =
      R.id.safe_list_loading_to_insertPix

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("accountId", this.accountId)
        // The check runs on the declared class, not the instance, so the branch is the same on
        // every call. Parcelable wins when a class implements both.
        if (Parcelable::class.java.isAssignableFrom(InputKeyPageBO::class.java)) {
          result.putParcelable("inputKeyPage", this.inputKeyPage as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(InputKeyPageBO::class.java)) {
          result.putSerializable("inputKeyPage", this.inputKeyPage as Serializable)
        } else {
          // The failure surfaces only when getArguments is called during navigation, not when the
          // direction is created.
          throw UnsupportedOperationException("${InputKeyPageBO::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * As a data class, two directions carrying equal HomeBO values compare equal.
   */
  private data class CallHomeListFragment(
    val homeBO: HomeBO
  ) : NavDirections {
    override fun getActionId(): Int =
      R.id.callHomeListFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(HomeBO::class.java)) {
          // The loaded HomeBO travels whole under the "homeBO" key for the contacts list screen.
          result.putParcelable("homeBO", this.homeBO as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(HomeBO::class.java)) {
          result.putSerializable("homeBO", this.homeBO as Serializable)
        } else {
          throw UnsupportedOperationException("${HomeBO::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    fun toSafeListLoadingToInsertPix(accountId: String, inputKeyPage: InputKeyPageBO):
        NavDirections = SafeListLoadingToInsertPix(accountId, inputKeyPage)

    fun toCallHomeListFragment(homeBO: HomeBO): NavDirections = CallHomeListFragment(homeBO)
  }
}
