package br.com.daldadex.iti.multiplecard.presentation.password.confirm
