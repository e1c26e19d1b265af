/*
 * Serializable description of a QR code payload: a header string, a type, and a list of content
 * strings whose meaning depends on that type.
 */
package com.jx.gym.entity.seccode;

import java.io.Serializable;
import java.util.List;

public class QRCode implements Serializable {

	private static final long serialVersionUID = 7541744082461904264L;
	
	/**
	 * Every new instance starts with this fixed header unless setHead replaces it.
	 */
	private String head = "Builday";

	public String getHead() {
		return head;
	}

	public void setHead(String head) {
		this.head = head;
	}

	public String getCodeType() {
		return codeType;
	}

	public void setCodeType(String codeType) {
		this.codeType = codeType;
	}

	/**
	 * Returns the stored list itself, so callers' changes to it show up here.
	 */
	public List<String> getCodeContent() {
		return codeContent;
	}

	public void setCodeContent(List<String> codeContent) {
		this.codeContent = codeContent;
	}

	// 二维码类型
	private String codeType;

	// 二维码编码内容，含义取决于二维码类型
	private List<String> codeContent;

}
