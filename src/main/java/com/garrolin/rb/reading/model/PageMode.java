/*
 * Five constants: NONE plus four named ways of moving between pages.
 */
package com.garrolin.rb.reading.model;

/**
 * Description :翻页模式的枚举类
 */
public enum PageMode {
    NONE,
    COVER,
    SCROLL,
    SIMULATION,
    VERTICAL;
}
