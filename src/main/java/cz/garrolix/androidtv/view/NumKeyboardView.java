/*
 * A numeric keypad view that inflates its own button grid and turns clicks and hardware key
 * presses into one integer callback. Digits map to 0–9, backspace to KEY_BACKSPACE and submit to
 * KEY_SUBMIT. Seven B key-downs in a row send KeyEvent.KEYCODE_B, and seven R key-downs in a row
 * send KeyEvent.KEYCODE_R. Default focus is requested again on every layout pass.
 */
package cz.garrolix.androidtv.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.ImageButton;

import cz.garrolix.androidtv.R;
import cz.garrolix.androidtv.account.util.Util;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;

import timber.log.Timber;

public class NumKeyboardView extends GridLayout implements View.OnClickListener, View.OnKeyListener {

    /**
     * The values sit just above the digit range, so the listener can tell them apart from 0–9.
     * KEYCODE_B and KEYCODE_R are also outside 0–11.
     */
    public static final int KEY_BACKSPACE = 10;
    public static final int KEY_SUBMIT = 11;

    private Button mBtn1, mBtn2, mBtn3, mBtn4, mBtn5, mBtn6,
            mBtn7, mBtn8, mBtn9, mBtn0, mSubmit;
    private ImageButton mBackspace;

    Disposable disposable;

    private NumKeyboardListener mListener;

    /**
     * Count consecutive key-down presses of B and of R. Any other key resets both counters.
     */
    private int mBlueBtnPressed = 0;
    private int mRedBtnPressed = 0;

    public NumKeyboardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // The layout is inflated with this view as its parent, so initWidgets can find the
        // buttons. Reversing these calls would leave the fields null.
        layoutInflater.inflate(R.layout.numeric_keyboard, this);

