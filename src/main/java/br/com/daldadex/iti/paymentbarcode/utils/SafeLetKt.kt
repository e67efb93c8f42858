package br.com.daldadex.iti.paymentbarcode.utils
