/*
 * Fetches a media document by website and profile id as a suspending call.
 */
package at.orf.sophoravideoapi

import at.orf.sophoravideoapi.models.OonMediaDocument

interface SophoraVideoNetworkSource {
    suspend fun getOonMediaDocument(website: String, profileId: String): OonMediaDocument
}
