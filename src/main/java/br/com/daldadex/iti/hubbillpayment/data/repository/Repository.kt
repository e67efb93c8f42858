/*
 * The bill-payment hub's data contract: the insight, already mapped to the domain model.
 */
package br.com.daldadex.iti.hubbillpayment.data.repository

import br.com.daldadex.iti.hubbillpayment.domain.model.InsightModel

interface Repository {
    suspend fun getInsight(): InsightModel
}
