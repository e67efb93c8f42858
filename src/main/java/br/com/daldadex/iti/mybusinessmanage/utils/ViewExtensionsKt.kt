package br.com.daldadex.iti.mybusinessmanage.utils
