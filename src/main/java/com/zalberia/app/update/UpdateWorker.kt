package com.zalberia.app.update

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request
import unnamed.al0
import unnamed.c61
import unnamed.du1
import unnamed.l51
import unnamed.lb
import unnamed.xa
import unnamed.yh0

class UpdateWorker(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params) {

    companion object {
        const val NOTIF_PROGRESS_ID = 20
        const val NOTIF_READY_ID    = 21
        const val CHANNEL_ID        = "wt_updates"
    }

    override suspend fun doWork(): Result {
        ensureChannel()

        val info = fetchVersionInfo() ?: return Result.retry()
        val currentCode = currentVersionCode()

        if (info.versionCode <= currentCode) return Result.success()

        val apk = try {
            downloadApk("https://updates.example/app/download")
        } catch (e: Exception) {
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
            .url("https://updates.example/api/version")
            .build()
        return try {
            restClient().newCall(req).execute().use { resp ->
                if (!resp.isSuccessful) return null
                val body = resp.body?.string() ?: return null
                yh0().b(body, VersionResponse::class.java).app
            }
        } catch (e: Exception) { null }
    }

    // ─── Download con notifica di progresso ─────────────────────────────────────

    private fun downloadApk(url: String): File {
        val dir  = File(applicationContext.cacheDir, "updates").also { it.mkdirs() }
        val dest = File(dir, "zalberia_update.apk")

        showProgressNotification()

        val req  = Request.Builder().url(url).build()
        val resp = downloadClient().newCall(req).execute()

        resp.use {
            if (!it.isSuccessful) throw Exception("HTTP ${it.code}")
            val body = it.body ?: throw Exception("Risposta vuota")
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
        val indeterminate = percent < 0
        return c61(applicationContext, CHANNEL_ID)
            .apply {
                q.icon = android.R.drawable.stat_sys_download
                e = c61.b("Wind Tracker — Download aggiornamento")
                f = c61.b(if (indeterminate) "Scaricamento in corso…" else "Scaricamento in corso… ${percent}%")
                // progress: max, current, indeterminate
                k = 100
                l = if (indeterminate) 0 else percent
                m = indeterminate
                c(2)
                r = true
            }.a()
    }

    private fun showInstallNotification(apk: File, versionName: String, changelog: String) {
        val provider = FileProvider.c(applicationContext, "${applicationContext.packageName}.provider")
        val canonicalPath = try {
            apk.canonicalPath
        } catch (e: IOException) {
            lb.u(apk, "Failed to resolve canonical path for ")
            return
        }

        // Pick the configured provider root with the longest path that contains the file
        var root: Map.Entry<*, *>? = null
        for (candidate in provider.b.entries) {
            val rootPath = (candidate.value as File).path
            val filePath = FileProvider.a(canonicalPath)
            val basePath = FileProvider.a(rootPath)
            if ((filePath == basePath || filePath.startsWith("$basePath/"))
                && (root == null || rootPath.length > (root.value as File).path.length)) {
                root = candidate
            }
        }
        if (root == null) {
            lb.s(xa.o("Failed to find configured root that contains ", canonicalPath))
            return
        }

        val rootPath = (root.value as File).path
        val relative = if (rootPath.endsWith("/")) canonicalPath.substring(rootPath.length)
            else canonicalPath.substring(rootPath.length + 1)
        val encodedPath = Uri.encode(root.key as String) + "/" + Uri.encode(relative, "/")
        val uri = Uri.Builder().scheme("content").authority(provider.a).encodedPath(encodedPath).build()

        val installIntent = Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(uri, "application/vnd.android.package-archive")
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        val pi = PendingIntent.getActivity(applicationContext, 0, installIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        notifMgr().notify(NOTIF_READY_ID,
            c61(applicationContext, CHANNEL_ID)
                .apply {
                    q.icon = android.R.drawable.stat_sys_download_done
                    e = c61.b("Wind Tracker $versionName — Aggiornamento pronto")
                    f = c61.b(changelog)
                    // big text style with the changelog
                    d(al0(26, false).apply { f = c61.b(changelog) })
                    g = pi
                    c(16)
                    h = 1
                }.a())
    }

    private fun cancelProgressNotification() {
        notifMgr().cancel(NOTIF_PROGRESS_ID)
    }

    // ─── Client helpers ──────────────────────────────────────────────────────────

    private fun restClient(): OkHttpClient =
        l51.b.newBuilder()
            .readTimeout(30, TimeUnit.SECONDS)
            .build()

    private fun downloadClient(): OkHttpClient =
        l51.b.newBuilder()
            .readTimeout(5, TimeUnit.MINUTES)
            .build()

    private fun notifMgr() =
        applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    private fun currentVersionCode(): Int {
        val pkg = applicationContext.packageManager.getPackageInfo(applicationContext.packageName, 0)
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
            pkg.longVersionCode.toInt()
        else
            @Suppress("DEPRECATION") pkg.versionCode
    }

    // ─── DTO ─────────────────────────────────────────────────────────────────────

    data class AppInfo(
        @du1("version_name") val versionName: String,
        @du1("version_code") val versionCode: Int,
        val changelog: String
    )

    data class VersionResponse(val app: AppInfo)
}
