/*
 * Checks a remote server for a newer build of the app, downloads the package file and posts a
 * notification whose tap opens the system installer. doWork drives the flow in order: it creates
 * the channel, fetches version info, compares version codes, downloads with progress updates,
 * removes the progress notification, then posts the install notification. Both HTTP calls build
 * their URL from a base stored in the "settings" preferences under "update_url", with a path
 * appended. The download and the cancel steps share NOTIF_PROGRESS_ID, so the same ongoing
 * notification is updated in place and then removed.
 */
package com.zalberia.app.update

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.content.FileProvider
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import unnamed.Network
import unnamed.NotificationBuilder

class UpdateWorker(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params) {

    companion object {
        /**
         * Progress and ready notifications have separate IDs, so cancelling the progress one never
         * removes the install prompt.
         */
        const val NOTIF_PROGRESS_ID = 20
        const val NOTIF_READY_ID    = 21
        const val CHANNEL_ID        = "wt_updates"
    }

    override suspend fun doWork(): Result {
        // The channel must exist before any notification below is posted on CHANNEL_ID.
        ensureChannel()

        // A null result covers network errors, non-2xx responses, an empty body and parse
        // failures, and each of them asks WorkManager to retry.
        val info = fetchVersionInfo() ?: return Result.retry()
        val currentCode = currentVersionCode()

        // An equal code counts as up to date. For example, server 12 and installed 12 ends with
        // success and no download.
        if (info.versionCode <= currentCode) return Result.success()

        val apk = try {
            downloadApk(updateUrl("/app/download"))
        } catch (e: Exception) {
            // Without this cancel, a failed download would leave the ongoing progress notification
            // on screen.
            cancelProgressNotification()
            return Result.retry()
        }

        cancelProgressNotification()
        showInstallNotification(apk, info.versionName, info.changelog)
        return Result.success()
    }

    // ─── API ────────────────────────────────────────────────────────────────────

    private fun fetchVersionInfo(): AppInfo? {
        val req = Request.Builder()
            .url(updateUrl("/api/version"))
            .build()
        return try {
            restClient().newCall(req).execute().use { resp ->
                if (!resp.isSuccessful) return null
                val body = resp.body?.string() ?: return null
                // Expects a JSON object whose "app" field holds version_name, version_code and
                // changelog.
                Gson().fromJson(body, VersionResponse::class.java).app
            }
        } catch (e: Exception) { null }
    }

    // ─── Download con notifica di progresso ─────────────────────────────────────

    private fun downloadApk(url: String): File {
        // mkdirs does nothing if the folder already exists. The fixed file name means each
        // download overwrites the previous one.
        val dir  = File(applicationContext.cacheDir, "updates").also { it.mkdirs() }
        val dest = File(dir, "zalberia_update.apk")

        // Shows an indeterminate bar first, because the content length is only known after the
        // response arrives.
        showProgressNotification()

        val req  = Request.Builder().url(url).build()
        val resp = downloadClient().newCall(req).execute()

        resp.use {
            // These exceptions propagate to doWork's catch, which cancels the progress
            // notification and retries.
            if (!it.isSuccessful) throw Exception("HTTP ${it.code}")
            val body = it.body ?: throw Exception("Risposta vuota")
            // contentLength is -1 when the server sends no length. In that case the percent
            // updates below are skipped and the bar stays indeterminate.
            val total = body.contentLength()
            val mgr   = notifMgr()

            dest.outputStream().use { out ->
                var downloaded = 0L
                val buf = ByteArray(16_384)
                var n: Int
                body.byteStream().use { stream ->
                    while (stream.read(buf).also { b -> n = b } != -1) {
                        out.write(buf, 0, n)
                        downloaded += n
                        if (total > 0) {
                            // Multiplying in Long before dividing keeps precision. For example,
                            // 8,192,000 of 16,384,000 bytes gives 819,200,000 / 16,384,000 = 50.
                            // The notification is re-posted after every 16 KB chunk.
                            mgr.notify(NOTIF_PROGRESS_ID, buildProgressNotif((downloaded * 100 / total).toInt()))
                        }
                    }
                }
            }
        }
        return dest
    }

    // ─── Notifiche ───────────────────────────────────────────────────────────────

    private fun ensureChannel() {
        notifMgr().createNotificationChannel(
            NotificationChannel(CHANNEL_ID, "Aggiornamenti Wind Tracker", NotificationManager.IMPORTANCE_HIGH)
                .apply { description = "Notifiche aggiornamenti app Wind Tracker" }
        )
    }

