/*
 * Binds published entries to a recycler list through the shared base adapter, which uses
 * layout_publish_item for each row. Each row gets a PublishListHolder built with the activity and
 * view model given to the constructor.
 */
package com.myapp.barter.ui.adapter;

import android.app.Activity;
import android.view.View;

import com.myapp.barter.R;
import com.myapp.barter.core.base.BaseHolder;
import com.myapp.barter.core.base.BaseXRecyclerViewAdapter;
import com.myapp.barter.ui.adapter.holder.PublishListHolder;
import com.myapp.barter.ui.bean.PublishListBean;
import com.myapp.barter.ui.mvvm.viewmode.PublishListViewMode;

import java.util.List;

public class PublishListAdapter extends BaseXRecyclerViewAdapter<PublishListBean.ListBean>{

	private Activity mActivity;

	private PublishListViewMode mPublishListViewMode;
	public PublishListAdapter(List<PublishListBean.ListBean> data, Activity activity,
							  PublishListViewMode mPublishListViewMode) {
		super(data);
		this.mActivity = activity;
		this.mPublishListViewMode = mPublishListViewMode;
	}

	@Override
	public int getLayoutId() {
		return R.layout.layout_publish_item;
	}

	@Override
	public BaseHolder<PublishListBean.ListBean> getHolder(View view) {
		// Every holder shares the same activity and view-model references.
		return new PublishListHolder(view,mActivity,mPublishListViewMode);
	}

}
