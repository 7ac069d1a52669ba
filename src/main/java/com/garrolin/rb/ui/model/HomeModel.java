/*
 * Empty model for the home contract; it holds no state and makes no requests.
 */
package com.garrolin.rb.ui.model;

import com.garrolin.rb.ui.contract.HomeContract;

public class HomeModel implements HomeContract.IModel {

    public HomeModel(){

    }


}
