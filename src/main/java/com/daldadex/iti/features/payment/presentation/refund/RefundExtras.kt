package com.daldadex.iti.features.payment.presentation.refund
