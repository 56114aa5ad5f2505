/*
 * Immutable value pairing a product id and token with a Long purchase time.
 */
package com.lordavex.fast.simplevpnpro.entities

data class Purchase(
    val productId : String,
    val purchaseTime : Long,
    val purchaseToken : String
)
