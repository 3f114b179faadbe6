/*
 * Supplies ViewPager pages that each show a parcel picture and title, picked from the string array
 * given to the constructor. getCount takes the page count from Const.viewPagerSize. For each
 * position, instantiateItem inflates a page and passes its ImageView to imageSelector, which maps
 * the name at that position to a drawable and a title. The title TextView is a field that
 * instantiateItem overwrites for every page, so imageSelector must run inside the same call to
 * label the right page.
 */
package com.jalledex.customer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.androidquery.AQuery;
import com.jalledex.customer.R;
import com.jalledex.customer.utils.Const;
import com.jalledex.customer.utils.Util;

public class CustomSwipeAdapter extends PagerAdapter {
    private int[] images = {R.mipmap.envelop, R.mipmap.bag, R.mipmap.ic_small_box, R.mipmap.big_box, R.mipmap.luggage};
    Context context;
    AQuery aq;
    LayoutInflater inflater;
    /**
     * Both fields point to the one array passed to the constructor, and parcelName is the one read
     * when building pages.
     */
    String[] parcelName, imageArray;
    TextView tvParcelName;


    public CustomSwipeAdapter(Context context, String[] imageArray) {
        this.imageArray = imageArray;
        this.parcelName = imageArray;
        this.context = context;
        aq = new AQuery(context);
    }

    @Override
    public int getCount() {
        return Const.viewPagerSize;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The object is the page view that instantiateItem returned, so an identity check pairs
        // each page with its key; the cast requires the swipe_layout root to be a LinearLayout.
        return view == ((LinearLayout) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View item_view = inflater.inflate(R.layout.swipe_layout, container, false);
        ImageView imageView = (ImageView) item_view.findViewById(R.id.image_swipe_layout);
        tvParcelName = item_view.findViewById(R.id.parvelName_quote);
        Util.showLogE("viewpager", "" + parcelName.length + "===");
        for (int i = 0; i < parcelName.length; i++) {
            Util.showLogE("parcelsNmae", "" + parcelName[i] + "==");

        }
        // Positions go up to Const.viewPagerSize, so the array needs at least that many entries.
        // The null check is needed because a switch on a null String throws; a null entry leaves
        // the page with its layout defaults.
        if (parcelName[position] != null)
            imageSelector(position, imageView);
        // The page is attached before it is returned, because the pager uses the returned view as
        // the page's key.
        container.addView(item_view);
        return item_view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((LinearLayout) object);
    }

    private void imageSelector(int position, ImageView img) {
        // unknown parcel names leave the image and title untouched
        int code = -1;
        switch (parcelName[position]) {
            case "Small Box":
                code = 0;
                break;
            case "Envelope":
                code = 1;
                break;
            case "Bag":
                code = 2;
                break;
            case "Big Box":
                code = 3;
                break;
            case "Luggage":
                code = 4;
                break;
        }
        // The name is first turned into a code, and the code then picks the drawable and title;
        // for example "Big Box" gives 3, which loads R.mipmap.big_box and sets the title to "Big
        // Box".
        switch (code) {
            case 0:
                aq = new AQuery(context);
                aq.id(img).image(R.mipmap.ic_small_box);
                tvParcelName.setText("Small Box");
                break;
            case 1:
                aq = new AQuery(context);
                aq.id(img).image(R.mipmap.envelop);
                tvParcelName.setText("Envelope");
                break;
            case 2:
                aq = new AQuery(context);
                aq.id(img).image(R.mipmap.bag);
                tvParcelName.setText("Bag");
                break;
            case 3:
                aq = new AQuery(context);
                aq.id(img).image(R.mipmap.big_box);
                tvParcelName.setText("Big Box");
                break;
            case 4:
                aq = new AQuery(context);
                aq.id(img).image(R.mipmap.luggage);
                tvParcelName.setText("Luggage");
                break;


        }
    }
}
