package br.com.daldadex.iti.home.common
