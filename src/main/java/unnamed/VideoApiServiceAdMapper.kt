/*
 * Declares one suspending GET for index.json that returns a decoded VideoAdMapper.
 */
package unnamed

import retrofit2.http.GET

public interface VideoApiServiceAdMapper {
  @GET("index.json")
  public suspend fun getAdMapper(): VideoAdMapper
}
