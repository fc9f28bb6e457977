/*
 * Wraps a list of Device entries in one response object.
 */
package com.zalberia.app.data.model

data class DevicesResponse(
    val devices: List<Device>,
)
