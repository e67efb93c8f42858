package br.com.daldadex.iti.mybusinessmanage.presentation.cancellation.success
