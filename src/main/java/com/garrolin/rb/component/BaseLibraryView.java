package com.garrolin.rb.component;

import android.content.Context;
import android.util.AttributeSet;

import com.garrolin.rb.component.listener.OnJumpListener;
import com.garrolin.rb.libbase.ui.view.BaseView;
import com.garrolin.rb.server.entiity.library.LibraryFrame;

/**
 * Base for library views that are redrawn from a LibraryFrame and report navigation through an
 * optional jump listener.
 */
public abstract class BaseLibraryView extends BaseView {

    /**
     * Stays null until setOnJumpListener is called, so subclasses must null-check it before use.
     */
    protected OnJumpListener onJumpListener;

    public BaseLibraryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The library views' constructors set the frame and listener after super(), so initView runs
     * when the view is first attached.
     */
    @Override
    protected boolean isInitOnAttach() {
        return true;
    }

    public void setOnJumpListener(OnJumpListener onJumpListener) {
        this.onJumpListener = onJumpListener;
    }

    public abstract void refreshData(LibraryFrame frame);
}
