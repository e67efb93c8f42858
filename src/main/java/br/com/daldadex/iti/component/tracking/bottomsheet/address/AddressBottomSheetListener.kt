/*
 * Receives the sheet's events; each button callback gets that button's configured link.
 */
package br.com.daldadex.iti.component.tracking.bottomsheet.address

public interface AddressBottomSheetListener {
    public fun onSecondaryButtonClick(link: String)
    public fun onPrimaryButtonClick(link: String)
    public fun onClose()
}
