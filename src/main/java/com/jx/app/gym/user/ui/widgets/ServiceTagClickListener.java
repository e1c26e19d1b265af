/*
 * Handles a click on a service tag, whose view tag must be a Service. Its name is shown in the
 * label and its id and name are stored on the view, then the cancel button appears and the tag
 * area folds.
 */
package com.jx.app.gym.user.ui.widgets;

import android.view.View;

import com.jx.gym.entity.service.Service;

/**
 * 
 * <p>Description: register onclick event listener, and set val to view </p>
 */
class ServiceTagClickListener implements View.OnClickListener {

	final SelectEventsView eventsView;

	ServiceTagClickListener(SelectEventsView eventsView){
		this.eventsView = eventsView;
	}

    @Override
    public void onClick(View v)
    {
		Service tmpService = (Service)v.getTag();
		eventsView.selectedlabel.setText(tmpService.getName());

		eventsView.selectedServiceId = tmpService.getId();
		eventsView.selectedServiceName = tmpService.getName();

		eventsView.btn_cancel.setVisibility(View.VISIBLE);
		eventsView.foldTagContentLayout();
    }

}
