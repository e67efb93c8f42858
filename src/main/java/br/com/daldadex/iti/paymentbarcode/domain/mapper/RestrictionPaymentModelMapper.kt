/*
 * Copies a restriction check response into RestrictionPaymentModel, field for field, including the
 * analytics tags.
 */
package br.com.daldadex.iti.paymentbarcode.domain.mapper

import br.com.daldadex.iti.paymentbarcode.data.response.CheckRestrictionPaymentResponse
import br.com.daldadex.iti.paymentbarcode.domain.model.RestrictionPaymentModel

class RestrictionPaymentModelMapper {
    /**
     * No defaults or conversions are applied, so null handling follows the declared types of the
     * response and model.
     */
    fun toRestrictionModel(
        response: CheckRestrictionPaymentResponse
    ) = response.run {
        RestrictionPaymentModel(
            hasRestriction = hasRestriction,
            title = title,
            subtitle = subtitle,
            primaryActionTitle = primaryActionTitle,
            tagAnalyticsPagename = tagAnalyticsPagename,
            tagAnalyticsActionButton = tagAnalyticsActionButton
        )
    }
}
