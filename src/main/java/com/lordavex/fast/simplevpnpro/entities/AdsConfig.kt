/*
 * Holds on/off switches for ads and description pages at each app stage.
 */
package com.lordavex.fast.simplevpnpro.entities

data class AdsConfig(
  val startAdEnable: Boolean,
  val openAdEnable: Boolean,
  val pageAdEnable: Boolean,
  val connectAdEnable: Boolean,
  val disconnectAdEnable: Boolean,
  val connectDescriptionPage: Boolean,
  val disconnectDescriptionPage: Boolean
)
