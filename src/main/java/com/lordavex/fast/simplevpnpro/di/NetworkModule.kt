/*
 * Builds the Retrofit `Webservice` used for config calls. `provideWebservice` creates an
 * OkHttpClient whose interceptor stamps two fixed headers onto every outgoing request. It then
 * binds Retrofit to a base URL and adds Gson conversion plus LiveData and RxJava2 call adapters. A
 * private helper builds a separate TLS client whose certificate checks defer to the platform trust
 * store and whose hostname check is a suffix match. Nothing is cached, so each call builds fresh
 * clients.
 */
package com.lordavex.fast.simplevpnpro.di

import com.lordavex.fast.simplevpnpro.services.Webservice
import com.lordavex.fast.simplevpnpro.utils.LiveDataCallAdapterFactory

import java.security.KeyStore
import java.security.SecureRandom
import java.security.cert.X509Certificate

import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSession
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class NetworkModule {

    /**
     * Builds the TLS-configured client; any exception thrown during setup is rethrown wrapped in
     * an unchecked RuntimeException.
     */
    private fun getCheckedOkHttpClient(): OkHttpClient {
        return try {
            // Create a trust manager that validates certificate chains with the platform defaults
            val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            // A null KeyStore makes the factory load the platform's default trusted certificates.
            trustManagerFactory.init(null as KeyStore?)
            // `first()` throws if no X509 manager is present, and that failure ends up wrapped by
            // the catch below.
            val defaultTrustManager = trustManagerFactory.trustManagers.filterIsInstance<X509TrustManager>().first()
            // The wrapper forwards both client and server checks to the default manager, so an
            // invalid chain throws CertificateException and aborts the handshake.
            val trustManagers = arrayOf<TrustManager>(object : X509TrustManager {
                override fun checkClientTrusted(
                    chain: Array<X509Certificate>?,
                    authType: String?
                ) {
                    defaultTrustManager.checkClientTrusted(chain, authType)
                }

                override fun checkServerTrusted(
                    chain: Array<X509Certificate>?,
                    authType: String?
                ) {
                    defaultTrustManager.checkServerTrusted(chain, authType)
                }

                override fun getAcceptedIssuers(): Array<X509Certificate> {
                    return arrayOf()
                }
            })

            // Install the trust manager
            val sslContext = SSLContext.getInstance("TLS")
            sslContext.init(null, trustManagers, SecureRandom())

            // Create an ssl socket factory using that trust manager
            val sslSocketFactory = sslContext.socketFactory
            val builder = OkHttpClient().newBuilder()
            // The cast holds because element 0 is the anonymous X509TrustManager created above.
            builder.sslSocketFactory(sslSocketFactory, trustManagers[0] as X509TrustManager)
            builder.hostnameVerifier(object : HostnameVerifier {
                override fun verify(hostname: String?, session: SSLSession?): Boolean {
                    // For example, "config.vpnservice.example" passes while "api.other.example"
                    // fails; a null hostname gives null, and `== true` turns that into false.
                    return hostname?.endsWith("vpnservice.example") == true
                }
            })
            builder.build()

        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }

    fun provideWebservice(): Webservice {

        // Each request passes through this interceptor before it reaches the network.
        val client = OkHttpClient.Builder().apply {
            addInterceptor(object : Interceptor {
                override fun intercept(chain: Interceptor.Chain): Response {
                    val original = chain.request()
                    // `newBuilder` copies the URL, headers and body, and `header` replaces any
                    // existing value under the same name.
                    val request = original.newBuilder().apply {
                        header("X-App-Bundle", "com.tops.super.fast.free.vpn")
                        header("X-App-Version", "1.8.31")
                        method(original.method, original.body)
                    }.build()
                    return chain.proceed(request)
                }
            })
        }.build()

        return Retrofit.Builder().apply {
            // The system property overrides the default when it is set; Retrofit rejects base URLs
            // whose path does not end with "/".
            baseUrl(System.getProperty("webservice.url", "https://config.vpnservice.example/"))
            addConverterFactory(GsonConverterFactory.create())
            // Retrofit tries call adapter factories in the order they are added, so LiveData
            // return types are matched here before the RxJava2 factory sees them.
            addCallAdapterFactory(LiveDataCallAdapterFactory())
            addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            client(client)
        }.build().create(Webservice::class.java)
    }
}
