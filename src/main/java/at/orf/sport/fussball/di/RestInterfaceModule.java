package at.orf.sport.fussball.di;

import at.orf.sport.fussball.restinterface.RestInterface;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import dagger.Provides;

import java.lang.reflect.Type;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.joda.time.DateTime;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import static at.orf.toolbox.android.ServerSettingKt.serverUrl;

/**
 * Dagger module of the main sport API: its endpoint, the shared OkHttp client and the Gson that
 * reads its JSON.
 */
@dagger.Module
public class RestInterfaceModule {

    /**
     * The endpoint is an unqualified String binding, so this module cannot provide any other plain
     * String.
     */
    @Provides
    @Singleton
    String provideEndpoint() {
        // Retrofit requires a base URL ending in a slash; the paths in RestInterface start with api/.
        return serverUrl("https://sportapi.example/");
    }

    @Provides
    @Singleton
    HttpLoggingInterceptor provideHttpLogging() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // BASIC logs request and response lines only, with no headers or bodies.
        interceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        return interceptor;
    }

    @Provides
    @Singleton
    OkHttpClient provideOkHttp(HttpLoggingInterceptor loggingInterceptor) {
        // As an application interceptor, logging sees each call once, not each redirect or retry.
        return new OkHttpClient.Builder()
                .addInterceptor(loggingInterceptor)
                .build();
    }

    @Provides
    @Singleton
    Gson provideGson() {
        return new GsonBuilder()
                .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory())
                .registerTypeAdapter(DateTime.class, new DateTimeDeserializer())
                .create();
    }

    @Provides
    @Singleton
    RestInterface provideRestInterface(String endpoint, OkHttpClient okHttpClient, Gson gson) {
        return new Retrofit.Builder()
                .baseUrl(endpoint)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()
                .create(RestInterface.class);
    }

    // JSON null becomes an empty String, as in the other modules.
    public static class NullStringToEmptyAdapterFactory extends FlypSiteModule.NullStringToEmptyAdapterFactory<Object> {
    }

    // Dates of the API are ISO-8601 strings.
    private static class DateTimeDeserializer implements JsonDeserializer<DateTime> {
        @Override
        public DateTime deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            // Gson returns null for JSON null without calling this. A non-string primitive is read
            // as its text, and an unparsable string throws IllegalArgumentException. The result is
            // in the default time zone.
            return new DateTime(json.getAsJsonPrimitive().getAsString());
        }
    }
}
