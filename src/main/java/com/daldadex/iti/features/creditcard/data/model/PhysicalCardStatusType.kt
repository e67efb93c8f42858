package com.daldadex.iti.features.creditcard.data.model

/** The physical card's status: the one enum that the card status service answers with. */
typealias PhysicalCardStatusType = br.com.daldadex.iti.creditcard.common.remote.model.physicalcard.PhysicalCardStatusType
