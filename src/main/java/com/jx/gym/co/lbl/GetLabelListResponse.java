/*
 * Paged list of Label entities, answering GETLABELLIST requests.
 */
package com.jx.gym.co.lbl;

import com.jx.common.co.ClientPageListResponse;
import com.jx.gym.entity.lbl.Label;

public class GetLabelListResponse extends ClientPageListResponse<Label> {

}
