/*
 * Pages through a product's images in a ViewPager, one page per Image with its picture loaded by
 * Picasso. Each page view serves as its own key: instantiateItem adds and returns it, destroyItem
 * removes it, and isViewFromObject compares the two.
 */
package com.jalledex.customer.marketPlace.shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.jalledex.customer.R;
import com.jalledex.customer.marketPlace.shop.shopModel.responseDTOShop.responseShopMenuList.Image;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class ShopProductImageAdapter extends PagerAdapter {

    Context mContext;
    ArrayList<Image> shopImages;
    /**
     * Overwritten by each instantiateItem call, so these hold only the views of the most recently
     * created page.
     */
    ImageView ivMenuList, ivShopInfo;
    View overlayView;
    private LayoutInflater inflater;

    public ShopProductImageAdapter(Context mContext, ArrayList<Image> shopImages) {
        this.mContext = mContext;
        this.shopImages = shopImages;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        // Needs a non-null image list; the page count equals the number of images.
        return shopImages.size();
    }


    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Inflated with attachToRoot false because the pager adds the view itself below.
        View view = inflater.inflate(R.layout.item_pager_adapter_shop, container, false);

        overlayView = view.findViewById(R.id.overlay_view);
        ivMenuList = view.findViewById(R.id.iv_menu_image_adapter);
        ivShopInfo = view.findViewById(R.id.iv_info_adapter);

        // The overlay is always hidden on these pages and the image is always shown.
        overlayView.setVisibility(View.GONE);
        ivMenuList.setVisibility(View.VISIBLE);
        if (shopImages != null) {
            Picasso.get().load(shopImages.get(position).getProductImage())
                    .into(ivMenuList);
        }

        // Adding at index 0 places the page beneath existing children; destroyItem later removes
        // this same view object.
        container.addView(view, 0);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Works because instantiateItem returns the page view itself as the key.
        return view.equals(object);
    }
}
