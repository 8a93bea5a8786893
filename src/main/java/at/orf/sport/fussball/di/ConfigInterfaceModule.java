/*
 * Supplies the Retrofit client for the config service and its base address, both scoped @Singleton
 * so the component builds each once.
 */
package at.orf.sport.fussball.di;

import at.orf.sport.fussball.restinterface.ConfigInterface;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import static at.orf.toolbox.android.ServerSettingKt.serverUrl;

@dagger.Module
public class ConfigInterfaceModule {
    @Provides
    @Singleton
    ConfigInterface provideConfigInterface(@Named("configEndpoint") final String endpoint, final OkHttpClient okHttpClient, final Gson gson) {
        // The converter gets a Gson assembled here with
        // RestInterfaceModule.NullStringToEmptyAdapterFactory registered on it.
        return new Retrofit.Builder()
                .baseUrl(endpoint)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().registerTypeAdapterFactory(new RestInterfaceModule.NullStringToEmptyAdapterFactory()).create()))
                .build()
                .create(ConfigInterface.class);
    }

    @Provides
    @Named("configEndpoint")
    @Singleton
    String provideConfigEndpoint() {
        // Whatever serverUrl returns must still end in a slash, since Retrofit rejects a base URL
        // whose path does not.
        return serverUrl("https://appmeta.example/configs/sport/fussball/android/");
    }
}
