package com.garsato.mrepo

// Stand-in for Retrofit's call that a call adapter converts (ConverterFactory's input).
interface ConverterInput : retrofit2.Call<Any?>
