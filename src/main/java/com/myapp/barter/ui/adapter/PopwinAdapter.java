/*
 * A ListView adapter that shows one text row per category entry and highlights a single selected
 * position. The type given to the constructor decides whether each element is read as a
 * ParentCategoryBean or a SonCategoryBean to get the row label. Callers move the highlight with
 * setSelectItem and get row taps through the listener set by setOnItemClickListener. addItem and
 * clear change the list passed to the constructor in place and then redraw.
 */
package com.myapp.barter.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.myapp.barter.R;
import com.myapp.barter.ui.bean.ParentCategoryBean;
import com.myapp.barter.ui.bean.SonCategoryBean;

import java.util.List;

/*
 * @class:普通的适配器
 **/
public class PopwinAdapter<T> extends BaseAdapter {
	/**
	 * PARENT and SON are the type values getView recognises; with any other type no text is set on
	 * the row.
	 */
	public static final int PARENT = 0;
	public static final int SON = 1;
	/**
	 * -1 means no row is highlighted, since positions start at 0.
	 */
	private int selectItem = -1;
	private int mType;

	public ViewHolder holder;
	public interface OnItemClickListener {
		public void onItemClick(View view, int postion);

	}

	private Context context;
	public OnItemClickListener mOnItemClickListener;
	List<T> data;
	LayoutInflater inflater;


	public PopwinAdapter(Context context, List<T> data,int type) {
		this.data = data;
		this.inflater = LayoutInflater.from(context);
		mType = type;
		this.context = context;
	}
	//当某个item被点击的时候回调
	public void setSelectItem(int selectItem) {
		// Redrawing every row lets the old highlighted row go back to the default colour.
		this.selectItem = selectItem;
		notifyDataSetChanged();
	}

	public void addItem(List<T> list) {
		this.data.addAll(list);
		notifyDataSetChanged();
	}


	public void clear() {
		this.data.clear();
		notifyDataSetChanged();
	}


	@Override
	public int getCount() {
		// A null list counts as empty.
		return data != null ? data.size() : 0;
	}

	@Override
	public T getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}


	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A row is inflated only when there is none to recycle; a recycled row brings its
		// ViewHolder back from its tag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_listview_popwin,
					parent, false);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		}else
			holder = (ViewHolder)convertView.getTag();
		// The listener is set again on every bind so the captured position matches the row now
		// shown.
		holder.linear_item.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				mOnItemClickListener.onItemClick(view,position);
			}
		});
		// The colour is set on both branches because a recycled row keeps whatever colour it had
		// before.
		if (selectItem == position){
			holder.mText.setTextColor(context.getResources().getColor(R.color.yellow_pale));
		}else {
			holder.mText.setTextColor(context.getResources().getColor(R.color.default_text_color));
		}
		switch (mType){
			case PARENT:
				// The cast needs every element to match the constructor's type, or it throws
				// ClassCastException.
				ParentCategoryBean parentCategoryBean = (ParentCategoryBean) data.get(position);
				holder.mText.setText(parentCategoryBean.getName());
				break;
			case SON:
				SonCategoryBean sonCategoryBean = (SonCategoryBean) data.get(position);
				holder.mText.setText(sonCategoryBean.getName());
				break;
		}
		return convertView;
	}
	public void setOnItemClickListener(OnItemClickListener mOnItemClickListener){
		this.mOnItemClickListener = mOnItemClickListener;
	}
	/**
	 * Holds the two views looked up once when a row is inflated.
	 */
	public static class ViewHolder {
		public LinearLayout linear_item;
		TextView mText;

		public ViewHolder(View view) {
			linear_item = view.findViewById(R.id.linear_item);
			mText = view.findViewById(R.id.listview_popwind_tv);
		}
	}

	public ViewHolder getHolder() {
		return holder;
	}

	public void setHolder(ViewHolder holder) {
		this.holder = holder;
	}

}
