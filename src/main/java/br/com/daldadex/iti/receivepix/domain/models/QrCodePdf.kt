package br.com.daldadex.iti.receivepix.domain.models

/** The charge's PDF as the server sends it (base64 data), and where it was saved. */
data class QrCodePdf(
    val createdAt: String?,
    val data: String?,
    val filePath: String? = null,
)
