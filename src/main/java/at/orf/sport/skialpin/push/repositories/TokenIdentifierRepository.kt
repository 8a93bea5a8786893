/*
 * Keeps one push token identifier string in SharedPreferences under a fixed key; reads fall back
 * to an empty string, which also counts as no data.
 */
package at.orf.sport.skialpin.push.repositories

import android.content.SharedPreferences

import com.google.gson.Gson

private const val PUSH_TOKEN_IDENTIFIER = "PUSH_TOKEN_IDENTIFIER"

class TokenIdentifierRepository(
    val gson: Gson,
    val sharedPreferences: SharedPreferences
) {

    fun getTokenIdentifier(): String {
        return sharedPreferences.getString(PUSH_TOKEN_IDENTIFIER, "") ?: ""
    }

    fun saveTokenIdentifier(tokenIdentifier: String) {
        // commit() writes synchronously before returning.
        sharedPreferences.edit()
            .putString(PUSH_TOKEN_IDENTIFIER, tokenIdentifier)
            .commit()
    }

    fun storeHasData() = sharedPreferences.getString(PUSH_TOKEN_IDENTIFIER, "") != ""
}
