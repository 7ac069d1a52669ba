/*
 * Callback fired on a follow click, carrying the group id and the collect value.
 */
package com.garrolin.rb.community.component.listener;

public interface OnFollowClickListener {

    void onListenClick(String groupId, int collect);
}
