package com.briroza.tjkogy.main.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.baiwang.dwwz.neinstaface.R;

/**
 * A small screen on the activity_form layout: a title, a text, two inputs and a button, each
 * hidden until the screen gives it a text.
 */
public abstract class FormActivity extends Activity {
    public TextView mTitle;
    public TextView mText;
    public EditText mInput1;
    public EditText mInput2;
    public Button mSubmit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form);
        findViewById(R.id.form_back).setOnClickListener(v -> finish());
        mTitle = findViewById(R.id.form_title);
        mText = findViewById(R.id.form_text);
        mInput1 = findViewById(R.id.form_input1);
        mInput2 = findViewById(R.id.form_input2);
        mSubmit = findViewById(R.id.form_submit);
        mSubmit.setOnClickListener(v -> onSubmit());
        setupForm();
    }

    public abstract void setupForm();

    public void onSubmit() {
    }

    /** Shows the view with the text, as its text or, on an input, as its hint. */
    public static void show(TextView view, String text) {
        view.setVisibility(View.VISIBLE);
        if (view instanceof EditText) {
            view.setHint(text);
        } else {
            view.setText(text);
        }
    }
}