    private fun showProgressNotification() {
        notifMgr().notify(NOTIF_PROGRESS_ID, buildProgressNotif(-1))
    }

    private fun buildProgressNotif(percent: Int): Notification {
        // Any negative percent, such as the -1 from showProgressNotification, selects the
        // indeterminate style.
        val indeterminate = percent < 0
        return NotificationBuilder(applicationContext, CHANNEL_ID)
            .apply {
                notification.icon = android.R.drawable.stat_sys_download
                contentTitle = NotificationBuilder.styleText("Wind Tracker — Download aggiornamento")
                text = NotificationBuilder.styleText(if (indeterminate) "Scaricamento in corso…" else "Scaricamento in corso… ${percent}%")
                // progress: max, current, indeterminate
                progressMax = 100
                progress = if (indeterminate) 0 else percent
                progressIndeterminate = indeterminate
                // The ongoing flag stops the user from swiping it away while the download runs.
                // Silent avoids a sound on each re-post.
                setFlag(Notification.FLAG_ONGOING_EVENT)
                silent = true
            }.build()
    }

    private fun showInstallNotification(apk: File, versionName: String, changelog: String) {
        // getUriForFile throws IllegalArgumentException when the file is outside the provider's
        // configured paths. In that case no prompt is shown, yet doWork still returns success.
        val uri = try {
            FileProvider.getUriForFile(applicationContext, "${applicationContext.packageName}.provider", apk)
        } catch (e: IllegalArgumentException) {
            return
        }

        val installIntent = Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(uri, "application/vnd.android.package-archive")
            // Grants the installer read access to the content URI for this intent.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        // Request code 0 with FLAG_UPDATE_CURRENT replaces any earlier pending intent for the same
        // target. FLAG_IMMUTABLE stops the receiver from altering it.
        val pi = PendingIntent.getActivity(applicationContext, 0, installIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        notifMgr().notify(NOTIF_READY_ID,
            NotificationBuilder(applicationContext, CHANNEL_ID)
                .apply {
                    notification.icon = android.R.drawable.stat_sys_download_done
                    contentTitle = NotificationBuilder.styleText("Wind Tracker $versionName — Aggiornamento pronto")
                    text = NotificationBuilder.styleText(changelog)
                    // big text style with the changelog
                    setStyle(Notification.BigTextStyle().bigText(NotificationBuilder.styleText(changelog)))
                    contentIntent = pi
                    // Auto-cancel removes the notification once it is tapped.
                    setFlag(Notification.FLAG_AUTO_CANCEL)
                    priority = Notification.PRIORITY_HIGH
                }.build())
    }

    private fun cancelProgressNotification() {
        notifMgr().cancel(NOTIF_PROGRESS_ID)
    }

    // ─── Client helpers ──────────────────────────────────────────────────────────

    private fun restClient(): OkHttpClient =
        Network.okHttpClient.newBuilder()
            .readTimeout(30, TimeUnit.SECONDS)
            .build()

    /**
     * A longer read timeout than restClient, for the large file body.
     */
    private fun downloadClient(): OkHttpClient =
        Network.okHttpClient.newBuilder()
            .readTimeout(5, TimeUnit.MINUTES)
            .build()

    /**
     * The default base applies only when the key is absent. The path is appended as is, for
     * example base + "/api/version".
     */
    private fun updateUrl(path: String): String =
        applicationContext.getSharedPreferences("settings", Context.MODE_PRIVATE)
            .getString("update_url", "https://updates.example") + path

    private fun notifMgr() =
        applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    private fun currentVersionCode(): Int {
        val pkg = applicationContext.packageManager.getPackageInfo(applicationContext.packageName, 0)
        // From API 28 the version code is read as a Long and narrowed to Int to compare with
        // AppInfo.versionCode.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
            pkg.longVersionCode.toInt()
        else
            @Suppress("DEPRECATION") pkg.versionCode
    }

    // ─── DTO ─────────────────────────────────────────────────────────────────────

    data class AppInfo(
        @SerializedName("version_name") val versionName: String,
        @SerializedName("version_code") val versionCode: Int,
        val changelog: String
    )

    /**
     * Maps the top-level "app" object of the version response.
     */
    data class VersionResponse(val app: AppInfo)
}
