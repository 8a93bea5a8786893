/*
 * Persists GdprSettings as one JSON string under the SETTINGS_STORE key of the app's default
 * shared preferences. Gson converts the object, using custom adapters that write savedAt as
 * ISO-8601 text and parse it back into a Joda DateTime. The fragments create a store, read a
 * settings object, change it and hand it back to saveSettings.
 */
package at.orf.sport.fussball.gdpr

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormatter
import org.joda.time.format.ISODateTimeFormat

class GdprStore(context: Context) {

    companion object {
        val SETTINGS_STORE = "my_gdpr"
    }

    private val sharedPreferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
    val gson: Gson = GsonBuilder()
            .registerTypeAdapter(DateTime::class.java, DateTimeDeserializer())
            .registerTypeAdapter(DateTime::class.java, DateTimeSerializer())
            .create()

    fun getSettings(): GdprSettings {
        val settings = gson.fromJson(sharedPreferences.getString(SETTINGS_STORE, ""), GdprSettings::class.java)

        // A null result from Gson is replaced by a fresh GdprSettings with its field defaults.
        return if (settings != null) settings else GdprSettings();
    }

    fun saveSettings(gdprSettings: GdprSettings, updateDate: Boolean) {
        if (updateDate) {
            // Changes the caller's object, so afterwards its savedAt also shows the save time.
            gdprSettings.savedAt = DateTime()
        }
        // commit() writes synchronously, so the value is stored before callers such as the
        // fragments finish the activity.
        sharedPreferences
                .edit()
                .putString(SETTINGS_STORE, gson.toJson(gdprSettings).toString())
                .commit()
    }

    fun hasData(): Boolean {
        return sharedPreferences.getString(SETTINGS_STORE, "") != ""
    }

    fun hasSaveData(): Boolean {
        val settings = gson.fromJson(sharedPreferences.getString(SETTINGS_STORE, ""), GdprSettings::class.java)

        // True only when stored settings exist and carry a savedAt. Saving with updateDate false
        // keeps whatever savedAt the object already had.
        return settings?.savedAt != null
    }

    class DateTimeDeserializer : JsonDeserializer<DateTime> {
        override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): DateTime {
            return DateTime(json.asJsonPrimitive.asString)
        }
    }

    class DateTimeSerializer : JsonSerializer<DateTime> {
        override fun serialize(src: DateTime, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
            // ISODateTimeFormat.dateTime() prints the date, the time with milliseconds and the
            // offset, in the ISO form that the DateTime(String) constructor in the deserializer
            // parses.
            val formatter: DateTimeFormatter = ISODateTimeFormat.dateTime()
            return JsonPrimitive(formatter.print(src))
        }
    }
}
