/*
 * Supplies a Retrofit FlypSiteInterface built from a named endpoint and a named Gson. That Gson
 * turns JSON nulls in String fields into empty strings through StringAdapter and parses DateTime
 * fields with DateTimeDeserializer, which reads the module's shared formatter. None of the
 * bindings is scoped, so each request creates new objects.
 */
package at.orf.sport.fussball.di;

import at.orf.sport.fussball.restinterface.FlypSiteInterface;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import dagger.Provides;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Locale;

import javax.inject.Named;

import okhttp3.OkHttpClient;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import static at.orf.toolbox.android.ServerSettingKt.serverUrl;

@dagger.Module
public class FlypSiteModule {

    @Provides
    FlypSiteInterface provideRestInterface(@Named("flypsiteEndpoint")String endpoint, OkHttpClient okHttpClient, @Named("flypsiteGson") Gson gson) {
        return new Retrofit.Builder()
                .baseUrl(endpoint)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()
                .create(FlypSiteInterface.class);
    }

    @Provides
    @Named("flypsiteEndpoint")
    String provideEndpoint() {
        return serverUrl("https://socialwall-app.example/");
    }

    @Provides
    @Named("flypsiteGson")
    Gson provideGson() {
        return  new GsonBuilder()
                .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory())
                .registerTypeAdapter(DateTime.class, new DateTimeDeserializer())
                .create();
    }

    //Set a default value (empty String) if value is null
    public static class NullStringToEmptyAdapterFactory<T> implements TypeAdapterFactory {
        /**
         * Returning null tells Gson to fall through to the next factory, so only fields whose raw
         * type is exactly String get StringAdapter.
         */
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            Class<T> rawType = (Class<T>) type.getRawType();
            if (rawType != String.class) {
                return null;
            }
            return (TypeAdapter<T>) new StringAdapter();
        }
    }

    public static class StringAdapter extends TypeAdapter<String> {
        public String read(JsonReader reader) throws IOException {
            // The null token must be consumed before returning "", or the reader would stay on it
            // and the next read would fail.
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return "";
            }
            // nextString also accepts a number token and returns its text, so 42 reads as "42"; a
            // boolean or object here throws.
            return reader.nextString();
        }
        public void write(JsonWriter writer, String value) throws IOException {
            // Writing keeps null as JSON null, so a null field serialises as null but deserialises
            // as "".
            if (value == null) {
                writer.nullValue();
                return;
            }
            writer.value(value);
        }
    }

    /**
     * The pattern expects an English day and month abbreviation, a two-digit day, a four-digit
     * year, 24-hour time and a numeric offset such as +0100; the fixed locale keeps parsing
     * independent of the device language.
     */
    private DateTimeFormatter dateTimeFormatter = DateTimeFormat.forPattern("EEE, dd MMM yyyy HH:mm:ss Z").withLocale(Locale.ENGLISH);
    private class DateTimeDeserializer implements JsonDeserializer<DateTime> {
        @Override
        public DateTime deserialize(final JsonElement element, final Type type, final JsonDeserializationContext context) throws JsonParseException {
            final String date = element.getAsJsonPrimitive().getAsString();
            // Text that does not match the pattern makes parseDateTime throw
            // IllegalArgumentException, which ends parsing of the whole response.
            return dateTimeFormatter.parseDateTime(date);
        }
    }


}
