package com.example.yuzishun.housekeeping.activity;

/**
 * The vegetable-delivery (送菜) web page, LifeActivity's layout_song entry: SodexWebViewActivity's
 * screen under its own title, its views bound by that class's binder.
 */
public class SongVegetablesActivity extends SodexWebViewActivity {

    public SongVegetablesActivity() {
        title = "送菜上门";
    }
}
