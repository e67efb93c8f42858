package com.daldadex.iti.features.receive.domain.types

/** The payment link to create: between iti accounts (P2P) or by Pix key (PIX). */
enum class QRCodeLinkType {
    P2P,
    PIX;

    companion object {
        fun toRequestValue(type: QRCodeLinkType): String = type.name
    }
}
