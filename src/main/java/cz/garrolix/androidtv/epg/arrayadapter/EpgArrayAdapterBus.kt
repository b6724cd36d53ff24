/*
 * Relays EPG adapter events through three PublishSubjects: new programs for a channel, a channel
 * starting to load, and a loaded program. Each post method wraps its arguments and emits on the
 * matching subject, so only subscribers already attached receive the event.
 */
package cz.garrolix.androidtv.epg.arrayadapter

import cz.garrolix.androidapi.model.Channel
import cz.garrolix.androidapi.model.Program
import cz.garrolix.androidtv.model.Optional
import io.reactivex.subjects.PublishSubject
import java.util.TreeSet

class EpgArrayAdapterBus {

    val newProgramsUpdate: PublishSubject<Update> = PublishSubject.create()

    val channelLoadingUpdate: PublishSubject<Channel> = PublishSubject.create()
    val channelLoadedUpdate: PublishSubject<Optional<Program>> = PublishSubject.create()

    class Update(val channel: Channel, val programs: TreeSet<Program>)

    fun postNewProgramsUpdate(channel: Channel, programs: TreeSet<Program>) {
        newProgramsUpdate.onNext(Update(channel, programs))
    }

    fun postChannelLoadingUpdate(channel: Channel) {
        channelLoadingUpdate.onNext(channel)
    }

    fun postChannelLoadedUpdate(program: Program?) {
        // A null program is wrapped in Optional because RxJava streams cannot emit null.
        channelLoadedUpdate.onNext(Optional(program))
    }
}
