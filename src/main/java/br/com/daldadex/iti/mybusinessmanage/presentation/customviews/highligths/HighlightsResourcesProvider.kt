/*
 * Pairs each banner highlight's text key with its drawable resource through the ResourcesProvider
 * interface, one enum constant per banner, so a key given as text can be matched to a drawable id.
 */
package br.com.daldadex.iti.mybusinessmanage.presentation.customviews.highligths

import br.com.daldadex.iti.mybusinessmanage.R
import br.com.daldadex.iti.mybusinessmanage.presentation.resources.ResourcesProvider

/**
 * The keys are written out by hand and do not always follow the constant names: GREEN_GUY uses
 * "greenguy" and SALES_MAN uses "salesman", so matching a key against the constant's name would
 * miss these.
 */
enum class HighlightsResourcesProvider(
    override val key: String,
    override val resource: Int
) : ResourcesProvider {
    BICYCLE(
        key = "bicycle",
        resource = R.drawable.my_business_manage_banner_bicycle
    ),
    DANCING(
        key = "dancing",
        resource = R.drawable.my_business_manage_banner_dancing
    ),
    GREEN_GUY(
        key = "greenguy",
        resource = R.drawable.my_business_manage_banner_greenguy
    ),
    SALES_MAN(
        key = "salesman",
        resource = R.drawable.my_business_manage_banner_salesman
    ),
    FLAT_MACHINE(
        key = "flat_machine",
        resource = R.drawable.my_business_manage_banner_flat_machine
    ),
    ITI_MACHINE(
        key = "iti_machine",
        resource = R.drawable.my_business_manage_banner_iti_machine
    )
}
