package br.com.daldadex.iti.paymentcheckout.core
