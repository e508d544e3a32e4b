/*
 * A card-style radio button that shows a text value and a marked or unmarked icon, and reports
 * checked-state changes to registered CheckableListeners such as a group. Touches go through
 * TouchHandler: a press checks the button, a release fires the stored click listener, and each
 * event is then passed to any external touch listener. The click and touch listeners given by
 * callers are only stored in fields, so the view's own handler stays installed.
 */
package com.torlelix.applocker.Objects.customRadio;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import androidx.cardview.widget.CardView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.torlelix.applocker.R;
import com.torlelix.applocker.res.Styleable;
import com.torlelix.applocker.utils.AnimationLoader;

import java.util.ArrayList;

public class PresetValueButton extends RelativeLayout implements Checkable{

	private TextView textView;
	private ImageView imageView;
	private String value;
	private String unit;

	private OnClickListener clickListener;
	private boolean checked;

	private ArrayList<Checkable.CheckableListener> checkedListeners = new ArrayList<Checkable.CheckableListener>();
	private OnTouchListener touchListener;

	// checks on press, reports a click on release and forwards every event to the external listener
	private final class TouchHandler implements OnTouchListener{
		@Override
		public boolean onTouch(View v, MotionEvent event) {

			switch(event.getAction()){

			case MotionEvent.ACTION_DOWN:
				handlePress(event);
				break;

			case MotionEvent.ACTION_UP:
				// The click fires on any release, without checking where the finger was lifted.
				handleRelease(event);
				break;

			default:
				break;
			}

			if(touchListener != null){
				touchListener.onTouch(v, event);
			}

			return true;
		}
	}

	public PresetValueButton(Context context) {
		super(context);
		init();
	}

	public PresetValueButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Attributes are read before init so that updateText can show the value from XML.
		readAttributes(attrs);
		init();
	}

	public PresetValueButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		readAttributes(attrs);
		init();
	}
	public PresetValueButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		readAttributes(attrs);
		init();
	}

	private void readAttributes(AttributeSet attrs){
		TypedArray a = getContext().obtainStyledAttributes(attrs, Styleable.PresetValueButton, 0, 0);
		getContext().getResources();
		try {
			value = a.getString(0);
		} finally {
			a.recycle();
		}
	}

	private void handlePress(MotionEvent event){
		// setChecked(true) does nothing if the button is already checked, so pressing a checked
		// button never unchecks it.
		setChecked(true);
	}

	private void handleRelease(MotionEvent event){
		if(clickListener != null){
			clickListener.onClick(this);
		}
	}

	private void init(){

		inflateViews();
		updateText();

		setupTouchListener();

	}

	protected void inflateViews() {
		LayoutInflater.from(getContext())
		.inflate(R.layout.radio_card, this, true);

		textView = (TextView) findViewById(R.id.radio_card_text);
		imageView = (ImageView) findViewById(R.id.radio_card_img);

		// The card background loads asynchronously, and the card is looked up by id once the
		// drawable is ready.
		Glide.with(getContext()).load(R.drawable.cornered_white).into(new SimpleTarget<Drawable>() {
			@Override
			public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
				CardView view = (CardView) findViewById(R.id.radio_card_card);
				view.setBackground(resource);
			}

		});
	}

	@Override
	public void addCheckedListener(Checkable.CheckableListener listener) {
		checkedListeners.add(listener);
	}

	protected void updateText() {
		textView.setText(value);
	}

	@Override
	public void removeCheckedListener(Checkable.CheckableListener listener) {
		checkedListeners.remove(listener);
	}

	protected void setupTouchListener() {
		// Uses super because this class's setOnTouchListener only stores the external listener.
		super.setOnTouchListener(new TouchHandler());
	}

	public void showMarkedIcon(){
		imageView.setImageDrawable(AnimationLoader.loadDrawable(R.drawable.ic_radio_button_marked, getContext()));
	}

	public void showUnmarkedIcon(){
		imageView.setImageDrawable(AnimationLoader.loadDrawable(R.drawable.ic_radio_button_unmarked, getContext()));
	}

	public OnTouchListener getOnTouchListener() {
		return touchListener;
	}

	public String getUnit() {
		return unit;
	}

	public String getValue() {
		return value;
	}

	@Override
	public boolean isChecked() {
		return checked;
	}

	@Override
	public void setChecked(boolean checked) {
		// Listeners and icons are only updated when the state actually changes, so repeated calls
		// with the same value send no callbacks.
		if(this.checked != checked){

			this.checked = checked;

			if(!checkedListeners.isEmpty()){
				for(int i=0;i<checkedListeners.size();i++){
					// Listeners are told of the new state before the icon changes.
					checkedListeners.get(i).onCheckedChanged(this, this.checked);
				}
			}

			if(this.checked){
				showMarkedIcon();
			}else{
				showUnmarkedIcon();
			}

		}
	}

	@Override
	public void setOnClickListener(OnClickListener l) {
		// Stored for TouchHandler to call on release; the base view never receives this listener.
		this.clickListener = l;
	}

	@Override
	public void setOnTouchListener(OnTouchListener l) {
		this.touchListener = l;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	public void setValue(String value) {
		// Only the stored value changes; the shown text stays the same until updateText runs.
		this.value = value;
	}

	@Override
	public void toggle() {
		setChecked(!checked);
	}
}
