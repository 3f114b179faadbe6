/*
 * Draws a restaurant menu as a RecyclerView that mixes sub-menu header rows (view type 1) and
 * product cards (view type 0). It also answers the sticky-header callbacks so the current
 * section's header stays pinned at the top. setData must run before any rows appear: it installs
 * the product list, the add/remove listener and the open flag that decides whether add controls
 * show. Each bind reloads the product's quantity from RealmController. Plus and minus taps go to
 * MenuItemClickListener, and then the quantity controls are redrawn from the product's order
 * quantity. Image taps go to ClickonEatProductListListener.
 */
package com.jalledex.customer.marketPlace.eat.adapter;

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
import com.jalledex.customer.interfaces.ClickonEatProductListListener;
import com.jalledex.customer.marketPlace.eat.interfaces_.MenuItemClickListener;
import com.jalledex.customer.marketPlace.eat.model.responseDTO.menuListResponse.Product;
import com.jalledex.customer.marketPlace.eat.realm_database.RealmController;
import com.jalledex.customer.utils.HeaderItemDecoration;
import com.squareup.picasso.Picasso;

import java.util.List;

public class EatMenuListAdapter extends RecyclerView.Adapter<EatMenuListAdapter.ViewHolder> implements HeaderItemDecoration.StickyHeaderInterface, StickyHeaderHandler {

    private MenuItemClickListener menuItemClickListener;
    Context mContext;
    ClickonEatProductListListener clickonEatProductListListener;
    String headerMenuID,isOpen;
    List<Product> productList;
    private int orderQuantity;

    /**
     * Only the context and the image-tap listener are set here. productList stays null, so
     * getItemCount returns 0 until setData is called.
     */
    public EatMenuListAdapter(Context context, ClickonEatProductListListener listener) {
        mContext = context;
        clickonEatProductListListener = listener;
    }

    /**
     * isOpen must not be null once product rows bind, because onBindViewHolder calls
     * equalsIgnoreCase on it. The product list is kept by reference.
     */
    public void setData(List<Product> productList, MenuItemClickListener menuItemClickListener,String isOpen) {
        this.productList = productList;
        this.menuItemClickListener = menuItemClickListener;
        this.isOpen=isOpen;
        notifyDataSetChanged();
    }

    @Override
    public EatMenuListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        ViewHolder viewHolder;

