/*
 * Retrofit endpoint that loads rio/initial.json and parses it into a GetSocialWallResponse,
 * relative to the client's base URL.
 */
package at.orf.sport.fussball.restinterface;

import at.orf.sport.fussball.reqres.GetSocialWallResponse;

import retrofit2.Call;
import retrofit2.http.GET;

public interface FlypSiteInterface {

    @GET("rio/initial.json")
    Call<GetSocialWallResponse> getInitialWall();

}
