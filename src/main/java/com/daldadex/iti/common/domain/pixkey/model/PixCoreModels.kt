package com.daldadex.iti.common.domain.pixkey.model

// The common pix-key models share these classes with pix core, which holds them.
typealias UserInfoKeyResponseBO = br.com.daldadex.iti.pix.core.domain.entity.UserInfoKeyResponseBO
typealias KeyTypeBO = br.com.daldadex.iti.pix.core.domain.entity.KeyTypeBO
typealias PixKeyStatus = br.com.daldadex.iti.pix.core.data.dto.PixKeyStatus
typealias KeyTypeDTO = br.com.daldadex.iti.pix.core.data.dto.KeyTypeDTO
