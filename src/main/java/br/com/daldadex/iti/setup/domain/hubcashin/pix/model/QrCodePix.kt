package br.com.daldadex.iti.setup.domain.hubcashin.pix.model

/** A generated pix charge: its copy-and-paste code, null when the server sent none. */
data class QrCodePix(val code: String?)
