package com.jalledex.customer.marketPlace.eat.subway;

import java.util.ArrayList;

/**
 * A menu of the demo Subway screen: its name and its products.
 */
public class Menu {

    private String menuName;
    private ArrayList<ProductSubway> productSubways = null;

    public String getMenuName() {
        return menuName;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

    public ArrayList<ProductSubway> getProductSubways() {
        return productSubways;
    }

    public void setProductSubways(ArrayList<ProductSubway> productSubways) {
        this.productSubways = productSubways;
    }
}
