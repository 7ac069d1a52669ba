/*
 * Finds the library child fragment's content container, scroll view and state view by id in its
 * layout and assigns them to the fragment's fields. unbind clears those fields and may run only
 * once per binding.
 */
package com.garrolin.rb.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.rb.R;
import com.garrolin.rb.component.StateView;
import com.garrolin.rb.ui.widget.MyNestedScrollView;

public class LibraryChildFragment_ViewBinding implements Unbinder
{
	private LibraryChildFragment target;

	public LibraryChildFragment_ViewBinding (LibraryChildFragment target, View source)
	{
		// Kept so unbind can null the same fragment's fields; a null target marks the binding as
		// released.
		this.target = target;

		target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
		target.scContent = Utils.findRequiredViewAsType(source, R.id.sc_content, "field 'scContent'", MyNestedScrollView.class);
		target.stateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'stateView'", StateView.class);
	}

	@Override
	public void unbind ()
	{
		LibraryChildFragment target = this.target;
		// A second unbind finds the target already cleared and throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// The views are dropped so the fragment holds no references to a destroyed layout.
		target.llContent = null;
		target.scContent = null;
		target.stateView = null;
	}
}
