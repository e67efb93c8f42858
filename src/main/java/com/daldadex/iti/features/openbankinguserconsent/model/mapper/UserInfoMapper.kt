package com.daldadex.iti.features.openbankinguserconsent.model.mapper

import br.com.daldadex.iti.feature.domain.model.UserInfoData
import com.daldadex.iti.features.openbankinguserconsent.ui.navigationargs.UserInfoDataNavArgs

/** The item for its detail screen: its name and the permissions sharing it grants. */
fun UserInfoData.toNavArgs() = UserInfoDataNavArgs(name = name, content = permissions)
