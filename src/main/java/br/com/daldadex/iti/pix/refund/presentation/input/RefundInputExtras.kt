package br.com.daldadex.iti.pix.refund.presentation.input

/** The extra that carries the PixDTO through the refund screens. */
const val EXTRA_PIX_DTO = "EXTRA_PIX_DTO"
