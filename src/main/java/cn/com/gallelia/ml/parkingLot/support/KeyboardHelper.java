/*
 * Drives an on-screen keyboard for one text field. It starts on a province-abbreviation key set
 * and swaps to a numbers-and-letters set once the text is exactly one character in a given Unicode
 * range. It swaps back when a delete starts from a single character. The constructor needs the
 * activity's layout to already contain keyboard_view, and disableSoftInput keeps the system
 * keyboard from opening on the field. Callers show and hide the view themselves, and the listener
 * does all key handling by editing the field's text at the cursor.
 */
package cn.com.gallelia.ml.parkingLot.support;

import android.app.Activity;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Build;
import android.text.Editable;
import android.text.InputType;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import cn.com.gallelia.ml.R;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class KeyboardHelper {
    private Keyboard provinceKeyboard;
    private Keyboard numberKeyboard;
    private KeyboardView keyboardView;
    private EditText editText;
    private Activity activity;

    public KeyboardHelper(Activity activity, EditText editText) {
        this.activity = activity;
        this.editText = editText;
        provinceKeyboard = new Keyboard(activity, R.xml.province_abbreviation);
        numberKeyboard = new Keyboard(activity, R.xml.number_or_letters);
        // The view is looked up in the activity, so this must run after the activity's content
        // view is set. Otherwise findViewById has no view to return.
        keyboardView = (KeyboardView) activity.findViewById(R.id.keyboard_view);
        keyboardView.setKeyboard(provinceKeyboard);
        keyboardView.setEnabled(true);
        keyboardView.setPreviewEnabled(false);
        keyboardView.setOnKeyboardActionListener(keyboardListener);
    }

    private void switchKeyboard(boolean isNumber) {
        if (isNumber) {
            keyboardView.setKeyboard(numberKeyboard);
        } else {
            keyboardView.setKeyboard(provinceKeyboard);
        }
    }

    public boolean isKeyboardVisible() {
        return keyboardView.getVisibility() == View.VISIBLE;
    }

    public void showKeyboard() {
        int visibility =keyboardView.getVisibility();
        if (visibility ==View.GONE||visibility == View.INVISIBLE){
            keyboardView.setVisibility(View.VISIBLE);
        }
    }

    public void hideKeyboard() {
        int visibility =keyboardView.getVisibility();
        if (visibility == View.VISIBLE){
            // INVISIBLE keeps the keyboard's space in the layout, unlike GONE.
            keyboardView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Stops the system input method from opening for the field. On API 16 and up it calls
     * setShowSoftInputOnFocus(false) by reflection, and on API 14 and 15 it calls
     * setSoftInputShownOnFocus(false) the same way. Older releases, or a method that cannot be
     * found, fall back to TYPE_NULL input. Other reflection failures are only printed.
     */
    public void disableSoftInput(){
        this.activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // 在不同版本中，代码不一样
        String methodName = null;
        if(Build.VERSION.SDK_INT >= 16){
            methodName = "setShowSoftInputOnFocus";
        }else if(Build.VERSION.SDK_INT >= 14){
            methodName = "setSoftInputShownOnFocus";
        }
        if(methodName == null){
            editText.setInputType(InputType.TYPE_NULL);
        }else{
            Class<EditText> cls = EditText.class;
            Method setShowSoftInputOnFocus;
            try {
                setShowSoftInputOnFocus = cls.getMethod(methodName, boolean.class);
                setShowSoftInputOnFocus.setAccessible(true);
                setShowSoftInputOnFocus.invoke(editText, false);
            } catch (NoSuchMethodException e) {
                editText.setInputType(InputType.TYPE_NULL);
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }

    }

    private KeyboardView.OnKeyboardActionListener keyboardListener = new KeyboardView.OnKeyboardActionListener() {
        @Override
        public void onPress(int primaryCode) {
        }

        @Override
        public void onRelease(int primaryCode) {
        }

        // Key code -1 inserts nothing and only switches to the numbers set when the text is one
        // in-range character. Code -3 works as backspace, and any other code is inserted at the
        // cursor as a character.
        @Override
        public void onKey(int primaryCode, int[] keyCodes) {
            Editable editText =  KeyboardHelper.this.editText.getText();
            int start =KeyboardHelper.this.editText.getSelectionStart();
            if(primaryCode == -1){
                String value =KeyboardHelper.this.editText.getText().toString();
                // String.matches needs the whole text to match, so only a one-character text in
                // the range switches sets.
                if (value.matches("[\\u4e00-\\u9fa5]")) {
                    switchKeyboard(true);
                }
            }else if (primaryCode == -3){
                if (editText == null || editText.length()<=0 ){
                    return;
                }
                // This is checked before deleting. With two characters and the cursor at the end,
                // delete keeps the numbers set and removes the second character. The next delete
                // sees length 1, returns to the province set and removes the first character.
                if (editText.length() == 1){
                    switchKeyboard(false);
                }
                // At cursor 0 there is nothing before the cursor to remove, although the key set
                // may already have switched.
                if (start >0){
                    editText.delete(start-1,start);
                }
            }else {
                editText.insert(start, Character.toString((char) primaryCode));
                String value =KeyboardHelper.this.editText.getText().toString();
                // Example: the first key typed into an empty field gives a one-character text in
                // range and switches to numbers. Later keys make the text longer, so the set
                // stays.
                if (value.matches("[\\u4e00-\\u9fa5]")) {
                    switchKeyboard(true);
                }
            }
        }

        @Override
        public void onText(CharSequence text) {
        }

        @Override
        public void swipeLeft() {
        }

        @Override
        public void swipeRight() {
        }

        @Override
        public void swipeDown() {
        }

        @Override
        public void swipeUp() {
        }
    };
}
