package br.com.daldadex.iti.paymentbarcode.presentation.extensions
