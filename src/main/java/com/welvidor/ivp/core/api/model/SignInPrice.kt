package com.welvidor.ivp.core.api.model

/** The prize returned by a sign-in (SignInResponse.price); no caller reads any field of it yet. */
class SignInPrice
