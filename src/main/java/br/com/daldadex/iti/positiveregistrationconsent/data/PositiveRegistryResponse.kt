/*
 * The consent answer, with every field nullable, and its mapping to a receipt with no nulls.
 */
package br.com.daldadex.iti.positiveregistrationconsent.data

import br.com.daldadex.iti.sdk.itiktxcore.extensions.emptyString
import com.elrerix.core.extensions.orDefault

data class PositiveRegistryResponse(
    val isAuthorized: Boolean?,
    val consentDate: String?,
    val name: String?,
    val cpf: String?,
    val protocol: String?
)

/**
 * A null isAuthorized becomes false. Each null text becomes emptyString(), so the receipt always
 * has values.
 */
fun PositiveRegistryResponse.toReceiptVO() = PositiveRegistryReceiptVO(
    consentStatus = isAuthorized.orDefault(false),
    consentDate = consentDate ?: emptyString(),
    name = name ?: emptyString(),
    cpf = cpf ?: emptyString(),
    protocol = protocol ?: emptyString()
)
