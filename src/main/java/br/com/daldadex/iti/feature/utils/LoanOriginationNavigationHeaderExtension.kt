package br.com.daldadex.iti.feature.utils
