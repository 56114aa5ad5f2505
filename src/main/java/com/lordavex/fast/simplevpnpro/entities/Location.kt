/*
 * Immutable record where only id is required; every other property, including the three Boolean
 * flags, is nullable, so each reader must handle null.
 */
package com.lordavex.fast.simplevpnpro.entities

data class Location(val id : Int,
                    val name : String?,
                    val country : String?,
                    val location : String?,
                    val text : String?,
                    val active : Boolean?,
                    val list : Boolean?,
                    val vip : Boolean?,
                    val username : String?,
                    val password : String?)
