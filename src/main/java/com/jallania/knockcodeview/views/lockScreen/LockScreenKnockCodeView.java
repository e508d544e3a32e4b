/*
 * Turns taps on four cards into a knock code of up to eight numbers, compares it with a stored
 * password and reports the result to a ClickDetector. onClick maps a card to a number from 1 to 4,
 * addClick writes it into the first empty slot of clicks, and onPattern updates the linked
 * IndicatorLockScreen, forwards the pattern and checks for a match. A match sets unlocked at once
 * and calls onCorrectPassword 250 ms later. A mismatch is reported only after a 100 ms Handler
 * loop sees about half a second with no new tap. setInditactor and setClickDetector should be
 * called before the first tap, since the indicator and both result callbacks are used without null
 * checks.
 */
package com.jallania.knockcodeview.views.lockScreen;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Handler;
import android.os.Vibrator;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jallania.knockcodeview.R;
import com.jallania.knockcodeview.listener.ClickDetector;

import java.util.ArrayList;
import java.util.List;

public class LockScreenKnockCodeView extends LinearLayout implements View.OnClickListener,ClickDetector{
    private View view;
    private CardView card1;
    private CardView card2;
    private CardView card3;
    private CardView card4;
    /**
     * Cards in the order of the numbers they send; init uses it to attach this view as click
     * listener and to flatten each card.
     */
    private List<CardView> cards;
    private ImageView lineImage;

    //password clicks
    private int[] clicks = new int[8];
    //true password
    private int[] truePassword;

    //click detector
    private ClickDetector clickDetector;

    //vibrator
    Vibrator vibrator;
    //is vibration enabled(default it is enabled)
    boolean vibrationEnabled = true;
    //is it unlocked?
    boolean unlocked = false;

    public LockScreenKnockCodeView(Context context) {
        super(context);
        init(context,null);
    }

