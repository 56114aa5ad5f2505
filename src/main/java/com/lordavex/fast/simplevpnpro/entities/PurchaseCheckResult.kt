/*
 * Immutable value holding a Boolean result together with a Long expiries number.
 */
package com.lordavex.fast.simplevpnpro.entities

data class PurchaseCheckResult(
    val result : Boolean,
    val expiries : Long
)
