package br.com.daldadex.iti.pix.insert.key.domain.entity

/** The validated key is the pix core's key. */
typealias PixKeyBO = br.com.daldadex.iti.pix.core.domain.entity.PixKeyBO
