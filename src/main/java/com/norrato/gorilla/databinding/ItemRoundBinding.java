/*
 * Wraps an inflated item_round view so tvRound is reachable as a field. DataBinderMapper creates
 * it only when the root carries the tag "layout/item_round_0". The layout has no variables, so
 * setVariable accepts none and every rebind runs an empty executeBindings.
 */
package com.norrato.gorilla.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.norrato.gorilla.R;

/**
 * What the data binding compiler generates for item_round, a layout without variables.
 */
public class ItemRoundBinding extends ViewDataBinding {
	/**
	 * Gives each view with an id its slot in the array that mapBindings fills; slot 0 is the root.
	 */
	private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
	static {
		VIEWS_WITH_IDS.put(R.id.tvRound, 1);
	}

	public final TextView tvRound;

	public ItemRoundBinding(DataBindingComponent component, View root) {
		super(component, root, 0);
		// The size 2 covers the root and tvRound, the highest slot above plus one.
		Object[] bindings = mapBindings(component, root, 2, null, VIEWS_WITH_IDS);
		((View) bindings[0]).setTag(null);
		this.tvRound = (TextView) bindings[1];
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object value) {
		return false;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	protected void executeBindings() {
	}
}
