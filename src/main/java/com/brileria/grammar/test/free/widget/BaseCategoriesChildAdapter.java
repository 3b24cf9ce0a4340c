/*
 * Base list adapter over a caller-supplied list: the count and items come straight from it, and
 * each item's id is its position. Subclasses supply getView.
 */
package com.brileria.grammar.test.free.widget;

import android.widget.BaseAdapter;

import java.util.List;

public abstract class BaseCategoriesChildAdapter<T> extends BaseAdapter
{

   protected List<T> lstData = null;

   public BaseCategoriesChildAdapter(List<T> _lstData)
   {
      this.lstData = _lstData;
   }

   @Override
   public int getCount()
   {
      return lstData.size();
   }

   @Override
   public Object getItem(int position)
   {
      return lstData.get(position);
   }

   @Override
   public long getItemId(int position)
   {
      return position;
   }

}
