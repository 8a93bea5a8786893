/*
 * Fetches a media document for a website and profile id over HTTP, creating the generated client
 * only on first use. getOonMediaDocument moves to the network dispatcher, gets the shared client
 * through getClient, and unwraps the response data. The client field is the shared state, and the
 * mutex guards its creation.
 */
package at.orf.sophoravideoapi

import at.orf.sophoravideoapi.client.OonmediaGetDocument1Client
import at.orf.sophoravideoapi.models.OonMediaDocument

import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.datatype.jsr310.JavaTimeModule

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

import okhttp3.OkHttpClient

class OkHttpSophoraVideoNetworkSource(
    private val apiBaseUrl: String,
    private val networkDispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val okHttpClient: OkHttpClient = OkHttpClient(),
) :
    SophoraVideoNetworkSource {
    /**
     * Null until the first getClient call, and only assigned inside the mutex.
     */
    private var client: OonmediaGetDocument1Client? = null
    private val mutex = Mutex()

    // Lazily creates the client once; checked again under the lock so concurrent callers share one instance.
    private suspend fun getClient(): OonmediaGetDocument1Client {
        return client ?: mutex.withLock {
            client ?: run {
                // The mapper ignores unknown JSON properties, so extra fields from the server
                // don't fail parsing, and it registers JavaTimeModule for java.time values.
                val client = OonmediaGetDocument1Client(
                    objectMapper = ObjectMapper()
                        .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
                        .registerModules(listOf(JavaTimeModule())),
                    baseUrl = apiBaseUrl,
                    client = okHttpClient
                )
                this.client = client
                client
            }
        }
    }

    override suspend fun getOonMediaDocument(website: String, profileId: String): OonMediaDocument = withContext(networkDispatcher) {
        // The !! throws NullPointerException when the response carries no data.
        getClient().getOonmediaGetDocument1(website, profileId).data!!
    }
}
