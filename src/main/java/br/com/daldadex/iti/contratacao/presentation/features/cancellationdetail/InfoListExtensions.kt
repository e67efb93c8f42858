/*
 * Builds the fixed information lists for the cancellation detail screen, with one Context
 * extension for each case. Each extension resolves its text with getString when called, so the
 * strings follow that Context's resources. The cancelled list holds one item. The failure and
 * processing lists each hold three items in TRUCK, CLOCK, MONEY order, and both use the same
 * string for the MONEY item.
 */
package br.com.daldadex.iti.contratacao.presentation.features.cancellationdetail

import android.content.Context
import br.com.daldadex.iti.contratacao.R
import br.com.daldadex.iti.contratacao.presentation.customviews.itiinformationlist.InformationIcon
import br.com.daldadex.iti.contratacao.presentation.customviews.itiinformationlist.InformationItem

/**
 * Returns a single INFORMATION item carrying the service fee text; a new list is built and the
 * string is resolved again on every call.
 */
fun Context.cancelledInfoList() = listOf(
    InformationItem(
        icon = InformationIcon.INFORMATION,
        text = getString(
            R.string.accreditation_cancellation_details_service_fee_info
        )
    )
)

/**
 * Items show in list order: truck, clock, money. text is resolved by
 * getString, not a resource id.
 */
fun Context.failCancelInfoList() =
    listOf(
        InformationItem(
            icon = InformationIcon.TRUCK,
            text = getString(
                R.string.accreditation_cancellation_details_about_collect_first_info
            )
        ),
        InformationItem(
            icon = InformationIcon.CLOCK,
            text = getString(
                R.string.accreditation_cancellation_details_about_collect_second_info
            )
        ),
        InformationItem(
            icon = InformationIcon.MONEY,
            text = getString(
                R.string.accreditation_cancellation_details_about_collect_third_info
            )
        )
    )

/**
 * Keeps the same TRUCK, CLOCK, MONEY order as failCancelInfoList. Only the first two texts differ
 * from that list; the MONEY item uses the same third collect string.
 */
fun Context.processingCancelInfoList() =
    listOf(
        InformationItem(
            icon = InformationIcon.TRUCK,
            text = getString(
                R.string.accreditation_fedex_information
            )
        ),
        InformationItem(
            icon = InformationIcon.CLOCK,
            text = getString(
                R.string.accreditation_cancellation_details_about_processing_collect_second_info
            )
        ),
        InformationItem(
            icon = InformationIcon.MONEY,
            text = getString(
                R.string.accreditation_cancellation_details_about_collect_third_info
            )
        )
    )
