/*
 * Feedback payload in which the text is required but the email may be null.
 */
package com.lordavex.fast.simplevpnpro.entities

data class Feedback(
  val email: String?,
  val text: String
)
