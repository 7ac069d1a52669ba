/*
 * Callback interface that hands an implementer a library item together with the frame it belongs
 * to.
 */
package com.garrolin.rb.component.listener;

import com.garrolin.rb.server.entiity.library.LibraryFrame;
import com.garrolin.rb.server.entiity.library.LibraryItem;

public interface OnJumpListener {

    void onJump(LibraryItem item, LibraryFrame frame);

}
