/*
 * Describes one navigation action whose only argument is an optional sale detail string. The
 * action id picks the destination, and getArguments packs that value into a Bundle under the key
 * sellingDetail.
 */
package br.com.daldadex.iti.mybusinessmanage.presentation.cancellation.success

import android.os.Bundle

import androidx.navigation.NavDirections

import br.com.daldadex.iti.mybusinessmanage.R

class CancellationSuccessFragmentDirections private constructor() {
  private data class MyBusinessManageActionSellingcancellationsuccessToMybusinesssellingdetailsfragment(
    public val sellingDetail: String? = null
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.my_business_manage_action_sellingcancellationsuccess_to_mybusinesssellingdetailsfragment

    public override fun getArguments(): Bundle {
        val result = Bundle()
        // A null sellingDetail is still stored under the key, so the Bundle always contains
        // sellingDetail.
        result.putString("sellingDetail", this.sellingDetail)
        return result
      }
  }

  public companion object
}
