/*
 * Builds the single OkHttp client the app uses and exposes the Koin module whose declarations come
 * from RepositoryModuleDefinition. createHttpClient chains a body-level logging interceptor and
 * then a header interceptor that adds fixed Token and clientId values plus the device's ANDROID_ID
 * to every request. It limits connections to the modern TLS spec and installs a socket factory
 * built from the platform's default trust managers. Connect, read and write timeouts are each 20
 * seconds.
 */
@file:JvmName("NetworkModule")

package app.di

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import java.security.KeyStore
import java.security.SecureRandom
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.ConnectionSpec
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.dsl.module

/**
 * Passing RepositoryModuleDefinition as the declaration lambda means loading this module registers
 * every single declared there.
 */
val networkModule = module(moduleDeclaration = RepositoryModuleDefinition)

@SuppressLint("HardwareIds")
fun createHttpClient(context: Context): OkHttpClient {
    val loggingInterceptor = HttpLoggingInterceptor()
    // BODY logs request and response lines, headers and full bodies, so every upload body is
    // buffered into the log.
    loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY

    val headerArgs = object : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val original = chain.request()
            val requestBuilder: Request.Builder = original.newBuilder()
            requestBuilder.header("Token", "YOUR_API_TOKEN")
            requestBuilder.header("clientId", "YOUR_CLIENT_ID")
            // Looked up again on each request rather than once when the client is built.
            val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
            requestBuilder.header("deviceId", androidId)
            // Keeps the original method and body, so only the three headers differ from the
            // incoming request.
            requestBuilder.method(original.method, original.body)
            val request = requestBuilder.build()
            return chain.proceed(request)
        }

    }

    // Trust managers backed by the platform's default certificate store
    val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
    // A null KeyStore makes the factory fall back to the system's default CA certificates.
    trustManagerFactory.init(null as KeyStore?)
    val trustManagers: Array<TrustManager> = trustManagerFactory.trustManagers

    val sslContext = SSLContext.getInstance("SSL")
    sslContext.init(null, trustManagers, SecureRandom())
    val sslSocketFactory: SSLSocketFactory = sslContext.socketFactory

    val httpClient = OkHttpClient.Builder()

    httpClient.connectTimeout(20, TimeUnit.SECONDS)
    httpClient.readTimeout(20, TimeUnit.SECONDS)
    httpClient.writeTimeout(20, TimeUnit.SECONDS)

    // Interceptors run in the order added, so the logger sees the request before headerArgs adds
    // its headers.
    httpClient.addInterceptor(loggingInterceptor)
    httpClient.addInterceptor(headerArgs)
    httpClient.connectionSpecs(listOf(ConnectionSpec.MODERN_TLS))
    // The first trust manager is cast to X509TrustManager because OkHttp needs it alongside the
    // socket factory to validate certificate chains.
    httpClient.sslSocketFactory(sslSocketFactory, trustManagers[0] as X509TrustManager)
    return httpClient.build()
}
