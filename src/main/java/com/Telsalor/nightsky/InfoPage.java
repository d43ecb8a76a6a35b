/*
 * Privacy policy screen: a bare TextView filled from the privacy_policy string is the whole
 * content, with no scrolling container around it.
 */
package com.Telsalor.nightsky;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The privacy policy screen that SecongPage's PrivacyClick link opens.
 */
public class InfoPage extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView policy = new TextView(this);
        policy.setText(R.string.privacy_policy);
        setContentView(policy);
    }
}
