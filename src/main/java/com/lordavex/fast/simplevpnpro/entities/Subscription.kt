/*
 * Four required strings, name, title, price and save, held as one value.
 */
package com.lordavex.fast.simplevpnpro.entities

data class Subscription(
    val name : String,
    val title : String,
    val price : String,
    val save : String
)
