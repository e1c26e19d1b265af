/*
 * Holds one block of selection rows and indexes each row's description under a key of code,
 * underscore and locale. Lookups by code and locale are therefore single map reads. The
 * constructor builds the index once, and the rows array is kept by reference and never re-indexed.
 */
package com.jx.gym.entity.staticdata;

import java.io.Serializable;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SelectionDataBlock implements Serializable {

	private static final long serialVersionUID = -570138752409766902L;

	private String locale;
	private String staticBlockID;
	private String refCode;
	private SelectionDataRow[] row;
	/**
	 * ConcurrentHashMap rejects null values, so a row with a null description makes the
	 * constructor throw.
	 */
	private Map<String, String> rowItemMap = new ConcurrentHashMap<String, String>();

	public SelectionDataBlock(String blockID, SelectionDataRow[] row, String refCode) {
		this.refCode = refCode;
		this.staticBlockID = blockID;
		this.row = row;
		for (int i = 0; i < row.length; i++) {
			rowItemMap.put(row[i].getCode() + "_" + row[i].getLocale(), row[i].getDescription());
			// Overwritten on each row, so the default locale ends up as the last row's, e.g. rows
			// in en then zh leave zh.
			this.locale = row[i].getLocale();
		}
	}

	public String getStaticBlockID() {
		return staticBlockID;
	}

	public int getTotalRow() {
		return row == null ? 0 : row.length;
	}

	public String getRefCode() {
		return refCode;
	}

	public SelectionDataRow getRow(int i) {
		return i >= 0 && i < row.length ? row[i] : null;
	}

	public String getDescription(String code, String locale) {
		if (code == null) {
			return "";
		} else {
			String temp = rowItemMap.get(code + "_" + locale);
			return temp == null ? "" : temp;
		}
	}

	public String getDescription(String code) {
		if (code == null) {
			return "";
		} else {
			// Uses that last-row locale; a null or unknown code gives an empty string, never null.
			String temp = rowItemMap.get(code + "_" + this.locale);
			return temp == null ? "" : temp;
		}
	}

	public SelectionDataRow[] getDataRows() {
		return row;
	}

	public boolean contains(String code, String locale) {
		return code == null ? false : rowItemMap.get(code + "_" + locale) != null;
	}
}
