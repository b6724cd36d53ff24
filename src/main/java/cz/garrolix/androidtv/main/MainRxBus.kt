/*
 * Groups the main screen's message objects as fields: three carry no payload, and the other three
 * are typed with HeadersTransitionInfo, Boolean or Fragment.
 */
package cz.garrolix.androidtv.main

import android.app.Fragment

import cz.garrolix.androidtv.util.RxBusEmptyMessage
import cz.garrolix.androidtv.util.RxBusMessage

class MainRxBus {
    val backPressedMessage = RxBusEmptyMessage()
    val headersTransitionProgressMessage = RxBusMessage<HeadersTransitionInfo>()
    val headersTransitionStartMessage = RxBusMessage<Boolean>()
    val playerDpadUpMessage = RxBusEmptyMessage()
    val fragmentViewCreatedMessage = RxBusMessage<Fragment>()
    val fragmentViewDestroyedMessage = RxBusEmptyMessage()

}
