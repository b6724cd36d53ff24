/*
 * Radio variant of the channel list fragment. Its factory stores the RADIO repository type in the
 * arguments under ChannelListFragment's key.
 */
package cz.garrolix.androidtv.channel.newlist

import android.os.Bundle
import cz.garrolix.androidtv.repository.epg.EpgRepository

class RadioChannelListFragment: ChannelListFragment() {

    companion object {
        @JvmStatic
        fun newInstance():RadioChannelListFragment {

            val fragment = RadioChannelListFragment()
            val data = Bundle()
            data.putSerializable(ChannelListFragment.ARG_REPOSITORY_TYPE, EpgRepository.Type.RADIO)
            fragment.arguments = data

            return fragment
        }
    }

}
