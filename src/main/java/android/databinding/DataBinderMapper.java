package android.databinding;

import android.view.View;

import com.norrato.gorilla.R;
import com.norrato.gorilla.databinding.ItemRoundBinding;
import com.norrato.gorilla.databinding.ItemStepBinding;

/**
 * What the data binding compiler generates for the app's bound layouts, item_round and
 * item_step. DataBindingUtil creates it and asks it for the binding of a layout.
 */
class DataBinderMapper {
	static final int TARGET_MIN_SDK = 16;

	public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
		Object tag = view.getTag();
		if (layoutId == R.layout.item_round && "layout/item_round_0".equals(tag)) {
			return new ItemRoundBinding(bindingComponent, view);
		}
		if (layoutId == R.layout.item_step && "layout/item_step_0".equals(tag)) {
			return new ItemStepBinding(bindingComponent, view);
		}
		return null;
	}

	public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
		return null;
	}

	public int getLayoutId(String tag) {
		if ("layout/item_round_0".equals(tag)) {
			return R.layout.item_round;
		}
		if ("layout/item_step_0".equals(tag)) {
			return R.layout.item_step;
		}
		return 0;
	}

	public String convertBrIdToString(int id) {
		return id == 0 ? "_all" : null;
	}
}