        initWidgets();
        setWidgets();
    }

    public void setListener(NumKeyboardListener listener){
        mListener = listener;
    }

    public NumKeyboardView(Context context) {
        this(context, null);
    }

    public NumKeyboardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initWidgets() {
        mBtn1 = (Button) findViewById(R.id.btn1);
        mBtn2 = (Button) findViewById(R.id.btn2);
        mBtn3 = (Button) findViewById(R.id.btn3);
        mBtn4 = (Button) findViewById(R.id.btn4);
        mBtn5 = (Button) findViewById(R.id.btn5);
        mBtn6 = (Button) findViewById(R.id.btn6);
        mBtn7 = (Button) findViewById(R.id.btn7);
        mBtn8 = (Button) findViewById(R.id.btn8);
        mBtn9 = (Button) findViewById(R.id.btn9);
        mBtn0 = (Button) findViewById(R.id.btn0);
        mBackspace = (ImageButton) findViewById(R.id.backspace);
        mSubmit = (Button) findViewById(R.id.submit);
    }

    private void setWidgets() {
        // The backspace control is an ImageButton, not a Button, so it is wired separately below.
        ArrayList<Button> nonImageBtnsArrayList = new ArrayList<>(
                Arrays.asList(mBtn1, mBtn2, mBtn3, mBtn4, mBtn5,
                        mBtn6, mBtn7, mBtn8, mBtn9, mBtn0, mSubmit));
        for (Button btn : nonImageBtnsArrayList) {
            btn.setOnClickListener(this);
            btn.setOnKeyListener(this);
        }
        mBackspace.setOnClickListener(this);
        mBackspace.setOnKeyListener(this);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Because this runs on every layout, any relayout moves focus back to the default button.
        requestDefaultFocus();
    }

    private void requestDefaultFocus(){
        // One branch focuses the centre digit 5 and the other focuses submit, so the first D-pad
        // or OK press lands on a useful key.
        if(Util.isAtv()) mBtn5.requestFocus();
        else mSubmit.requestFocus();
    }

    @Override
    public void onClick(View v) {
        // With no listener set, clicks are silently ignored.
        if(mListener == null) return;
        switch (v.getId()) {
            case R.id.btn0:
                mListener.onKeyboardClick(0);
                break;
            case R.id.btn1:
                mListener.onKeyboardClick(1);
                break;
            case R.id.btn2:
                mListener.onKeyboardClick(2);
                break;
            case R.id.btn3:
                mListener.onKeyboardClick(3);
                break;
            case R.id.btn4:
                mListener.onKeyboardClick(4);
                break;
            case R.id.btn5:
                mListener.onKeyboardClick(5);
                break;
            case R.id.btn6:
                mListener.onKeyboardClick(6);
                break;
            case R.id.btn7:
                mListener.onKeyboardClick(7);
                break;
            case R.id.btn8:
                mListener.onKeyboardClick(8);
                break;
            case R.id.btn9:
                mListener.onKeyboardClick(9);
                break;
            case R.id.backspace:
                mListener.onKeyboardClick(KEY_BACKSPACE);
                break;
            case R.id.submit:
                mListener.onKeyboardClick(KEY_SUBMIT);
                break;
        }
    }

    @Override
    public boolean onKey(View v, int i, KeyEvent keyEvent) {
        Timber.d("onKey() called, i = " + i + ", keyEvent = " + keyEvent.toString());

        // Key-up events return false, so each press is handled only once and normal framework
        // handling still sees the release.
        if(keyEvent.getAction() != KeyEvent.ACTION_DOWN) return false;

        // A different key breaks the streak. For example, B, B, R, B leaves the blue count at 1.
        if(i != KeyEvent.KEYCODE_B) {
            mBlueBtnPressed = 0;
        }

        if(i != KeyEvent.KEYCODE_R) {
            mRedBtnPressed = 0;
        }

        if(i == KeyEvent.KEYCODE_B) {
            mBlueBtnPressed++;
            // On the seventh consecutive B the count reaches 7, the event fires and the counter
            // starts over. Earlier presses are consumed without any callback.
            if(mBlueBtnPressed >= 7) {
                mListener.onKeyboardClick(KeyEvent.KEYCODE_B);
                mBlueBtnPressed = 0;
            }
            return true;
        }

        if(i == KeyEvent.KEYCODE_R) {
            mRedBtnPressed++;
            if(mRedBtnPressed >= 7) {
                mListener.onKeyboardClick(KeyEvent.KEYCODE_R);
                mRedBtnPressed = 0;
            }
            return true;
        }

        if(i == KeyEvent.KEYCODE_DEL) {
            mListener.onKeyboardClick(KEY_BACKSPACE);
            return true;
        }
        // Unmatched keys such as D-pad or Enter fall through to false. That lets focus movement
        // and the button's own click handling work.
        switch (i){
            case KeyEvent.KEYCODE_0:
                mListener.onKeyboardClick(0);
                return true;
            case KeyEvent.KEYCODE_1:
                mListener.onKeyboardClick(1);
                return true;
            case KeyEvent.KEYCODE_2:
                mListener.onKeyboardClick(2);
                return true;
            case KeyEvent.KEYCODE_3:
                mListener.onKeyboardClick(3);
                return true;
            case KeyEvent.KEYCODE_4:
                mListener.onKeyboardClick(4);
                return true;
            case KeyEvent.KEYCODE_5:
                mListener.onKeyboardClick(5);
                return true;
            case KeyEvent.KEYCODE_6:
                mListener.onKeyboardClick(6);
                return true;
            case KeyEvent.KEYCODE_7:
                mListener.onKeyboardClick(7);
                return true;
            case KeyEvent.KEYCODE_8:
                mListener.onKeyboardClick(8);
                return true;
            case KeyEvent.KEYCODE_9:
                mListener.onKeyboardClick(9);
                return true;
        }

        return false;
    }

    public interface NumKeyboardListener {
        void onKeyboardClick(int key);
    }
}
