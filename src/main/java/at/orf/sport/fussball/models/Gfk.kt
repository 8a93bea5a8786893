/*
 * Immutable Parceler bean holding a flag and player id, both defaulted.
 */
package at.orf.sport.fussball.models

import org.parceler.Parcel

@Parcel(Parcel.Serialization.BEAN)
data class Gfk(val enabled : Boolean = true, val playerId : String = "YOUR_GFK_PLAYER_ID")
