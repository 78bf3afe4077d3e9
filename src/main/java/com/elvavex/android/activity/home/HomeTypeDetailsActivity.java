/*
 * Only sets the activity_home_type_details layout on create; no views are bound and no data is
 * loaded.
 */
package com.elvavex.android.activity.home;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.elvavex.android.R;

public class HomeTypeDetailsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_type_details);
    }
}
