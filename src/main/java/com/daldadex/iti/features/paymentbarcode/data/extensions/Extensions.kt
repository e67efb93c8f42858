package com.daldadex.iti.features.paymentbarcode.data.extensions
