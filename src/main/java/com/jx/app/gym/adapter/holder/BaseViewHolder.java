/*
 * Abstract RecyclerView holder that only passes its item view to the superclass.
 */
package com.jx.app.gym.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
	public BaseViewHolder(View itemView) {
		super(itemView);
	}
}
