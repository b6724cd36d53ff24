/*
 * Wraps the payload in Optional, since RxBusMessage needs a non-null T.
 */
package cz.garrolix.androidtv.util

import cz.garrolix.androidtv.model.Optional

class RxBusOptionalMessage<T> : RxBusMessage<Optional<T>>()
