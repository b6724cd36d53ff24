package cz.garrolix.android.data;

import java.util.ArrayList;
import java.util.List;

/** A channel of the playlist with its programmes of the loaded day. */
public class Channel {
	public String id;
	public String name;
	public String url;
	public String logoUrl;
	public List<Programme> programmes = new ArrayList<Programme>();
}
