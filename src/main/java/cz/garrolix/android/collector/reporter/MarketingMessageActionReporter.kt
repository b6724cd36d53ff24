package cz.garrolix.android.collector.reporter

import javax.inject.Inject

/** Reports what the user did with a marketing message (the home's dependency; the home shows none yet). */
class MarketingMessageActionReporter @Inject constructor()
