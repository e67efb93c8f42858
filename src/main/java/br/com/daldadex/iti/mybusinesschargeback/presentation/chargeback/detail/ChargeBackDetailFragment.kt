package br.com.daldadex.iti.mybusinesschargeback.presentation.chargeback.detail
