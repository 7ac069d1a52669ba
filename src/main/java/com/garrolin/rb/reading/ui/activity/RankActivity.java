/*
 * Declares an empty class with no fields or methods.
 */
package com.garrolin.rb.reading.ui.activity;

public class RankActivity {}
