/*
 * Base type for RecyclerView adapters whose holders are BaseViewHolder subclasses.
 */
package com.jx.app.gym.adapter;

import android.support.v7.widget.RecyclerView;

import com.jx.app.gym.adapter.holder.BaseViewHolder;

public abstract class BaseRecyclerAdapter extends RecyclerView.Adapter<BaseViewHolder> {
}
