package com.daldadex.iti.features.creditcard.data.model
