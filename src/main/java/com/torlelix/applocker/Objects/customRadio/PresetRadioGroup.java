package com.torlelix.applocker.Objects.customRadio;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.torlelix.applocker.res.Styleable;

import java.util.HashMap;

/**
 * <p>
 * This class is used to enforce checked constraints between a logical group of
 * Checkable views. At any given time, one Checkable in the logical group can
 * be in the checked state. Any of the views can be associated with the group.
 * </p>
 */
public class PresetRadioGroup extends LinearLayout {
	// holds the checked id; the selection is empty by default
	private int checkedId = -1;
	// tracks children radio buttons clicks
	private Checkable.CheckableListener checkedStateTracker;
	private OnCheckedChangeListener checkedListener;
	/**
	 * True while the group unchecks the previous child, so CheckedStateTracker ignores that
	 * callback instead of treating it as a new selection.
	 */
	private boolean ignoreCheckChange = false;
	private ChildChangeListener hierarchyListener;

	/**
	 * Id-to-view cache. It is filled when Checkable children are added and lazily by
	 * updateChildChecked.
	 */
	private HashMap<Integer, View> checkableViews = new HashMap<Integer, View>();

	/**
	 * {@inheritDoc}
	 */
	public PresetRadioGroup(Context context) {
		// No attributes here, so checkedId stays -1 and nothing starts selected.
		super(context);
		initialize();
	}

	/**
	 * {@inheritDoc}
	 */
	public PresetRadioGroup(Context context, AttributeSet attrs) {
		super(context, attrs);
		loadCheckedAttribute(attrs);
		initialize();
	}

	/**
	 * {@inheritDoc}
	 */
	public PresetRadioGroup(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		loadCheckedAttribute(attrs);
		initialize();
	}

	/**
	 * {@inheritDoc}
	 */
	public PresetRadioGroup(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		loadCheckedAttribute(attrs);
		initialize();
	}

	/**
	 * Should be called during all constructors to init fields and
	 * register listeners.
	 */
	private void initialize() {
		setOrientation(VERTICAL);
		checkedStateTracker = new CheckedStateTracker();
		hierarchyListener = new ChildChangeListener();
		// Calls super directly because this class's override only stores a delegate; the group's
		// own listener must be the real one.
		super.setOnHierarchyChangeListener(hierarchyListener);
	}

	/**
	 * Stores the checked id and notifies the registered listener.
	 *
	 * @param id the id of the checked view
	 * @param isChecked the checked state passed to the listener
	 */
	private void notifyCheckedChanged(int id, boolean isChecked){
		// The id is stored before the callback, so a listener that reads the group sees the new
		// selection.
		checkedId = id;
		if (checkedListener != null) {
			checkedListener.onCheckedChanged(this, checkableViews.get(id), isChecked, checkedId);
		}
	}

	/**
	 * Checks or unchecks the child with this id. It looks in the cache first, then searches the
	 * hierarchy and caches a hit; ids that are missing or not Checkable are ignored.
	 */
	private void updateChildChecked(int id, boolean checked){
		View view = checkableViews.get(id);

		if(view == null){
			view = findViewById(id);

			if(view != null){
				checkableViews.put(id, view);
			}
		}
		if(view != null && view instanceof Checkable){
			((Checkable)view).setChecked(checked);
		}
	}

	private void loadCheckedAttribute(AttributeSet attrs){
		TypedArray a = getContext().obtainStyledAttributes(attrs, Styleable.PresetRadioGroup, 0, 0);
		try {
			// -1 when the attribute is absent, meaning no selection.
			checkedId = a.getResourceId(0, -1);
		} finally {
			a.recycle();
		}
	}

	/**
	 * @see android.view.View#generateLayoutParams(android.util.AttributeSet)
	 */
	@Override
	public RadioLayoutParams generateLayoutParams(AttributeSet attrs) {
		return new RadioLayoutParams(getContext(), attrs);
	}

	/**
	 * <p>Register a callback to be invoked when the checked radio button
	 * changes in this group.</p>
	 *
	 * @param listener the callback to call on checked state change
	 */
	public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
		checkedListener = listener;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void addView(View child, int index, ViewGroup.LayoutParams params) {
		// A child that arrives already checked replaces the current selection.
		if (child instanceof Checkable) {
			final Checkable button = (Checkable) child;
			if (button.isChecked()) {
				if (child.getId() == View.NO_ID) {
					child.setId(ViewIdGenerator.generateId());
				}
				ignoreCheckChange = true;
				if (checkedId != -1) {
					updateChildChecked(checkedId, false);
				}
				ignoreCheckChange = false;
				// This runs before super.addView registers the child in checkableViews, so the
				// listener can get a null view here.
				notifyCheckedChanged(child.getId(), true);
			}
		}
		super.addView(child, index, params);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
		return p instanceof RadioLayoutParams;
	}

