/*
 * Checks that a product with a modifier list survives a round trip through an Android Parcel. The
 * test writes the product, rewinds the parcel, reads a copy back through its CREATOR and compares
 * the product name and the first modifier's name.
 */
package com.jalledex.customer.marketPlace.eat.subway;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import com.jalledex.customer.AppTest;

import org.junit.Test;

import java.util.ArrayList;

public class ProductSubwayTest extends AppTest {

    @Test
    public void productWithModifiersGoesThroughAParcel() {
        ModifiersSubway cheese = new ModifiersSubway();
        cheese.modifiersName = "Extra cheese";
        cheese.Modifierprice = "20";
        ArrayList<ModifiersSubway> modifiers = new ArrayList<>();
        modifiers.add(cheese);
        ProductSubway sub = new ProductSubway("Veggie Delite", "110");
        sub.setModifiersArrayList(modifiers);

        Parcel parcel = Parcel.obtain();
        sub.writeToParcel(parcel, 0);
        // Reading starts wherever the parcel's position is. Without rewinding to zero,
        // createFromParcel would begin after the data that was just written.
        parcel.setDataPosition(0);
        ProductSubway copy = ProductSubway.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        assertEquals("Veggie Delite", copy.getProductName());
        assertEquals("Extra cheese", copy.getModifiersArrayList().get(0).modifiersName);
    }
}
