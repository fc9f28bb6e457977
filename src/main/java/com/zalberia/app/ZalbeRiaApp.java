/*
 * Builds the process-wide network stack at startup and stores it in Network's static fields. These
 * are a persistent cookie jar, a base OkHttp client, and a Retrofit WindApi whose client is
 * derived from the base one. Startup then schedules update work and runs an immediate update
 * check, and WorkManager gets a default configuration.
 */
package com.zalberia.app;

import android.app.Application;

import androidx.work.Configuration;

import com.zalberia.app.update.UpdateScheduler;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import unnamed.Checks;
import unnamed.HeaderInterceptor;
import unnamed.Network;
import unnamed.PersistentCookieJar;
import unnamed.WindApi;

public final class ZalbeRiaApp extends Application implements Configuration.Provider {

    @Override
    public final void onCreate() {
        super.onCreate();
        // The jar is stored in Network first and read back from there for the builder; a null
        // field raises the uninitialized error.
        PersistentCookieJar jar = new PersistentCookieJar(this);
        Network.cookieJar = jar;
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.level(HttpLoggingInterceptor.Level.HEADERS);
        // Session cookies must not end up in the log output
        loggingInterceptor.redactHeader("Cookie");
        loggingInterceptor.redactHeader("Set-Cookie");
        HeaderInterceptor headerInterceptor = new HeaderInterceptor();
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        PersistentCookieJar cj = Network.cookieJar;
        if (cj == null) {
            Checks.throwUninitialized("cookieJar");
            throw null;
        }
        // A read timeout of 0 disables OkHttp's read timeout on this base client. The header
        // interceptor is added before the logging one, so logging runs after it in the chain.
        OkHttpClient client = builder
            .cookieJar(cj)
            .followRedirects(true)
            .followSslRedirects(true)
            .connectTimeout(30L, TimeUnit.SECONDS)
            .readTimeout(0L, TimeUnit.SECONDS)
            .writeTimeout(30L, TimeUnit.SECONDS)
            .addInterceptor(headerInterceptor)
            .addInterceptor(loggingInterceptor)
            .build();
        Network.okHttpClient = client;

        if (client == null) {
            Checks.throwUninitialized("okHttpClient");
            throw null;
        }
        // newBuilder keeps the base client's cookie jar, interceptors and other settings, and only
        // sets a 30 s read timeout for the Retrofit calls.
        OkHttpClient restClient = client.newBuilder().readTimeout(30L, TimeUnit.SECONDS).build();
        Retrofit retrofit = new Retrofit.Builder()
            .baseUrl(Network.backendUrl(this))
            .client(restClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build();
        Network.api = retrofit.create(WindApi.class);
        UpdateScheduler.INSTANCE.schedule(this);
        UpdateScheduler.INSTANCE.checkNow(this);
    }

    /** WorkManager is initialised on first use from this configuration; the manifest declares no initializer. */
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().build();
    }
}
