/*
 * Maps string keys to the drawable resources of the chargeback banners through ResourcesProvider,
 * with one enum constant per banner and each constant pairing a lowercase key with a drawable
 * reference.
 */
package br.com.daldadex.iti.mybusinesschargeback.presentation.customviews.highligths

import br.com.daldadex.iti.mybusinesschargeback.R
import br.com.daldadex.iti.mybusinessmanage.presentation.resources.ResourcesProvider

internal enum class HighlightsResourcesProvider(
    override val key: String,
    override val resource: Int
) : ResourcesProvider {
    BICYCLE("bicycle", R.drawable.my_business_chargeback_banner_bicycle),
    DANCING("dancing", R.drawable.my_business_chargeback_banner_dancing),
    /**
     * The key string does not always match the constant name: GREEN_GUY carries "greenguy" and
     * SALES_MAN carries "salesman", while FLAT_MACHINE keeps its underscore.
     */
    GREEN_GUY("greenguy", R.drawable.my_business_chargeback_banner_greenguy),
    SALES_MAN("salesman", R.drawable.my_business_chargeback_banner_salesman),
    FLAT_MACHINE("flat_machine", R.drawable.my_business_chargeback_banner_flat_machine),
    ITI_MACHINE("iti_machine", R.drawable.my_business_chargeback_banner_iti_machine)
}
