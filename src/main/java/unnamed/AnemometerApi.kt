/*
 * Turns a streaming HTTP response into a Flow. Each collection starts one OkHttp call, whose
 * callback pushes each parsed line into the callbackFlow channel. awaitClose cancels the call when
 * the collector stops.
 */
package unnamed

import com.google.gson.Gson
import com.zalberia.app.data.model.WindData
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

/**
 * Live readings of an anemometer, or of a backend device: GET {baseUrl}live, one WindData JSON a
 * line. The flow ends when the stream does and fails with the connection.
 */
class AnemometerApi(private val baseUrl: String, private val client: OkHttpClient) {
    private val gson = Gson()

    fun live(): Flow<WindData> = callbackFlow {
        // "live" is appended directly, so baseUrl must end with a slash; ".../api/devices/7/"
        // gives ".../api/devices/7/live".
        val call = client.newCall(Request.Builder().url(baseUrl + "live").build())
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                close(e)
            }

            override fun onResponse(call: Call, response: Response) {
                try {
                    response.use {
                        // This is thrown inside the try, so a non-success status ends the flow
                        // with an error carrying the code, such as "HTTP 404".
                        if (!it.isSuccessful) throw IOException("HTTP ${it.code}")
                        val source = it.body!!.source()
                        while (true) {
                            val line = source.readUtf8Line() ?: break
                            // Blank lines are skipped. trySendBlocking holds the callback thread
                            // while the channel is full, so a slow collector slows the reading.
                            if (line.isNotBlank()) trySendBlocking(gson.fromJson(line, WindData::class.java))
                        }
                    }
                    // The end of the stream closes the flow normally. Any exception, malformed
                    // JSON included, closes it with that exception.
                    close()
                } catch (e: Exception) {
                    close(e)
                }
            }
        })
        awaitClose { call.cancel() }
    }
}
