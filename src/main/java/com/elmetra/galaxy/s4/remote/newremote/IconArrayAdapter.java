/*
 * List adapter for tab icon choices that shows each entry's text with its drawable on the left.
 * The row at emptyIndex shows the "no tab icon" string with no drawable instead.
 */
package com.elmetra.galaxy.s4.remote.newremote;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

class IconArrayAdapter extends ArrayAdapter {
final RemoteLayoutActivity activity;
final int emptyIndex;
final Drawable[] drawables;
IconArrayAdapter(final RemoteLayoutActivity activity, Context context, int resource, int textViewResourceId, com.elmetra.galaxy.remote.TabIconEntry[] items, final int emptyIndex, final Drawable[] drawables) { super(context, resource, textViewResourceId, items);this.activity=activity;this.emptyIndex=emptyIndex;this.drawables=drawables; }
@Override
				        public View getView(int position, View convertView, ViewGroup parent) {
				            View view = super.getView(position, convertView, parent);
				            TextView textView = (TextView) view.findViewById(android.R.id.text1);
							// emptyIndex is checked before drawables is indexed, so that row's
							// slot is never read; every other position needs an entry in
							// drawables.
							if (position == emptyIndex) {
								textView.setText(activity.context.getString(R.string.no_tab_icon));
								// Row views can be recycled, so a drawable left over from an
								// earlier row must be cleared here too.
								textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
								return view;
							}
				            Drawable drawable = drawables[position];
				            textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
				            return view;
				        }
				    }
