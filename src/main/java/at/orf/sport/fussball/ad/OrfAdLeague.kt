/*
 * Maps a league code to a per-league ad entry in OrfAdConfiguration for story, ranking and match
 * screens. All five lookup functions compare against the same ten codes in the companion object. A
 * null or unknown code falls back to the general entry of the matching group. No state is kept, so
 * the lookups can be called in any order.
 */
package at.orf.sport.fussball.ad

class OrfAdLeague {

    companion object {

        /**
         * The when branches below compare the identifier with these values by string equality, so
         * matching is case-sensitive: "BLG" is not matched and ends in the else branch.
         */
        val bundesliga = "blg"
        /**
         * One code covers two competitions, so both get the same ad entries.
         */
        val zweiteLiga_oefbCup = "2lg"
        val deutschland = "ger"
        val championsLeague = "ecl"
        val europaLeague = "elg"
        val premierLeagueEngland = "prem"
        val serieAItalien = "seriea"
        val primeraDivisionSpanien = "primd"
        val primeiraLigaPortugal = "priml"
        val ligue1Frankreich = "ligue1"

        /**
         * Returns a Stat entry for story pages; for example "ecl" gives Stat.storyDetail_ecl,
         * while null or "xyz" give Stat.storyDetail.
         */
        fun storySid(identifier: String?) = when (identifier) {
            bundesliga -> OrfAdConfiguration.Stat.storyDetail_blg
            zweiteLiga_oefbCup -> OrfAdConfiguration.Stat.storyDetail_2lg
            deutschland -> OrfAdConfiguration.Stat.storyDetail_ger
            championsLeague -> OrfAdConfiguration.Stat.storyDetail_ecl
            europaLeague -> OrfAdConfiguration.Stat.storyDetail_elg
            premierLeagueEngland -> OrfAdConfiguration.Stat.storyDetail_prem
            serieAItalien -> OrfAdConfiguration.Stat.storyDetail_seriea
            primeraDivisionSpanien -> OrfAdConfiguration.Stat.storyDetail_primd
            primeiraLigaPortugal -> OrfAdConfiguration.Stat.storyDetail_priml
            ligue1Frankreich -> OrfAdConfiguration.Stat.storyDetail_ligue1
            else -> OrfAdConfiguration.Stat.storyDetail
        }

        /**
         * Takes the same codes as storySid but returns entries from the Parallax group, so each
         * league has one static and one parallax story entry.
         */
        fun storyParallaxSid(identifier: String?) = when (identifier) {
            bundesliga -> OrfAdConfiguration.Parallax.storyDetail_blg
            zweiteLiga_oefbCup -> OrfAdConfiguration.Parallax.storyDetail_2lg
            deutschland -> OrfAdConfiguration.Parallax.storyDetail_ger
            championsLeague -> OrfAdConfiguration.Parallax.storyDetail_ecl
            europaLeague -> OrfAdConfiguration.Parallax.storyDetail_elg
            premierLeagueEngland -> OrfAdConfiguration.Parallax.storyDetail_prem
            serieAItalien -> OrfAdConfiguration.Parallax.storyDetail_seriea
            primeraDivisionSpanien -> OrfAdConfiguration.Parallax.storyDetail_primd
            primeiraLigaPortugal -> OrfAdConfiguration.Parallax.storyDetail_priml
            ligue1Frankreich -> OrfAdConfiguration.Parallax.storyDetail_ligue1
            else -> OrfAdConfiguration.Parallax.storyDetail
        }

        /**
         * boardGroupSid reads from Parallax and boardDetailSid from Stat, although both return
         * ranking entries; callers pick the group by which function they call.
         */
        fun boardGroupSid(identifier: String?) = when (identifier) {
            bundesliga -> OrfAdConfiguration.Parallax.ranking_blg
            zweiteLiga_oefbCup -> OrfAdConfiguration.Parallax.ranking_2lg
            deutschland -> OrfAdConfiguration.Parallax.ranking_ger
            championsLeague -> OrfAdConfiguration.Parallax.ranking_ecl
            europaLeague -> OrfAdConfiguration.Parallax.ranking_elg
            premierLeagueEngland -> OrfAdConfiguration.Parallax.ranking_prem
            serieAItalien -> OrfAdConfiguration.Parallax.ranking_seriea
            primeraDivisionSpanien -> OrfAdConfiguration.Parallax.ranking_primd
            primeiraLigaPortugal -> OrfAdConfiguration.Parallax.ranking_priml
            ligue1Frankreich -> OrfAdConfiguration.Parallax.ranking_ligue1
            else -> OrfAdConfiguration.Parallax.ranking
        }

        /**
         * For example "prem" gives Stat.ranking_prem, and null gives Stat.ranking.
         */
        fun boardDetailSid(identifier: String?) = when (identifier) {
            bundesliga -> OrfAdConfiguration.Stat.ranking_blg
            zweiteLiga_oefbCup -> OrfAdConfiguration.Stat.ranking_2lg
            deutschland -> OrfAdConfiguration.Stat.ranking_ger
            championsLeague -> OrfAdConfiguration.Stat.ranking_ecl
            europaLeague -> OrfAdConfiguration.Stat.ranking_elg
            premierLeagueEngland -> OrfAdConfiguration.Stat.ranking_prem
            serieAItalien -> OrfAdConfiguration.Stat.ranking_seriea
            primeraDivisionSpanien -> OrfAdConfiguration.Stat.ranking_primd
            primeiraLigaPortugal -> OrfAdConfiguration.Stat.ranking_priml
            ligue1Frankreich -> OrfAdConfiguration.Stat.ranking_ligue1
            else -> OrfAdConfiguration.Stat.ranking
        }

        /**
         * isLive picks the live variant in each branch; for example ("blg", true) gives
         * Stat.matchDetail_live_blg and ("blg", false) gives Stat.matchDetail_blg.
         */
        fun matchDetailSid(identifier: String?, isLive: Boolean) = when (identifier) {
            bundesliga -> if (isLive) OrfAdConfiguration.Stat.matchDetail_live_blg else OrfAdConfiguration.Stat.matchDetail_blg
            zweiteLiga_oefbCup -> if (isLive) OrfAdConfiguration.Stat.matchDetail_live_2lg else OrfAdConfiguration.Stat.matchDetail_2lg
            deutschland -> if (isLive) OrfAdConfiguration.Stat.matchDetail_live_ger else OrfAdConfiguration.Stat.matchDetail_ger
            championsLeague -> if (isLive) OrfAdConfiguration.Stat.matchDetail_live_ecl else OrfAdConfiguration.Stat.matchDetail_ecl
            europaLeague -> if (isLive) OrfAdConfiguration.Stat.matchDetail_live_elg else OrfAdConfiguration.Stat.matchDetail_elg
            premierLeagueEngland -> if (isLive) OrfAdConfiguration.Stat.matchDetail_live_prem else OrfAdConfiguration.Stat.matchDetail_prem
            serieAItalien -> if (isLive) OrfAdConfiguration.Stat.matchDetail_live_seriea else OrfAdConfiguration.Stat.matchDetail_seriea
            primeraDivisionSpanien -> if (isLive) OrfAdConfiguration.Stat.matchDetail_live_primd else OrfAdConfiguration.Stat.matchDetail_primd
            primeiraLigaPortugal -> if (isLive) OrfAdConfiguration.Stat.matchDetail_live_priml else OrfAdConfiguration.Stat.matchDetail_priml
            ligue1Frankreich -> if (isLive) OrfAdConfiguration.Stat.matchDetail_live_ligue1 else OrfAdConfiguration.Stat.matchDetail_ligue1
            else -> if (isLive) OrfAdConfiguration.Stat.matchDetail_live else OrfAdConfiguration.Stat.matchDetail
        }
    }
}
