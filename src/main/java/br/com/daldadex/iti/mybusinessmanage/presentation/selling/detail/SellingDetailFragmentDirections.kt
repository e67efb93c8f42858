/*
 * Describes the action from selling details to cancellation confirmation with an optional id.
 */
package br.com.daldadex.iti.mybusinessmanage.presentation.selling.detail

import android.os.Bundle
import androidx.navigation.NavDirections

class SellingDetailFragmentDirections private constructor() {
  companion object

  public data class FromSellingDetailsToSellingCancellationConfirm(
    public val sellingDetailId: String? = null
  ) : NavDirections {
    override fun getActionId(): Int =
        br.com.daldadex.iti.mybusinessmanage.R.id.from_SellingDetails_to_SellingCancellationConfirm

    override fun getArguments(): Bundle {
      val result = Bundle()
      // The key is written even when the id is null; the destination must read this exact key
      // name.
      result.putString("sellingDetailId", this.sellingDetailId)
      return result
    }
  }
}
