/*
 * Feeds a ViewPager with one page per product image. Each page inflates info_adapter_item, hides
 * its overlay, shows the menu image view and loads the image's address into it with Picasso. The
 * pager creates and discards pages through instantiateItem and destroyItem, and the page's root
 * view itself serves as the key object.
 */
package com.jalledex.customer.marketPlace.eat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.jalledex.customer.R;
import com.jalledex.customer.marketPlace.eat.model.responseDTO.menuListResponse.Image;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class ProductImageAdapter extends PagerAdapter {
    Context mContext;
    ArrayList<Image> shopImages;
    /**
     * Overwritten on every instantiateItem, so these refer only to the most recently created page.
     */
    ImageView ivMenuList, ivShopInfo;
    View overlayView;
    private LayoutInflater inflater;

    public ProductImageAdapter(Context context, ArrayList<Image> shopImages) {
        this.mContext = context;
        this.shopImages = shopImages;
        inflater = LayoutInflater.from(mContext);
    }
    @Override
    public int getCount() {
        return shopImages == null ? 0 : shopImages.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view as its key, so view equality identifies the page.
        return view.equals(object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = inflater.inflate(R.layout.info_adapter_item, container, false);
        overlayView = view.findViewById(R.id.overlay_view);
        ivMenuList = view.findViewById(R.id.iv_menu_image_adapter);
        ivShopInfo = view.findViewById(R.id.iv_info_adapter);
        overlayView.setVisibility(View.GONE);
        ivMenuList.setVisibility(View.VISIBLE);
        // When shopImages is null getCount is 0, so no page is requested.
        if (shopImages != null){
            Picasso.get().load(shopImages.get(position).getProductImage()).into(ivMenuList);
        }
        // Inserting at index 0 is harmless because the pager lays out pages by position, not by
        // child order.
        container.addView(view, 0);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The key object is the page view itself, so the cast and removal undo instantiateItem.
        container.removeView((View) object);
    }
}
