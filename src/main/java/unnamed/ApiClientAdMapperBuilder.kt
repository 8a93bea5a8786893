/*
 * Builds a Retrofit implementation of a given service interface, using Moshi for JSON conversion.
 * By default it uses an OkHttp client that logs headers and waits 15 seconds to connect, read and
 * write. Callers may swap in their own client and set a base URL before calling build.
 */
package unnamed

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/*
    take in okhttp client
    take in custom base url
 */
class ApiClientAdMapperBuilder<T: Any>(private val apiApiServiceAdMapper: Class<T>) {

    private val loggingInterceptor = HttpLoggingInterceptor().apply {
        level = HttpLoggingInterceptor.Level.HEADERS
    }

    /**
     * Passing a client to httpClient() replaces this one entirely, so the header logging and the
     * 15-second timeouts are lost unless the new client sets them itself.
     */
    private var httpClient: OkHttpClient = OkHttpClient.Builder().apply {
        addNetworkInterceptor(loggingInterceptor)
        connectTimeout(15, TimeUnit.SECONDS)
        readTimeout(15, TimeUnit.SECONDS)
        writeTimeout(15, TimeUnit.SECONDS)
    }.build()

    private var baseUrl: String? = null

    companion object {
        /**
         * Reified type parameter lets callers write create<Service>() instead of passing the Class
         * object.
         */
        inline fun <reified T: Any> create() = ApiClientAdMapperBuilder(T::class.java)
    }

    fun httpClient(httpClient: OkHttpClient): ApiClientAdMapperBuilder<T> {
        this.httpClient = httpClient
        return this
    }

    fun baseUrl(baseUrl: String): ApiClientAdMapperBuilder<T> {
        this.baseUrl = baseUrl
        return this
    }

    /**
     * If baseUrl was never set, no base URL reaches Retrofit.Builder, and its build() throws
     * IllegalStateException.
     */
    fun build(): T {
        return Retrofit.Builder().apply {
            client(httpClient)
            baseUrl?.let { baseUrl(it) }
            addConverterFactory(MoshiConverterFactory.create())
        }
            .build()
            .create(apiApiServiceAdMapper)
    }
}
