/*
 * Wraps one ServiceApplicationForm for the CREATESERVICEAPPLICATIONFORM api method and names
 * CreateServiceApplicationFormResponse as its response class. Its check method validates the form
 * and throws ApiException with FIELD_INVALID at the first rule that fails.
 */
package com.jx.gym.co.service;

import com.jx.common.co.ClientRequest;
import com.jx.common.exception.ApiException;
import com.jx.common.exception.ErrorContans;
import com.jx.common.util.StringUtil;
import com.jx.gym.entity.service.ServiceApplicationForm;
import com.jx.gym.enums.ApiMethod;

public class CreateServiceApplicationFormRequest extends ClientRequest<CreateServiceApplicationFormResponse> {

    private ServiceApplicationForm applicationForm;

    @Override
    public ApiMethod getApiMethod() {
        return ApiMethod.CREATESERVICEAPPLICATIONFORM;
    }

    @Override
    public Class<CreateServiceApplicationFormResponse> getResponseClass() {
        return CreateServiceApplicationFormResponse.class;
    }

    @Override
    public void check() throws ApiException {
        // A null form fails, and so does an empty email, mobile number, user name or user id. The
        // null test comes first, so the getters are never called on a null form.
        if(applicationForm == null || StringUtil.isEmpty(applicationForm.getEmail())||StringUtil.isEmpty(applicationForm.getMobileNo())
                ||StringUtil.isEmpty(applicationForm.getUserName())||StringUtil.isEmpty(applicationForm.getUserId())){
            throw new ApiException(ErrorContans.FIELD_INVALID);
        }
        // The unit name is required only when the flag is exactly "Y". A value of "y", "N" or null
        // skips this rule, and because the constant comes first in the equals call, a null flag
        // causes no dereference.
        if(applicationForm != null && "Y".equals(applicationForm.getIsBelongPlayerUnitYN()) && StringUtil.isEmpty(applicationForm.getUnitName())){
            throw new ApiException(ErrorContans.FIELD_INVALID);
        }

    }

    public ServiceApplicationForm getApplicationForm() {
        return applicationForm;
    }

    public void setApplicationForm(ServiceApplicationForm applicationForm) {
        this.applicationForm = applicationForm;
    }
}
