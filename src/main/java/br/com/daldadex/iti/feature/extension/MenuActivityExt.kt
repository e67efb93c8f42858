package br.com.daldadex.iti.feature.extension
