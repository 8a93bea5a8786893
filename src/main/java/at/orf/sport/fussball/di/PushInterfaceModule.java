/*
 * Wires the push API client for Dagger: provideEndpoint passes a fixed push URL through serverUrl,
 * and provideGson builds a Gson with FlypSiteModule's adapter factory plus DateTimeDeserializer.
 * provideRestInterface hands both, with the injected OkHttpClient, to Retrofit to create the
 * PushInterface implementation. The @Named qualifiers keep this endpoint and Gson apart from other
 * String and Gson bindings.
 */
package at.orf.sport.fussball.di;

import at.orf.sport.fussball.restinterface.PushInterface;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import dagger.Provides;

import java.lang.reflect.Type;

import javax.inject.Named;

import okhttp3.OkHttpClient;

import org.joda.time.DateTime;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import static at.orf.toolbox.android.ServerSettingKt.serverUrl;

/**
 * Dagger module for all the push related rest api
 */
@dagger.Module
public class PushInterfaceModule {

	@Provides
	PushInterface provideRestInterface(@Named("pushEndpoint") final String endpoint, OkHttpClient okHttpClient, @Named("pushGson") final Gson gson) {
		// Retrofit's baseUrl throws IllegalArgumentException when the URL path lacks a trailing
		// slash, so the endpoint must end with '/'.
		return new Retrofit.Builder()
				.baseUrl(endpoint)
				.client(okHttpClient)
				.addConverterFactory(GsonConverterFactory.create(gson))
				.build()
				.create(PushInterface.class);
	}

	@Provides
	@Named("pushEndpoint")
	String provideEndpoint() {
		return serverUrl("https://push-api.example/Push.WebApi/");
	}

	// Separate gson instance for the push api that parses date fields as DateTime objects
	@Provides
	@Named("pushGson")
	Gson provideGson() {
		return new GsonBuilder()
				.registerTypeAdapterFactory(new FlypSiteModule.NullStringToEmptyAdapterFactory<>())
				.registerTypeAdapter(DateTime.class, new DateTimeDeserializer())
				.create();
	}

	private class DateTimeDeserializer implements JsonDeserializer<DateTime> {
		@Override
		public DateTime deserialize(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context) throws JsonParseException {

			// A non-primitive element makes getAsJsonPrimitive throw IllegalStateException; the
			// text goes to Joda's ISO parsing in DateTime(Object), and a malformed value throws
			// IllegalArgumentException.
			return new DateTime(json.getAsJsonPrimitive().getAsString());
		}
	}
}
