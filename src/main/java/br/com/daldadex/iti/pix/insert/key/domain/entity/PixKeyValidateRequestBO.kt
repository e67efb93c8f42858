package br.com.daldadex.iti.pix.insert.key.domain.entity

/** The key to validate is sent as the pix core's request. */
typealias PixKeyValidateRequestBO = br.com.daldadex.iti.pix.core.data.dto.PixKeyValidateRequestBO
