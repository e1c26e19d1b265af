/*
 * Reply to GetSelectionDataBlockRequest, carrying the fetched SelectionDataBlock and a locale.
 */
package com.jx.gym.co.staticdata;

import com.jx.common.co.ClientResponse;
import com.jx.gym.entity.staticdata.SelectionDataBlock;

public class GetSelectionDataBlockResponse extends ClientResponse {
	private SelectionDataBlock selectionDataBlock;
	/**
	 * Held as a String, unlike the java.util.Locale that the request sends.
	 */
	private String locale;
	
	public SelectionDataBlock getSelectionDataBlock() {
		return selectionDataBlock;
	}

	public void setSelectionDataBlock(SelectionDataBlock selectionDataBlock) {
		this.selectionDataBlock = selectionDataBlock;
	}

	public String getLocale() {
		return locale;
	}

	public void setLocale(String locale) {
		this.locale = locale;
	}

}
