/*
 * Pairs a device id with its name, listed by DevicesResponse.
 */
package com.zalberia.app.data.model

data class Device(
    val id: String,
    val name: String,
)
