package br.com.daldadex.iti.paymentbarcode.domain.extensions
