package com.daldadex.iti.common.domain.pixkey.model
