/*
 * Holds fixed integer values in three singleton objects, Parallax, Stat and MMA, each keyed by a
 * screen name such as storyDetail, ranking or matchDetail plus an optional suffix. Each singleton
 * is created once per process, so every caller reads the same shared fields. All fields except
 * Parallax.front are var, so an assignment anywhere changes the value for every later reader.
 */
package at.orf.sport.fussball.ad

/**
 * Has no members of its own; the nested objects are reached as OrfAdConfiguration.Parallax and so
 * on, without creating an instance.
 */
class OrfAdConfiguration {

    object Parallax {
        /**
         * Declared val, so unlike every other field it can't be reassigned at runtime.
         */
        val front = 4330657

        var epg = 4342038
        var storyDetail = 4396585
        /**
         * Here and in the other blocks, the base names storyDetail, ranking and matchDetail each
         * come with the same ten suffixes, _2lg through _ligue1.
         */
        var storyDetail_2lg = 4396607
        var storyDetail_blg = 4396608
        var storyDetail_ecl = 4396609
        var storyDetail_elg = 4396610
        var storyDetail_ger = 4396611
        var storyDetail_prem = 4396613
        var storyDetail_seriea = 4396616
        var storyDetail_primd = 4396614
        var storyDetail_priml = 4396615
        var storyDetail_ligue1 = 4396612
        /**
         * Each ranking value here is one less than the same-named field in Stat, e.g. ranking_prem
         * 4342104 against Stat.ranking_prem 4342105.
         */
        var ranking = 4342062
        var ranking_2lg = 4342069
        var ranking_blg = 4342076
        var ranking_ecl = 4342083
        var ranking_elg = 4342090
        var ranking_ger = 4342097
        var ranking_prem = 4342104
        var ranking_seriea = 4342111
        var ranking_primd = 4342118
        var ranking_priml = 4342127
        var ranking_ligue1 = 4342134
        var social = 4342056
    }

    object Stat {

        var storyDetail = 4341995
        var storyDetail_2lg = 4341999
        var storyDetail_blg = 4342003
        var storyDetail_ecl = 4342007
        var storyDetail_elg = 4342011
        var storyDetail_ger = 4342015
        var storyDetail_prem = 4342019
        var storyDetail_seriea = 4342023
        var storyDetail_primd = 4342027
        var storyDetail_priml = 4342031
        var storyDetail_ligue1 = 4342035
        var ranking = 4342063
        var ranking_2lg = 4342070
        var ranking_blg = 4342077
        var ranking_ecl = 4342084
        var ranking_elg = 4342091
        var ranking_ger = 4342098
        var ranking_prem = 4342105
        var ranking_seriea = 4342112
        var ranking_primd = 4342119
        var ranking_priml = 4342128
        var ranking_ligue1 = 4342135
        /**
         * Each matchDetail value, live ones included, is one more than the same-named field in
         * MMA, e.g. matchDetail_ecl 4342155 against MMA.matchDetail_ecl 4342154.
         */
        var matchDetail = 4342140
        var matchDetail_2lg = 4342145
        var matchDetail_blg = 4342150
        var matchDetail_ecl = 4342155
        var matchDetail_elg = 4342160
        var matchDetail_ger = 4342165
        var matchDetail_prem = 4342170
        var matchDetail_seriea = 4342175
        var matchDetail_primd = 4342180
        var matchDetail_priml = 4342185
        var matchDetail_ligue1 = 4342190
        var matchDetail_live = 4342195
        var matchDetail_live_2lg = 4342200
        var matchDetail_live_blg = 4342205
        var matchDetail_live_ecl = 4342210
        var matchDetail_live_elg = 4342215
        var matchDetail_live_ger = 4342220
        var matchDetail_live_prem = 4342225
        var matchDetail_live_seriea = 4342230
        var matchDetail_live_primd = 4342235
        var matchDetail_live_priml = 4342240
        var matchDetail_live_ligue1 = 4342245
    }

    object MMA {

        /**
         * teamDetail and playerDetail appear only in this block and have no suffixed variants.
         */
        var teamDetail = 4342051
        var playerDetail = 4342044
        var matchDetail = 4342139
        var matchDetail_2lg = 4342144
        var matchDetail_blg = 4342149
        var matchDetail_ecl = 4342154
        var matchDetail_elg = 4342159
        var matchDetail_ger = 4342164
        var matchDetail_prem = 4342169
        var matchDetail_seriea = 4342174
        var matchDetail_primd = 4342179
        var matchDetail_priml = 4342184
        var matchDetail_ligue1 = 4342189
        var matchDetail_live = 4342194
        var matchDetail_live_2lg = 4342199
        var matchDetail_live_blg = 4342204
        var matchDetail_live_ecl = 4342209
        var matchDetail_live_elg = 4342214
        var matchDetail_live_ger = 4342219
        var matchDetail_live_prem = 4342224
        var matchDetail_live_seriea = 4342229
        var matchDetail_live_primd = 4342234
        var matchDetail_live_priml = 4342239
        var matchDetail_live_ligue1 = 4342244
    }


}
