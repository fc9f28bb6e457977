package com.zalberia.app.data.model

import android.net.Uri

data class LocalDeepLink(
    val ip: String,
    val port: Int,
    val ssid: String?,
    val pass: String?,
) {
    val baseUrl: String get() = "http://$ip:$port/"

    companion object {
        // Accepts zalberia://local?ip=...&port=...[&ssid=...][&pass=...]; returns null otherwise
        fun parse(url: String): LocalDeepLink? = runCatching {
            val uri = Uri.parse(url)
            if (uri.scheme != "zalberia" || uri.host != "local") return null

            val ip   = uri.getQueryParameter("ip")   ?: return null
            // A missing or non-numeric port, such as "abc", rejects the link.
            val port = uri.getQueryParameter("port")?.toIntOrNull() ?: return null
            // A blank ssid becomes null, but pass is kept as given.
            val ssid = uri.getQueryParameter("ssid")?.takeIf { it.isNotBlank() }
            val pass = uri.getQueryParameter("pass")

            LocalDeepLink(ip = ip, port = port, ssid = ssid, pass = pass)
        }.getOrNull()
    }
}
