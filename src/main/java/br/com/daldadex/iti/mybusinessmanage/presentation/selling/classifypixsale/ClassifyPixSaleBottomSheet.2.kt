package br.com.daldadex.iti.mybusinessmanage.presentation.selling.classifypixsale
