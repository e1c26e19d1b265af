/*
 * Task for paged list requests that keeps a page size and number, 10 and 1 by default. It writes
 * them into the request at construction and on each setter call, so the next request asks for that
 * page. Paged tasks start with the progress-dialog flag off.
 */
package com.jx.app.gym.callback;

import android.content.Context;
import android.util.Log;

import com.jx.common.co.ClientPageListRequest;
import com.jx.common.co.ClientPageListResponse;

public abstract class PagedRequestTask<R extends ClientPageListRequest<T>, T extends ClientPageListResponse<H>, H> extends BaseRequestTask<R, T> {

    int pageSize = 10;
    int pageNumber = 1;
    R request;

    public PagedRequestTask(Context context, R request) {
        super(context, request);
        this.request = request;
        applyPageParams(request, pageSize, pageNumber);
        setShowProgressDialog(false);
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
        applyPageParams(request, pageSize, pageNumber);
    }

    public int getPageSize(){
    	return pageSize;
    }
    
    public void setPageNumber(int pageNumber) {
    	this.pageNumber = pageNumber;
        applyPageParams(request, pageSize, this.pageNumber);
    }


    /**
     * Overwrites both values on the request each time; for example, setPageNumber(3) at the
     * default size asks for page 3 with 10 objects per page.
     */
    private void applyPageParams(R request, int objectPerPage, int pageNumber) {
    	Log.d("temp", "########setPagePara# objectPerPage#####"+objectPerPage);
    	Log.d("temp", "########setPagePara# pageNumber#####"+pageNumber);
    	
        request.setObjectPerPage(objectPerPage);
        request.setPageNumber(pageNumber);
    }

}
