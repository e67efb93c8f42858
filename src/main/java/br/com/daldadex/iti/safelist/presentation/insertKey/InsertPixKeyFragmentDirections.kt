/*
 * Builds the navigation action from the insert-key screen to the validation loading screen,
 * putting the account id and key in a Bundle under "accountId" and "key". Only the companion
 * factory is public, and it returns the private data class typed as NavDirections.
 */
package br.com.daldadex.iti.safelist.presentation.insertKey

import android.os.Bundle

import androidx.navigation.NavDirections

import br.com.daldadex.iti.safelist.R

public class InsertPixKeyFragmentDirections private constructor() {
  private data class CallValidatePixKeyLoadingFragment(
    public val accountId: String,
    public val key: String
  ) : NavDirections {
    public override fun getActionId(): Int =
      R.id.callValidatePixKeyLoadingFragment

    /**
     * A new Bundle is built on every call, so callers cannot change the stored arguments through
     * it.
     */
    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("accountId", this.accountId)
        result.putString("key", this.key)
        return result
      }
  }

  public companion object {
    public fun callValidatePixKeyLoadingFragment(accountId: String, key: String): NavDirections =
        CallValidatePixKeyLoadingFragment(accountId, key)
  }
}
