package com.garrolin.rb.service.bean;

import com.garrolin.rb.libbase.bean.RbSuccessBean;

/**
 * Answer of bookrack/addOrDeleteBookRack; only the code matters.
 */
public class AddOrDeleteBookRackBean extends RbSuccessBean {
}
