/*
 * Declares a holder that cannot be instantiated, with an empty companion object and no navigation
 * actions.
 */
package br.com.daldadex.iti.mybusinessmanage.presentation.selling.classifypixsale

class ClassifyPixSaleBottomSheetDirections private constructor() {
    companion object {}
}
