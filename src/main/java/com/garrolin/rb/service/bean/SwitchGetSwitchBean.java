package com.garrolin.rb.service.bean;

import com.garrolin.rb.libbase.bean.RbSuccessBean;

/**
 * Answer of switch/getSwitchList; only the code is read.
 */
public class SwitchGetSwitchBean extends RbSuccessBean {
}
