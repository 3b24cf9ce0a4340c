package com.brileria.grammar.test.free.widget;

import android.widget.BaseAdapter;

import java.util.List;

public abstract class BaseCategoriesChildAdapter<T> extends BaseAdapter
{

   /**
    * Kept by reference, so the caller's later changes show here.
    */
   protected List<T> lstData = null;

   public BaseCategoriesChildAdapter(List<T> _lstData)
   {
      this.lstData = _lstData;
   }

}
