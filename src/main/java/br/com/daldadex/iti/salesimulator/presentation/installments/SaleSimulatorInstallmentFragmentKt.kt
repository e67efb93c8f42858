package br.com.daldadex.iti.salesimulator.presentation.installments
