/*
 * Feeds a list of Cordinates into a ListView, one custom_cordinates_row per item showing hole,
 * angle, x and y. getView inflates a row only when the ListView offers no recycled view. It keeps
 * the row's four TextViews in a ViewHolder stored as the row's tag, so recycled rows skip
 * findViewById.
 */
package com.allatia.hmcvmc;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class CordinateAdapter extends BaseAdapter {
    public ViewHolder holder;
    private Activity act;
    private ArrayList<Cordinates> ctArray = new ArrayList<Cordinates>();
    public Cordinates cd;
    public BasicAmount bm;


    public CordinateAdapter(Activity act,
                            ArrayList<Cordinates> ctArray) {
        this.act = act;
        // Holds the caller's list itself rather than a copy, so the count and rows follow that
        // list.
        this.ctArray = ctArray;

    }

    @Override
    public int getCount() {
        return ctArray.size();
    }

    @Override
    public Cordinates getItem(int position) {
        return ctArray.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id changes if the list is reordered.
        return position;
    }

    @Override
    public View getView(final int position, View convertView,
                        ViewGroup parent) {
        System.out.println("ADAPTER GOLD");
        // A null convertView means there is no row to recycle, so a new one is inflated and its
        // holder is built once.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) act
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(
                    R.layout.custom_cordinates_row, null);

            holder = new ViewHolder();

            holder.tvHole = (TextView) convertView
                    .findViewById(R.id.tvHole);
            holder.tvAngle = (TextView) convertView
                    .findViewById(R.id.tvAngle);
            holder.tvX_cord = (TextView) convertView
                    .findViewById(R.id.tvXCordinate);
            holder.tvY_cord = (TextView) convertView
                    .findViewById(R.id.tvYCordinate);

            convertView.setTag(holder);
            holder.tvHole.setTag(position);
            holder.tvAngle.setTag(position);
            holder.tvX_cord.setTag(position);
            holder.tvY_cord.setTag(position);

        } else {
            // Recycled rows get their holder back from the tag; the holder field is overwritten on
            // each call and is valid only during it.
            holder = (ViewHolder) convertView.getTag();

            holder.tvHole.setTag(position);
            holder.tvAngle.setTag(position);
            holder.tvX_cord.setTag(position);
            holder.tvY_cord.setTag(position);

        }
        // Concatenating with "" prints the raw numbers, e.g. hole 3 shows as "3" and angle 60 as
        // "60.0".
        holder.tvHole
                .setText("" + getItem(position).getHole());
        holder.tvAngle
                .setText("" + getItem(position).getAngle());
        holder.tvX_cord.setText(""
                + getItem(position).getX_ordinate());
        holder.tvY_cord.setText(""
                + getItem(position).getY_ordinate());

        return convertView;
    }

    public class ViewHolder {
        TextView tvHole;
        TextView tvAngle;
        TextView tvX_cord;
        TextView tvY_cord;

    }
}
