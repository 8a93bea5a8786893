/*
 * Declares the properties every content element exposes, from ad flags and DRM tokens to links and
 * embedded data; being sealed, its implementations must sit in this module and package, so a when
 * over them can be exhaustive.
 */
package at.orf.tvthekapi.models

import kotlinx.datetime.LocalDateTime

sealed interface TVthekElement {
  val id: Int
  val advertisingMapping: TVthekAdvertisingMapping?
  val aditionAdvertisingQueryString: String?
  val sources: TVthekSources?
  val headline: String?
  val teaserTitle: String?
  val genreTitle: String?
  val right: String?
  val genreId: Int?
  val teaserText: String?
  val showDisplayAds: Boolean
  val showInstreamAds: Boolean
  val profileTitle: String?
  val description: String?
  val links: TVthekLinks?
  val isDrmProtected: Boolean?
  val drmToken: String?
  val drmTokenMultikey: String?
  val shareBody: String?
  val videoType: String?
  val encryptedId: String?
  val updatedAt: LocalDateTime?
  val embedded: TVthekEmbedded?
  val aiSubtitles: Boolean
}
