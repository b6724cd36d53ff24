package cz.garrolix.androidtv.repository.epg

import cz.garrolix.androidtv.model.Epg

import io.reactivex.functions.Function

/* Discards the EPG and maps the result to Unit */
internal object EpgRepositoryImplUpdateLiveSegments4: Function<Epg, Unit> {
    /**
     * The empty body returns Unit, so the result only signals completion.
     */
    override fun apply(it: Epg) {
    }
}
