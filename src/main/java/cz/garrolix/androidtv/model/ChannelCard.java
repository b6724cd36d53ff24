/*
 * Card pairing a Channel with the Program shown for it. The id comes from the channel's hash code,
 * and the PIN flag comes from the channel's lock data.
 */
package cz.garrolix.androidtv.model;

import cz.garrolix.androidapi.model.Channel;
import cz.garrolix.androidapi.model.Program;

public class ChannelCard extends Card {

    private Channel mChannel;
    private Program mProgram;

    /**
     * Leaves the channel and program null and the id at 0.
     */
    public ChannelCard() {

    }

    public ChannelCard(Channel channel, Program program) {
        // Requires a non-null channel; its int hash code is widened to the long id.
        super(channel.hashCode(), channel.isParentLocked());
        this.mChannel = channel;
        this.mProgram = program;
    }

    public Channel getChannel() {
        return mChannel;
    }

    /**
     * Keeps the id and PIN flag in step with the new channel; the flag is true only when the lock
     * is Locked.PIN.
     */
    public void setChannel(Channel channel) {
        mChannel = channel;
        setId(channel.hashCode());

        boolean isPinProtected = (channel.getLocked() == Channel.Locked.PIN);
        setPinProtected(isPinProtected);
    }

    public Program getProgram() {
        return mProgram;
    }

    public void setProgram(Program program) {
        mProgram = program;
    }


}
