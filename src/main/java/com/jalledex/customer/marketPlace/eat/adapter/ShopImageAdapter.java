/*
 * Pages through a shop's images in a ViewPager. Each page inflates one layout, hides its overlay,
 * shows the menu image view and loads the image at that position with Picasso. The inflated page
 * is added to the container and returned as the page key, so isViewFromObject and destroyItem both
 * work on that same view.
 */
package com.jalledex.customer.marketPlace.eat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.jalledex.customer.R;
import com.jalledex.customer.marketPlace.eat.model.ShopImage;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ShopImageAdapter extends PagerAdapter {
    Context mContext;
    List<ShopImage> shopImages;
    /**
     * These hold only the views of the page most recently instantiated, since each call to
     * instantiateItem overwrites them.
     */
    ImageView ivMenuList,ivShopInfo;
    private LayoutInflater inflater;
    View overlayView;

    public ShopImageAdapter(Context mContext, List<ShopImage> shopImages) {
        this.mContext = mContext;
        this.shopImages = shopImages;
        inflater = LayoutInflater.from(mContext);
    }
    @Override
    public int getCount() {
        // Has no null check, so the constructor must receive a non-null list.
        return shopImages.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View myImageLayout = inflater.inflate(R.layout.info_adapter_item, container,false);
        overlayView=myImageLayout.findViewById(R.id.overlay_view);
        ivMenuList = myImageLayout.findViewById(R.id.iv_menu_image_adapter);
        ivShopInfo = myImageLayout.findViewById(R.id.iv_info_adapter);
        overlayView.setVisibility(View.GONE);
        ivMenuList.setVisibility(View.VISIBLE);
        if (shopImages != null) {

            Picasso.get()
                    .load(shopImages.get(position).getShopImage())
                    .into(ivMenuList);

        }


        // The page view is added to the container here and also returned as the key that
        // isViewFromObject compares against.
        container.addView(myImageLayout, 0);
        return myImageLayout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the same view that instantiateItem returned as the key.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }
}
