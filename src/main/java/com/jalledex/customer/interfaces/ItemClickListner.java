/*
 * Two image-list callbacks, delete and add, each given a position and its UserImageModel.
 */
package com.jalledex.customer.interfaces;

import com.jalledex.customer.map.model.UserImageModel;

public interface ItemClickListner {

    public void deleteIv(int position, UserImageModel userImageModel);

    public void addIv(int position, UserImageModel userImageModel);


}
