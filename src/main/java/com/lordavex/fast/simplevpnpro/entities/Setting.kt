/*
 * Key-value pair whose key is non-null but whose value may be null.
 */
package com.lordavex.fast.simplevpnpro.entities

data class Setting (val key : String, val value : String?)
