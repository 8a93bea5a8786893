/*
 * Retrofit endpoint whose geocheck response body arrives as a raw string.
 */
package at.orf.videoplayer.geoprotection

import retrofit2.http.GET

interface GeoProtectionApiService {
    @GET("geocheck")
    suspend fun checkGeoLocation(): String
}
