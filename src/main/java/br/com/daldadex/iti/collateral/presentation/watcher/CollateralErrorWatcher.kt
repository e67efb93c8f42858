/*
 * Gives mask-error listeners a no-op default, so implementers override only what they need.
 */
package br.com.daldadex.iti.collateral.presentation.watcher

import com.daldadex.ids.components.base.BaseTextField
import com.daldadex.ids.components.masks.base.IdsMask

interface CollateralErrorWatcher : IdsMask.OnMaskErrorListener {

  override fun <E> onMaskError(view: BaseTextField, rule: E?, text: String) = Unit
}
