package com.zalvator.baselibrary.listener;

/**
 * Item click callback of BaseRvAdapter.
 */
public interface OnItemClickListener {
    void onItemClick(int position);
}
