/*
 * Pairs one VodCategory with the VodEntry list loaded for it. The presenter zips each category
 * with its entries into one, and the fragment turns each one into a titled row.
 */
package cz.garrolix.androidtv.vod;

import cz.garrolix.androidapi.model.vod.VodCategory;
import cz.garrolix.androidapi.model.vod.VodEntry;

import java.util.List;

public class VodCategoryWithEntries {
	private VodCategory mCategory;
	private List<VodEntry> mEntries;

	public VodCategoryWithEntries(VodCategory category, List<VodEntry> entries) {
		this.mCategory = category;
		this.mEntries = entries;
	}

	public VodCategory getCategory() {
		return mCategory;
	}

	public List<VodEntry> getEntries() {
		return mEntries;
	}
}
