/*
 * Pages through a ticket's images in a ViewPager, one inflated info_adapter_item per image, with
 * its overlay hidden and the image loaded by Picasso. instantiateItem builds and attaches each
 * page and returns the page view itself as the key. isViewFromObject matches that key by equality,
 * and destroyItem later removes the same view.
 */
package com.jalledex.customer.marketPlace.eat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.jalledex.customer.R;
import com.jalledex.customer.marketPlace.shop.shopModel.responseDTOShop.responseTicketDetail.TicketImage;
import com.squareup.picasso.Picasso;

import java.util.List;

public class TicketDetailImageAdapter extends PagerAdapter {
    private LayoutInflater inflater;
    Context mContext;
    View overlayView;
    /**
     * Reassigned on each instantiateItem, so these refer only to the most recently built page.
     */
    ImageView ivMenuList, ivShopInfo;
    List<TicketImage> shopImages;

    public TicketDetailImageAdapter(Context mContext, List<TicketImage> shopImages) {
        this.mContext = mContext;
        this.shopImages = shopImages;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return shopImages.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View itemView = inflater.inflate(R.layout.info_adapter_item, container, false);
        overlayView = itemView.findViewById(R.id.overlay_view);
        ivMenuList = itemView.findViewById(R.id.iv_menu_image_adapter);
        ivShopInfo = itemView.findViewById(R.id.iv_info_adapter);
        overlayView.setVisibility(View.GONE);
        ivMenuList.setVisibility(View.VISIBLE);

        if(shopImages!=null){
            Picasso.get().load(shopImages.get(position).getTicketImage()).into(ivMenuList);
        }

        // The pager needs the view attached here before it is returned as the page key.
        container.addView(itemView, 0);


        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }
}
