/*
 * Builds the Retrofit client for the geocheck service: an OkHttp client with a logging
 * interceptor, a base URL passed through serverUrl, and a scalars converter so responses come back
 * as plain strings.
 */
package at.orf.videoplayer.geoprotection

import at.orf.toolbox.android.serverUrl

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.scalars.ScalarsConverterFactory

internal object GeoProtectionApiServiceFactory {
    private fun provideOkHttpClient(): OkHttpClient {
        val logInterceptor = HttpLoggingInterceptor().apply {
            // With level NONE the interceptor logs no traffic.
            level = HttpLoggingInterceptor.Level.NONE
        }
        return OkHttpClient.Builder().addInterceptor(logInterceptor).build()
    }

    private fun provideRetrofit(): Retrofit {
        return Retrofit.Builder()
            .baseUrl(serverUrl("https://geocheck-service.example/admin/"))
            .addConverterFactory(ScalarsConverterFactory.create())
            .client(provideOkHttpClient())
            .build()
    }

    /**
     * Each call builds a new OkHttp client and Retrofit instance.
     */
    internal fun provideGeoProtectionApiService(): GeoProtectionApiService {
        return provideRetrofit().create(GeoProtectionApiService::class.java)
    }
}
