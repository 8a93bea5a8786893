package at.orf.orfads

object OrfAds {
    private var baseUrl = ""
    var url = ""

    // sets the base url of the ad call
    fun baseUrl(baseUrl : String) : OrfAds {
        this.baseUrl = baseUrl

        return this
    }

    // sets the ad call url from the base url
    fun build() {
        // url stays empty until build() is called after baseUrl(); ad calls read only url.
        url = "$baseUrl"
    }
}
