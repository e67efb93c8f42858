package br.com.daldadex.iti.mybusinessmanage.presentation.customviews
