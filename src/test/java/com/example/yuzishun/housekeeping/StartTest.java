/*
 * Checks that launching the splash activity produces a next intent whose target component is
 * LoginActivity.
 */
package com.example.yuzishun.housekeeping;

import android.content.Intent;

import com.example.yuzishun.housekeeping.activity.LoginActivity;
import com.example.yuzishun.housekeeping.activity.SplachActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class StartTest extends AppTest {

    @Test
    public void startWithoutStoredTokenOpensLogin() {
        SplachActivity splash = launch(SplachActivity.class);
        Intent next = started(splash);
        // The comparison uses class-name strings because the intent's component names its target
        // by class name, not by Class object.
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
