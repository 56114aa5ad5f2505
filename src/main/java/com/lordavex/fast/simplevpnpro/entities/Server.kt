/*
 * Value holder where id is required while country and ip may be null.
 */
package com.lordavex.fast.simplevpnpro.entities

data class Server(val id : Int, val country : String?, val ip : String?)
