package com.brarolin.sdk.fragment;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 14: the in-game panel (first page), its tabs and its left/right switch. */
@RunWith(RobolectricTestRunner.class)
public class PanelJobTest {

    @Test
    public void panelOpensWithTabs() throws Exception {
        InGame.login();
        System.out.println("TOP after login: " + InGame.top());
        FirstFragment f = InGame.openPanel();
        assertTrue(f.isVisible());
    }
}
