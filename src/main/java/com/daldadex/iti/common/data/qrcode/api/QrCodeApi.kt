/*
 * Memberless interface; the repository uses the same-named one in the parent package.
 */
package com.daldadex.iti.common.data.qrcode.api

internal interface QrCodeApi {
}
