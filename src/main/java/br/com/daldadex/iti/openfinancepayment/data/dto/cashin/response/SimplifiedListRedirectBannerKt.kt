/*
 * Maps a simplified-list redirect banner response into the RedirectBanner value object, renaming
 * buttonRedirectUrl to redirectUrl.
 */
package br.com.daldadex.iti.openfinancepayment.data.dto.cashin.response

import br.com.daldadex.iti.openfinancepayment.data.dto.cashin.vo.RedirectBanner

fun SimplifiedListRedirectBanner.toRedirectBanner() : RedirectBanner =
    RedirectBanner(
        bodyText = bodyText,
        buttonText = buttonText,
        redirectUrl = buttonRedirectUrl
    )
