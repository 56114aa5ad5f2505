/*
 * Immutable pair of non-null uid and token strings, compared by value.
 */
package com.lordavex.fast.simplevpnpro.entities

data class FirebaseUserData (
    val uid : String,
    val token : String
)
