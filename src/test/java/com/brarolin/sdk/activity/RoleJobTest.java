/*
 * Logs in a player built by Player.adult(), taps the test panel's up_role button, and passes once
 * the latest toast reads "设置角色成功". Jobs.waitFor fails the test if that toast never appears.
 */
package com.brarolin.sdk.activity;

import static org.junit.Assert.assertEquals;

import com.brarolin.sdk.Jobs;
import com.brarolin.sdk.Player;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The test panel's role upload reaches the game's RoleSetLister. */
@RunWith(RobolectricTestRunner.class)
public class RoleJobTest {

    @Test
    public void roleUploadReachesRoleSetLister() {
        Player p = Player.adult();
        p.click("up_role");
        Jobs.waitFor("the role result", () -> "设置角色成功".equals(ShadowToast.getTextOfLatestToast()));
    }
}
