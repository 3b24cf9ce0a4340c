/*
 * Builds list rows for category child items, each showing a title and a detail text taken from the
 * base adapter's lstData. Rows are reused through convertView when one is given; otherwise they
 * are inflated with the hosting Activity's inflater. Disabled items get a dimmed title colour.
 */
package com.brileria.grammar.test.free.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brileria.grammar.test.free.v2.R;
import com.brileria.grammar.test.free.widget.model.CategoriesChildModelItem;

import java.util.List;

public class CategoriesChildAdapter extends BaseCategoriesChildAdapter<CategoriesChildModelItem> {

	protected Context mContext;

	public CategoriesChildAdapter(Context context, List<CategoriesChildModelItem> data) {
		super(data);
		mContext = context;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		// The context must be an Activity, because it is cast to reach its layout inflater. A
		// recycled convertView skips inflation entirely.
		View viewContent = convertView == null ? ((Activity)mContext).getLayoutInflater().inflate(R.layout.layout_categories_child_detail, null) : convertView;
		
		TextView txtTitle = (TextView) viewContent.findViewById(R.id.txtTitle);
		TextView txtDetail = (TextView) viewContent.findViewById(R.id.txtDetail);
		
		txtTitle.setText(lstData.get(position).getTitle());
		txtDetail.setText(lstData.get(position).getDetail());
		// The colour is set in both branches because a reused row may still carry the colour of
		// the item it showed before.
		if (!lstData.get(position).isEnable()){
			txtTitle.setTextColor(Color.parseColor(mContext.getResources().getString(R.color.text_diable)));
		}else{
			txtTitle.setTextColor(Color.BLACK);
		}
		
		return viewContent;
	}

}
