package br.com.daldadex.iti.salepix.constants
