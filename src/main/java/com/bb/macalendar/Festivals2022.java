/*
 * An Activity with no state or handlers: onCreate only inflates activity_festivals2022, so the
 * entries change only through resources.
 */
package com.bb.macalendar;

import android.app.Activity;
import android.os.Bundle;

/**
 * Lists the festivals of 2022 with their dates; the list comes from the layout's string-array.
 */
public class Festivals2022 extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_festivals2022);
    }
}
