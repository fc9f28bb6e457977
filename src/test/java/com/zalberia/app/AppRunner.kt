/*
 * Runs the app once under Robolectric with native graphics. It points the backend and update URLs
 * at the app.backend property and reruns the application's onCreate. It then opens MainActivity
 * with the app.link URI as a view intent and waits. Finally it prints the visible texts and saves
 * a screenshot to app.png.
 */
package com.zalberia.app

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import java.io.FileOutputStream
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Not part of the suite: tools/run-app.sh starts the app with it, on a phone-sized screen, against the stand-in servers. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class AppRunner {
    @Test
    fun run() {
        val app = MainActivityTest.app
        val backend = System.getProperty("app.backend")
        // commit writes synchronously, so onCreate below already reads the new URLs.
        app.getSharedPreferences("settings", 0).edit().putString("backend_url", backend).putString("update_url", backend).commit()
        app.onCreate()
        val link = System.getProperty("app.link").orEmpty()
        // An empty app.link starts the activity with no data URI.
        val activity = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_VIEW, link.takeIf { it.isNotEmpty() }?.let { Uri.parse(it) })).setup()
        // app.seconds defaults to 8, giving 80 idle steps of 100 ms.
        repeat(System.getProperty("app.seconds", "8").toInt() * 10) { MainActivityTest.idle(100) }
        println(MainActivityTest.texts(activity).joinToString("\n"))
        val root = activity.get().window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        FileOutputStream(System.getProperty("app.png")).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("PNG: " + System.getProperty("app.png"))
    }
}
