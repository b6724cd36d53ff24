/*
 * Builds a ChannelListFragment subclass whose newInstance stores EpgRepository.Type.TV under
 * ARG_REPOSITORY_TYPE in a fresh arguments Bundle, adding no other behaviour.
 */
package cz.garrolix.androidtv.channel.newlist

import android.os.Bundle

import cz.garrolix.androidtv.repository.epg.EpgRepository

class TvChannelListFragment : ChannelListFragment() {

    companion object {

        @JvmStatic
        fun newInstance() = TvChannelListFragment().apply {
            arguments = Bundle().apply {
                putSerializable(ARG_REPOSITORY_TYPE, EpgRepository.Type.TV)
            }
        }
    }
}