    public LockScreenKnockCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context,attrs);
    }

    private void init(Context context,AttributeSet attrs) {
        view = LayoutInflater.from(context).inflate(R.layout.activity_knock_code_view, this);
        card1 = (CardView)view.findViewById(R.id.cardview_1);
        card2 = (CardView)view.findViewById(R.id.cardview_2);
        card3 = (CardView)view.findViewById(R.id.cardview_3);
        card4 = (CardView)view.findViewById(R.id.cardview_4);
        lineImage = (ImageView)view.findViewById(R.id.knock_view_line_center);
        cards = new ArrayList<>();
        cards.add(card1);
        cards.add(card2);
        cards.add(card3);
        cards.add(card4);
        for(CardView card : cards){
            card.setOnClickListener(this);
            card.setPreventCornerOverlap(false);
            card.setCardElevation(0);
        }
        //clear clicks
        for(int i =0;i<clicks.length;i++){
            clicks[i] = -1;
        }
        // The line drawable attribute and the card color reset are applied only when attributes
        // are given; views built without them skip both.
        if(attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SetLockKnockCode, 0, 0);
            setLinesDrawable(ta.getResourceId(
                    R.styleable.SetLockKnockCode_knock_line_drawable,R.drawable.line));
            ta.recycle();
            resetCardColors();

        }
    }

    /**
     * A tap arriving with all eight slots full is not stored, but onPattern still runs with the
     * unchanged array.
     */
    private void addClick(int number) {
        // add click
        if (getClicksCount() < clicks.length) {
            try {
                clicks[getClicksCount()] = number;
            } catch (IndexOutOfBoundsException e) {
            }
        }
        onPattern(clicks);
    }
    /**
     * Compares all eight slots with the padded password, so empty slots must match too: with
     * password {1,2,3}, the taps 1,2,3 match, while 1,2,3,4 fail at slot 3, which holds 4 against
     * -1.
     */
    private boolean matchesPassword(int[] clicks) {
        for (int i = 0; i < clicks.length; i++) {
            if (clicks[i] != getTruePassword()[i]) {
                return false;
            }
        }
        return true;
    }


    //vibrator
    private void vibrate() {
        if (vibrationEnabled) {
            if (vibrator == null) {
                // Looked up on the first vibration and reused afterwards.
                vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
            }
            vibrator.vibrate(50); // 50 is time in ms
        }
    }

    //checks for a wrong password once the clicks have been idle for a while
    boolean timerActive = false;
    /**
     * Timer ticks counted since the last tap; onPattern resets it to 0.
     */
    int idleTicks = 0;
    /**
     * Set by each tap and cleared once the idle check has run, so a wrong code is reported at most
     * once per pause.
     */
    boolean pendingCheck = false;
    int[] previousClicks;
    /**
     * Same array object as clicks, because addClick passes the field itself, so the idle check
     * reads the live taps.
     */
    int[] lastClicks;
    Handler handler;
    /**
     * Runs the task once immediately on the calling thread, and that run sets timerActive and
     * posts the next tick; the Handler is created lazily on the thread of the first tap.
     */
    private void startTimer(){
        try {
            if(handler==null){
                handler = new Handler();
            }
            timerTask.run();
        }catch(Exception e){
        }
    }
    /**
     * Clearing timerActive stops a run that is already executing from reposting itself in its
     * finally block, and removeCallbacks drops the tick already queued.
     */
    private void stopTimer(){
        timerActive = false;
        handler.removeCallbacks(timerTask);
    }
    Runnable timerTask = new Runnable() {
        @Override
        public void run()
        {
            timerActive = true;
            try {
                if(pendingCheck){
                    idleTicks++;
                    // Ticks come every 100 ms and idleTicks restarts at 0 on each tap, so the
                    // check runs on the fifth tick, about 500 ms after the last tap; a code that
                    // already matches is left alone here.
                    if(idleTicks>4 && lastClicks!=null){
                        if(!matchesPassword(lastClicks)){
                            //password is wrong!
                            onWrongPassword();
                        }
                        pendingCheck = false;
                    }
                }
                previousClicks = lastClicks;
            }finally {
                // Reposting in finally keeps the 100 ms loop going even if the check throws,
                // unless the timer was stopped.
                if(timerActive){
                    handler.postDelayed(timerTask,100);
                }
            }
        }
    };


    @Override
    public void onWrongPassword() {
        // Called from inside the timer task; stopTimer clears timerActive, so that run does not
        // repost itself.
        stopTimer();
        clearClicks();
        clickDetector.onWrongPassword();
        unlocked = false;
    }

    public void setLineColor(int lineDrawable){
        // 0 means no drawable was chosen, and line2 is used instead.
        if(lineDrawable==0){
            lineDrawable = R.drawable.line2;
        }
        setLinesDrawable(lineDrawable);
    }

    @Override
    public void onPattern(int[] clicks) {
        // The loop starts with the first tap after it was stopped, not at construction.
        if(!timerActive){
            startTimer();
        }
        // While unlocked waits for the delayed callback, further taps are still stored by addClick
        // but are not shown, forwarded or checked.
        if (!unlocked) {
            vibrate();
            //set indicator
            indicator.setClicks(clicks);
            if(clickDetector!=null){
                clickDetector.onPattern(this.clicks);
            }
            lastClicks = clicks;
            pendingCheck = true;
            idleTicks = 0;
            //checking...>
            if (matchesPassword(this.clicks)) {
                //true password
                //unlock
                unlocked = true;
                // Delays the correct-password callback by 250 ms on the current thread's looper;
                // the taps and indicator keep their state until then.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //on correct password
                        onCorrectPassword();
                    }
                }, 250);
            }
        }
    }

    @Override
    public void onCorrectPassword() {
        // Stops the idle loop, empties the taps and resets unlocked, so the view accepts a new
        // code after reporting.
        stopTimer();
        clearClicks();
        clickDetector.onCorrectPassword();
        unlocked = false;
    }

    /**
     * Also refreshes the indicator, and with every entry at -1 its setClicks hides all eight
     * slots.
     */
    public void clearClicks(){
        //clear clicks
        for(int i =0;i<clicks.length;i++){
            clicks[i] = -1;
        }
        indicator.setClicks(clicks);
    }
    public void resetCardColors(){
        for(CardView card:cards){
            card.setCardBackgroundColor(Color.TRANSPARENT);
        }
    }
    /**
     * Returns the index of the first -1, which is also the number of taps: {4,1,-1,...} gives 2,
     * and a full array gives 8.
     */
    public int getClicksCount() {
        for (int i = 0; i < clicks.length; i++) {
            if (clicks[i] == -1) {
                return i;
            }
        }
        return clicks.length;
    }
    /**
     * A password shorter than eight is copied into an array padded with -1 and stored back, so
     * padding happens only once; a longer one is returned as is, and matchesPassword compares only
     * its first eight entries.
     */
    public int[] getTruePassword(){
        if(truePassword==null){
            //below is default password
            truePassword = new int[]{-1,-1,-1,-1,-1,-1,-1,1};
        }
        if(truePassword.length< clicks.length){
            // if < than 8
            int[] newTruePassword = new int[]{-1,-1,-1,-1,-1,-1,-1,-1};
            for(int i=0;i<truePassword.length;i++){
                newTruePassword[i] = truePassword[i];
            }
            truePassword = newTruePassword;
        }
        return truePassword;
    }

    /**
     * Cards 1 to 4 map to numbers 1 to 4; clicks from any other view are ignored.
     */
    @Override
    public void onClick(View v) {
        int number = 0;
        int id = v.getId();
        if (id == R.id.cardview_1) {
            number = 1;
        } else if (id == R.id.cardview_2) {
            number = 2;
        } else if (id == R.id.cardview_3) {
            number = 3;
        } else if (id == R.id.cardview_4) {
            number = 4;
        } else {
            return;
        }
        addClick(number);
    }

    public void setClickDetector(ClickDetector clickDetector){
        this.clickDetector = clickDetector;
    }
    public void setColorFilter(int color){
        lineImage.setColorFilter(color);
    }

    //view instance
    IndicatorLockScreen indicator;
    /**
     * Should be set before the first tap, because onPattern and clearClicks call the indicator
     * without a null check.
     */
    public void setInditactor(IndicatorLockScreen inditactor){
        this.indicator = inditactor;
    }
    public void setLinesDrawable(int drawable){
        lineImage.setImageResource(drawable);
    }
    /**
     * Stored as given; getTruePassword pads it to eight entries when it is first read.
     */
    public void setTruePassword(int[] password){
        this.truePassword = password;
    }
    public void setVibrationActive(boolean vibrationActive){
        this.vibrationEnabled = vibrationActive;
    }

}
