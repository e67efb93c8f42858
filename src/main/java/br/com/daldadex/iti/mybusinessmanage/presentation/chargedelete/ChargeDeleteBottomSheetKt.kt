package br.com.daldadex.iti.mybusinessmanage.presentation.chargedelete