	public OnCheckedChangeListener getOnCheckedChangeListener() {
		return checkedListener;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();

		// Applied only after inflation, because the child with the XML checked id must exist for
		// findViewById to reach it.
		if(checkedId != -1){
			ignoreCheckChange = true;
			updateChildChecked(checkedId, true);
			ignoreCheckChange = false;
			notifyCheckedChanged(checkedId, true);
		}
	}

	/**
	 * <p>Sets the listener to be called when a child in this radio group is added or removed.</p>
	 *
	 * @param listener the listener to be called
	 */
	@Override
	public void setOnHierarchyChangeListener(OnHierarchyChangeListener listener) {
		// the user listener is delegated to our child change listener,
		// so we collect both
		hierarchyListener.delegateListener = listener;
	}

	/**
	 * This set of layout parameters defaults the width and the height of the children to
	 * {@link #WRAP_CONTENT} when they are not specified in the XML file. Otherwise,
	 * this class uses the value read from the XML file.
	 */
	public static class RadioLayoutParams extends LinearLayout.LayoutParams {

		public RadioLayoutParams(Context c, AttributeSet attrs) {
			super(c, attrs);
		}

		@Override
		protected void setBaseAttributes(TypedArray a,
				int widthAttr, int heightAttr) {

			// Missing width or height becomes WRAP_CONTENT instead of the base class's
			// required-attribute error.
			if (a.hasValue(widthAttr)) {
				width = a.getLayoutDimension(widthAttr, "layout_width");
			} else {
				width = WRAP_CONTENT;
			}

			if (a.hasValue(heightAttr)) {
				height = a.getLayoutDimension(heightAttr, "layout_height");
			} else {
				height = WRAP_CONTENT;
			}
		}
	}

	/**
	 * <p>Interface definition for a callback to be invoked when the checked
	 * view changed in this group.</p>
	 */
	public interface OnCheckedChangeListener {
		/**
		 * <p>Called when the checked view has changed.</p>
		 *
		 * @param parentLayout the group in which the checked view has changed
		 * @param checkView the checked view
		 * @param checked the checked state
		 * @param childViewIdChecked the unique identifier of the newly checked view
		 */
		public void onCheckedChanged(View parentLayout, View checkView, boolean checked, int childViewIdChecked);
	}

	/**
	 * Makes the reporting child the selection and unchecks the previous one.
	 */
	private class CheckedStateTracker implements Checkable.CheckableListener {
		@Override
		public void onCheckedChanged(View checkable, boolean isChecked) {
			// prevents from infinite recursion
			if (ignoreCheckChange) {
				return;
			}
			if (!isChecked) {
				if (checkable.getId() == checkedId) {
					checkedId = -1;
					if (checkedListener != null) {
						checkedListener.onCheckedChanged(PresetRadioGroup.this, checkable, false, checkedId);
					}
				}
				return;
			}

			// Unchecking the previous child calls back into this method; the flag makes that
			// nested call return early.
			ignoreCheckChange = true;
			if (checkedId != -1) {
				updateChildChecked(checkedId, false);
			}
			ignoreCheckChange = false;
			int id = checkable.getId();
			notifyCheckedChanged(id, true);
		}
	}

	private class ChildChangeListener implements OnHierarchyChangeListener {
		private OnHierarchyChangeListener delegateListener;

		@Override
		public void onChildViewAdded(View parent, View child) {
			if (parent == PresetRadioGroup.this && child instanceof Checkable) {
				int id = child.getId();
				// generates an id if it's missing
				if (id == View.NO_ID) {
					id = ViewIdGenerator.generateId();
					child.setId(id);
				}
				((Checkable) child).addCheckedListener(checkedStateTracker);
				checkableViews.put(id, child);
			}

			if (delegateListener != null) {
				delegateListener.onChildViewAdded(parent, child);
			}
		}

		@Override
		public void onChildViewRemoved(View parent, View child) {
			if (parent == PresetRadioGroup.this && child instanceof Checkable) {
				((Checkable) child).removeCheckedListener(checkedStateTracker);
			}
			// The cache entry is dropped for every removed child, not only Checkable ones.
			checkableViews.remove(child.getId());

			if (delegateListener != null) {
				delegateListener.onChildViewRemoved(parent, child);
			}
		}
	}
}
