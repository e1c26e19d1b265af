/*
 * Spinner adapter over a list of strings. It inflates the platform's simple_spinner_item for both
 * the closed spinner and its drop-down rows, then restyles text1: dark grey 16 sp text, with
 * drop-down rows also getting a white background and more padding.
 */
package com.jx.app.gym.user.ui.gymknowledge;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

public class MyArrayAdapter extends ArrayAdapter<String> {
    Context context;
    List<String> items;

    public MyArrayAdapter(Context context, int textViewResourceId,
            List<String> objects) {
        super(context, textViewResourceId, objects);
        // Both view methods read labels through this reference, not through getItem.
        this.items = objects;
        this.context = context;
    }

    @Override
    public View getDropDownView(int position, View convertView,
            ViewGroup parent) {
        // A recycled row is reused as it is; only its text and style are set again.
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(
                    android.R.layout.simple_spinner_item, parent, false);
        }

        TextView tv = (TextView) convertView.findViewById(android.R.id.text1);
        tv.setText(items.get(position));

        // Padding is in pixels, so drop-down rows get 14 on the left and 18 above and below. The
        // closed view gets only 14 on the left.
        tv.setPadding(14, 18, 0, 18);
        tv.setBackgroundColor(Color.rgb(255, 255, 255));

        tv.setTextColor(Color.rgb(51, 51, 51));
        tv.setTextSize(16);

        return convertView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(
                    android.R.layout.simple_spinner_item, parent, false);
        }
        TextView tv = (TextView) convertView.findViewById(android.R.id.text1);
        tv.setText(items.get(position));
        tv.setPadding(14, 0, 0, 0);

        tv.setTextColor(Color.rgb(51, 51, 51));
        tv.setTextSize(16);
        return convertView;
    }
}
