package at.orf.sport.fussball.push.services;

import android.content.SharedPreferences;

import at.orf.sport.fussball.push.events.LastPushMessagesLoadedEvent;
import at.orf.sport.fussball.push.events.LoadingLastPushMessagesFailedEvent;
import at.orf.sport.fussball.push.events.LoadingTopicsFailedEvent;
import at.orf.sport.fussball.push.events.TopicsLoadedEvent;
import at.orf.sport.fussball.restinterface.PushInterface;
import at.orf.sport.fussball.utils.NetworkError;
import at.orf.sport.fussball.utils.OttoBus;
import at.orf.sport.skialpin.push.models.PushMessage;
import at.orf.sport.skialpin.push.models.PushTopic;
import at.orf.sport.skialpin.push.models.TokenIdentifier;
import at.orf.sport.skialpin.push.repositories.TokenIdentifierRepository;

import com.google.gson.Gson;
import com.squareup.otto.Bus;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registers the device's push token with the push server and manages its topic subscriptions.
 * The server knows the device by the token identifier it returns at registration, which is kept in
 * the preferences; results are posted on the Otto bus.
 */
@Singleton
public class PushService {
    /**
     * The push token last received from the messaging service; MainActivity reads it at start.
     */
    public static final String KEY_PUSH_TOKEN = "KEY_PUSH_TOKEN";

    private PushInterface pushInterface;
    private SharedPreferences sharedPreferences;
    private TokenIdentifierRepository tokenIdentifierRepository;
    /**
     * Every callback below posts its result here; a subscriber hears it only while it is
     * registered.
     */
    private Bus bus = OttoBus.get();

    @Inject
    public PushService(PushInterface pushInterface, SharedPreferences sharedPreferences) {
        this.pushInterface = pushInterface;
        this.sharedPreferences = sharedPreferences;
        // The repository works on the injected preferences, so the token identifier sits in the
        // same store as KEY_PUSH_TOKEN.
        this.tokenIdentifierRepository = new TokenIdentifierRepository(new Gson(), sharedPreferences);
    }

    /**
     * Stores the token and hands it to the server: a device without a token identifier registers,
     * otherwise the token of its identifier is updated, so a failed call is repeated at the next
     * start.
     */
    public void checkUpdateToken(String token) {
        // A null or empty token is neither stored nor sent, so the token stored last stays.
        if (token == null || token.isEmpty()) {
            return;
        }
        // Stored before the call, so it is kept even when the server cannot be reached.
        sharedPreferences.edit().putString(KEY_PUSH_TOKEN, token).apply();
        // After the first successful registration, every later token goes through updateToken with
        // the stored identifier.
        if (tokenIdentifierRepository.storeHasData()) {
            pushInterface.updateToken(tokenIdentifierRepository.getTokenIdentifier(), token)
                    .enqueue(new TokenIdentifierCallback());
        } else {
            pushInterface.registerToken(token).enqueue(new TokenIdentifierCallback());
        }
    }

    public void getTopics() {
        // The answer arrives as TopicsLoadedEvent or LoadingTopicsFailedEvent.
        pushInterface.getTopics(getTokenIdentifier()).enqueue(new TopicsCallback());
    }

    public void getLastPushMessages() {
        pushInterface.getLastPushMessages(getTokenIdentifier()).enqueue(new LastPushMessagesCallback());
    }

    /**
     * The topics are loaded again once the server answered, so the list shows the server's
     * subscription state, also when the call failed.
     */
    public void subscribeTopic(String topicId) {
        pushInterface.subscribeTopic(getTokenIdentifier(), topicId).enqueue(new SubscriptionCallback());
    }

    public void unsubscribeTopic(String topicId) {
        pushInterface.unsubscribeTopic(getTokenIdentifier(), topicId).enqueue(new SubscriptionCallback());
    }

    /**
     * Null while the device is not registered, so Retrofit leaves the parameter out.
     */
    private String getTokenIdentifier() {
        return tokenIdentifierRepository.storeHasData() ? tokenIdentifierRepository.getTokenIdentifier() : null;
    }

    /**
     * Serves both register and update: only a non-empty identifier in a successful answer replaces
     * the stored one. Anything else leaves the store as it was.
     */
    private class TokenIdentifierCallback implements Callback<TokenIdentifier> {

        @Override
        public void onResponse(Call<TokenIdentifier> call, Response<TokenIdentifier> response) {
            TokenIdentifier tokenIdentifier = response.body();
            if (response.isSuccessful() && tokenIdentifier != null
                    && tokenIdentifier.getTokenIdentifier() != null
                    && !tokenIdentifier.getTokenIdentifier().isEmpty()) {
                tokenIdentifierRepository.saveTokenIdentifier(tokenIdentifier.getTokenIdentifier());
            }
        }

        @Override
        public void onFailure(Call<TokenIdentifier> call, Throwable t) {
            // Nothing to show; the token is sent again at the next start.
        }
    }

    private class TopicsCallback implements Callback<List<PushTopic>> {

        @Override
        public void onResponse(Call<List<PushTopic>> call, Response<List<PushTopic>> response) {
            // A successful answer can have a null body, which is posted as it is, so subscribers
            // must cope with a null list.
            if (response.isSuccessful()) {
                bus.post(new TopicsLoadedEvent(response.body()));
            } else {
                // Every unsuccessful status leads to the same event with the same message,
                // whatever the real code.
                bus.post(new LoadingTopicsFailedEvent(new NetworkError(new Throwable("404"))));
            }
        }

        @Override
        public void onFailure(Call<List<PushTopic>> call, Throwable t) {
            bus.post(new LoadingTopicsFailedEvent(new NetworkError(t)));
        }
    }

    private class LastPushMessagesCallback implements Callback<List<PushMessage>> {

        @Override
        public void onResponse(Call<List<PushMessage>> call, Response<List<PushMessage>> response) {
            if (response.isSuccessful()) {
                bus.post(new LastPushMessagesLoadedEvent(response.body()));
            } else {
                bus.post(new LoadingLastPushMessagesFailedEvent(new NetworkError(new Throwable("404"))));
            }
        }

        @Override
        public void onFailure(Call<List<PushMessage>> call, Throwable t) {
            bus.post(new LoadingLastPushMessagesFailedEvent(new NetworkError(t)));
        }
    }

    private class SubscriptionCallback implements Callback<TokenIdentifier> {

        /**
         * The answer body is never read; only the reload of the topics matters.
         */
        @Override
        public void onResponse(Call<TokenIdentifier> call, Response<TokenIdentifier> response) {
            getTopics();
        }

        @Override
        public void onFailure(Call<TokenIdentifier> call, Throwable t) {
            getTopics();
        }
    }
}
