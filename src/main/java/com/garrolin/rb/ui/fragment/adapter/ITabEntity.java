/*
 * Describes a tab by its title and two icon values, selected and unselected.
 */
package com.garrolin.rb.ui.fragment.adapter;

public interface ITabEntity {

    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
