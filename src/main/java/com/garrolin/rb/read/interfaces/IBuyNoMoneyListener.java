package com.garrolin.rb.read.interfaces;

/**
 * Tells the screen that opened a purchase whether it went through or failed (for example for a
 * balance that is too low).
 */
public interface IBuyNoMoneyListener {
    void onBuyNoMoneySuccess();

    void onBuyNoMoneyFail();
}
