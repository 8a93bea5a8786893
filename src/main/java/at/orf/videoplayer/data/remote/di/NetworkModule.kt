/*
 * Registers three lazily built Koin singletons: the ad mapper, the TVthek network source and the
 * Sophora video source. The ad mapper and TVthek sources each get their own OkHttpClient whose
 * interceptor passes every request URL through serverUrl before sending. The TVthek client can
 * also add Basic authentication from the credentials given to networkModule.
 */
package at.orf.videoplayer.data.remote.di

import at.orf.sophoravideoapi.OkHttpSophoraVideoNetworkSource
import at.orf.sophoravideoapi.SophoraVideoNetworkSource
import at.orf.tvthekapi.OkHttpTVthekNetworkSource
import at.orf.tvthekapi.TVthekNetworkSource
import at.orf.tvthekapi.TVthekSource
import at.orf.videoplayer.core.TVthekCredentials
import at.orf.videoplayer.di.VideoDataEndpoint
import at.orf.videoplayer.internaltesting.InternalTestingParameterRepository
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import org.koin.dsl.module
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi
import at.orf.toolbox.android.serverUrl
import unnamed.VideoApiServiceAdMapper
import unnamed.defaultVideoApiAdMapperBuilder

@OptIn(ExperimentalEncodingApi::class)
internal fun networkModule(
  tvThekCredentials: TVthekCredentials?,
) = module {
  // One mapper instance is built and shared by every consumer of this module.
  // The mapper is built when the app configures its ads, at its start; a stand-in server takes each request here, as for TVthek.
  single<VideoApiServiceAdMapper> {
    // This client only rewrites the URL and adds no Authorization header, even when TVthek
    // credentials are set.
    defaultVideoApiAdMapperBuilder.httpClient(
      OkHttpClient.Builder().addInterceptor { chain -> chain.proceed(chain.request().newBuilder().url(serverUrl(chain.request().url.toString())).build()) }.build(),
    ).build()
  }

  single<TVthekNetworkSource> {
    // The environment is read once, when this single is first resolved; later changes in the
    // repository do not reach the cached source.
    val tvThekEnvironment = get<InternalTestingParameterRepository>().tvThekEnvironment
    val source =
      when (tvThekEnvironment) {
        VideoDataEndpoint.LIVE -> TVthekSource.LIVE
        VideoDataEndpoint.STAGING -> TVthekSource.STAGING
      }

    val client =
      OkHttpClient
        .Builder()
        .addInterceptor(
          object : Interceptor {
            override fun intercept(chain: Interceptor.Chain): Response {
              // The URL is rewritten first and the header is added to that same builder, so the
              // auth header travels to the rewritten URL.
              val requestWithAuth =
                chain
                  .request()
                  .newBuilder()
                  // TVthek's base URL comes from the TVthekSource entry; a stand-in server takes it here.
                  .url(serverUrl(chain.request().url.toString()))
                  .apply {
                    // With null credentials, requests go out without any Authorization header.
                    if (tvThekCredentials != null) {
                      val credentials = "${tvThekCredentials.username}:${tvThekCredentials.password}"
                      // For example, username "a" and password "b" give "a:b", which encodes to
                      // the header value "Basic YTpi".
                      header("Authorization", "Basic ${Base64.encode(credentials.encodeToByteArray())}")
                    }
                  }.build()

              return chain.proceed(requestWithAuth)
            }
          },
        ).build()

    OkHttpTVthekNetworkSource(
      apiVersion = "v4.3",
      tvThekSource = source,
      okHttpClient = client,
    )
  }

  single<SophoraVideoNetworkSource> {
    // Unlike the interceptors, this passes the base URL through serverUrl once, at construction,
    // not per request.
    OkHttpSophoraVideoNetworkSource(
      apiBaseUrl = serverUrl("https://video-api.example/hank/getPersistedQuery/"),
    )
  }
}
