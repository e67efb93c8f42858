/*
 * Offers no navigation actions from the charge delete sheet.
 */
package br.com.daldadex.iti.mybusinessmanage.presentation.chargedelete

internal class ChargeDeleteBottomSheetDirections private constructor() {
  public companion object
}