        // view type 1 is a sub-menu header
        if (viewType == 1) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rv_menu_header, parent, false);
        } else {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shop_menu, parent, false);
        }
        viewHolder = new ViewHolder(itemView);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(EatMenuListAdapter.ViewHolder holder, int position) {
        Product product = productList.get(position);

        //Restore the quantity already stored in the local database.
        product.setOrderQuantity(RealmController.getInstance().getMenuItemTotalCountInDB(product));

        // Header rows set only the name. They skip the image, stock, price and quantity controls.
        if (product.isSubMenu()) {
            holder.tvProductName.setText("" + product.getProductName());
        } else {
            if (product.getImages() != null && !product.getImages().isEmpty()) {
                // Only the first image is used. resize(0, 200) scales it to 200 pixels high, and
                // Picasso treats the zero width as "keep the aspect ratio".
                Picasso.get()
                        .load(product.getImages().get(0).getProductImage())
                        .resize(0, 200)
                        .into(holder.ivMenuItem);
            } else {
                Picasso.get()
                        .load(android.R.drawable.ic_menu_gallery)
                        .into(holder.ivMenuItem);
            }
            // When the restaurant is closed, the add controls are hidden whatever the stock. A null
            // availability is treated as in stock.
            if(isOpen.equalsIgnoreCase("100")) { //100 - closed
                holder.rlAdd.setVisibility(View.GONE);
            }else {
                    if (product.getIsAvailable() != null && product.getIsAvailable().equalsIgnoreCase("100")) { //100 - out of stock
                        holder.tvStock.setVisibility(View.VISIBLE);
                        holder.tvStock.setText("Out of stock");
                        holder.rlAdd.setVisibility(View.GONE);
                    } else {
                        holder.tvStock.setVisibility(View.GONE);
                        holder.rlAdd.setVisibility(View.VISIBLE);
                    }
            }

            holder.tvProductName.setText("" + product.getProductName());
            // The description is parsed as HTML so tags and entities are decoded. The "" + then
            // turns the result into a plain String, so only the text, without styling, reaches the
            // view.
            holder.tvDescription.setText("" + Html.fromHtml(product.getProductDescriptions()));
            holder.tvProductPrice.setText("₦ " + product.getPrice());

            //Bottom line spans the full width for the last item in a category, inset otherwise.
            isLastMenu(product, holder);

            //Show add or added in cart option on product card
            showAddOption(product, holder);
        }

        // addMenu reads the product again by position, so the captured position must still match
        // productList when the tap happens.
        holder.ivShopingCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addMenu(true, holder, position);
            }
        });

        holder.ivMinusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addMenu(false, holder, position);
            }
        });
        // An exception while attaching the image-tap listener is logged instead of thrown. The tap
        // callback itself runs later, outside this try.
        try {
            holder.frameImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickonEatProductListListener.productClick(product);
                }
            });
        } catch (Exception e) {
            Log.e("Eat Adapter", e.getMessage());
        }
    }

    @Override
    public int getItemCount() {
        if (productList != null)
            return productList.size();
        return 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivMenuItem;
        FrameLayout frameImg;
        TextView tvProductName;
        TextView tvProductPrice;
        ImageView ivShopingCart, ivPlusButton, ivMinusButton;
        TextView tvQuantityAdd, tvDescription, tvStock;
        RelativeLayout rlAdd;
        View bottomLine;

        public ViewHolder(View itemView) {
            super(itemView);
            ivMenuItem = itemView.findViewById(R.id.iv_menu_item);
            frameImg = itemView.findViewById(R.id.frame_img);
            tvProductName = itemView.findViewById(R.id.tv_product_name);
            tvProductPrice = itemView.findViewById(R.id.tv_product_price);
            ivShopingCart = itemView.findViewById(R.id.iv_shoping_cart);
            ivPlusButton = itemView.findViewById(R.id.iv_plus);
            ivMinusButton = itemView.findViewById(R.id.iv_minus);
            tvQuantityAdd = itemView.findViewById(R.id.tv_add);
            tvDescription = itemView.findViewById(R.id.tv_product_description);
            tvStock = itemView.findViewById(R.id.tv_stock);
            rlAdd = itemView.findViewById(R.id.rl_add);
            bottomLine = itemView.findViewById(R.id.line1);
        }
    }

    /**
     * Returns 1 for sub-menu rows and 0 for products, which matches the layouts chosen in
     * onCreateViewHolder.
     */
    @Override
    public int getItemViewType(int position) {
        if (productList.get(position).isSubMenu()) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * Walks back from itemPosition to the nearest sub-menu row, and the size check skips positions
     * past the end of the list. If no header is found, it returns 0. Example: with headers at 0
     * and 4, item 6 checks 6, then 5, then 4 and returns 4; item 3 checks 3, 2 and 1, then finds
     * 0.
     */
    @Override
    public int getHeaderPositionForItem(int itemPosition) {
        int headerItemPosition = itemPosition;
        do {
            if (productList.size() > headerItemPosition && isHeader(headerItemPosition)) {
                break;
            }
            headerItemPosition--;
        } while (headerItemPosition >= 0);
        if (headerItemPosition < 0) {
            headerItemPosition = 0;
        }
        return headerItemPosition;
    }

    @Override
    public int getHeaderLayout(int headerPosition) {
        return R.layout.item_rv_menu_header;
    }

    /**
     * Fills the pinned header with the section name and records that section's menu ID in
     * headerMenuID.
     */
    @Override
    public void bindHeaderData(View header, int headerPosition) {
        Product product = productList.get(headerPosition);
        headerMenuID=product.getMenuId();//Remember the menu ID of the current header
        TextView tv = header.findViewById(R.id.tv_product_name);
        tv.setText(product.getProductName());
    }

    @Override
    public boolean isHeader(int itemPosition) {
        Product product = productList.get(itemPosition);
        return product.isSubMenu();
    }

    @Override
    public void onHeaderClick() {
    }

    @Override
    public List<?> getAdapterData() {
        return productList;
    }

    /**
     * Clears the list passed to setData in place, so the caller's list is emptied too.
     */
    public void deleteList() {
        if (productList != null) {
            productList.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Gives the bottom line new params: full width and 6 pixels high. The last item in a category
     * gets no margins; other items get 60 pixels on the left and right. These are RelativeLayout
     * params, so the line's parent has to be a RelativeLayout.
     */
    private void isLastMenu(Product product, EatMenuListAdapter.ViewHolder holder) {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 6);
        if (product.isLastItem()) {
            layoutParams.setMargins(0, 0, 0, 0);
        } else {
            layoutParams.setMargins(60, 0, 60, 0);
        }
        holder.bottomLine.setLayoutParams(layoutParams);
    }

    /**
     * The listener runs first and the controls are redrawn afterwards, so the listener must update
     * the product's order quantity for the new count to show. The quantity is reloaded from the
     * database only on the next bind.
     */
    private void addMenu(boolean isAdd, EatMenuListAdapter.ViewHolder holder, int position) {
        Product product = productList.get(position);
        if (isAdd) {
            menuItemClickListener.onAddMenuClick(product, position);
        } else {
            menuItemClickListener.onRemoveMenuClick(product, position);
        }
        showAddOption(product, holder);
    }

    /**
     * Both branches show the plus icon; only the minus button and the label change. Example:
     * quantity 2 shows the minus button and "2"; quantity 0 hides the minus button and shows
     * "Add".
     */
    private void showAddOption(Product product, EatMenuListAdapter.ViewHolder holder) {
        if (product.getOrderQuantity() > 0) {
            holder.ivMinusButton.setVisibility(View.VISIBLE);
            holder.tvQuantityAdd.setText(String.valueOf(product.getOrderQuantity()));
            holder.ivShopingCart.setImageResource(R.drawable.ic_mp_plus);
        } else {
            holder.ivMinusButton.setVisibility(View.GONE);
            holder.ivShopingCart.setImageResource(R.drawable.ic_mp_plus);
            holder.tvQuantityAdd.setText("Add      ");
        }
    }

    /**
     * Redraws every row, so each bind reloads its quantity from the database.
     */
    public void dataChange() {
        notifyDataSetChanged();
    }
}
