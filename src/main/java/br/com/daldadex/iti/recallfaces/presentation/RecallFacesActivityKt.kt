package br.com.daldadex.iti.recallfaces.presentation
