/*
 * Paged user search request answered by a list of User records; it carries user ID, mobile number
 * and keyword criteria plus the isIncludeMySelfYN flag string.
 */
package com.jx.gym.co.account;

import com.jx.common.co.ClientPageListRequest;
import com.jx.common.exception.ApiException;
import com.jx.common.exception.ErrorContans;
import com.jx.common.util.StringUtil;
import com.jx.gym.enums.ApiMethod;

public class SearchUserRequest extends ClientPageListRequest<SearchUserResponse> {

    private String userID;

    private String moblileNo;

    private String keywords;

    /**
     * Plain string that check never looks at, so this class enforces no set of allowed values for
     * it.
     */
    private String isIncludeMySelfYN;

    public String getIsIncludeMySelfYN() {
        return isIncludeMySelfYN;
    }

    public void setIsIncludeMySelfYN(String isIncludeMySelfYN) {
        this.isIncludeMySelfYN = isIncludeMySelfYN;
    }

    @Override
    public ApiMethod getApiMethod() {
        return ApiMethod.SEARCHUSER;
    }

    @Override
    public Class<SearchUserResponse> getResponseClass() {
        return SearchUserResponse.class;
    }

    /**
     * At least one criterion is needed: FIELD_INVALID is thrown only when userID, moblileNo and
     * keywords are all empty. For example, keywords set with the other two empty passes, while all
     * three empty fails.
     */
    @Override
    public void check() throws ApiException {
        if (StringUtil.isEmpty(userID) && StringUtil.isEmpty(moblileNo) && StringUtil.isEmpty(keywords)) {

            throw new ApiException(ErrorContans.FIELD_INVALID);
        }

    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getMoblileNo() {
        return moblileNo;
    }

    public void setMoblileNo(String moblileNo) {
        this.moblileNo = moblileNo;
    }
}
