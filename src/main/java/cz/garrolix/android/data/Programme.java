package cz.garrolix.android.data;

import java.util.Date;

/** One EPG event of a channel. */
public class Programme {
	public String id;
	public String title;
	public String description;
	/** The availability the server gives it, e.g. "timeshift" when it can be played from its start. */
	public String type;
	public Date start;
	public Date end;
	/** In minutes. */
	public int duration;

	public boolean isPlayable() {
		return "timeshift".equals(type);
	}
}
