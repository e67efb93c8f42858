package br.com.daldadex.iti.prepaid
