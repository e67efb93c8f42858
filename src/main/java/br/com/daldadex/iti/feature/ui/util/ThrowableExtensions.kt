/*
 * True only for an HttpException whose response has the given status.
 */
package br.com.daldadex.iti.feature.ui.util

import br.com.daldadex.iti.sdk.tetrissupport.exception.HttpException

fun Throwable.hasHttpStatusCode(code: Int) =
    this is HttpException && response?.code == code
