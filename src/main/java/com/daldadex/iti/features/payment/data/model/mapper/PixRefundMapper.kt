package com.daldadex.iti.features.payment.data.model.mapper
