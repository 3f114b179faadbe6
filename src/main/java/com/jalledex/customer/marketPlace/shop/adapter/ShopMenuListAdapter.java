/*
 * Shows a shop's products as one flat RecyclerView list in which entries flagged as sub-menu act
 * as section headers (view type 1) and all others as product rows with image, price, description,
 * stock note and an add/remove quantity control. Sticky-header support scans backwards from any
 * position to the nearest sub-menu entry and binds its name into the pinned header view. On every
 * bind a product's order quantity is reloaded from the Realm cart, so a full refresh reflects cart
 * changes made elsewhere. Plus and minus clicks go to the ShopItemClickListener given in setData,
 * so setData must run before rows can be clicked. An isOpen value of "100" (any case) hides the
 * add control on every product row.
 */
package com.jalledex.customer.marketPlace.shop.adapter;

import android.content.Context;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brandongogetap.stickyheaders.exposed.StickyHeaderHandler;
import com.jalledex.customer.R;
import com.jalledex.customer.interfaces.ClickOnShopProductListener;
import com.jalledex.customer.marketPlace.eat.Utility.Util;
import com.jalledex.customer.marketPlace.eat.realm_database.RealmController;
import com.jalledex.customer.marketPlace.shop.listener.ShopItemClickListener;
import com.jalledex.customer.marketPlace.shop.shopModel.responseDTOShop.responseShopMenuList.ShopProduct;
import com.jalledex.customer.utils.HeaderItemDecoration;
import com.jalledex.customer.utils.SharedPref;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ShopMenuListAdapter extends RecyclerView.Adapter<ShopMenuListAdapter.ViewHolder> implements
        HeaderItemDecoration.StickyHeaderInterface, StickyHeaderHandler {


    private int orderQuantity;
    private ShopItemClickListener menuItemClickListener;
    Context mContext;
    List<ShopProduct> productList;
    String headerMenuID;
    ClickOnShopProductListener clickOnShopProductListener;
    /**
     * Status string from setData, compared case-insensitively with "100" in onBindViewHolder and
     * getStockdetail; when null, neither place hides the add control, so rlAdd keeps whatever a
     * recycled holder last showed.
     */
    String isOpen;

    int availQuant;
    public ShopMenuListAdapter(Context mContext,ClickOnShopProductListener clickOnShopProductListener) {
        this.mContext = mContext;
        this.clickOnShopProductListener=clickOnShopProductListener;
    }

    /**
     * The list is kept by reference, so deleteList's clear() also empties the caller's list, and
     * later changes the caller makes appear only after a notify call.
     */
    public void setData(List<ShopProduct> productList, ShopItemClickListener menuItemClickListener,String isOpen) {
        this.productList = productList;
        this.menuItemClickListener = menuItemClickListener;
        this.isOpen=isOpen;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;

        // Type 1 comes from getItemViewType for sub-menu entries, so headers use the header layout
        // and everything else uses the product row layout.
        if (viewType == 1) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_rv_menu_header,
                    parent, false);
        } else {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_shop_menu,
                    parent, false);
        }
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ShopProduct product = productList.get(position);

        if(productList.get(position).getAvailableQuantity()!=null)
        {
             availQuant =   Integer.parseInt(productList.get(position).getAvailableQuantity());
            Log.e("Avail Quant", availQuant+"ijgij");

        }
        // Overwrites the product's order quantity with the cart count on each bind; showAddOption
        // and addMenu read this value afterwards.
        product.setOrderQuantity(RealmController.getInstance().getShopMenuItemTotalCountInDB(product));

        if(product.isSubMenu()) {

            // Header rows only get their name; the image, price and stock steps below run for
            // product rows only.
            holder.tvProductName.setText("" + product.getProductName());


        }
        else {

            if (product.getImages()!= null && !product.getImages().isEmpty()) {
                // Only the first image is used; a width of 0 with height 200 tells Picasso to keep
                // the aspect ratio.
                Picasso.get().load(product.getImages().get(0).getProductImage()).resize(0, 200)
                        .into(holder.ivMenuItem);
            }

            holder.tvProductName.setText("" + product.getProductName());
            // Prefixes the naira sign (U+20A6) to the price as formatted by Util.addCommaInValue.
            holder.tvProductPrice.setText("\u20A6 " + Util.addCommaInValue(product.getPrice()));

            if (null != product.getProductDescriptions())
                holder.tvDescription.setText("" + Html.fromHtml(product.getProductDescriptions()));

            // for check last menu
            isLastMenu(product, holder);
            // Hidden first because holders are recycled; getStockdetail shows it again only for
            // low-stock or out-of-stock cases.
            holder.tvStock.setVisibility(View.GONE);


         if(isOpen!=null)
         {
             if(isOpen.equalsIgnoreCase("100"))
             {
                 holder.rlAdd.setVisibility(View.GONE);
             }
             else {
                 holder.rlAdd.setVisibility(View.VISIBLE);
             }
         }

            //showAddOption
            showAddOption(product, holder);
            // Also reached through showAddOption just above, so the stock rules run twice per bind
            // with the same result.
            getStockdetail(product, holder);
        }


        // Requires getAvailableQuantity to be a numeric string; the value is stored in SharedPref
        // before addMenu runs, using the position captured at bind time.
        holder.ivShopingCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                new SharedPref().setAvailableQuantity(Integer.parseInt(product.getAvailableQuantity()));

                addMenu(true, holder, position);
                Log.e("Available quantity in shop", product.getAvailableQuantity() + "");

            }
        });
        holder.ivMinusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Removal is forwarded without any lower-bound check here; the listener decides
                // what a tap at quantity zero does.
                addMenu(false, holder, position);
            }
        });

        try {
            holder.frameImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (product != null) {
                        // Tapping the image area hands the whole product to
                        // clickOnShopProductListener.shopProductClick.
                        clickOnShopProductListener.shopProductClick(product);
                    }
                }
            });
        } catch (Exception e) {
            Log.e("exception", " ShopMenuAdapter" + e.toString());
            e.printStackTrace();
        }


    }

    @Override
    public int getItemCount() {
        if (productList != null) {
            return productList.size();
        } else {
            return 0;
        }
    }

    @Override
    public int getItemViewType(int position) {
        ShopProduct menuItem = productList.get(position);

        // Must agree with onCreateViewHolder: 1 selects the header layout, 0 the product layout; a
        // null entry counts as a product.
        if (menuItem != null && menuItem.isSubMenu()) {
            return 1;
        }

        return 0;
    }

    /**
     * Walks back from itemPosition to the first entry whose isHeader is true; e.g. headers at 0
     * and 4 with itemPosition 6 checks 6, 5, 4 and returns 4. If no header is found it returns 0,
     * and positions past the end are stepped down until in range.
     */
    @Override
    public int getHeaderPositionForItem(int itemPosition) {
        int headerPosition = 0;
        do {
            if (productList.size() > itemPosition && this.isHeader(itemPosition)) {
                headerPosition = itemPosition;
                break;
            }
            itemPosition -= 1;
        } while (itemPosition >= 0);
        return headerPosition;
    }

    @Override
    public int getHeaderLayout(int headerPosition) {
        return R.layout.item_rv_menu_header;
    }

    @Override
    public void bindHeaderData(View header, int headerPosition) {

        // Fills the pinned header view with the name of the sub-menu entry that
        // getHeaderPositionForItem chose.
        ShopProduct menuItem = productList.get(headerPosition);
        headerMenuID = menuItem.getMenuId();
        TextView tvName = (TextView) header.findViewById(R.id.tv_product_name);
        tvName.setText(menuItem.getProductName());

    }

    @Override
    public boolean isHeader(int itemPosition) {
        // Expects a valid index; the entry must be non-null, because isSubMenu is called on it
        // directly.
        ShopProduct menuItem = productList.get(itemPosition);
        return (menuItem.isSubMenu());
    }

    @Override
    public void onHeaderClick() {

    }

    @Override
    public List<?> getAdapterData() {
        // Hands the live list to the sticky-header library.
        return productList;
    }


    public void deleteList() {
        if (productList != null) {
            productList.clear();
            notifyDataSetChanged();
        }
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivMenuItem;
        FrameLayout frameImg;
        TextView tvProductName, tvProductPrice, tvDescription, tvQuantityAdd, tvStock;
        ImageView ivShopingCart, ivPlusButton, ivMinusButton;
        RelativeLayout rlAdd;
        View bottomLine;

        public ViewHolder(View itemView) {
            super(itemView);

            ivMenuItem = itemView.findViewById(R.id.iv_menu_item);
            frameImg=itemView.findViewById(R.id.frame_img);
            tvProductName = itemView.findViewById(R.id.tv_product_name);
            tvProductPrice = itemView.findViewById(R.id.tv_product_price);
            ivShopingCart = itemView.findViewById(R.id.iv_shoping_cart);
            ivPlusButton = itemView.findViewById(R.id.iv_plus);
            ivMinusButton = itemView.findViewById(R.id.iv_minus);
            tvQuantityAdd = itemView.findViewById(R.id.tv_add);
            tvStock=itemView.findViewById(R.id.tv_stock);
            tvDescription = itemView.findViewById(R.id.tv_product_description);
            rlAdd = itemView.findViewById(R.id.rl_add);
            bottomLine = itemView.findViewById(R.id.line1);

        }
    }

    /**
     * Draws the 6px-high bottom divider across the full width for the last item, and inset by 60px
     * on each side for all other items; the units are pixels.
     */
    private void isLastMenu(ShopProduct product, ViewHolder holder) {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams
                (RelativeLayout.LayoutParams.MATCH_PARENT, 6);

        if (product.isLastItem()) {
            layoutParams.setMargins(0, 0, 0,
                    0);

        } else {
            layoutParams.setMargins(60, 0, 60,
                    0);
        }
        holder.bottomLine.setLayoutParams(layoutParams);
    }

    /**
     * Adding is allowed only while the order quantity is below the parsed available quantity; e.g.
     * 3 ordered with 3 available makes no call. showAddOption then re-reads the product, so the
     * row shows a new count only if the listener updated this product object.
     */
    private void addMenu(boolean isAdd, ViewHolder holder, int position) {
        ShopProduct shopProductMenu = productList.get(position);

        Log.e("addMenu", shopProductMenu.getOrderQuantity()+"==="+ shopProductMenu.getAvailableQuantity());
        if (isAdd) {
            int availQuan=  Integer.parseInt(shopProductMenu.getAvailableQuantity());
            if (shopProductMenu.getOrderQuantity() < availQuan) {
                menuItemClickListener.onAddMenuClick(shopProductMenu, position);
            }
        }
        else {
            menuItemClickListener.onRemoveMenuClick(shopProductMenu, position);
        }
        showAddOption(shopProductMenu, holder);
    }

    /**
     * With a positive quantity it shows the minus button and the count; otherwise it hides the
     * minus button and shows the padded "Add" label. The cart icon is the plus drawable in both
     * cases.
     */
    private void showAddOption(ShopProduct shopProductMenu, ViewHolder holder) {

        if (shopProductMenu.getOrderQuantity() > 0) {
            holder.ivMinusButton.setVisibility(View.VISIBLE);
            holder.tvQuantityAdd.setText(String.valueOf(shopProductMenu.getOrderQuantity()));
            holder.ivShopingCart.setImageResource(R.drawable.ic_mp_plus);

        } else {
            holder.ivMinusButton.setVisibility(View.GONE);
            holder.ivShopingCart.setImageResource(R.drawable.ic_mp_plus);
            holder.tvQuantityAdd.setText("Add      ");
        }
        getStockdetail(shopProductMenu, holder);
    }

    /**
     * Hides the add control when isOpen is "100". Otherwise it parses the available quantity and,
     * when isAvailable is set, shows "Hurry! Only N Left" for "101" with 1 to 10 in stock (e.g. 4
     * gives "Hurry! Only 4 Left "), or "Out of stock" with the control hidden when isAvailable is
     * "100" or the quantity is below 1. Other combinations leave the views unchanged.
     */
    public void getStockdetail(ShopProduct product, ViewHolder holder) {

        Log.e("getStockdetail", "called"+isOpen);

        if(isOpen!=null && isOpen.equalsIgnoreCase("100")){
            holder.rlAdd.setVisibility(View.GONE);
        }
        else {
            int available = Integer.parseInt(product.getAvailableQuantity());

          if (product.getIsAvailable()!=null){
              if (!product.getIsAvailable().equalsIgnoreCase("100") && available >= 1) {
                  if (product.getIsAvailable() != null) {
                      if (product.getIsAvailable().equalsIgnoreCase("101") && available <= 10) {
                          holder.tvStock.setVisibility(View.VISIBLE);
                          holder.rlAdd.setVisibility(View.VISIBLE);
                          holder.tvStock.setText("Hurry! Only " + available + " Left ");
                      }
                  } else {
                      holder.tvStock.setVisibility(View.GONE);
                      holder.rlAdd.setVisibility(View.VISIBLE);
                  }


              } else {
                  holder.tvStock.setVisibility(View.VISIBLE);
                  holder.tvStock.setText("Out of stock");
                  holder.rlAdd.setVisibility(View.GONE);

              }
          }

        }

    }

    /**
     * Rebinds every row, which also reloads each order quantity from Realm.
     */
    public void dataChange() {
        notifyDataSetChanged();
    }


}
