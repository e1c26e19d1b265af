/*
 * Callback contract that takes a batch of EMMessage objects as one list.
 */
package com.easemob.easeui.model;

import com.easemob.chat.EMMessage;

import java.util.List;

public interface OnImMessageReceiveListener {
	
	void  onImMessageReceive(List<EMMessage> messages);
	

}
