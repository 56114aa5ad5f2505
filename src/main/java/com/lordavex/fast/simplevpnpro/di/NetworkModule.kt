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

import p.b0
import p.e0
import p.g0
import p.k0

import o.s.f

import s.g0.a.h_2

class NetworkModule {

    /**
     * Certificate chains are checked by the platform's default trust manager; any failure in setup
     * is rethrown as RuntimeException.
     */
    private fun getUnsafeOkHttpClient(): e0 {
        return try {
            // Create a trust manager that validates certificate chains with the platform defaults
            val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            // A null KeyStore makes the factory use the platform's default trust store.
            trustManagerFactory.init(null as KeyStore?)
            // first() throws if no X509TrustManager exists, which ends in the RuntimeException
            // below.
            val defaultTrustManager = trustManagerFactory.trustManagers.filterIsInstance<X509TrustManager>().first()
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
            // Null key managers mean no client certificate is offered.
            sslContext.init(null, trustManagers, SecureRandom())

            // Create an ssl socket factory using that trust manager
            val sslSocketFactory = sslContext.socketFactory
            val builder = e0().b()
            // The same wrapper instance installed in the SSL context is passed here.
            builder.d(sslSocketFactory, trustManagers[0] as X509TrustManager)
            builder.c(object : HostnameVerifier {
                override fun verify(hostname: String?, session: SSLSession?): Boolean {
                    // A null hostname is always rejected.
                    return hostname?.let { f.c(it, "vpnservice.example", false, 2) } == true
                }
            })
            builder.b()

        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }

    fun provideWebservice(): Webservice {

        val client = e0.a().apply {
            a(object : b0 {
                // Every request through this client gets both fixed headers before being sent on.
                override fun intercept(chain: b0.a): k0 {
                    val original = chain.g()
                    val request = g0.a(original).apply {
                        // Fixed literal values that do not follow the installed app's package or
                        // version.
                        b("X-App-Bundle", "com.tops.super.fast.free.vpn")
                        b("X-App-Version", "1.8.31")
                        d(original.c_4, original.e_3)
                    }.a()
                    return chain.a(request)
                }
            })
        }.b()

        return s.b0.b().apply {
            c("https://config.vpnservice.example/")
            b(s.h0.a.a.c())
            a(LiveDataCallAdapterFactory())
            a(h_2.a())
            e(client)
        }.d().b(Webservice::class.java)
    }
}
