/*
 * Paged reply filled by Gson: when the JSON omits them, list is null and totle is 0, so check list
 * before iterating.
 */
package com.jx.common.co;

import java.util.List;

/**
 * 分页响应：list 当前页的数据，totle 总数
 */
public class ClientPageListResponse<T> extends ClientResponse {

	private List<T> list;

	private int totle;

	public List<T> getList() {
		return list;
	}

	public void setList(List<T> list) {
		this.list = list;
	}

	public int getTotle() {
		return totle;
	}

	public void setTotle(int totle) {
		this.totle = totle;
	}

}
