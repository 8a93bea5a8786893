package at.orf.videoplayer

/**
 * Converts the sealed identifier type between the videoplayer and tvthekapi modules
 * @receiver at.orf.videoplayer.TVthekVideoIdentifier
 * @return at.orf.tvthekapi.models.TVthekVideoIdentifier
 */
fun TVthekVideoIdentifier.toTVthekApiVideoIdentifier(): at.orf.tvthekapi.models.TVthekVideoIdentifier = when (this) {
    is TVthekVideoIdentifier.TVthekEncryptedId -> at.orf.tvthekapi.models.TVthekVideoIdentifier.TVthekEncryptedId(encryptedId)
    is TVthekVideoIdentifier.TVthekIntId -> at.orf.tvthekapi.models.TVthekVideoIdentifier.TVthekIntId(id)
}
