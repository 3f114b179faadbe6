/*
 * Lists parcel types from a list of Parcel models. Each row shows a local icon chosen by position,
 * a title with the maximum weight and the unit, and reports taps to a ParcelListner as the parcel
 * plus its position. getView always calls disableView with false, so rows get the local icons and
 * black text. The true branch would instead load the parcel's own image through Picasso,
 * grayscaled, with white_x text.
 */
package com.jalledex.customer.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.jalledex.customer.R;
import com.jalledex.customer.interfaces.ParcelListner;
import com.jalledex.customer.map.model.Parcel;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import jp.wasabeef.picasso.transformations.GrayscaleTransformation;

public class ParcelListAdapter extends ArrayAdapter<Parcel> {

    private Context context;
    private LayoutInflater inflater;
    private ArrayList<Parcel> myList;
    int mResource, mMaxWeight;
    private int poss = -1;
    private int imgWidth, imgHeight;
    private ParcelListner parcelListner;
    /**
     * Icons are picked by row position, so the list must have at most five entries, or
     * images[position] throws ArrayIndexOutOfBoundsException.
     */
    private int[] images = {R.mipmap.envelop, R.mipmap.bag, R.mipmap.ic_small_box, R.mipmap.big_box, R.mipmap.luggage};
    private AQuery aQuery;

    public ParcelListAdapter(Context context, int resource, ArrayList<Parcel> myList, ParcelListner parcelListner, int mMaxWeight) {
        super(context, resource);
        this.context = context;
        this.myList = myList;
        this.parcelListner = parcelListner;
        mResource = resource;
        this.mMaxWeight = mMaxWeight;
        aQuery = new AQuery(context);
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Only swaps the list reference and does not call notifyDataSetChanged, so the caller must
     * trigger a redraw itself.
     */
    public void setData(ArrayList<Parcel> myList) {
        this.myList = myList;
    }

    @Override
    public int getCount() {
        return myList.size();
    }

    @Override
    public Parcel getItem(int i) {
        return myList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final Parcel currentListData = getItem(position);

        final MyViewHolder mViewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(mResource, null);
            mViewHolder = new MyViewHolder();
            mViewHolder.tvTitle = convertView.findViewById(R.id.text);
            mViewHolder.unitTv = convertView.findViewById(R.id.unit_tv);
            mViewHolder.TvOverly = convertView.findViewById(R.id.overly_tv);
            mViewHolder.imageView = convertView.findViewById(R.id.popup_iv);

            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (MyViewHolder) convertView.getTag();
        }

        // Hidden on every bind, so a recycled row never shows the overlay left from earlier use.
        mViewHolder.TvOverly.setVisibility(View.GONE);
        disableView(mViewHolder, false, currentListData, position);

        // The listener is reattached on each bind so it captures this row's parcel and position,
        // not those of the row the view was first inflated for.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Log.v("poss", position + "");
                parcelListner.parclClick(currentListData, position);

            }
        });

        // The bracketed text is split across two views: with a name of "Box", a weight of 10 and a
        // unit of "kg", the title reads "Box (Max-10" and the unit view reads "kg)".
        mViewHolder.tvTitle.setText(currentListData.getParcel() + " (Max-" + currentListData.getWeight());
        mViewHolder.unitTv.setText(currentListData.getUnit() + ")");
        return convertView;
    }

    private void disableView(MyViewHolder mViewHolder, boolean b, Parcel currentListData, int position) {

        if (b) {

            // Picasso loads the parcel's image asynchronously and applies a grayscale
            // transformation before setting it on the view.
            Picasso.get().load(currentListData.getParcel_image()).transform(new GrayscaleTransformation()).into(mViewHolder.imageView);
            mViewHolder.tvTitle.setTextColor(context.getResources().getColor(R.color.white_x));
            mViewHolder.unitTv.setTextColor(context.getResources().getColor(R.color.white_x));

        } else {

            // AQuery sets the local mipmap for this position.
            aQuery.id(mViewHolder.imageView).image(images[position]);
            mViewHolder.tvTitle.setTextColor(context.getResources().getColor(R.color.black));
            mViewHolder.unitTv.setTextColor(context.getResources().getColor(R.color.black));

        }

    }

    /**
     * Returns a gray copy of the bitmap at the same size. It draws the original onto a new RGB_565
     * bitmap through a paint whose colour matrix has saturation 0. RGB_565 has no alpha channel,
     * so transparent pixels do not stay transparent.
     */
    private Bitmap getGrayscale_ColorMatrixColorFilter(Bitmap bmpOriginal) {
        int width, height;
        height = bmpOriginal.getHeight();
        width = bmpOriginal.getWidth();

        Bitmap bmpGrayscale = Bitmap
                .createBitmap(width, height, Bitmap.Config.RGB_565);
        Canvas c = new Canvas(bmpGrayscale);
        Paint paint = new Paint();
        ColorMatrix cm = new ColorMatrix();
        cm.setSaturation(0);
        ColorMatrixColorFilter f = new ColorMatrixColorFilter(
                cm);
        paint.setColorFilter(f);
        c.drawBitmap(bmpOriginal, 0, 0, paint);
        return bmpGrayscale;
    }


    private class MyViewHolder {
        ImageView imageView;
        TextView tvTitle, unitTv, TvOverly;
    }

}
