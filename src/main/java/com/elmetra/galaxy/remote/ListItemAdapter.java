/*
 * Adapter that shows each string of the given list in the listItemContentsText view of the
 * list_item layout, one row per string.
 */
package com.elmetra.galaxy.remote;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

public class ListItemAdapter extends ArrayAdapter{
  Context context;
  List<String> items;
  int itemLayout;
  
  public ListItemAdapter(Context context, List<String> items){
    super(context, R.layout.list_item, items);
    this.context = context;
    this.itemLayout = R.layout.list_item;
    this.items = items;
  }
  
  @Override
  public View getView(int position, View convertView, ViewGroup parent){
    String item = items.get(position);
    // A recycled row is reused as is; only when none is given is a new row inflated, and with a
    // null parent the layout's root params are not applied.
    if(convertView == null){
      LayoutInflater inflater = LayoutInflater.from(getContext());
      convertView = inflater.inflate(itemLayout, null);
    }
    // The text is set on every call, so a reused row never keeps the text of the item it showed
    // before.
    TextView contentsText = (TextView)convertView.findViewById(R.id.listItemContentsText);
    contentsText.setText(item);
    return convertView;
  }
}
