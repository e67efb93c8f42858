/*
 * Names the four hub cash-in options plus a separate INVALID value.
 */
package br.com.daldadex.iti.setup.domain.hubcashin.enum_

enum class HubCashInTypeEnum {
    YOUR_PIX_KEY,
    GENERATE_PIX_CODE,
    BANK_SLIP,
    TRANSFER,
    INVALID
}
