package br.com.daldadex.iti.receivepix.constants
