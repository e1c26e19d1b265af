/*
 * Base for paged list calls: subclasses supply the method and response class, and this class adds
 * the page size and page number.
 */
package com.jx.common.co;

/**
 * 分页请求：objectPerPage 每页条数，pageNumber 页码（从1开始）
 */
public abstract class ClientPageListRequest<T extends ClientPageListResponse> extends ClientRequest<T> {

	private int objectPerPage;

	/**
	 * Both ints stay 0 if never set, which is below the first page number, 1, so set them before
	 * sending.
	 */
	private int pageNumber;

	public int getObjectPerPage() {
		return objectPerPage;
	}

	public void setObjectPerPage(int objectPerPage) {
		this.objectPerPage = objectPerPage;
	}

	public int getPageNumber() {
		return pageNumber;
	}

	public void setPageNumber(int pageNumber) {
		this.pageNumber = pageNumber;
	}

}
