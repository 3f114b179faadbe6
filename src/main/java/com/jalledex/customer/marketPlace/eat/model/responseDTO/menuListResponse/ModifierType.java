package com.jalledex.customer.marketPlace.eat.model.responseDTO.menuListResponse;

import java.io.Serializable;

/**
 * A modifier group of a product. No member of it is read; it is Serializable so that Product can
 * write its list into a Parcel.
 */
public class ModifierType implements Serializable {

    private static final long serialVersionUID = 1L;

}
