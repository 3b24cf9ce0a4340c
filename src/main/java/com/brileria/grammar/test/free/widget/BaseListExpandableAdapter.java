/*
 * Holds the caller's list for subclasses, which implement all the group and child methods of the
 * expandable adapter.
 */
package com.brileria.grammar.test.free.widget;

import android.widget.BaseExpandableListAdapter;

import java.util.List;

public abstract class BaseListExpandableAdapter<T> extends BaseExpandableListAdapter
{

   protected List<T> lstData = null;

   public BaseListExpandableAdapter(List<T> _lstData)
   {
      this.lstData = _lstData;
   }

}
