/*
 * Shows a tabbed menu screen. addProduct builds a hard-coded list of five Menu categories with
 * their products, initializeMenuListView adds one tab per category in that order, and the
 * RecyclerView shows the products of whichever category is selected. Tab position is used directly
 * as an index into menuArrayList, so tab order and list order must stay the same. onCreate must
 * bind the views first, then build the data, then create the tabs, and only then attach the
 * selection listener.
 */
package com.jalledex.customer.marketPlace.eat.subway;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.jalledex.customer.R;
import com.jalledex.customer.marketPlace.eat.adapter.SortingListAdapter;

import java.util.ArrayList;

public class SubwayMenuDetail extends AppCompatActivity {

    @BindView(R.id.tb_menu_category)
    TabLayout tbMenuCategory;
    /**
     * Set to the activity after addProduct and used for the layout managers and adapters.
     */
    Context mContext;
    /**
     * Filled only by addProduct; every later step indexes into it, so it must be built before
     * initializeMenuListView runs or the listener fires.
     */
    ArrayList<Menu> menuArrayList;
    /**
     * Replaced with a new instance on every tab change rather than reused.
     */
    SortingListAdapter sortingListAdapter;
    /**
     * productSubwayArrayList, addOnTypeSubwayArrayList and addOnSubwayArrayList are reassigned for
     * each category in addProduct, so once it returns they refer to the last category's (Cookie
     * and Chips) objects.
     */
    ArrayList<ProductSubway> productSubwayArrayList;
    ArrayList<AddOnTypeSubway> addOnTypeSubwayArrayList;
    ArrayList<AddOnSubway> addOnSubwayArrayList;
    ArrayList<ModifiersSubway> modifiersSubwayArrayList;
    @BindView(R.id.Rv_menu_detail)
    RecyclerView RvMenuDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subway_menu_detail);
        // Binding has to come before any use of tbMenuCategory or RvMenuDetail, which are null
        // until the view lookup fills them.
        ButterKnife.bind(this);
        // Builds menuArrayList; initializeMenuListView below dereferences it, so this call must
        // come first.
        addProduct();
        mContext = this;
        initializeMenuListView(menuArrayList);
        // Runs once per category (five times) but always reads index 0, so the final state shows
        // the Breakfast Subs products, matching the first tab.
        for (int i = 0; i < menuArrayList.size(); i++) {
            ArrayList<ProductSubway> productResponseList = menuArrayList.get(0).getProductSubways();
            RvMenuDetail.setLayoutManager(new LinearLayoutManager(mContext));
            sortingListAdapter = new SortingListAdapter(mContext);
            sortingListAdapter.setData(productResponseList);
            RvMenuDetail.setAdapter(sortingListAdapter);
            sortingListAdapter.notifyDataSetChanged();
        }
        // The listener is attached after the tabs already exist, so the first list comes from the
        // loop above rather than from a selection callback.
        tbMenuCategory.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab)
            {
                // The tab position is the category index because initializeMenuListView added the
                // tabs in list order; for example, selecting the third tab shows the VegSalads
                // products, twelve items.
                ArrayList<ProductSubway> productResponseList = menuArrayList.get(tab.getPosition()).getProductSubways();
                // When a category has no product list, the previous adapter stays in place and
                // only the log line runs.
                if (productResponseList != null) {
                    RvMenuDetail.setLayoutManager(new LinearLayoutManager(mContext));
                    // A fresh adapter for each selection means no state carries over from the
                    // category shown before.
                    sortingListAdapter = new SortingListAdapter(mContext);
                    sortingListAdapter.setData(productResponseList);
                    RvMenuDetail.setAdapter(sortingListAdapter);
                    sortingListAdapter.notifyDataSetChanged(); }
               // Logs the list, or the text null when the category had none, at error level.
               Log.e("productResponseList",""+productResponseList);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                Log.e("obTabUnslected","mdmc");
            }

            // Tapping the current tab again does nothing, and the list keeps its adapter.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Builds five categories in order: Breakfast Subs, Subwraps, VegSalads, Non Veg Salads, Cookie
     * and Chips. Each gets its plain products followed by one "veggie" product priced "12", the
     * only one that carries add-on groups, giving 4, 5, 12, 14 and 3 products. Every category
     * block repeats the same steps, so a new category needs the same sequence.
     */
    public void addProduct() {
        menuArrayList = new ArrayList<>();
        Menu menu = new Menu();
        menu.setMenuName("Breakfast Subs");
        productSubwayArrayList = new ArrayList<>();
        productSubwayArrayList.add(new ProductSubway("Western Egg and Cheese Sub", "110"));
        productSubwayArrayList.add(new ProductSubway("Egg and Cheese Sub", "110"));
        productSubwayArrayList.add(new ProductSubway("Chicken Ham and Egg Sub", "110"));
        addOnTypeSubwayArrayList = new ArrayList<>();
        // Only this extra product gets add-on groups; the plain products above keep a null group
        // list.
        ProductSubway productSubway = new ProductSubway("veggie", "12");
        AddOnTypeSubway addOnTypeSubway = new AddOnTypeSubway("Extra");
        AddOnTypeSubway addOnSauce = new AddOnTypeSubway("Sauce");
        addOnSubwayArrayList = new ArrayList<>();
        // One list of eight add-ons is shared by both the Extra and Sauce groups, so both groups
        // offer the same eight items, and a change to one group's list shows up in the other.
        addOnSubwayArrayList.add(new AddOnSubway("Cheese", "20"));
        addOnSubwayArrayList.add(new AddOnSubway("Egg", "30"));
        addOnSubwayArrayList.add(new AddOnSubway("Premium Veggie", "50"));
        addOnSubwayArrayList.add(new AddOnSubway("Double Meat", "50"));
        addOnSubwayArrayList.add(new AddOnSubway("Tomato ketchup", "20"));
        addOnSubwayArrayList.add(new AddOnSubway("Soya Sauce", "30"));
        addOnSubwayArrayList.add(new AddOnSubway("Chilli Sauce", "50"));
        addOnSubwayArrayList.add(new AddOnSubway("Mix Chilli", "50"));
        addOnSauce.setAddOnArrayList(addOnSubwayArrayList);
        addOnTypeSubway.setAddOnArrayList(addOnSubwayArrayList);
        // The group list is attached while it is still empty; the next two adds fill that same
        // object, so the product ends up with both groups.
        productSubway.setAddOnTypeArrayList(addOnTypeSubwayArrayList);
        // Extra is added before Sauce, so index 0 is Extra and index 1 is Sauce in every category.
        addOnTypeSubwayArrayList.add(addOnTypeSubway);
        addOnTypeSubwayArrayList.add(addOnSauce);
        productSubwayArrayList.add(productSubway);
        // After this line productSubwayArrayList is pointed at a new list, so later adds cannot
        // reach this category's list through the field.
        menu.setProductSubways(productSubwayArrayList);
        menuArrayList.add(menu);
        // Reusing the menu variable for a new Menu leaves the previous one reachable only through
        // menuArrayList.
        menu = new Menu();
        menu.setMenuName("Subwraps");
        productSubwayArrayList = new ArrayList<>();
        productSubwayArrayList.add(new ProductSubway("Veg Shammi Wrap", "69.00"));
        productSubwayArrayList.add(new ProductSubway("ChatPata Chana Wrap", "69.00"));
        productSubwayArrayList.add(new ProductSubway("Chicken Strips Wrap", "79.00"));
        productSubwayArrayList.add(new ProductSubway("Chicken Kofta Wrap", "79.00"));
        addOnTypeSubwayArrayList = new ArrayList<>();
        productSubway = new ProductSubway("veggie", "12");
        addOnTypeSubway = new AddOnTypeSubway("Extra");
        addOnSauce = new AddOnTypeSubway("Sauce");
        addOnSubwayArrayList = new ArrayList<>();
        addOnSubwayArrayList.add(new AddOnSubway("Cheese", "20"));
        addOnSubwayArrayList.add(new AddOnSubway("Egg", "30"));
        addOnSubwayArrayList.add(new AddOnSubway("Premium Veggie", "50"));
        addOnSubwayArrayList.add(new AddOnSubway("Double Meat", "50"));
        addOnSubwayArrayList.add(new AddOnSubway("Tomato ketchup", "20"));
        addOnSubwayArrayList.add(new AddOnSubway("Soya Sauce", "30"));
        addOnSubwayArrayList.add(new AddOnSubway("Chilli Sauce", "50"));
        addOnSubwayArrayList.add(new AddOnSubway("Mix Chilli", "50"));
        addOnSauce.setAddOnArrayList(addOnSubwayArrayList);
        addOnTypeSubway.setAddOnArrayList(addOnSubwayArrayList);
        productSubway.setAddOnTypeArrayList(addOnTypeSubwayArrayList);
        addOnTypeSubwayArrayList.add(addOnTypeSubway);
        addOnTypeSubwayArrayList.add(addOnSauce);
        productSubwayArrayList.add(productSubway);
        menu.setProductSubways(productSubwayArrayList);
        menuArrayList.add(menu);
        menu = new Menu();
        menu.setMenuName("VegSalads");
        productSubwayArrayList = new ArrayList<>();
        productSubwayArrayList.add(new ProductSubway("Veggie Delite Salad", "180.00"));
        productSubwayArrayList.add(new ProductSubway("Chatpata Chana Patty Salad", "180.00"));
        // Prices are text in mixed forms ("180" and "180.00") and are stored as given.
        productSubwayArrayList.add(new ProductSubway("Maxican Patty Salad", "180"));
        productSubwayArrayList.add(new ProductSubway("Veg Seekh Salad", "180"));
        productSubwayArrayList.add(new ProductSubway("Hara Bhara Kebab Salad", "180.00"));
        productSubwayArrayList.add(new ProductSubway("Veg Shammi Salad", "200"));
        productSubwayArrayList.add(new ProductSubway("Aloo Patty Salad", "200"));
        productSubwayArrayList.add(new ProductSubway("Veggie Pattie Salad", "200"));
        productSubwayArrayList.add(new ProductSubway("Paneer Tikka Salad", "200"));
        productSubwayArrayList.add(new ProductSubway("Corn and Peas Salad", "200"));
        productSubwayArrayList.add(new ProductSubway("Tandoori Tofu Salad", "200"));
        addOnTypeSubwayArrayList = new ArrayList<>();
        productSubway = new ProductSubway("veggie", "12");
        addOnTypeSubway = new AddOnTypeSubway("Extra");
        addOnSauce = new AddOnTypeSubway("Sauce");
        addOnSubwayArrayList = new ArrayList<>();
        addOnSubwayArrayList.add(new AddOnSubway("Cheese", "20"));
        addOnSubwayArrayList.add(new AddOnSubway("Egg", "30"));
        addOnSubwayArrayList.add(new AddOnSubway("Premium Veggie", "50"));
        addOnSubwayArrayList.add(new AddOnSubway("Double Meat", "50"));
        addOnSubwayArrayList.add(new AddOnSubway("Tomato ketchup", "20"));
        addOnSubwayArrayList.add(new AddOnSubway("Soya Sauce", "30"));
        addOnSubwayArrayList.add(new AddOnSubway("Chilli Sauce", "50"));
        addOnSubwayArrayList.add(new AddOnSubway("Mix Chilli", "50"));
        addOnSauce.setAddOnArrayList(addOnSubwayArrayList);
        addOnTypeSubway.setAddOnArrayList(addOnSubwayArrayList);
        productSubway.setAddOnTypeArrayList(addOnTypeSubwayArrayList);
        addOnTypeSubwayArrayList.add(addOnTypeSubway);
        addOnTypeSubwayArrayList.add(addOnSauce);
        productSubwayArrayList.add(productSubway);
        menu.setProductSubways(productSubwayArrayList);
        menuArrayList.add(menu);
        menu = new Menu();
        menu.setMenuName("Non Veg Salads");
        productSubwayArrayList = new ArrayList<>();
        productSubwayArrayList.add(new ProductSubway("Chicken Tikka Salad", "180.00"));
        productSubwayArrayList.add(new ProductSubway("Chicken Kofta Salad", "180.00"));
        productSubwayArrayList.add(new ProductSubway("Roasted Chicken Salad", "180"));
        productSubwayArrayList.add(new ProductSubway("Chicken Tandoori Salad", "180"));
        productSubwayArrayList.add(new ProductSubway("Chicken Ham Salad", "180.00"));
        productSubwayArrayList.add(new ProductSubway("Italian B.M.T Salad", "200"));
        productSubwayArrayList.add(new ProductSubway("Chicken Peri Peri Salad", "200"));
        productSubwayArrayList.add(new ProductSubway("Chicken Teriyaki Salad", "200"));
        productSubwayArrayList.add(new ProductSubway("Turkey Salad", "200"));
        productSubwayArrayList.add(new ProductSubway("Tuna Salad", "200"));
        productSubwayArrayList.add(new ProductSubway("Turkey and Chicken Ham  Salad", "200"));
        productSubwayArrayList.add(new ProductSubway("Subway Club  Salad", "200"));
        productSubwayArrayList.add(new ProductSubway("Tandoori Turkey Salad", "200"));
        addOnTypeSubwayArrayList = new ArrayList<>();
        productSubway = new ProductSubway("veggie", "12");
        addOnTypeSubway = new AddOnTypeSubway("Extra");
        // Here the add-on list is created before the Sauce group, unlike in the other blocks; the
        // order does not change the result, since both groups receive the same list afterward.
        addOnSubwayArrayList = new ArrayList<>();
        addOnSauce = new AddOnTypeSubway("Sauce");
        addOnSubwayArrayList.add(new AddOnSubway("Cheese", "20"));
        addOnSubwayArrayList.add(new AddOnSubway("Egg", "30"));
        addOnSubwayArrayList.add(new AddOnSubway("Premium Veggie", "50"));
        addOnSubwayArrayList.add(new AddOnSubway("Double Meat", "50"));
        addOnSubwayArrayList.add(new AddOnSubway("Tomato ketchup", "20"));
        addOnSubwayArrayList.add(new AddOnSubway("Soya Sauce", "30"));
        addOnSubwayArrayList.add(new AddOnSubway("Chilli Sauce", "50"));
        addOnSubwayArrayList.add(new AddOnSubway("Mix Chilli", "50"));
        addOnTypeSubway.setAddOnArrayList(addOnSubwayArrayList);
        addOnSauce.setAddOnArrayList(addOnSubwayArrayList);
        productSubway.setAddOnTypeArrayList(addOnTypeSubwayArrayList);
        addOnTypeSubwayArrayList.add(addOnTypeSubway);
        addOnTypeSubwayArrayList.add(addOnSauce);
        productSubwayArrayList.add(productSubway);
        menu.setProductSubways(productSubwayArrayList);
        menuArrayList.add(menu);
        menu = new Menu();
        menu.setMenuName("Cookie and Chips");
        productSubwayArrayList = new ArrayList<>();
        productSubwayArrayList.add(new ProductSubway("Lays and Chips", "10.00"));
        productSubwayArrayList.add(new ProductSubway("Cookies", "40.00"));
        addOnTypeSubwayArrayList = new ArrayList<>();
        productSubway = new ProductSubway("veggie", "12");
        addOnTypeSubway = new AddOnTypeSubway("Extra");
        addOnSauce = new AddOnTypeSubway("Sauce");
        addOnSubwayArrayList = new ArrayList<>();
        addOnSubwayArrayList.add(new AddOnSubway("Cheese", "20"));
        addOnSubwayArrayList.add(new AddOnSubway("Egg", "30"));
        addOnSubwayArrayList.add(new AddOnSubway("Premium Veggie", "50"));
        addOnSubwayArrayList.add(new AddOnSubway("Double Meat", "50"));
        addOnSubwayArrayList.add(new AddOnSubway("Tomato ketchup", "20"));
        addOnSubwayArrayList.add(new AddOnSubway("Soya Sauce", "30"));
        addOnSubwayArrayList.add(new AddOnSubway("Chilli Sauce", "50"));
        addOnSubwayArrayList.add(new AddOnSubway("Mix Chilli", "50"));
        addOnTypeSubway.setAddOnArrayList(addOnSubwayArrayList);
        addOnSauce.setAddOnArrayList(addOnSubwayArrayList);
        productSubway.setAddOnTypeArrayList(addOnTypeSubwayArrayList);
        addOnTypeSubwayArrayList.add(addOnTypeSubway);
        addOnTypeSubwayArrayList.add(addOnSauce);
        productSubwayArrayList.add(productSubway);
        menu.setProductSubways(productSubwayArrayList);
        menuArrayList.add(menu);
    }

    /**
     * Creates one custom-view tab per Menu, in list order, so tab index i always maps to
     * menuArrayList index i; an empty list yields no tabs.
     */
    private void initializeMenuListView(ArrayList<Menu> menuArrayList1) {
        for (int i = 0; i < menuArrayList1.size(); i++) {
            final TabLayout.Tab tab = tbMenuCategory.newTab();
            // A new view is inflated for every tab, since one view cannot be the custom view of
            // two tabs.
            LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.item_rv_menu_category, null);
            TextView categoryText = linearLayout.findViewById(R.id.tv_category);
            ImageView imageView = linearLayout.findViewById(R.id.iv_category);
            // The label is the category name set in addProduct, for example "Subwraps" for the
            // second tab.
            categoryText.setText(menuArrayList1.get(i).getMenuName());
            tab.setCustomView(linearLayout);
            tbMenuCategory.addTab(tab);
        }
    }
}
