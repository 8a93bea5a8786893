/*
 * Exposes a default base address and a VideoApiServiceAdMapper builder preset to that address.
 */
package unnamed

public const val DEFAULT_VIDEO_AD_MAPPER_BASE_URL = "https://pipe.newsapp.example/admapper/video/"
public val defaultVideoApiAdMapperBuilder: ApiClientAdMapperBuilder<VideoApiServiceAdMapper> =
  ApiClientAdMapperBuilder(VideoApiServiceAdMapper::class.java).baseUrl(DEFAULT_VIDEO_AD_MAPPER_BASE_URL)
