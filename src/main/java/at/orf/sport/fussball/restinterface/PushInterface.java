/*
 * Retrofit calls for push-token registration, reading recent notifications, listing topics and
 * subscribing to them. registerToken returns a TokenIdentifier. The other five calls each take a
 * tokenIdentifier query value to name the registered device.
 */
package at.orf.sport.fussball.restinterface;

import at.orf.sport.skialpin.push.models.PushMessage;
import at.orf.sport.skialpin.push.models.PushTopic;
import at.orf.sport.skialpin.push.models.TokenIdentifier;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface PushInterface {

    /**
     * The application name and platform are fixed in the path's query string. Retrofit appends the
     * token as a further URL-encoded query parameter.
     */
    @GET("api/token/registerToken?applicationName=Fußball&plattform=1")
    Call<TokenIdentifier> registerToken(@Query("token") String token);

    /**
     * This is sent as a POST, but both values travel in the query string and there is no request
     * body.
     */
    @POST("api/token/updateToken")
    Call<TokenIdentifier> updateToken(@Query("tokenIdentifier") String token,
                                      @Query("token") String newToken);

    @GET("api/token/getLastReceivedNotifications")
    Call<List<PushMessage>> getLastPushMessages(@Query("tokenIdentifier") String tokenIdentifier);

    @GET("api/topic/GetTopicsForApplication?applicationName=Fußball")
    Call<List<PushTopic>> getTopics(@Query("tokenIdentifier") String tokenIdentifier);

    /**
     * Subscribe and unsubscribe share the same query names and return type, and differ only in
     * path.
     */
    @POST("api/token/subscribeTopic")
    Call<TokenIdentifier> subscribeTopic(@Query("tokenIdentifier") String tokenIdentifier,
                                         @Query("topicIdOrKey") String topicId);

    @POST("api/token/unsubscribeTopic")
    Call<TokenIdentifier> unsubscribeTopic(@Query("tokenIdentifier") String tokenIdentifier,
                                           @Query("topicIdOrKey") String topicId);
}
