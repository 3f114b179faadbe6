/*
 * Groups the Android views that make up one parcel entry row (the row layout, two spinners, and
 * the quantity and item text fields) with the string lists and adapter used to fill them. The
 * fields are public and also have getters and setters, so the same state can be reached either
 * way.
 */
package com.jalledex.customer.newDeliveryFLow.model.parcelModel;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import java.util.ArrayList;

public class ParcelDataHolder {

    public EditText qty,item;
    /**
     * A raw ArrayAdapter that the constructor does not set, so it is null until setAdapter is
     * called.
     */
    public ArrayAdapter adapter;
    public Spinner spinner;
    public Spinner spinCategory;
    public View layout;
    /**
     * Both lists start empty rather than null. Their setters keep the passed list itself, so later
     * changes made through the caller's reference show up here.
     */
    public  ArrayList<String> items = new ArrayList<>();
    public  ArrayList<String> categories = new ArrayList<>();

    /**
     * Takes layout, spinner, qty, item and spinCategory in that order. Since qty and item share a
     * type, as do the two spinners, swapped arguments still compile.
     */
    public ParcelDataHolder(
            View layout,
            Spinner spinner,
            EditText qty,
            EditText item,
            Spinner spinCategory
    ){

        this.layout = layout;
        this.spinner = spinner;
        this.qty= qty;
        this.item= item;
        this.spinCategory = spinCategory;
    }

    public View getLayout() {
        return layout;
    }

    public void setLayout(View layout) {
        this.layout = layout;
    }

    public Spinner getSpinner() {
        return spinner;
    }

    public void setSpinner(Spinner spinner) {
        this.spinner = spinner;
    }

    public EditText getQty() {
        return qty;
    }

    public void setQty(EditText qty) {
        this.qty = qty;
    }

    public EditText getItem() {
        return item;
    }

    public void setItem(EditText item) {
        this.item = item;
    }

    public ArrayList<String> getItems() {
        return items;
    }

    public void setItems(ArrayList<String> items) {
        this.items = items;
    }


    public ArrayAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(ArrayAdapter adapter) {
        this.adapter = adapter;
    }

    public Spinner getSpinCategory() {
        return spinCategory;
    }

    public void setSpinCategory(Spinner spinCategory) {
        this.spinCategory = spinCategory;
    }

    public ArrayList<String> getCategories() {
        return categories;
    }

    public void setCategories(ArrayList<String> categories) {
        this.categories = categories;
    }

}
